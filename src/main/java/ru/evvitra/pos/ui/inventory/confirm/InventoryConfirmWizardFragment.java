/*
 * Shows the inventory-confirmation wizard in a bottom sheet whose pages are child fragments in
 * R.id.container. The OK button passes control to the injected presenter, which chooses the next
 * page and pushes it via navigateTo. A back-stack listener keeps the cancel button (Back or Exit)
 * and the toolbar title in step with the top page. The presenter is attached in onCreateView and
 * detached in onDestroyView.
 */
package ru.evvitra.pos.ui.inventory.confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryTypeFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class InventoryConfirmWizardFragment extends BaseBottomSheetFragment implements InventoryConfirmWizardMvpView {

    @Inject
    InventoryConfirmWizardMvpPresenter<InventoryConfirmWizardMvpView> mPresenter;

    @BindView(R.id.button_ok)
    Button buttonOk;
    @BindView(R.id.button_cancel)
    Button buttonCancel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Beeps, then leaves all navigation to the presenter, which decides by the type of the top
     * page.
     */
    @OnClick(R.id.button_ok)
    public void onButtonNextClick() {
        SoundUtils.beep();
        mPresenter.onButtonNextClick();
    }

    public static InventoryConfirmWizardFragment newInstance(Bundle bundle) {
        final InventoryConfirmWizardFragment fragment = new InventoryConfirmWizardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_inventory_confirm_wizard, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // The listener is registered before onViewInitialized, so the first page the presenter
        // pushes already updates the cancel button and the title.
        setupBackStackChangedListener();
        mPresenter.onViewInitialized();
    }

    private void setupBackStackChangedListener() {
        getChildFragmentManager().addOnBackStackChangedListener(() -> {
            mPresenter.onBackStackChanged();

            // Every push adds a back-stack entry, so a count of 1 means the first page, where
            // cancel closes the sheet. From a count of 2 on, cancel pops one page.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                this.buttonCancel.setText(R.string.back_label);
                this.buttonCancel.setOnClickListener(view -> getChildFragmentManager().popBackStack());
            } else {
                this.buttonCancel.setText(R.string.item_title_exit);
                this.buttonCancel.setOnClickListener((view -> exit()));
            }

            // A fragment on top that is not a page throws here, because the title comes from the
            // page's getName.
            Fragment f = getCurrentFragment();
            if (!(f instanceof InventoryConfirmWizardPage)) {
                throw new IllegalArgumentException("Fragment must instance of InventoryConfirmWizardPage");
            }

            toolbar.setTitle(((InventoryConfirmWizardPage) f).getName());
        });
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public Fragment getCurrentFragment() {
        // The last added fragment is the visible one; pages hidden by navigateTo stay earlier in
        // the list. An empty list throws IndexOutOfBoundsException.
        final List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        return fragmentList.get(fragmentList.size() - 1);
    }

    @Override
    public void navigateTo(Fragment fragment, boolean replace) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Replace mode puts a root page in the container under InventoryTypeFragment.TAG, whatever
        // its class. Otherwise the current page is hidden and the new one slides over it, with the
        // reverse animations on back. That path calls getCurrentFragment, so the container must
        // already hold a page.
        if (replace) {
            transaction
                    .replace(R.id.container, fragment, InventoryTypeFragment.TAG)
                    .addToBackStack(InventoryTypeFragment.TAG);
        } else {
            transaction
                    .setCustomAnimations(
                            R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                            R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                    .hide(getCurrentFragment())
                    .add(R.id.container, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    @Override
    public void setNextButtonTitle(String title) {
        this.buttonOk.setText(title);
    }

    @Override
    public void setTitle(String title) {
        // Ignored while the toolbar is not yet bound.
        if (toolbar == null) return;
        this.toolbar.setTitle(title);
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public InventoryConfirmCallback getCallback() {
        return mPresenter;
    }
}
