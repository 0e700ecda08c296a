/*
 * Shows the inventory wizard as a bottom sheet whose pages are child fragments stacked in
 * R.id.container, while the presenter decides which page comes next and what Next does. setUp
 * registers a back-stack listener before asking the presenter to show the root page, so each page
 * change updates the Cancel button and the toolbar title. The presenter reads the top page through
 * getCurrentFragment, and pages reach shared wizard state through getCallback.
 */
package ru.evvitra.pos.ui.inventory.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class InventoryWizardFragment extends BaseBottomSheetFragment implements InventoryWizardMvpView {

    @Inject
    InventoryWizardMvpPresenter<InventoryWizardMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.button_cancel)
    Button buttonCancel;
    @BindView(R.id.button_ok)
    Button buttonOk;

    int index = 0;
    /**
     * Kept so the dialog can be dismissed before another is shown and when the view is destroyed.
     */
    private AlertDialog alertDialog;

    public InventoryWizardFragment() {
    }

    public static InventoryWizardFragment newInstance(Bundle args) {
        InventoryWizardFragment inventoryWizardDialog = new InventoryWizardFragment();
        inventoryWizardDialog.setArguments(args);
        return inventoryWizardDialog;
    }

    /**
     * The presenter decides from the top page what Next means.
     */
    @OnClick(R.id.button_ok)
    public void onButtonNextClick() {
        SoundUtils.beep();
        mPresenter.onButtonNextClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_wizard, container, false);
        ActivityComponent component = getActivityComponent();
        // Injection is skipped when there is no activity component; onAttach below needs
        // mPresenter already set.
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }


    /**
     * Treats the last fragment in the child manager's list as the top page; with no child
     * fragments, get(-1) throws IndexOutOfBoundsException.
     */
    @Override
    public Fragment getCurrentFragment() {
        List<Fragment> list = getChildFragmentManager().getFragments();
        return list.get(list.size() - 1);
    }

    @Override
    public void navigateTo(Fragment fragment, boolean isRoot) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The root page replaces the container's content and is always tagged with
        // InventoryTypeFragment.TAG, whatever fragment is passed.
        if (isRoot) {
            transaction = transaction.replace(R.id.container, fragment, InventoryTypeFragment.TAG);
            transaction.addToBackStack(InventoryTypeFragment.TAG);
        } else {
            // Later pages hide the current top page instead of replacing it, so it keeps its state
            // and returns when popped; each is tagged by its simple class name. Example: type page
            // then categories page gives two back-stack entries, which turns Cancel into Back.
            transaction = transaction
                    .setCustomAnimations(
                            R.anim.slide_in_from_right,  // enter
                            R.anim.slide_out_to_left,  // exit
                            R.anim.slide_in_from_left,   // popEnter
                            R.anim.slide_out_to_right  // popExit
                    )
                    .hide(getCurrentFragment())
                    .add(R.id.container, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName());
        }
        // commit is asynchronous, so the back-stack listener fires after the transaction runs, not
        // inside navigateTo.
        transaction.commit();
    }

    @Override
    public void setTitle(String title) {
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(title);
    }

    @Override
    public void showContinueLastInventoryDialog() {
        closeAlertDialog();
        // Accepting continues the existing inventory cart; the negative button creates a new
        // inventory. Both answers go to the presenter.
        alertDialog = CommonUtils.showOkCancelDialog(getActivity()
                                            , getString(R.string.continue_last_inventory_title)
                                            , getString(R.string.continue_last_inventory_desc)
                                            , getString(R.string.forward_action)
                                            , getString(R.string.create_new_inventory_action)
                                            , () -> mPresenter.onContinueLastInventoryDialogAcceptClick()
                                            , () -> mPresenter.onContinueLastInventoryDialogCancelClick());
    }

    private void closeAlertDialog() {
        if (alertDialog == null) {
            return;
        }
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    @Override
    public void updateNextButtonEnabled(boolean isEnabled) {
        buttonOk.setEnabled(isEnabled);
    }

    @Override
    protected void setUp(View view) {
        // Registered first so the root page's back-stack change is also observed, setting the Exit
        // label and the first title.
        setupBackStackChangedListener();
        mPresenter.onViewInitialized();
    }

    private void setupBackStackChangedListener() {
        getChildFragmentManager().addOnBackStackChangedListener(() -> {
            // With more than one entry Cancel becomes Back and pops one page; at the root it
            // becomes Exit and dismisses the sheet. The click listener is replaced on every
            // change.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                buttonCancel.setText(R.string.back_label);
                buttonCancel.setOnClickListener(view ->{
                    getChildFragmentManager().popBackStack();
                });
            } else {
                buttonCancel.setText(R.string.item_title_exit);
                buttonCancel.setOnClickListener(view ->{
                    exit();
                });
            }

            // Every pushed page must extend InventoryWizardPage, otherwise this throws; its
            // getName becomes the toolbar title.
            Fragment currentFragment = getCurrentFragment();
            if (!(currentFragment instanceof InventoryWizardPage)) {
                throw new IllegalArgumentException("Fragment must instance of InventoryWizardPage");
            }

            toolbar.setTitle(((InventoryWizardPage)currentFragment).getName());
        });
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed before the presenter is detached so no dialog outlives the view.
        closeAlertDialog();
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public InventoryWizardCallback getCallback() {
        return mPresenter;
    }
}
