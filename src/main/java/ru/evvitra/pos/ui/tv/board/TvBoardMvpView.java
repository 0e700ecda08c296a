package ru.evvitra.pos.ui.tv.board;

import ru.evvitra.pos.ui.base.MvpView;
import ru.evvitra.pos.ui.tv.board.model.Playlist;

/**
 * Callbacks the presenter uses to drive the board screen.
 */
public interface TvBoardMvpView extends MvpView {

    /**
     * Показать сообщение об ошибке
     * @param text сообщение
     */
    void showErrorImg(String text);

    /**
     * Null or empty hides the code field.
     */
    void showDeviceCode(String deviceCode);

    /**
     * Shows or hides the client check panel.
     */
    void setClientCheckVisible(boolean visible);

    /**
     * Отобразить картинку
     * @param absoluteFilePath путь к файлу
     */
    void showImg(Playlist.Media media, String absoluteFilePath);

    /**
     * Воспроизвести видео
     * @param absoluteFilePath путь к файлу
     */
    void showVideo(Playlist.Media media, String absoluteFilePath);
}
