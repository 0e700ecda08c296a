/*
 * Bottom-sheet host for the promo wizard, with a toolbar, Cancel, Clear and OK buttons, and a
 * child container that stacks wizard pages. On view creation it obtains its presenter by
 * injection, binds views, passes the position ids from its arguments and attaches the presenter.
 * setUp then registers a back-stack listener before asking the presenter to open the first page.
 * The presenter drives navigation through navigateTo. Each back-stack change rewires Cancel and
 * the toolbar and hands OK and Clear to the page on top. Pages reach the presenter through
 * getCallback.
 */
package ru.evvitra.pos.ui.promo.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.promo.list.PromoListFragment;

public class PromoWizardFragment extends BaseBottomSheetFragment implements PromoWizardMvpView {
    /**
     * Argument key for a serialized list of position id strings; the presenter reuses it when
     * forwarding the ids to the list page.
     */
    public static final String POSITIONS_EXTRA = "POSITIONS_EXTRA";

    @Inject
    PromoWizardMvpPresenter<PromoWizardMvpView> mPresenter;

    @BindView(R.id.button_cancel)
    Button buttonCancel;
    @BindView(R.id.button_clear)
    Button buttonClear;
    @BindView(R.id.button_ok)
    Button buttonOk;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.positions_count_info)
    TextView positionsCountInfo;

    int i = 0;

    public static PromoWizardFragment newInstance(Bundle args) {
        PromoWizardFragment fragment = new PromoWizardFragment();
        // Arguments go through setArguments, so onCreateView can read POSITIONS_EXTRA from them
        // after the fragment is re-created.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_promo_wizard, container, false);

        // Injection has to run before any use of mPresenter below; it is skipped when there is no
        // activity component.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, layout));

        Bundle args = getArguments();
        // Ids are forwarded only when arguments exist; otherwise the presenter keeps null and
        // shows an empty count line.
        if (args != null) {
            mPresenter.setPositionsIds((List<String>) args.getSerializable(POSITIONS_EXTRA));
        }

        mPresenter.onAttach(this);
        return layout;
    }

    @Override
    public Fragment getCurrentFragment() {
        // Treats the last child fragment as the visible page, which assumes at least one page has
        // been added; with an empty list get(-1) throws.
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    @Override
    public void navigateTo(Fragment fragment, boolean isReplace) {
        // The back arrow pops one page; whether the arrow icon is shown is decided by the
        // back-stack listener.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChildFragmentManager().popBackStack();
            }
        });

        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();

        // Replace is used for the first page and is tagged with PromoListFragment.TAG whatever its
        // class. Otherwise the current top is hidden rather than removed, so it keeps its state
        // and reappears when the new page is popped.
        if (isReplace) {
            transaction.replace(R.id.container, fragment, PromoListFragment.TAG);
            transaction.addToBackStack(PromoListFragment.TAG);
        } else {
            transaction.setCustomAnimations(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right
            ).hide(this.getCurrentFragment()).add(R.id.container, fragment,
                    fragment.getClass().getSimpleName()).addToBackStack(fragment.getClass().getSimpleName());
        }

        // commit is asynchronous, so the back-stack listener runs after this method returns.
        transaction.commit();
    }

    @Override
    public void setTitle(String title) {
        // The toolbar is null until ButterKnife binds it, so title requests that arrive before
        // then are dropped.
        if (toolbar == null) {
            return;
        }

        toolbar.setTitle(title);
    }

    @Override
    public void showClearPromoButton(boolean isShow) {
        // Clear and OK share one slot: true shows Clear and hides OK, false does the reverse.
        buttonClear.setVisibility(isShow ? View.VISIBLE:View.GONE);
        buttonOk.setVisibility(isShow ? View.GONE:View.VISIBLE);
    }

    @Override
    public void setApplyButtonEnabled(boolean isEnabled) {
        this.buttonOk.setEnabled(isEnabled);
    }

    @Override
    public void showPositionsCountInfo(String text) {
        positionsCountInfo.setText(text);
    }

    @Override
    protected void setUp(View view) {
        // Registered before onViewInitialized issues the first navigation, so the back-stack
        // change for the first page is observed.
        this.setupBackStackChangedListener();

        mPresenter.onViewInitialized();
    }

    private void setupBackStackChangedListener() {
        getChildFragmentManager().addOnBackStackChangedListener(() -> {
            // A count above one means a page sits over the first one. After the list page (count
            // 1) and a promo info page (count 2), Cancel pops back. At count 1 it closes the sheet
            // and the back arrow is removed.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                buttonCancel.setText(R.string.cancel_action);

                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
                buttonCancel.setOnClickListener(view -> getChildFragmentManager().popBackStack());
            } else {
                buttonCancel.setText(R.string.item_title_exit);

                toolbar.setNavigationIcon(null);
                buttonCancel.setOnClickListener(view -> exit());
            }

            // Every page pushed into the container must extend PromoWizardPage. The new top page
            // receives the shared OK and Clear buttons and supplies the toolbar title.
            Fragment page = getCurrentFragment();
            if (page instanceof PromoWizardPage) {
                PromoWizardPage wizardPage = (PromoWizardPage)page;
                wizardPage.setButtons(buttonOk, buttonClear);
                toolbar.setTitle(wizardPage.getName());
            } else {
                throw new IllegalArgumentException("Fragment must instance of PromoWizardPage");
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter so it stops addressing this view once the view hierarchy is torn
        // down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public PromoWizardCallback getCallback() {
        return mPresenter;
    }
}
