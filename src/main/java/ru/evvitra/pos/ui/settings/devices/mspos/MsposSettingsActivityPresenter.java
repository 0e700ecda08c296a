/*
 * Runs the checks and commands behind the MSPOS settings buttons against the fiscal core obtained
 * from MSPosCoreConnectionFactory. Each handler makes its core calls on an io thread and returns
 * to the main thread. On success it opens registration, shows a confirmation dialog or reports
 * success; any error goes to catchException. The check helpers throw PrintException to stop a
 * chain, so later steps in that chain run only if earlier ones passed. All core calls share the
 * one exceptionCallback field, and each call is followed by check() before its result is used.
 */
package ru.evvitra.pos.ui.settings.devices.mspos;

import android.content.Context;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.multisoft.drivers.fiscalcore.IFiscalCore;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.multisoft.ExceptionCallback;
import ru.evvitra.devices.print.multisoft.MSPosCoreConnectionFactory;
import ru.evvitra.devices.print.multisoft.MSPosEnums;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class MsposSettingsActivityPresenter<V extends MsposSettingsActivityMvpView> extends BasePresenter<V> implements MsposSettingsActivityMvpPresenter<V> {

    @Inject
    Gson gson;
    @Inject
    @ApplicationContext
    Context context;

    /**
     * Passed to every fiscal core call; check() is called right after each one, so whatever it
     * recorded is examined before the next step.
     */
    ExceptionCallback exceptionCallback = new ExceptionCallback();

    @Inject
    public MsposSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onButtonRegClick() {
        // Registration needs the FN state check, a closed day and no open receipt; the
        // subscription is kept in the composite disposable.
        getCompositeDisposable().add(Completable.fromAction(() -> {

            IFiscalCore fiscalCore = MSPosCoreConnectionFactory.getInstance(context).getCore();

            checkFnRegState(fiscalCore);

            checkDayState(fiscalCore);

            // Runs last because it can void a receipt; with this order a receipt is voided only
            // when the earlier checks have passed, and before the user sees the next screen.
            checkRecState(fiscalCore);

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getMvpView().startRegActivity(false), this::catchException));
    }

    /**
     * Logs every error first. PrintException messages come from the checks below and are shown as
     * they are; any other error, such as a RemoteException from the core, gets a generic message.
     */
    @Override
    protected void catchException(Throwable throwable) {
        Timber.e(throwable);

        if (isViewAttached()) getMvpView().hideLoading();

        if (throwable instanceof PrintException) {
            getMvpView().showMessage(throwable.getMessage());
        } else {
            getMvpView().showMessage("Произошла ошибка");
        }
    }

    @Override
    public void onButtonFnCloseClick() {
        // Closing the FN archive demands an empty OFD queue first, then a closed day and no open
        // receipt; only after that is the confirmation dialog offered.
        getCompositeDisposable().add(Completable.fromAction(() -> {

            IFiscalCore fiscalCore = MSPosCoreConnectionFactory.getInstance(context).getCore();

            checkEmptyFnQueue(fiscalCore);

            checkDayState(fiscalCore);

            checkRecState(fiscalCore);

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getMvpView().showFnCloseDialog(), this::catchException));
    }

    @Override
    public void onButtonCorrectRegClick() {
        // Same checks as closing the archive, but success opens registration with isCorrect set to
        // true.
        getCompositeDisposable().add(Completable.fromAction(() -> {

            IFiscalCore fiscalCore = MSPosCoreConnectionFactory.getInstance(context).getCore();

            checkEmptyFnQueue(fiscalCore);

            checkDayState(fiscalCore);

            checkRecState(fiscalCore);

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getMvpView().startRegActivity(true), this::catchException));
    }

    @Override
    public void onFnCloseDialogOkClick() {
        // Runs only after the user has confirmed the dialog. Loading is shown on subscribe and
        // hidden once the chain ends, whether it succeeded or failed.
        getCompositeDisposable().add(Completable.fromAction(() -> {
            IFiscalCore fiscalCore = MSPosCoreConnectionFactory.getInstance(context).getCore();

            fiscalCore.CloseFiscalMode(exceptionCallback);

            exceptionCallback.check();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(() -> getMvpView().showMessage("Успешно"),
                        this::catchException));
    }


    @Override
    public void onButtonFnResetClick() {
        // Unlike the close flow, the reset flow does not look at the OFD queue.
        getCompositeDisposable().add(Completable.fromAction(() -> {

            IFiscalCore fiscalCore = MSPosCoreConnectionFactory.getInstance(context).getCore();

            checkDayState(fiscalCore);

            checkRecState(fiscalCore);

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getMvpView().showFnResetDialog(), this::catchException));
    }

    @Override
    public void onFnResetDialogOkClick() {
        // No checks run here, because the confirmation dialog is shown only after
        // onButtonFnResetClick has passed them. No loading indicator is shown for this call.
        getCompositeDisposable().add(Completable.fromAction(() -> {
            MSPosCoreConnectionFactory.getInstance(context).getCore().FNResetDebug(exceptionCallback);
            exceptionCallback.check();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getMvpView().showMessage("Успешно"),
                        this::catchException));
    }

    /**
     * Rejects any FN state other than 1 with a PrintException whose message the view shows as it
     * is.
     */
    void checkFnRegState(IFiscalCore fiscalCore) throws RemoteException, PrintException {
        int fnState = fiscalCore.FNGetState(exceptionCallback);
        exceptionCallback.check();
        if (fnState != 1) {

            throw new PrintException(PrintExceptionType.ETC, "ККТ не готова к регистрации", false);
        }
    }

    /**
     * A first queued document number of 0 counts as an empty queue; any other number, say 5,
     * throws.
     */
    private void checkEmptyFnQueue(IFiscalCore fiscalCore) throws RemoteException, PrintException {
        int firstQueuedDocNumber = fiscalCore.OFDGetFirstQueuedDocNumber(exceptionCallback);
        exceptionCallback.check();
        if (firstQueuedDocNumber != 0) {

            throw new PrintException(PrintExceptionType.ETC, "Не должно быть документов на отправку в ОФД", false);
        }
    }

    /**
     * Only MSPosEnums.DayState.DayClosed passes; any other day state throws and stops the chain
     * before a receipt is touched.
     */
    void checkDayState(IFiscalCore fiscalCore) throws RemoteException, PrintException {
        int dayState = fiscalCore.GetDayState(exceptionCallback);
        exceptionCallback.check();

        if (dayState != MSPosEnums.DayState.DayClosed) {
            throw new PrintException(PrintExceptionType.ETC, "Смена должна быть закрыта", false);
        }
    }

    /**
     * Never throws because a receipt is open: any state other than Closed is voided with RecVoid.
     * Only a failure of the state read or of the void stops the chain.
     */
    void checkRecState(IFiscalCore fiscalCore) throws RemoteException, PrintException {
        int recState = fiscalCore.GetRecState(exceptionCallback);
        exceptionCallback.check();

        // Аннулируем чек, если он не в исходном состоянии
        if (recState != MSPosEnums.RecState.Closed) {
            fiscalCore.RecVoid(exceptionCallback);
            exceptionCallback.check();
        }
    }

}
