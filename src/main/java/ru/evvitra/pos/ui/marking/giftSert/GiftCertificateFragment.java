/*
 * Bottom-sheet screen where the cashier types or scans a gift-card number, which it hands to the
 * presenter for lookup. onCreateView injects dependencies, binds views, passes the NOMENCLATIVE_ID
 * argument to the presenter and attaches it. setUp installs a card-number mask on numberField,
 * wires the on-screen keyboard and toolbar menu, and then asks the presenter to load the item.
 * After that, clicks and keyboard edits go to the presenter. onStart and onStop are mirrored to
 * the presenter, and the presenter is detached in onDestroyView before the views are released.
 */
package ru.evvitra.pos.ui.marking.giftSert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ru.evvitra.pos.ui.custom.KeyboardView;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class GiftCertificateFragment extends BaseBottomSheetFragment implements GiftCertificateMvpView {

    @Inject
    GiftCertificateMvpPresenter<GiftCertificateMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pin_keyboard)
    KeyboardView pinKeyboard;

    @BindView(R.id.number_field)
    TextView numberField;

    @BindView(R.id.help_title)
    TextView helpTitle;

    @BindView(R.id.help_desc)
    TextView helpDesc;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.number_bound)
    View numberBound;

    @BindView(R.id.help_bound)
    View helpBound;

    @BindView(R.id.search_bound)
    View searchBound;

    private MaskFormatWatcher watcher;

    /**
     * The bundle must carry a "NOMENCLATIVE_ID" string, which onCreateView reads; a null bundle
     * makes onCreateView throw IllegalStateException.
     */
    public static GiftCertificateFragment newInstance(Bundle bundle) {
        GiftCertificateFragment fragment = new GiftCertificateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    @OnClick(R.id.button_ok)
    public void onButtonOkClick() {
        SoundUtils.beep();
        mPresenter.onAcceptClick(getUnformattedNumber());
    }

    /**
     * Returns only the characters the user entered, without the separators the mask inserts;
     * watcher is null until setUp has run.
     */
    String getUnformattedNumber() {
        return watcher.getMask().toUnformattedString();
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

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setConsumeKeyEvent(true);

        View view = inflater.inflate(R.layout.fragment_gift_sert, container, false);

        // Injection must come before the presenter calls below; with no activity component nothing
        // is injected and mPresenter stays null.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }

        // View fields are only usable after this bind, and onAttach below already touches them.
        setUnBinder(ButterKnife.bind(this, view));

        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalStateException("arguments == null");
        }

        // If the key is absent, getString gives null, and that null reaches the presenter's item
        // lookup.
        String nomenclativeId = args.getString("NOMENCLATIVE_ID");
        mPresenter.setNomenclativeId(nomenclativeId);

        // onAttach makes the presenter render its current state through showWaiting or showError,
        // so it has to follow the view binding.
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        // installOnAndFill attaches the mask as a text watcher on numberField, so any later
        // setText on that field is reformatted through the mask.
        watcher = new MaskFormatWatcher(
                MaskImpl.createNonTerminated(PredefinedSlots.CARD_NUMBER_STANDARD)
        );
        watcher.installOnAndFill(numberField);

        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(item.getItemId());
            // Returning false tells the Toolbar that the click was not consumed.
            return false;
        });

        // The keyboard reads the unformatted digits and writes back whole strings. Only setText
        // notifies the presenter, so typing resets an error back to the waiting state, while
        // clearText does not.
        pinKeyboard.setPasswordField(new KeyboardView.PasswordFieldWrapper() {
            @Override
            public String getText() {
                return watcher.getMask().toUnformattedString();
            }

            @Override
            public void setText(String text) {
                numberField.setText(text);
                mPresenter.onNumberChanged();
            }

            @Override
            public void clearText() {
                numberField.setText("");
            }
        });

        // The photo-scan entry is added only when the preference is on and the device has a
        // camera; the presenter acts on its item id in onMenuItemClick.
        if (preferencesHelper.isPhotoScan() && CommonUtils.isHasACamera(getContext())) {
            toolbar.inflateMenu(R.menu.photo_scan_menu);
        }

        // This comes last so that the item load starts once every listener is in place.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super runs, so it stops calling into views that are
        // about to be unbound.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showError(String reason) {
        // The help area shows the generic error title with the presenter's reason as its
        // description, and the number frame switches to the error color.
        searchBound.setVisibility(View.VISIBLE);
        helpTitle.setText(R.string.some_error);
        helpDesc.setText(reason);
        helpBound.setBackgroundColor(getResources().getColor(R.color.my_app_color_on_background));
        numberBound.setBackgroundColor(getResources().getColor(R.color.my_app_error_color));
    }

    @Override
    public void showWaiting() {
        // This restores the prompt to scan or type a number and puts back the normal colors,
        // undoing showError.
        searchBound.setVisibility(View.VISIBLE);
        helpTitle.setText(R.string.scan_the_card);
        helpDesc.setText(R.string.or_enter_the_number_manually);
        helpBound.setBackgroundColor(getResources().getColor(R.color.accent_third));
        numberBound.setBackgroundColor(getResources().getColor(R.color.primary));
    }

    @Override
    public void setNumber(String code) {
        // The text passes through the mask watcher; unlike keyboard input, it does not call
        // onNumberChanged.
        numberField.setText(code);
    }
}
