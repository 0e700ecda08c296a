/*
 * Runs a set of checks before the current work shift is closed and turns the first failing one
 * into a screen state, which the view shows as an image, texts and two buttons. doShiftCheck
 * gathers every result into boolean fail flags on an IO thread. Then, on the main thread, it picks
 * one State by a fixed priority and calls showState. The cancel button either leaves the screen
 * (GOOD) or sets a skip flag for the current problem and reruns every check. The accept button
 * opens a screen that can resolve the problem, just exits, or, in GOOD, closes the shift through
 * innerCloseShift.
 */
package ru.evvitra.pos.ui.shift.confirm;

import android.content.Context;
import android.os.Bundle;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.TimeSheetPosition;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.CloseShiftWithoutTimeSheetType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class ShiftConfirmPresenter<V extends ShiftConfirmMvpView> extends BasePresenter<V>
        implements ShiftConfirmMvpPresenter<V> {

    @Inject
    KassaService kassaService;

    @Inject
    AuthService authService;

    @Inject
    ShiftHelper shiftHelper;

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    ReceiptRepository receiptRepository;

    @Inject
    ShiftStorage shiftStorage;

    @Inject
    Lazy<TapService> tapServiceLazy;

    /**
     * Skip flags are set only by onCancelButtonClick and never reset, so a skipped check reports
     * success in every later doShiftCheck run on this presenter.
     */
    boolean skipInventoryCheck = false;
    boolean skipCrptDocsCheck = false;
    boolean skipTimeSheetCheck = false;

    /**
     * Fail flags are written on the IO thread inside doShiftCheck and read on the main thread only
     * after that work completes; each run overwrites all of them.
     */
    boolean inventoryCheckFail = false;
    boolean timeSheetCheckFail = false;
    boolean crptDocsCheckFail = false;
    boolean notAllDocumentsPrintedFail = false;
    boolean skipNotAllDocumentsPrintedCheck = false;
    boolean pendingDocsFail =false;

    boolean skipPendingDocsCheck= false;

    /**
     * The problem the screen currently shows; it picks the texts in showState and decides what
     * each button does.
     */
    public enum State {
        INIT,
        NEED_INVENTORY,
        NEED_TIME_SHEET,
        NOT_ALL_DOCUMENTS_PRINTED,
        NEED_SEND_CRPT_DOCS,
        HAS_PENDING_DOCS,
        GOOD
    }

    /**
     * Stays INIT until a check run finishes without error, so in INIT both button handlers only
     * ask the user to retry.
     */
    private State state = State.INIT;
    /**
     * Controls whether the cancel (skip) button is visible; it is false only for NEED_TIME_SHEET
     * when the user's setting is FORBIDDEN.
     */
    private boolean isMaySkip = true;

    @Inject
    public ShiftConfirmPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Each view initialization starts a fresh check run.
        doShiftCheck();
    }

    void doShiftCheck() {
        // Loading is hidden by doAfterTerminate on both success and error, and hiding it twice
        // through catchException does no extra work here.
        getMvpView().showLoading();
        // The user and the work shift number are read once on the calling thread, and every check
        // in this run uses them.
        User currentUser = authService.getCurrentUser();
        int workShift = shiftStorage.getWorkShift();
        getCompositeDisposable().add(Completable.fromAction(() -> {
            if (skipNotAllDocumentsPrintedCheck) {
                notAllDocumentsPrintedFail = false;
            } else {
                // Counts receipts of this shift still in PRINTING state; a null count is treated
                // as zero.
                Long count = receiptRepository.getCountByShiftAndState(workShift, ReceiptState.PRINTING.name()).blockingGet();
                notAllDocumentsPrintedFail = count != null && count > 0;
            }
            // The inventory check applies only when the user has the ask-before-closing setting.
            // It fails when the shift has neither a non-error INVENTORY_GOODS nor a non-error
            // PART_INVENTORY_GOODS document, so a single partial inventory is enough to pass.
            if (skipInventoryCheck || !currentUser.isAskNoInventoryCloseShift()) {
                inventoryCheckFail = false;
            } else {
                List<Receipt> receipts = receiptRepository.getNotErrorByShiftAndType(workShift, DocType.INVENTORY_GOODS.name()).blockingGet();
                List<Receipt> partReceipts = receiptRepository.getNotErrorByShiftAndType(workShift, DocType.PART_INVENTORY_GOODS.name()).blockingGet();
                inventoryCheckFail = receipts.isEmpty() && partReceipts.isEmpty();
            }
            // Only the ALLOWED setting turns the time sheet check off; any other value requires a
            // saved time sheet that is neither null nor empty.
            if (skipTimeSheetCheck || currentUser.getCloseShiftWithoutTimeSheetType() == CloseShiftWithoutTimeSheetType.ALLOWED) {
                timeSheetCheckFail = false;
            } else {
                List<TimeSheetPosition> timeSheet = preferencesHelper.getTimeSheet();
                timeSheetCheckFail = (timeSheet == null || timeSheet.isEmpty());
            }
            // Runs only when beer-on-tap is enabled, so TapService is obtained from the Lazy only
            // then. The shift number is passed as a string, e.g. 12 becomes "12", and a true
            // result from checkShift marks a failure.
            if (skipCrptDocsCheck || !preferencesHelper.isBeerOnTap()) {
                crptDocsCheckFail = false;
            } else {
                crptDocsCheckFail = tapServiceLazy.get().checkShift(shiftStorage.getWorkShift() + "").blockingGet();
            }

            if (skipPendingDocsCheck) {
                pendingDocsFail = false;
            }else{
                // No shift number is passed here; only the first emitted count is used, and any
                // value above zero fails.
                pendingDocsFail = kassaService.getAllPendingDocsCount().blockingFirst()>0;
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(() -> {

                    // Priority order is unprinted receipts, pending documents, inventory, time
                    // sheet, then the CRPT documents. Only the first failure is shown, and
                    // skipping it reruns the checks so the next one appears. E.g. with inventory
                    // and time sheet both failing, NEED_INVENTORY comes first and NEED_TIME_SHEET
                    // follows after a skip.
                    if (notAllDocumentsPrintedFail) {
                        setState(State.NOT_ALL_DOCUMENTS_PRINTED, true);
                    } else if (pendingDocsFail) {
                        setState(State.HAS_PENDING_DOCS, true);
                    } else if (inventoryCheckFail) {
                        setState(State.NEED_INVENTORY, true);
                    } else if (timeSheetCheckFail) {
                        // Skipping is offered unless the setting is FORBIDDEN; in that case the
                        // cancel button is hidden and the user can only go to the time sheet.
                        setState(State.NEED_TIME_SHEET, currentUser.getCloseShiftWithoutTimeSheetType() != CloseShiftWithoutTimeSheetType.FORBIDDEN);
                    } else if (crptDocsCheckFail) {
                        setState(State.NEED_SEND_CRPT_DOCS, true);
                    } else {
                        setState(State.GOOD, true);
                    }
                    showState();
                }, this::catchException));
    }

    @Override
    protected void catchException(Throwable ex) {
        super.catchException(ex);
        getMvpView().hideLoading();
    }

    /**
     * Pushes state and isMaySkip to the view. Cancel button visibility is set first, then the
     * per-state image, texts and titles; the INIT branch hides both buttons instead.
     */
    private void showState() {
        getMvpView().showCancelButton(isMaySkip);
        switch (state) {
            case INIT:
                getMvpView().showButtons(false);
                break;
            case NEED_SEND_CRPT_DOCS:
                getMvpView().showButtons(true);
                getMvpView().setErrorImg(R.drawable.true_api_logo);
                getMvpView().setErrorImgTint(R.color.yellow);
                getMvpView().setErrorTitle("Есть неотправленные документы в Честный Знак");
                getMvpView().setErrorDesc("Перед закрытием смены убедитесь,\nчто все документы были успешно отправлены");
                getMvpView().setAcceptButtonTitle("Посмотреть документы");
                getMvpView().setCancelButtonTitle(context.getString(R.string.skip_action));
                break;
            case NEED_INVENTORY:
                getMvpView().showButtons(true);
                getMvpView().setErrorImg(R.drawable.ic_exposure_black_24dp);
                getMvpView().setErrorImgTint(R.color.yellow);
                getMvpView().setErrorTitle(context.getString(R.string.need_inventory_title));
                getMvpView().setErrorDesc(context.getString(R.string.need_inventory_desc));
                getMvpView().setAcceptButtonTitle(context.getString(R.string.item_title_inventory));
                getMvpView().setCancelButtonTitle(context.getString(R.string.skip_action));
                break;
            case NEED_TIME_SHEET:
                getMvpView().showButtons(true);
                getMvpView().setErrorImg(R.drawable.ic_baseline_supervised_user_circle_24);
                getMvpView().setErrorImgTint(R.color.yellow);
                getMvpView().setErrorTitle(context.getString(R.string.need_time_sheet_title));
                getMvpView().setErrorDesc(context.getString(R.string.need_time_sheet_desc));
                getMvpView().setAcceptButtonTitle(context.getString(R.string.go_to_timesheet_action));
                getMvpView().setCancelButtonTitle(context.getString(R.string.skip_action));
                break;
            case GOOD:
                getMvpView().showButtons(true);
                getMvpView().setErrorImg(R.drawable.ic_baseline_fact_check_24);
                // GOOD uses a neutral tint and a plain cancel title instead of the yellow warning
                // look, since cancel here leaves the screen rather than skipping a check.
                getMvpView().setErrorImgTint(R.color.text_color_second);
                getMvpView().setErrorTitle(context.getString(R.string.shift_confirm_good_title));
                getMvpView().setErrorDesc(context.getString(R.string.shift_confirm_good_desc));
                getMvpView().setAcceptButtonTitle(context.getString(R.string.close_shift_action));
                getMvpView().setCancelButtonTitle(context.getString(R.string.action_cancel));
                break;
            case NOT_ALL_DOCUMENTS_PRINTED:
                getMvpView().showButtons(true);
                getMvpView().setErrorImg(R.drawable.ic_printer_error);
                getMvpView().setErrorImgTint(R.color.yellow);
                getMvpView().setErrorTitle(context.getString(R.string.not_all_documents_printed_title));
                getMvpView().setErrorDesc(context.getString(R.string.not_all_documents_printed_desc));
                getMvpView().setAcceptButtonTitle(context.getString(R.string.item_title_exit));
                getMvpView().setCancelButtonTitle(context.getString(R.string.skip_action));
                break;
            case HAS_PENDING_DOCS:
                getMvpView().showButtons(true);
                getMvpView().setErrorImg(R.drawable.ic_baseline_pending_actions_24);
                getMvpView().setErrorImgTint(R.color.yellow);
                getMvpView().setErrorTitle(context.getString(R.string.shift_has_pending_docs_title));
                getMvpView().setErrorDesc(context.getString(R.string.shift_has_pending_docs_desc));
                getMvpView().setAcceptButtonTitle(context.getString(R.string.item_title_exit));
                getMvpView().setCancelButtonTitle(context.getString(R.string.skip_action));
                break;
        }
    }

    /**
     * Only stores the values; the view changes when showState is called afterwards.
     */
    private void setState(State state, boolean mayPass) {
        this.state = state;
        this.isMaySkip = mayPass;
    }

    /**
     * Users with SALES permission are sent to the cash balance screen instead of closing the shift
     * here. Otherwise the view exits only after closeShift completes.
     */
    void innerCloseShift() {
        // On the SALES path the cash balance screen is opened before this one exits, and
        // closeShift is not called.
        if (authService.checkPermission(NavigationItem.SALES)) {
            getMvpView().navigateTo(Screen.CHECK_BALANCE_CASH, false, null);
            getMvpView().exit();
        } else {
            // On error the screen stays open and the error is shown.
            getCompositeDisposable().add(kassaService.closeShift(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> getMvpView().exit(), throwable -> {
                        // catchException runs first, so loading is hidden before the throwable's
                        // own message is shown.
                        catchException(throwable);
                        getMvpView().showMessage(throwable.getMessage());
                    }));
        }
    }

    /**
     * In each problem state cancel acts as a skip: it sets that check's skip flag and reruns all
     * checks, which shows loading again. In GOOD it leaves without closing the shift.
     */
    @Override
    public void onCancelButtonClick() {
        Timber.d("onCancelButtonClick: " + state);
        switch (state) {
            case INIT:
                getMvpView().showMessage(R.string.server_error_retry_please_desc);
                break;
            case NEED_SEND_CRPT_DOCS:
                skipCrptDocsCheck = true;
                doShiftCheck();
                break;
            case NEED_INVENTORY:
                skipInventoryCheck = true;
                doShiftCheck();
                break;
            case NEED_TIME_SHEET:
                skipTimeSheetCheck = true;
                doShiftCheck();
                break;
            case GOOD:
                getMvpView().exit();
                break;
            case NOT_ALL_DOCUMENTS_PRINTED:
                skipNotAllDocumentsPrintedCheck = true;
                doShiftCheck();
                break;
            case HAS_PENDING_DOCS:
                skipPendingDocsCheck = true;
                doShiftCheck();
                break;
        }
    }

    /**
     * In CRPT, inventory and time sheet states accept opens the matching screen and then closes
     * this one. NOT_ALL_DOCUMENTS_PRINTED and HAS_PENDING_DOCS only exit, and GOOD closes the
     * shift.
     */
    @Override
    public void onAcceptButtonClick() {
        Timber.d("onAcceptButtonClick: " + state);
        switch (state) {
            case INIT:
                getMvpView().showMessage(R.string.server_error_retry_please_desc);
                break;
            case NEED_SEND_CRPT_DOCS:
                getMvpView().navigateTo(Screen.CRPT_DOCUMENTS, true, new Bundle());
                getMvpView().exit();
                break;
            case NEED_INVENTORY:
                getMvpView().navigateTo(Screen.INVENTORY_WIZARD, false, new Bundle());
                getMvpView().exit();
                break;
            case NEED_TIME_SHEET:
                getMvpView().navigateTo(Screen.TIME_SHEET, true, new Bundle());
                getMvpView().exit();
                break;
            case GOOD:
                innerCloseShift();
                break;
            case NOT_ALL_DOCUMENTS_PRINTED:
                getMvpView().exit();
                break;
            case HAS_PENDING_DOCS:
                getMvpView().exit();
                break;
        }
    }
}
