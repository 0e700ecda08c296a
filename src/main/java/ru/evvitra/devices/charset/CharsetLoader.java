/*
 * Reads a 128-character code table from an Android asset named after the charset plus ".cp".
 * setAssetManager must run before getCodepage, because the static field starts out null.
 */
package ru.evvitra.devices.charset;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Загрузчик кодовых страниц
 */
public class CharsetLoader {

    private static AssetManager assets;

    public static void setAssetManager(AssetManager assetManager) {
        assets = assetManager;
    }

    /**
     * Загрузка кодовой страницы из assets
     */
    public static char[] getCodepage(String charsetName) throws IOException {
        String assetName = charsetName + ".cp";
        DataInputStream dis = new DataInputStream(assets.open(assetName));
        char[] codepage = new char[128];
        for (int i = 0; i < codepage.length; i++) {
            // readChar reads two big-endian bytes per entry, so the asset needs at least 256 bytes
            // or EOFException is thrown.
            codepage[i] = dis.readChar();
        }
        dis.close();
        return codepage;
    }
}
