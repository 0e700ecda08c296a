/*
 * Shows a bottom sheet for one marked tobacco position and passes every button, menu and lifecycle
 * event to the injected presenter, which answers through render, showProductName and exit.
 * onCreateView injects dependencies, binds views, gives the presenter the mark code and item id
 * from the arguments, and only then attaches it. The presenter therefore holds its inputs before
 * setUp triggers loading through onViewInitialized. onStart and onStop bracket the presenter's
 * scan subscription, and onDestroyView detaches it.
 */
package ru.evvitra.pos.ui.marking.tobacco;

import android.os.Bundle;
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
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class TobaccoMarkingFragment extends BaseBottomSheetFragment implements TobaccoMarkingMvpView {

    /**
     * Arguments key for the raw mark code. When it is null or empty, the presenter loads the item
     * by id and then shows the scanning prompt.
     */
    public static final String MARK_CODE_EXTRA = "MARK_CODE_EXTRA";

    @Inject
    TobaccoMarkingMvpPresenter<TobaccoMarkingMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.print_status_text)
    TextView printStatusText;

    @BindView(R.id.button_accept)
    TextView buttonAccept;

    @BindView(R.id.position_name)
    TextView positionName;

    @BindView(R.id.mrc_value)
    TextView mrcValue;

    @BindView(R.id.gtin_value)
    TextView gtinValue;

    @BindView(R.id.serial_value)
    TextView serialValue;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.mark_info_bound)
    View markInfoBound;

    @BindView(R.id.status_img)
    ImageView statusImg;

    /**
     * The bundle must not be null, because onCreateView throws IllegalStateException when the
     * fragment has no arguments.
     */
    public static TobaccoMarkingFragment newInstance(final Bundle bundle) {
        final TobaccoMarkingFragment fragment = new TobaccoMarkingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    /**
     * Each button beeps before delegating. The presenter ignores accept until a mark code has been
     * parsed.
     */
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
        final View view = inflater.inflate(R.layout.fragment_tobacco_marking, container, false);

        final ActivityComponent component = getActivityComponent();
        // Without an activity component, injection is skipped and mPresenter and preferencesHelper
        // stay null, yet the calls below use both.
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        // Both inputs are set before onAttach so the presenter can choose between a barcode search
        // by GTIN and a lookup by item id.
        final Bundle  bundle = getArguments();
        if (bundle == null) {
            throw new IllegalStateException("arguments == null");
        } else {
            mPresenter.setMarkCode(bundle.getString(MARK_CODE_EXTRA));
            mPresenter.setNomenclativeId(bundle.getString("NOMENCLATIVE_ID"));
        }

        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // The listener forwards the item id and returns false, so the click is not reported as
        // consumed.
        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            return false;
        });

        // The photo-scan item is added only when the preference is on and the device has a camera.
        // Otherwise onMenuItemClick has no photo-scan id to receive from this menu.
        if (preferencesHelper.isPhotoScan() && CommonUtils.isHasACamera(getContext())) {
            toolbar.inflateMenu(R.menu.photo_scan_menu);
        }

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    /**
     * ERROR and SCANNING set the same visibilities and differ only in text and icon: the status
     * text and image are shown, and the accept button and mark details are hidden. SHOW_INFO
     * reverses each of these visibilities and fills in price, MRC, GTIN and serial.
     */
    @Override
    public void render(TobaccoMarkingViewState viewState) {
        switch (viewState.state) {
            case ERROR: {
                buttonAccept.setVisibility(View.GONE);
                printStatusText.setVisibility(View.VISIBLE);
                printStatusText.setText(viewState.errorText);
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageResource(R.drawable.ic_offline_bolt);
                markInfoBound.setVisibility(View.GONE);
                gtinValue.setVisibility(View.GONE);
                serialValue.setVisibility(View.GONE);
                break;
            }
            case SCANNING: {
                buttonAccept.setVisibility(View.GONE);
                printStatusText.setVisibility(View.VISIBLE);
                printStatusText.setText("Отсканируйте марку");
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageResource(R.drawable.mark);
                markInfoBound.setVisibility(View.GONE);
                gtinValue.setVisibility(View.GONE);
                serialValue.setVisibility(View.GONE);
                break;
            }
            case SHOW_INFO: {
                buttonAccept.setVisibility(View.VISIBLE);
                printStatusText.setVisibility(View.GONE);
                statusImg.setVisibility(View.GONE);
                markInfoBound.setVisibility(View.VISIBLE);
                gtinValue.setVisibility(View.VISIBLE);
                serialValue.setVisibility(View.VISIBLE);

                // This is the presenter's sale price, which can differ from the MRC shown below
                // when percentage pricing applies.
                price.setText(NumbersUtils.printPrice(viewState.price));
                mrcValue.setText(NumbersUtils.printPrice(viewState.mrc));
                gtinValue.setText(viewState.gtin);
                serialValue.setText(viewState.serial);
            }
        }
    }

    /**
     * render never touches positionName, so the name set here after loading survives later state
     * changes.
     */
    @Override
    public void showProductName(final String productName) {
        positionName.setText(productName);
    }

}
