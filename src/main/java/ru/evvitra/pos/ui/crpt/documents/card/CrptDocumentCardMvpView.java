/*
 * View contract that the card presenter drives to render, toggle controls and close the sheet.
 */
package ru.evvitra.pos.ui.crpt.documents.card;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.pos.ui.base.MvpView;

public interface CrptDocumentCardMvpView extends MvpView {

    void exit();

    void showDocument(CrptDocument crptDocument);

    void showRepeatButton(boolean isShow);

    void showForceStopSendingDialog();

    void showForceStopSendingButton(boolean isShow);
}
