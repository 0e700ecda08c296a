/*
 * Shows a bottom sheet listing ExpiresType choices and forwards every user action to an injected
 * presenter. The presenter drives the list and the selection back through the ExpiresWizardMvpView
 * methods. onCreateView injects dependencies, binds views and attaches the presenter. setUp builds
 * the RecyclerView and adapter and then reports the view as ready. Start, stop and view
 * destruction are relayed to the presenter. The OK button is enabled only while a selection
 * exists, and exit dismisses the sheet.
 */
package ru.evvitra.pos.ui.expires;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.ExpiresType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class ExpiresWizardFragment extends BaseBottomSheetFragment implements ExpiresWizardMvpView {

    @Inject
    ExpiresWizardMvpPresenter<ExpiresWizardMvpView> mPresenter;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.button_ok)
    MaterialButton buttonOk;

    private ExpiresTypeAdapter adapter;

    /**
     * Arguments go through setArguments so they are kept when the system recreates the fragment.
     */
    public static ExpiresWizardFragment newInstance(Bundle args) {
        ExpiresWizardFragment fragment = new ExpiresWizardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_ok)
    public void onButtonOkClick() {
        // Every click plays a beep before the presenter reacts, giving audible feedback for the
        // tap.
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
        View view = inflater.inflate(R.layout.fragment_expires_wizard, container, false);
        // Injection has to happen before the onAttach call below, because it is what sets
        // mPresenter.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Views are bound, and the unbinder handed to the base class, before the presenter
        // attaches. This means the bindings already exist when the presenter can first call back
        // into this view.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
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
    protected void setUp(View view) {
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The row click handler beeps and passes the tapped type to the presenter. The highlighted
        // row changes only when the presenter answers with setSelectedItem.
        adapter = new ExpiresTypeAdapter(context, expiresType -> {
            SoundUtils.beep();
            mPresenter.onItemClick(expiresType);
        });
        recyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
        // Called last because showItemsList and setSelectedItem write into the adapter, which must
        // exist by then.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears the view down, so the presenter is
        // cut off from the view first.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showItemsList(List<ExpiresType> items, ExpiresType selectedItem) {
        // The selection is set before the list is submitted, so rows bound from the new list
        // already see it. A null selection clears the highlight and disables OK.
        adapter.setSelectedItem(selectedItem);
        adapter.submitList(items);
        buttonOk.setEnabled(selectedItem != null);
    }

    @Override
    public void setSelectedItem(ExpiresType expiresType) {
        adapter.setSelectedItem(expiresType);
        // The list contents have not changed here, so every row is redrawn to reflect the new
        // selection.
        adapter.notifyDataSetChanged();
        buttonOk.setEnabled(expiresType != null);
    }

    @Override
    public void exit() {
        dismiss();
    }
}
