/*
 * Shows a scanned marking code in a bottom sheet and lets the user accept or cancel it, while the
 * injected presenter makes every decision. onCreateView injects dependencies, binds the views,
 * hands the argument bundle to the presenter and then attaches the view. The presenter then drives
 * the screen through render, showLoading/hideLoading, showProductName, setTitle and exit. Start,
 * stop and destroy-view events are forwarded to the presenter, and taps on cancel, accept and the
 * toolbar menu beep and then pass straight to it.
 */
package ru.evvitra.pos.ui.marking.base;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class BaseMarkingFragment extends BaseBottomSheetFragment implements BaseMarkingMvpView {

    /**
     * Argument keys read in onCreateView; the add-to-cart parameters and the nomenclative id are
     * read there under the literal keys "ADD_TO_CART_PARAMS" and "NOMENCLATIVE_ID".
     */
    public static final String MARK_CODE_EXTRA = "MARK_CODE_EXTRA";
    public static final String TAP_EXTRA = "TAP";
    public static final String TAP_MODE_EXTRA = "TAP_MODE";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.print_status_text)
    TextView printStatusText;

    @BindView(R.id.button_accept)
    TextView buttonAccept;

    @BindView(R.id.position_name)
    TextView positionName;

    @BindView(R.id.mark_value)
    TextView markValue;

    @BindView(R.id.mark_bound)
    View markBound;

    @BindView(R.id.status_img)
    ImageView statusImg;

    @BindView(R.id.mrc_value)
    TextView mrcValue;

    @BindView(R.id.gtin_value)
    TextView gtinValue;

    @BindView(R.id.gtin_bound)
    View gtinBound;

    @BindView(R.id.tobacco_bound)
    View tobaccoBound;

    @BindView(R.id.serial_value)
    TextView serialValue;

    @BindView(R.id.serial_bound)
    View serialBound;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.container_bound)
    View containerBound;

    @BindView(R.id.loading_bound)
    View loadingBound;

    @BindView(R.id.weight_bound)
    View weightBound;

    @BindView(R.id.weight)
    TextView weight;

    /**
     * Set only when getActivityComponent returns non-null in onCreateView, and used by every
     * handler below.
     */
    @Inject
    BaseMarkingMvpPresenter<BaseMarkingMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * The bundle must not be null, because onCreateView throws IllegalStateException when the
     * arguments are missing.
     */
    public static BaseMarkingFragment newInstance(Bundle bundle) {
        BaseMarkingFragment fragment = new BaseMarkingFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Reached through the debounced listener from the view binding; it beeps, then leaves the
     * outcome to the presenter.
     */
    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();

        mPresenter.onButtonCancelClick();
    }

    @OnClick(R.id.button_accept)
    public void onButtonAcceptClick() {
        SoundUtils.beep();

        mPresenter.onButtonAcceptClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setConsumeKeyEvent(true);
        View view = inflater.inflate(R.layout.fragment_base_marking, container, false);

        // Injection has to come before the presenter calls below, since they use mPresenter.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // The Unbinder goes to the base class, which owns releasing these bindings.
        setUnBinder(ButterKnife.bind(this, view));


        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new IllegalStateException("arguments == null");
        }

        // All inputs are set before onAttach so the presenter has them when it attaches; a missing
        // key gives null for the strings and serializables and false for tap mode.
        mPresenter.setMarkCode(bundle.getString(MARK_CODE_EXTRA));
        mPresenter.setAddToCartParams((AddToCartParams) bundle.getSerializable("ADD_TO_CART_PARAMS"));
        mPresenter.setTap((Tap) bundle.getSerializable(TAP_EXTRA));
        mPresenter.setTapMode(bundle.getBoolean(TAP_MODE_EXTRA, false));
        mPresenter.setNomenclativeId(bundle.getString("NOMENCLATIVE_ID"));

        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Returning false reports the menu item as not consumed; the presenter receives only the
        // item id.
        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            return false;
        });

        // The photo-scan menu appears only when the preference is on and the device reports a
        // camera, so onMenuItemClick never sees those items otherwise.
        if (preferencesHelper.isPhotoScan() && CommonUtils.isHasACamera(getContext())) {
            toolbar.inflateMenu(R.menu.photo_scan_menu);
        }

        // Called last, after the toolbar listener and menu are in place.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * The container and loading panes are always switched as a pair, so only one of them is
     * visible at a time.
     */
    @Override
    public void showLoading() {
        containerBound.setVisibility(View.GONE);
        loadingBound.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        containerBound.setVisibility(View.VISIBLE);
        loadingBound.setVisibility(View.GONE);
    }

    @Override
    public void exit() {
        dismiss();
    }

    /**
     * SCANNING resets the sheet to a scan prompt, SHOW_INFO fills it from viewState.mark, and any
     * other state leaves the views unchanged.
     */
    @Override
    public void render(BaseMarkingViewState viewState) {
        switch (viewState.state) {
            case SCANNING:
                buttonAccept.setVisibility(View.GONE);

                printStatusText.setVisibility(View.VISIBLE);
                printStatusText.setText("Отсканируйте марку");

                // Color 0 is transparent, so this clears the green tint left by the online-check
                // branch and the icon shows its own colours.
                statusImg.setColorFilter(0);
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageResource(R.drawable.mark);

                markBound.setVisibility(View.GONE);

                tobaccoBound.setVisibility(View.GONE);

                weightBound.setVisibility(View.GONE);

                serialBound.setVisibility(View.GONE);

                gtinBound.setVisibility(View.GONE);
                break;

            case SHOW_INFO:

                // When raw is empty the mark row's visibility is not touched, so it keeps whatever
                // the last state set; after SCANNING that is GONE.
                if (!TextUtils.isEmpty(viewState.mark.raw)) {
                    markBound.setVisibility(View.VISIBLE);
                    // GS (0x1D) group separators are shown as '|'
                    markValue.setText(viewState.mark.raw.replace((char)29, '|'));
                }

                // Price and the mrc value are shown only for tobacco marks, both formatted with
                // NumbersUtils.printPrice.
                if (viewState.mark.isTobacco()) {
                    tobaccoBound.setVisibility(View.VISIBLE);

                    price.setText(NumbersUtils.printPrice(viewState.mark.currentPrice));
                    mrcValue.setText(NumbersUtils.printPrice(viewState.mark.mrc));
                } else {
                    tobaccoBound.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(viewState.mark.gtinCode)) {
                    gtinBound.setVisibility(View.VISIBLE);
                    gtinValue.setText(viewState.mark.gtinCode);
                } else {
                    gtinBound.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(viewState.mark.serialCode)) {
                    serialBound.setVisibility(View.VISIBLE);
                    serialValue.setText(viewState.mark.serialCode);
                } else {
                    serialBound.setVisibility(View.GONE);
                }

                // A null weight hides the row; otherwise it shows the printCount value followed by
                // the short kilogram unit, joined by a space.
                if (viewState.mark.weight != null) {
                    weightBound.setVisibility(View.VISIBLE);
                    weight.setText(String.format("%s %s", NumbersUtils.printCount(viewState.mark.weight),
                            getString(R.string.uom_kilograms_short)));
                } else {
                    weightBound.setVisibility(View.GONE);
                }

                // Accept appears if either flag is set; for example, an invalid mark with
                // canAddToCart true still shows Accept, next to its reason text.
                buttonAccept.setVisibility(viewState.mark.valid || viewState.mark.canAddToCart ? View.VISIBLE : View.GONE);

                // Three outcomes: an invalid mark shows its reason with an untinted bolt icon, a
                // valid online mark shows a green check, and a valid offline mark hides both the
                // status text and the icon.
                if (!viewState.mark.valid) {
                    printStatusText.setVisibility(View.VISIBLE);

                    statusImg.setColorFilter(0);
                    statusImg.setVisibility(View.VISIBLE);

                    printStatusText.setText(viewState.mark.reason);
                    statusImg.setImageResource(R.drawable.ic_offline_bolt);
                } else if (viewState.mark.isOnline){
                    printStatusText.setVisibility(View.VISIBLE);

                    printStatusText.setText("Проверено в ЧЗ");
                    statusImg.setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.SRC_IN);
                    statusImg.setVisibility(View.VISIBLE);
                    statusImg.setImageResource(R.drawable.ic_check_circle_black_24dp);
                } else {
                    printStatusText.setVisibility(View.GONE);
                    statusImg.setVisibility(View.GONE);
                }

                break;

            default:
        }
    }

    @Override
    public void showProductName(String name) {
        positionName.setText(name);
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }
}
