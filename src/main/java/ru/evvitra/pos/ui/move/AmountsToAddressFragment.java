/*
 * Bottom sheet that lists plan addresses with their amounts. From it the user can pick one address
 * and confirm or cancel, or move everything through the toolbar menu. Every tap beeps and then
 * goes straight to the presenter. The presenter answers through the view methods at the end of the
 * class: it fills the list, marks the selection, opens dialogs or dismisses the sheet.
 * onCreateView injects dependencies, binds the views and attaches the presenter. setUp builds the
 * list and menu and only then tells the presenter the view is ready. onDestroyView detaches the
 * presenter.
 */
package ru.evvitra.pos.ui.move;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class AmountsToAddressFragment extends BaseBottomSheetFragment implements AmountsToAddressMvpView {

    @Inject
    AmountsToAddressMvpPresenter<AmountsToAddressMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    MaterialToolbar toolbar;

    /**
     * Keeps the last error dialog so a second copy is not opened while one is still visible.
     */
    private AlertDialog requestReportErrorAlertDialog;
    /**
     * Created in setUp. showList and setSelectedItem use it, so they depend on setUp having run
     * first.
     */
    private AmountsToAddressAdapter adapter;


    public static AmountsToAddressFragment newInstance(Bundle args) {
        AmountsToAddressFragment fragment = new AmountsToAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_ok)
    public void onButtonOkClick() {
        SoundUtils.beep();
        mPresenter.onButtonOkClick();
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_amounts_to_address, container, false);

        // Injection runs only when the activity supplies a component. mPresenter is used right
        // after this block.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }

        // Binding has to come before setUp, because setUp reads recyclerView and toolbar. The
        // unbinder is handed to the base class.
        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // Lets overflow menu items show their icons. MenuBuilder is the concrete menu class used
        // by AppCompat toolbars, so the cast is checked first.
        if (toolbar.getMenu() instanceof MenuBuilder){
            ((MenuBuilder)toolbar.getMenu()).setOptionalIconsVisible(true);
        }
        toolbar.inflateMenu(R.menu.amount_to_address_menu);
        toolbar.setOnMenuItemClickListener(menuItem -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(menuItem.getItemId());
            // Returning false reports the click as not consumed by this listener.
            return false;
        });

        // Both callbacks always return false, so every submitted list treats each row as new and
        // redraws it. The last argument forwards row clicks to the presenter.
        adapter = new AmountsToAddressAdapter(getContext(),  preferencesHelper, new DiffUtil.ItemCallback<AmountToAddressInfo>() {
            @Override
            public boolean areItemsTheSame(AmountToAddressInfo oldItem, AmountToAddressInfo newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(AmountToAddressInfo oldItem, AmountToAddressInfo newItem) {
                return false;
            }
        }, amountToAddressInfo -> {
            SoundUtils.beep();
            mPresenter.onItemClick(amountToAddressInfo);
        });
        recyclerView.setAdapter(adapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation()
        );
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Called last because the presenter immediately loads data and calls showList, which needs
        // the adapter.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, so it stops calling back into a
        // view that is being destroyed.
        mPresenter.onDetach();
        super.onDestroyView();
    }


    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void setSelectedItem(AmountToAddressInfo addressInfo) {
        // A null item clears the highlight. The full refresh rebinds every row so the old
        // highlight disappears and the new one appears.
        adapter.setSelectedId(addressInfo == null ? null : addressInfo.address.id);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showList(List<AmountToAddressInfo> data) {
        adapter.submitList(data);
    }

    @Override
    public void showMoveAllDialog() {
        // Only OK gets a callback; no cancel action is passed, so cancelling just closes the
        // dialog.
        CommonUtils.showOkCancelDialog(getActivity(), getString(R.string.move_all_title), getString(R.string.are_you_sure),
                getString(R.string.action_ok), getString(R.string.cancel_action),
                () -> mPresenter.onMoveAllDialogOkClick(), null);
    }

    @Override
    public void showRequestReportErrorDialog() {
        // Repeated load failures, such as one after each plan update, would otherwise stack
        // several identical dialogs.
        if (requestReportErrorAlertDialog != null && requestReportErrorAlertDialog.isShowing())
            return;

        requestReportErrorAlertDialog = CommonUtils.showOkCancelDialog(
                getActivity(), getString(R.string.some_error), getString(R.string.server_error_text),
                getString(R.string.repeat_action), getString(R.string.cancel_action),
                () -> mPresenter.onRequestReportErrorDialogRepeatClick(),
                () -> mPresenter.onRequestReportErrorDialogCancelClick()
        );
    }
}
