/*
 * Runs a form that links a chosen product to an empty tap, with a volume and expiry date, then
 * submits it through the tap service. The host passes the mark, and optionally a tap and product
 * id, through setters that onViewInitialized reads. That method checks the device context, the
 * service and the mark, loads the empty taps and preloads the product. Typed search text is
 * debounced into repository queries, and choosing or clearing a product shows or hides the form.
 * The connect click checks the product, tap, volume and date in turn before it submits.
 */
package ru.evvitra.pos.ui.crpt.taps.connect;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.paging.DataSource;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.MarkingInfo;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

public class ConnectTapPresenter <V extends ConnectTapMvpView> extends BasePresenter<V> implements ConnectTapMvpPresenter<V> {

    /**
     * Chosen product; null means none is chosen, which hides the form and blocks the connect
     * click.
     */
    private NomenclativeItem nomenclativeItem;
    /**
     * External product id; when it is non-empty at init, the product is loaded by it and handled
     * as if it had been clicked.
     */
    private String productId;
    /**
     * Tap to connect, set through setTap and required by the connect click; if it is set before
     * the empty taps arrive, it is shown as selected.
     */
    private Tap tap;
    /**
     * Mark to connect; if it is still null when onViewInitialized runs, the screen shows an error
     * and exits.
     */
    private MarkingInfo markingInfo = null;
    /**
     * Expiry date, which starts at the moment of construction; the picker changes only year, month
     * and day, so the time of day is kept from construction.
     */
    private final Calendar expireDate = Calendar.getInstance();

    /**
     * Used only to resolve the localized error text shown when the service is unavailable.
     */
    @Inject
    @ApplicationContext
    Context context;

    @Inject
    TapService tapService;

    @Inject
    EgaisService egaisService;

    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Only the disposable container comes through the constructor; the five service fields are set
     * after construction, so they are still null inside it.
     */
    @Inject
    public ConnectTapPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onMenuItemClick(int itemId) {

    }

    /**
     * Empty text hides the results instead of querying. Otherwise the view gets a paging factory
     * for the default price list, searched by the text.
     */
    private void doSearch(String searchString) {

        if(TextUtils.isEmpty(searchString)) {
            getMvpView().hideResults();
        } else {
            DataSource.Factory<Integer, NomenclativeItem> factory = nomenclatureRepository.searchForTap(NomenclativeItem.DEFAULT_PRICE_LIST_ID, searchString);
            getMvpView().showProductsList(factory);
        }
    }

