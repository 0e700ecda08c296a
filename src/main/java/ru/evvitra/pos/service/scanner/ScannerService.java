package ru.evvitra.pos.service.scanner;

/**
 * Receives scanner key input one key at a time.
 */
public interface ScannerService {
    /**
     * Handles a key press coming from the barcode scanner.
     *
     * @param keyCode  the key code of the pressed key, from {@link android.view.KeyEvent}.
     * @param unicode  the unicode character produced by the key.
     */
    void onDispatchKeyEvent(int keyCode, int unicode);
}
