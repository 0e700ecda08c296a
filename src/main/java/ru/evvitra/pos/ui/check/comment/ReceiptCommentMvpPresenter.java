/*
 * Presenter contract for the comment sheet: OK receives the typed text, Cancel closes without
 * saving.
 */
package ru.evvitra.pos.ui.check.comment;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ReceiptCommentMvpPresenter<V extends ReceiptCommentMvpView> extends MvpPresenter<V> {
    void onButtonOkClick(String text);
    void onButtonCancelClick();
}
