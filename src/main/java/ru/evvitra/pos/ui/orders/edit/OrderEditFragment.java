/*
 * Bottom-sheet screen for editing one order: it shows the order title, the client card, and the
 * delivery date, time, address and comment, and forwards every tap to an injected presenter that
 * loads the order and decides what is shown. In onCreateView the presenter gets the order id from
 * the fragment arguments and is attached; it is then started and stopped with the fragment and
 * detached when the view is destroyed. Date and time pickers report their results back to the
 * presenter, which updates its working copy and pushes refreshed values through the view methods.
 */
package ru.evvitra.pos.ui.orders.edit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.delivery.DeliveryTypeAdapter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.TimeUtils;

public class OrderEditFragment extends BaseBottomSheetFragment implements OrderEditMvpView {

    @Inject
    OrderEditMvpPresenter<OrderEditMvpView> mPresenter;

    /**
     * Argument key read in onCreateView; the Bundle given to newInstance must hold the order id
     * under it, because the value goes straight to the presenter.
     */
    public static final String ORDER_ID_EXTRA = "ORDER_ID";

    @BindView(R.id.button_ok)
    MaterialButton buttonOk;

    @BindView(R.id.delivery_bound)
    View deliveryBound;

    @BindView(R.id.delivery_client_bound)
    View deliveryClientBound;

    @BindView(R.id.client_phone)
    TextView clientPhone;

    @BindView(R.id.client_name)
    TextView clientName;

    @BindView(R.id.delivery_date)
    EditText deliveryDateField;

    @BindView(R.id.delivery_time)
    EditText deliveryTimeField;

    @BindView(R.id.delivery_address)
    EditText deliveryAddress;

    @BindView(R.id.delivery_comment)
    EditText deliveryComment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.button_order_reject)
    View buttonOrderReject;

    @BindView(R.id.delivery_title_bound)
    View deliveryTitleBound;

    @BindView(R.id.delivery_address_bound)
    View deliveryAddressBound;

    @BindView(R.id.delivery_date_bound)
    View deliveryDateBound;

    private DeliveryTypeAdapter adapter;

    public static OrderEditFragment newInstance(Bundle args){
        OrderEditFragment fragment = new OrderEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_ok)
    public void onButtonOkClick(){
        SoundUtils.beep();
        // Only address and comment are read from the form here; date and time changes already
        // reached the presenter through the picker callbacks.
        mPresenter.onButtonOkClick(deliveryAddress.getText().toString(),deliveryComment.getText().toString());
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick(){
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @OnClick(R.id.button_order_reject)
    public void onButtonOrderRejectClick(){
        SoundUtils.beep();
        mPresenter.onButtonOrderRejectClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_edit, container, false);

        // Injection comes before binding and before any presenter call, since mPresenter is set
        // only by the component's inject.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        // The order id must be in place before onAttach and before onViewInitialized loads the
        // order by it.
        mPresenter.setOrderId(getArguments().getString(ORDER_ID_EXTRA));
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

        getContext();

        // Hands control to the presenter, which loads the order and fills the views through the
        // show methods below.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass tears the view down, so it stops calling
        // view methods first.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @OnClick(R.id.delivery_date)
    public void onDeliveryDateClick(){
        SoundUtils.beep();
        mPresenter.onDeliveryDateClick();
    }

    @OnClick(R.id.delivery_time)
    public void onDeliveryTimeClick(){
        SoundUtils.beep();
        mPresenter.onDeliveryTimeClick();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showDeliveryDatePicker(LocalDate localDate) {
        // DatePicker months are zero-based, Joda months are one-based
        DatePickerDialog.OnDateSetListener onDateSetListener = (datePicker, year, monthOfYear, dayOfMonth)
                -> mPresenter.onDeliveryDatePick(year, monthOfYear + 1, dayOfMonth);

        // Example: a Joda month of 3 opens the dialog at index 2, and picking index 2 sends 3 back
        // through the listener.
        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                onDateSetListener,
                localDate.getYear(),
                localDate.getMonthOfYear()-1,
                localDate.getDayOfMonth());
        dialog.show();
    }

    @Override
    public void showDeliveryTimePicker(LocalTime localTime) {
        // The final true selects 24-hour mode, so hourOfDay arrives in the range 0 to 23 and is
        // passed to the presenter unchanged.
        new TimePickerDialog(getContext(),
                (view, hourOfDay, minute) -> mPresenter.onDeliveryTimePick(hourOfDay, minute),
                localTime.getHourOfDay(),
                localTime.getMinuteOfHour(),
                true).show();
    }

    @Override
    public void hideDeliveryInfo() {
        deliveryBound.setVisibility(View.GONE);
    }

    @Override
    public void showDeliveryAddressAndComment(boolean isDelivery, String address, String comment) {

        // Title and address blocks both follow isDelivery; the text fields are filled even when
        // hidden, and onButtonOkClick still reads them.
        deliveryTitleBound.setVisibility(isDelivery ? View.VISIBLE : View.GONE);
        deliveryAddressBound.setVisibility(!isDelivery ? View.GONE : View.VISIBLE);

        deliveryAddress.setText(address);
        deliveryComment.setText(comment);

    }

    @Override
    public void showTitle(String number) {
        toolbar.setTitle(number);
    }

    @Override
    public void showDeliveryDateTime(boolean isShow, DateTime deliveryDateTime) {

        if(!isShow) {
            deliveryDateBound.setVisibility(View.GONE);
            return;
        }

        deliveryDateBound.setVisibility(View.VISIBLE);

        // The date is turned back into a DateTime at the current time of day only to feed
        // TimeUtils.dateToString; a null value blanks both fields.
        deliveryDateField.setText(deliveryDateTime == null ? "" : TimeUtils.dateToString(deliveryDateTime.toLocalDate().toDateTimeAtCurrentTime()));
        deliveryTimeField.setText(deliveryDateTime != null ? TimeUtils.localTimeToString(deliveryDateTime.toLocalTime()) : "");

    }

    @Override
    public void showOrderRejectDialog() {

        // The negative choice only closes the dialog; only the positive choice reports to the
        // presenter, which rejects the order.
        CommonUtils.showOkCancelDialog(
                getActivity(),
                getString(R.string.order_reject_action),
                getString(R.string.are_you_sure),
                getString(R.string.back_label),
                getString(R.string.delete_action),
                () -> {},
                () -> mPresenter.onOrderRejectDialogOkClick());

    }

    @Override
    public void showRejectButton(boolean isShow) {
        buttonOrderReject.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showClient(LoyaltyCard loyaltyCard) {

        // A null card hides the client block; otherwise an empty name or phone is shown as a dash.
        if (loyaltyCard == null) {
            deliveryClientBound.setVisibility(View.GONE);
            return;
        }

        deliveryClientBound.setVisibility(View.VISIBLE);
        clientName.setText(!TextUtils.isEmpty(loyaltyCard.name) ? loyaltyCard.name : "-");
        clientPhone.setText(!TextUtils.isEmpty(loyaltyCard.phone) ? loyaltyCard.phone : "-");

    }
}
