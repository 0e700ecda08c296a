/*
 * View contract that lets the presenter close the sheet or show a comment.
 */
package ru.evvitra.pos.ui.check.comment;

import ru.evvitra.pos.ui.base.MvpView;

public interface ReceiptCommentMvpView extends MvpView {
    void exit();
    void showComment(String value);
}