    @Override
    public void initSearchObservable(EditText et) {

        // Emits the text on each change and searches only after 250 ms without typing. Results are
        // moved to the main thread because the view is touched, and errors go to catchException.
        // Adding the subscription to the composite ties it to the presenter's lifetime.
        getCompositeDisposable().add(RxTextView.textChanges(et)
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    doSearch(charSequence.toString());
                }, this::catchException)
        );

    }

    /**
     * Also used as the success handler when a product is preloaded by id, so a preload hides the
     * keyboard and shows the form just like a manual choice.
     */
    @Override
    public void onProductItemClick(NomenclativeItem item) {
        getMvpView().hideSearchKeyboard();
        nomenclativeItem = item;
        updateForm();
    }

    @Override
    public void removeProductClick() {
        nomenclativeItem = null;
        updateForm();
    }

    @Override
    public void setMarkingInfo(MarkingInfo info) {
        markingInfo = info;
    }

    /**
     * Keeps the form in step with nomenclativeItem: it is visible with the product name while one
     * is chosen, and hidden with an empty name otherwise.
     */
    private void updateForm() {
        if(nomenclativeItem != null) {
            getMvpView().setFormVisible(true);
            getMvpView().showProduct(nomenclativeItem.name);
        } else {
            getMvpView().setFormVisible(false);
            getMvpView().showProduct("");
        }
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        //1 Проверим состояние
        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
        // Exits only when both values are empty; either one alone is enough to continue.
        if(TextUtils.isEmpty(deviceContext.organizationKpp) && TextUtils.isEmpty(deviceContext.storeFiasId)) {
            getMvpView().showMessage("Не заполнен КПП организации (для юр. лиц) или ФИАС ID адреса (для ИП)");
            getMvpView().exit();
            return;
        }

        //2 Проверим сервис
        if(!egaisService.isServiceAvailable()){
            // The support phone is appended directly after the localized text, with no separator
            // added here.
            getMvpView().showMessage(context.getString(R.string.egais_error_not_installed)+preferencesHelper.getSupportPhone());
            getMvpView().exit();
            return;
        }

        //3 Проверим марку
        if(markingInfo == null) {
            // The mark comes only from setMarkingInfo, so the host has to call it before this
            // method.
            getMvpView().showMessage(R.string.some_error_occurred);
            getMvpView().exit();
            return;
        } else {
            getMvpView().showMark(markingInfo);
        }

        //4 Проверим наличие пустых кранов
        getCompositeDisposable().add(tapService.getEmptyTaps()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(taps -> {

                            // Taps are fetched on the io scheduler and handled on the main thread.
                            // With no empty tap there is nothing to connect, so the screen closes;
                            // otherwise a tap already set through setTap is marked after the list
                            // is shown. A fetch error is only logged, so the screen stays open
                            // without a list.
                            if(taps.isEmpty()) {
                                getMvpView().showMessage("Нет доступных кранов");
                                getMvpView().exit();
                            } else {
                                getMvpView().showTapsList(taps);
                                if(tap != null) {
                                    getMvpView().showSelectedTap(tap);
                                }
                            }
                        }, Timber::e)
        );

        //5 Если задан Id продукта, получим и покажем
        if(!TextUtils.isEmpty(productId)) {

            // On this path updateForm runs only through onProductItemClick, so if loading fails,
            // only a log entry is written and the form is not updated.
            getCompositeDisposable().add(nomenclatureRepository.getByExtId(productId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onProductItemClick, Timber::e)
            );

        } else {
            // With no id to load, the form is set up from the current product, which hides it when
            // none has been chosen.
            updateForm();
        }

    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void setTap(Tap tap) {
        this.tap = tap;
    }

    @Override
    public void onButtonConnectTapClick(String volume, boolean isNotSendDoc) {

        if(nomenclativeItem == null) {
            getMvpView().showMessage("Не выбран продукт");
            return;
        }

        if(tap == null) {
            getMvpView().showMessage("Не выбран кран");
            return;
        }

        if(TextUtils.isEmpty(volume)) {

            getMvpView().showMessage("Не введен объём");
            return;
        }

        DateTime localDateTime = new DateTime(expireDate.getTimeInMillis());
        DateTime nowDateTime = TimeUtils.getNow();

        // Compares full instants against TimeUtils.getNow(), so the time of day kept in expireDate
        // counts as well as the picked date.
        if(nowDateTime.isAfter(localDateTime)) {
            getMvpView().showMessage("Срок годности не может быть меньше текущей даты");
            return;
        }

        // Non-empty text that does not parse falls back to 0.0.
        double volumeDouble = NumbersUtils.safeStringToDouble(volume, 0.0);

        // The Date is a fresh snapshot of the calendar's millis. On success the screen closes; on
        // failure the error is logged and its message shown, leaving the form open for another
        // try.
        getCompositeDisposable().add(tapService.connectTap(
                tap.id,
                nomenclativeItem,
                volumeDouble,
                new Date(expireDate.getTimeInMillis()),
                markingInfo,
                isNotSendDoc
            )
            .subscribe(() -> {
                getMvpView().exit();
            }, e -> {
                Timber.e(e);
                getMvpView().showMessage(e.getMessage());
            }));

    }

    @Override
    public void onExpireDateCompleteTextViewClick() {
        // The presenter's own calendar is passed, and the picked date comes back through
        // onExpireDateUpdate.
        getMvpView().showDatePicker(expireDate);
    }

    @Override
    public void onExpireDateUpdate(int year, int month, int dayOfMonth) {
        // The month has to be zero-based, as Calendar.MONTH expects; for example, 0 is January and
        // 11 is December.
        expireDate.set(Calendar.YEAR, year);
        expireDate.set(Calendar.MONTH, month);
        expireDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        getMvpView().showDate(expireDate);
    }

    @Override
    public void setProductId(String productId) {
        // Read only in onViewInitialized, so it has an effect only if set before that call.
        this.productId = productId;
    }

}
