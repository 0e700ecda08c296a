/*
 * Shows a bottom sheet where one product's mark is scanned and then confirmed or cancelled, acting
 * only as a passive view for the presenter. The product id comes in through the fragment arguments
 * and is handed to the presenter before it is attached. From then on the presenter drives the
 * screen through render, showProductName and exit. Clicks beep and are forwarded to the presenter,
 * and onStart and onStop tell it when to listen for scans.
 */
package ru.evvitra.pos.ui.marking.alco;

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

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class EgaisMarkingFragment extends BaseBottomSheetFragment implements EgaisMarkingMvpView {

    @BindView(R.id.print_status_text)
    TextView printStatusText;

    @BindView(R.id.button_accept)
    TextView buttonAccept;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.position_name)
    TextView positionName;

    @BindView(R.id.mark_value)
    TextView markValue;

    @BindView(R.id.mark_bound)
    View markBound;

    @BindView(R.id.status_img)
    ImageView statusImg;

    @Inject
    EgaisMarkingMvpPresenter<EgaisMarkingMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Callers must put the product id under the key NOMENCLATIVE_ID; onCreateView throws if no
     * arguments are set at all.
     */
    public static EgaisMarkingFragment newInstance(Bundle args) {
        EgaisMarkingFragment fragment = new EgaisMarkingFragment();
        fragment.setArguments(args);
        return fragment;
    }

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
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        setConsumeKeyEvent(true);

        View view = inflater.inflate(R.layout.fragment_egais_marking, container, false);
        // The presenter and preferences fields are filled only here and only when the activity
        // supplies a component, and the lines below use them.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        Bundle args = getArguments();
        if (args == null) throw new IllegalStateException("arguments == null");
        // The id must be set before onAttach, because the presenter reads it later, when the view
        // is initialized, to load the product.
        mPresenter.setNomenclativeId(args.getString("NOMENCLATIVE_ID"));
        mPresenter.onAttach(this);
        return view;
    }


    @Override
    protected void setUp(View view) {
        // The listener returns false, so the click is reported as not consumed even after the
        // presenter has been told.
        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            return false;
        });
        // The photo scan item appears only when the setting allows it and the device has a camera,
        // so the presenter's photo scan branch can only be reached then.
        if (preferencesHelper.isPhotoScan() && CommonUtils.isHasACamera(getContext())) {
            toolbar.inflateMenu(R.menu.photo_scan_menu);
        }
        mPresenter.onViewInitialized();
    }


    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void render(EgaisMarkingViewState viewState) {
        // The accept button is visible only in SHOW_INFO, so a purchase can only be confirmed
        // after a code of valid length was scanned. SCANNING and ERROR use the same layout and
        // differ only in text and icon.
        switch (viewState.state) {
            case SCANNING:
                buttonAccept.setVisibility(View.GONE);
                printStatusText.setVisibility(View.VISIBLE);
                printStatusText.setText("Отсканируйте марку");
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageResource(R.drawable.mark);
                markBound.setVisibility(View.GONE);
                break;
            case ERROR:
                buttonAccept.setVisibility(View.GONE);
                printStatusText.setVisibility(View.VISIBLE);
                printStatusText.setText(viewState.errorText);
                statusImg.setVisibility(View.VISIBLE);
                statusImg.setImageResource(R.drawable.ic_offline_bolt);
                markBound.setVisibility(View.GONE);
                break;
            case SHOW_INFO:
                buttonAccept.setVisibility(View.VISIBLE);
                printStatusText.setVisibility(View.GONE);
                statusImg.setVisibility(View.GONE);
                markBound.setVisibility(View.VISIBLE);
                markValue.setText(viewState.mark);
                break;
        }
    }

    @Override
    public void showProductName(String name) {
        positionName.setText(name);
    }
}
