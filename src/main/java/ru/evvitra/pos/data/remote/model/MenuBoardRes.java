/*
 * Wraps a single playlist in the common response under item.
 */
package ru.evvitra.pos.data.remote.model;

import ru.evvitra.pos.ui.tv.board.model.Playlist;

public class MenuBoardRes extends DefRes {
    public Playlist item;
}
