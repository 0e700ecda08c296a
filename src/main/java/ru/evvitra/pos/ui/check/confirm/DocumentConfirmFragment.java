/*
 * Bottom sheet that asks the user to confirm the current cash-register document: it shows the
 * document type name and an amount, and passes accept and cancel taps to the presenter.
 * onCreateView injects the presenter through the activity component, binds the views, hands over
 * the optional buyer amount from the arguments and then attaches itself. setUp, once run, asks the
 * presenter to fill the labels and wires both buttons. The presenter is detached in onDestroyView
 * before the base teardown, and exit closes the sheet through dismiss.
 */
package ru.evvitra.pos.ui.check.confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.OnSingleClickListener;
import ru.evvitra.pos.utils.SoundUtils;

public class DocumentConfirmFragment extends BaseBottomSheetFragment implements
        DocumentConfirmMvpView {

    /**
     * Key under which the caller puts a BigDecimal amount in the arguments bundle; onCreateView
     * reads it back as a Serializable.
     */
    public static final String MONEY_FROM_BUYER_EXTRA = "MONEY_FROM_BUYER_EXTRA";

    @Inject
    DocumentConfirmMvpPresenter<DocumentConfirmMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.button_cancel) View buttonCancel;
    @BindView(R.id.button_accept) View buttonAccept;

    @BindView(R.id.comment_field)
    TextView commentField;

    @BindView(R.id.doc_type_name)
    TextView docTypeName;

    @BindView(R.id.total_price)
    TextView totalPrice;

    /**
     * The arguments are attached before the sheet is shown so that onCreateView can read the
     * amount; a null bundle is tolerated and only skips the amount.
     */
    public static DocumentConfirmFragment newInstance(Bundle args) {
        DocumentConfirmFragment fragment = new DocumentConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_confirm, container, false);

        // Injection has to run here because the presenter is used a few lines below.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // The returned unbinder is kept by the base class through setUnBinder.
        setUnBinder(ButterKnife.bind(this, view));

        final Bundle args = getArguments();
        if (args!=null) {
            // A bundle without this key yields null, and the sheet then shows the cart total.
            mPresenter.setMoneyFromBuyer((BigDecimal) args.getSerializable(MONEY_FROM_BUYER_EXTRA));
        }

        // Attaching after setMoneyFromBuyer means the presenter already holds the amount when
        // onViewInitialized picks which total to show.
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        mPresenter.onViewInitialized();

        // The comment text is read at tap time and sent with the accept click; both buttons beep
        // before they delegate.
        buttonAccept.setOnClickListener(OnSingleClickListener.wrap(v -> {
            SoundUtils.beep();
            mPresenter.onButtonAcceptClick(commentField.getText().toString());
        }));

        buttonCancel.setOnClickListener(OnSingleClickListener.wrap(v -> {
            SoundUtils.beep();
            mPresenter.onButtonCancelClick();
        }));
    }

    @Override
    public void onDestroyView() {
        // Detaching before the base teardown keeps the presenter's isViewAttached checks false for
        // any callbacks that arrive afterwards.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        // The presenter calls this after cancel and on every accept path.
        dismiss();
    }

    @Override
    public void showTotalPrice(BigDecimal total) {
        totalPrice.setText(NumbersUtils.printPrice(total));
    }

    @Override
    public void showDocType(String name) {
        docTypeName.setText(name);
    }
}
