/*
 * Presenter contract for the registration screen: it receives the correction-mode flag, both
 * dropdown choices and the form data read by the activity.
 */
package ru.evvitra.pos.ui.settings.devices.mspos.reg;

import ru.evvitra.devices.print.multisoft.MSPosEnums;
import ru.evvitra.pos.ui.base.MvpPresenter;

public interface MsposRegActivityMvpPresenter<V extends MsposRegActivityMvpView> extends MvpPresenter<V> {

    void setCorrectReg(boolean isCorrect);

    void onButtonRegClick(RegData regData);

    void setCorrectionReason(MSPosEnums.CorrectionReasonEnum correctionReason);

    void setFfdVersion(MSPosEnums.FfdVersion ffdVersion);
}
