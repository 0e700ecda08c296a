/*
 * Drives the fiscal-storage registration screen for an MSPos device. On view init it sets the
 * title and button text for registration or re-registration, then reads the current registration
 * values from the fiscal core on the io scheduler and hands them to the view. On the button click
 * it writes the edited values back, saves them, and runs a plain or a correcting registration
 * chosen by correctionReason and ffdVersion. Failures from either chain go to catchException. All
 * core calls report errors through one shared ExceptionCallback, and that callback is checked
 * before results are used.
 */
package ru.evvitra.pos.ui.settings.devices.mspos.reg;

import android.content.Context;

import com.google.gson.Gson;
import com.multisoft.drivers.fiscalcore.IFiscalCore;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.multisoft.ExceptionCallback;
import ru.evvitra.devices.print.multisoft.MSPosCoreConnectionFactory;
import ru.evvitra.devices.print.multisoft.MSPosEnums;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class MsposRegActivityPresenter<V extends MsposRegActivityMvpView> extends BasePresenter<V>
        implements MsposRegActivityMvpPresenter<V> {

    @Inject
    @ApplicationContext
    Context context;
    @Inject
    Gson gson;

    /**
     * Picks only the screen texts and whether the correction reason is shown. The registration
     * branch taken on click depends on correctionReason, not on this flag.
     */
    private boolean isCorrect = false;
    /**
     * Default Register sends the click to the plain Register calls. Any other reason takes the
     * CorrectRegistration path.
     */
    private MSPosEnums.CorrectionReasonEnum correctionReason = MSPosEnums.CorrectionReasonEnum.Register;
    /**
     * Selects which overload of Register or CorrectRegistration runs. The default FFD_1_2 uses the
     * variants that take excise, marking, lombard and insurance flags.
     */
    private MSPosEnums.FfdVersion ffdVersion = MSPosEnums.FfdVersion.FFD_1_2;

    /**
     * Shared by every core call in both chains. A core call records its error here, and check()
     * raises it at the next checkpoint.
     */
    ExceptionCallback exceptionCallback = new ExceptionCallback();

    @Inject
    public MsposRegActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // Reads isCorrect at init time, so setCorrectReg must be called before the view is
        // initialized for the texts to match.
        getMvpView().showCorrectReason(isCorrect);
        getMvpView().setOkButtonTitle(isCorrect ? "Перерегистрация" : "Регистрация");
        getMvpView().setTitle(isCorrect ? "Перерегистрация ФН" : "Регистрация ФН");

        readFields();
    }

    /**
     * Reads the current registration data on the io scheduler and hands it to the view on the main
     * thread. The read calls are followed by check(), so an error the core reported is raised
     * instead of showing the values.
     */
    private void readFields() {
        getCompositeDisposable().add(Observable.fromCallable(() -> {
            IFiscalCore MSPosPrinter = MSPosCoreConnectionFactory.getInstance(context).getCore();

            final RegData data = new RegData();

            data.regnum = MSPosPrinter.GetRegNum(exceptionCallback);
            data.orgName = MSPosPrinter.GetOrgName(exceptionCallback);
            data.taxId = MSPosPrinter.GetTaxId(exceptionCallback);
            data.orgAddress = MSPosPrinter.GetOrgAddress(exceptionCallback);
            data.physicalAddress = MSPosPrinter.GetPhysicalAddress(exceptionCallback);
            data.senderEmail = MSPosPrinter.GetSenderEmail(exceptionCallback);
            data.serial = MSPosPrinter.GetSerial(exceptionCallback);
            data.vendingSerial = MSPosPrinter.GetVendingSerial(exceptionCallback);
            data.fnsServerAddress = MSPosPrinter.GetFNSServerAddress(exceptionCallback);
            data.taxation = MSPosPrinter.GetTaxation(exceptionCallback);

            // Uses the number of registrations made as the registration number. For example, a
            // count of 3 means opMode and the excise, lottery and gambling parameters are read
            // from registration 3.
            int regparamsCount = MSPosPrinter.FNGetRegistrationsMade(exceptionCallback);
            // Checked before the count is used, so a failed read of the count, or of any earlier
            // field, stops here instead of driving the per-registration lookups.
            exceptionCallback.check();
            // With zero registrations, opMode, excise, lottery and gambling are not read and keep
            // whatever RegData starts with.
            if (regparamsCount > 0) {
                data.opMode = MSPosPrinter.FNGetOpModeByNum(regparamsCount, exceptionCallback);
                String excise = MSPosPrinter.GetRegistrationParameter(regparamsCount, MSPosEnums.Tag.ExciseTag, exceptionCallback);
                // Only the exact string "1" gives true. A null value or any other text, such as
                // "0", gives false.
                data.excise = excise != null && excise.equals("1");

                String lottery = MSPosPrinter.GetRegistrationParameter(regparamsCount, MSPosEnums.Tag.lotterySignTag, exceptionCallback);
                data.lottery = lottery != null && lottery.equals("1");
                
                String gambling = MSPosPrinter.GetRegistrationParameter(regparamsCount, MSPosEnums.Tag.gamblingSignTag, exceptionCallback);
                data.gambling = gambling != null && gambling.equals("1");
            }

            data.agentTag = MSPosPrinter.GetAgentTag(exceptionCallback);
            data.transferOperatorName = MSPosPrinter.GetTransferOperatorName(exceptionCallback);
            data.transferOperatorTaxId = MSPosPrinter.GetTransferOperatorTaxId(exceptionCallback);
            data.transferOperatorTelNum = MSPosPrinter.GetTransferOperatorTelNum(exceptionCallback);
            data.transferOperatorAddress = MSPosPrinter.GetTransferOperatorAddress(exceptionCallback);
            data.paymentAgentTelNum = MSPosPrinter.GetPaymentAgentTelNum(exceptionCallback);
            data.paymentAgentOperation = MSPosPrinter.GetPaymentAgentOperation(exceptionCallback);
            data.commissionAgentTelNum = MSPosPrinter.GetCommissionAgentTelNum(exceptionCallback);
            data.contractorTelNum = MSPosPrinter.GetContractorTelNum(exceptionCallback);
            data.ofdName = MSPosPrinter.GetOfdName(exceptionCallback);
            data.ofdHost = MSPosPrinter.GetOfdHost(exceptionCallback);
            data.ofdPort = MSPosPrinter.GetOfdPort(exceptionCallback);
            data.oismHost = MSPosPrinter.GetOismHost(exceptionCallback);
            data.oismPort = MSPosPrinter.GetOismPort(exceptionCallback);
            data.ofdTaxId = MSPosPrinter.GetOfdTaxId(exceptionCallback);
            // A single checkpoint covers all the reads after the registration count, so one
            // failing getter fails the whole read and no partial data reaches the view.
            exceptionCallback.check();

            return data;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRegData, this::catchException));

    }

    /**
     * Runs on the main thread because of observeOn in readFields.
     */
    private void showRegData(RegData data) {
        getMvpView().showRegData(data);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onButtonRegClick(RegData regData) {
        // Loading is cleared on success, or by catchException on failure.
        getMvpView().showLoading();
        getCompositeDisposable().add(Completable.fromAction(() -> {
            IFiscalCore printer = MSPosCoreConnectionFactory.getInstance(context).getCore();

            // A check follows each setter, so the first rejected value aborts the chain before the
            // later settings, SaveOptions and the registration run.
            printer.SetOrgName(regData.orgName, exceptionCallback);
            exceptionCallback.check();
            printer.SetOrgAddress(regData.orgAddress, exceptionCallback);
            exceptionCallback.check();
            printer.SetPhysicalAddress(regData.physicalAddress, exceptionCallback);
            exceptionCallback.check();
            printer.SetSenderEmail(regData.senderEmail, exceptionCallback);
            exceptionCallback.check();
            printer.SetVendingSerial(regData.vendingSerial, exceptionCallback);
            exceptionCallback.check();
            printer.SetTransferOperatorName(regData.transferOperatorName, exceptionCallback);
            exceptionCallback.check();
            printer.SetTransferOperatorTaxId(regData.transferOperatorTaxId, exceptionCallback);
            exceptionCallback.check();
            printer.SetTransferOperatorTelNum(regData.transferOperatorTelNum, exceptionCallback);
            exceptionCallback.check();
            printer.SetTransferOperatorAddress(regData.transferOperatorAddress, exceptionCallback);
            exceptionCallback.check();
            printer.SetPaymentAgentTelNum(regData.paymentAgentTelNum, exceptionCallback);
            exceptionCallback.check();
            printer.SetPaymentAgentOperation(regData.paymentAgentOperation, exceptionCallback);
            exceptionCallback.check();
            printer.SetCommissionAgentTelNum(regData.commissionAgentTelNum, exceptionCallback);
            exceptionCallback.check();
            printer.SetContractorTelNum(regData.contractorTelNum, exceptionCallback);
            exceptionCallback.check();
            printer.SetOfdName(regData.ofdName, exceptionCallback);
            exceptionCallback.check();
            printer.SetOfdHost(regData.ofdHost, exceptionCallback);
            exceptionCallback.check();
            printer.SetOfdPort(regData.ofdPort, exceptionCallback);
            exceptionCallback.check();
            printer.SetOismHost(regData.oismHost, exceptionCallback);
            exceptionCallback.check();
            printer.SetOismPort(regData.oismPort, exceptionCallback);
            exceptionCallback.check();
            printer.SetOfdTaxId(regData.ofdTaxId, exceptionCallback);
            exceptionCallback.check();
            // Runs after every setter has passed its check, so the settings are saved only when
            // all of them were accepted.
            printer.SaveOptions(exceptionCallback);
            exceptionCallback.check();

            // Writes the excise tag as "1" or "0" before registering.
            printer.SetTagAttribute(MSPosEnums.Tag.ExciseTag, regData.excise ? "1" : "0", exceptionCallback);
            exceptionCallback.check();

            if(correctionReason == MSPosEnums.CorrectionReasonEnum.Register) {
                switch (ffdVersion) {
                    case FFD_1_05:
                        // The cashier name passed is always the fixed string "Кассир". FFD 1.05
                        // and 1.1 pass agentTag and have no excise, marking, lombard or insurance
                        // flags.
                        printer.Register("Кассир", regData.taxId, regData.regnum, regData.taxation, regData.opMode,
                                regData.gambling, regData.lottery, regData.agentTag, exceptionCallback);
                        break;
                    case FFD_1_1:
                        printer.Register1_1("Кассир", regData.taxId, regData.regnum, regData.taxation, regData.opMode,
                                regData.gambling, regData.lottery, regData.agentTag, exceptionCallback);
                        break;
                    case FFD_1_2:
                        printer.Register1_2("Кассир", regData.taxId, regData.regnum, regData.taxation, regData.opMode,
                                regData.gambling, regData.lottery, regData.excise, regData.marking, 
                                regData.lombard, regData.insurance, exceptionCallback);
                }
            } else {
                switch (ffdVersion) {
                    case FFD_1_05:
                        // Only the FFD 1.05 correction passes the reason id. The 1.1 and 1.2
                        // corrections pass regData.regParamsChange instead.
                        printer.CorrectRegistration(correctionReason.id, "Кассир", regData.taxId, regData.regnum,
                                regData.taxation, regData.opMode, regData.gambling, regData.lottery, regData.agentTag, exceptionCallback);
                        break;
                    case FFD_1_1:
                        printer.CorrectRegistration1_1(regData.regParamsChange, "Кассир", regData.taxId, regData.regnum,
                                regData.taxation, regData.opMode, regData.gambling, regData.lottery, regData.agentTag, exceptionCallback);
                        break;
                    case FFD_1_2:
                        printer.CorrectRegistration1_2(regData.regParamsChange,
                                "Кассир", regData.taxId, regData.regnum,
                                regData.taxation, regData.opMode, regData.gambling, regData.lottery,
                                regData.excise, regData.marking, regData.lombard,
                                regData.insurance, exceptionCallback);
                }
            }
            // Raises any error recorded by the registration call, so success is reported only when
            // this check passes.
            exceptionCallback.check();
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> {
            getMvpView().hideLoading();
            getMvpView().showMessage("Успешно");
            getMvpView().finish();
            }, this::catchException));
    }

    @Override
    protected void catchException(Throwable ex) {
        Timber.e(ex);
        if(isViewAttached())
            getMvpView().hideLoading();
        if(ex instanceof PrintException)
            getMvpView().showMessage(ex.getMessage());
        else
            getMvpView().showMessage("Произошла ошибка");
    }

    @Override
    public void setCorrectReg(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    @Override
    public void setCorrectionReason(MSPosEnums.CorrectionReasonEnum correctionReason) {
        this.correctionReason = correctionReason;
    }

    @Override
    public void setFfdVersion(MSPosEnums.FfdVersion ffdVersion) {
        this.ffdVersion = ffdVersion;
    }
}
