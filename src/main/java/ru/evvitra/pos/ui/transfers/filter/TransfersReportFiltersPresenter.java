/*
 * Holds the TransfersFilter being edited and fills the filter view from repositories. After
 * setFilter, onViewInitialized pushes the name and sold-out flag, starts background loads of tags,
 * stores and categories, and sets the goods types synchronously. Each load compares the ids stored
 * in the filter against the loaded items to preselect an entry. Selection callbacks change the
 * same filter object the fragment handed over; OK returns that object, while reset returns null.
 * Every subscription is added to the shared CompositeDisposable.
 */
package ru.evvitra.pos.ui.transfers.filter;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Store;
import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.TagRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.base.NomenclativeItemToString;

public class TransfersReportFiltersPresenter<V extends TransfersReportFiltersMvpView> extends BasePresenter<V>
                implements TransfersReportFiltersMvpPresenter<V> {

    private final User currentUser;
    private final DeviceContext deviceContext;
    private TransfersFilter transfersFilter;

    @Inject
    public TransfersReportFiltersPresenter(CompositeDisposable compositeDisposable,
                                    AuthService authService,
                                    PreferencesHelper preferencesHelper) {
        super(compositeDisposable);
        // The current user is captured once here and later limits which addresses are offered.
        currentUser = authService.getCurrentUser();
        deviceContext = preferencesHelper.getCurrentDeviceContext();
    }

    /**
     * Repositories are field-injected, so they are not yet set while the constructor runs.
     */
    @Inject
    NomenclatureRepository nomenclatureRepository;
    @Inject
    StoreRepository storeRepository;
    @Inject
    TagRepository tagRepository;

    @Override
    public void onButtonOkClick(String nameFilter, boolean soldOutOnly) {
        // Writes into the held filter object and returns that same instance.
        transfersFilter.name = nameFilter;
        transfersFilter.soldOutOnly = soldOutOnly;
        getMvpView().exitWithResult(transfersFilter);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        initFields();
    }

    private void initFields() {
        // Plain fields are pushed at once, before the asynchronous lists arrive.
        getMvpView().setName(transfersFilter.name);

        getMvpView().setSoldOutOnly(transfersFilter.soldOutOnly);

        // Loads run on the IO scheduler and deliver on the main thread, because the results update
        // views.
        getCompositeDisposable().add(tagRepository.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    Tag currentTag = null;
                    // Matching is by id: with tagId t2 and loaded tags t1 and t2, tag t2 is
                    // preselected; no match or a null tagId leaves the field empty.
                    if (this.transfersFilter.tagId != null) {
                        for (Tag tag : data) {
                            if (tag.id.equals(this.transfersFilter.tagId)) {
                                currentTag = tag;
                                break;
                            }
                        }
                    }

                    getMvpView().setTags(data, currentTag);
                }, this::catchException));

        // Each Store is wrapped in StoreToString and collected back into one list before the
        // access check.
        getCompositeDisposable().add(storeRepository.getAll().toObservable()
                .flatMapIterable(data -> data)
                .map(StoreToString::new)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    StoreToString currentAddress = null;
                    // Visible addresses are limited to the ids in the user's accessed-address
                    // list.
                    List<String> adIds = currentUser.getAccessedAddressesIds();
                    List<StoreToString> addresses = new ArrayList<>();
                    for (StoreToString address : data) {
                        // an empty access list means the user may see every address
                        if (adIds == null || adIds.isEmpty() || adIds.contains(address.store.id)) {
                            addresses.add(address);
                        }

                        // The current address is matched against every loaded store, whether or
                        // not it passed the access check.
                        if (address.store.id.equals(this.transfersFilter.addressId)) {
                            currentAddress = address;
                        }
                    }

                    getMvpView().setAddresses(addresses, currentAddress);
                }, this::catchException));

        // Categories are requested with the argument -1 and each one is wrapped in
        // NomenclativeItemToString for display.
        getCompositeDisposable().add(nomenclatureRepository.getCategories("-1").toObservable()
                .flatMapIterable(data -> data)
                .map(NomenclativeItemToString::new)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    NomenclativeItemToString currentCategory = null;

                    // A null or empty catId skips the search; matching uses extId, the same field
                    // onCategorySelected stores.
                    if (!TextUtils.isEmpty(this.transfersFilter.catId)) {
                        for (NomenclativeItemToString category : data) {
                            if (category.nomenclativeItem.extId.equals(this.transfersFilter.catId)) {
                                currentCategory = category;
                                break;
                            }
                        }
                    }

                    getMvpView().setCategories(data, currentCategory);
                }, this::catchException));

        // Goods types come from the enum itself, so nothing has to be loaded.
        getMvpView().initGoodsTypes(NomenclativeType.values(), transfersFilter.type);
    }

    @Override
    public void onButtonResetClick() {
        // Observers receive null, not a cleared filter, as the reset signal.
        getMvpView().exitWithResult(null);
    }

    @Override
    public void onGoodsTypeSelected(NomenclativeType nomenclativeType) {
        this.transfersFilter.type = nomenclativeType;
    }

    @Override
    public void onAddressSelected(Store store) {
        // Only ids are stored, which is how initFields finds the current entries again.
        this.transfersFilter.addressId = store.id;
    }

    @Override
    public void onCategorySelected(NomenclativeItem nomenclativeItem) {
        this.transfersFilter.catId = nomenclativeItem.extId;
    }

    @Override
    public void setFilter(TransfersFilter filter) {
        // Must be called before onViewInitialized, because every other method dereferences this
        // field.
        this.transfersFilter = filter;
    }

    @Override
    public void onTagSelected(Tag tag) {
        this.transfersFilter.tagId = tag.id;
    }

}
