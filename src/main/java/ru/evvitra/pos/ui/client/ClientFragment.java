/*
 * Bottom-sheet screen for finding a loyalty client: the user picks a card type, enters a masked
 * number, and the presenter decides whether to show the search prompt, an error, the found card or
 * a create-client form. The fragment forwards clicks, switch changes and text edits to mPresenter,
 * and renders whatever the presenter pushes back through the ClientMvpView methods. Injection and
 * view binding happen in onCreateView before the presenter is attached. setUp then wires the
 * listeners and restores the last card type; selecting a card type installs the shared mask
 * watcher that the number-reading methods depend on. Key-event consumption is switched off while a
 * free-text field has focus or a client is shown, and back on in the search, error and create
 * states.
 */
package ru.evvitra.pos.ui.client;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.loyalty.conditions.MoveConditionType;
import ru.evvitra.core.data.bo.loyalty.conditions.MovePossibility;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.KeyboardView;
import ru.evvitra.pos.ui.custom.TextWatcherAdapter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.TimeUtils;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class ClientFragment extends BaseBottomSheetFragment implements ClientMvpView {

    /**
     * The bundle goes straight to setArguments, so the framework keeps it when it recreates the
     * fragment.
     */
    public static ClientFragment newInstance(Bundle args) {
        ClientFragment fragment = new ClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives every user action and drives every view-state change. It is null until injection in
     * onCreateView, attached there, and detached in onDestroyView.
     */
    @Inject
    ClientMvpPresenter<ClientMvpView> mPresenter;
    @BindView(R.id.button_ok)
    MaterialButton buttonOk;
    @BindView(R.id.card_number)
    TextView cardNumber;
    @BindView(R.id.client_name)
    TextView clientName;
    @BindView(R.id.program_name)
    TextView programName;
    @BindView(R.id.discount_percent)
    TextView discountPercent;
    @BindView(R.id.help_desc)
    TextView helpDesc;
    @BindView(R.id.search_bound)
    View searchBound;
    @BindView(R.id.client_bound)
    View clientBound;
    @BindView(R.id.client_create_bound)
    View clientCreateBound;
    @BindView(R.id.loading_indicator)
    View loadingIndicator;
    @BindView(R.id.number_field)
    TextView numberField;
    @BindView(R.id.new_phone_field)
    TextView newPhoneField;
    @BindView(R.id.help_title)
    TextView helpTitle;
    @BindView(R.id.number_bound)
    View numberBound;
    @BindView(R.id.help_bound)
    View helpBound;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bonuses)
    TextView bonuses;
    @BindView(R.id.bonuses_desc)
    TextView bonusesDesc;
    @BindView(R.id.new_name_field)
    EditText newNameField;
    @BindView(R.id.delivery_address)
    EditText deliveryAddress;
    @BindView(R.id.delivery_comment)
    EditText deliveryComment;
    @BindView(R.id.delivery_bound)
    View deliveryBound;
    @BindView(R.id.pin_keyboard)
    KeyboardView pinKeyboard;
    @BindView(R.id.apply_bonuses)
    SwitchCompat applyBonuses;
    @BindView(R.id.send_receipt)
    SwitchCompat sendSmsReceipt;
    @BindView(R.id.delivery_date)
    EditText deliveryDateField;
    @BindView(R.id.delivery_time)
    EditText deliveryTimeField;
    @BindView(R.id.button_create_new_client)
    View buttonCreateNewClient;
    @BindView(R.id.button_cancel)
    Button buttonCancel;
    @BindView(R.id.card_type_spinner)
    Spinner cardTypeSpinner;
    @BindView(R.id.favorites_bound)
    View favoritesBound;
    @BindView(R.id.favorite_list)
    RecyclerView favoriteList;
    @BindView(R.id.program_conditions_bound)
    ViewGroup programConditionsBound;
    @BindView(R.id.bonuses_to_spend)
    EditText bonusesToSpend;
    @BindView(R.id.bonuses_error_label)
    TextView bonusesErrorLabel;

    /**
     * Stays null until the first card-type selection. After that the same watcher is kept and only
     * its mask is swapped. Its mask supplies both the unformatted number and the filled flag.
     */
    private MaskFormatWatcher watcher;
    /**
     * Holds every CardType value in enum order, so getPosition finds any type that setCardType
     * receives.
     */
    private CardAdapter spinnerAdapter;
    private FavoriteProductsAdapter favoriteProductsAdapter;
    @Inject
    KassaService kassaService;
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Forwards edits of the bonuses field to the presenter. showBonusesToSpend removes it around
     * its own setText, so a value pushed by the presenter is not echoed back as user input.
     */
    TextWatcherAdapter bonusesToSpendTextWatcher = new TextWatcherAdapter(bonusesToSpend,
            (textWatcherAdapter, editable) -> mPresenter.onBonusesToSpendTextChange(editable));

    @Override
    public void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * One button means search, add or create depending on the current state. Without a watcher,
     * the number is reported as filled and empty, so the presenter still receives the name and
     * delivery fields.
     */
    @OnClick(R.id.button_ok)
    public void onButtonOkClick() {
        SoundUtils.beep();
        if (watcher != null) {
            mPresenter.onAcceptClick(watcher.getMask().filled(), getUnformattedNumber(), newNameField.getText().toString(),
                    deliveryAddress.getText().toString(), deliveryComment.getText().toString());
        } else {
            mPresenter.onAcceptClick(true, "", newNameField.getText().toString(),
                    deliveryAddress.getText().toString(), deliveryComment.getText().toString());
        }
    }

    @OnClick(R.id.delivery_date)
    public void onDeliveryDateClick() {
        SoundUtils.beep();
        mPresenter.onDeliveryDateClick();
    }

    @OnClick(R.id.delivery_time)
    public void onDeliveryTimeClick() {
        SoundUtils.beep();
        mPresenter.onDeliveryTimeClick();
    }

    /**
     * Prepends the selected card type's suffix to the characters typed into the mask, without its
     * separators. For example, suffix S with entered digits 1234 gives S1234. Needs watcher to be
     * non-null.
     */
    String getUnformattedNumber() {
        return ((CardType) cardTypeSpinner.getSelectedItem()).suffix + watcher.getMask().toUnformattedString();
    }

    @OnClick(R.id.button_create_new_client)
    public void onButtonCreateNewClientClick() {
        SoundUtils.beep();
        // Sends the mask's completeness together with the number, so the presenter can tell a
        // partial entry from a full one. Needs the watcher to exist.
        mPresenter.onButtonCreateNewClientClick(watcher.getMask().filled(), getUnformattedNumber());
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

    /**
     * Order matters: mPresenter is only set by the inject call, so injection must come before
     * onAttach. Key consumption starts on, so hardware keys feed the number entry. If there is no
     * activity component, nothing is injected.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setConsumeKeyEvent(true);
        View view = inflater.inflate(R.layout.fragment_client, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // While a free-text field has focus, the fragment stops consuming key events so typing
        // reaches that field. Losing focus turns consumption back on.
        View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> setConsumeKeyEvent(!hasFocus);

        applyBonuses.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) ->
                mPresenter.setApplyBonuses(isChecked));
        sendSmsReceipt.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) ->
                mPresenter.onSendSmsReceiptCheckChange(isChecked));
        deliveryAddress.setOnFocusChangeListener(focusChangeListener);
        deliveryComment.setOnFocusChangeListener(focusChangeListener);
        newNameField.setOnFocusChangeListener(focusChangeListener);
        bonusesToSpend.addTextChangedListener(bonusesToSpendTextWatcher);
        // Colours every non-digit character of the number field, such as mask separators and
        // placeholders, with a muted colour. Only spans are added; the characters stay unchanged.
        numberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Spannable str = (Spannable) numberField.getText();
                String strArr = str.toString();
                char[] arr = strArr.toCharArray();
                for (int i = 0; i < arr.length; i++) {
                    if (!Character.isDigit(arr[i])) {
                        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.background_third)), i,
                                i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        });
        spinnerAdapter = new CardAdapter(getContext(), R.layout.client_card_type_item);
        spinnerAdapter.addAll(CardType.values());
        cardTypeSpinner.setAdapter(spinnerAdapter);
        cardTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // CARD gets a non-terminated mask, which is not closed after its last slot. Every
                // other type gets a terminated mask, which stops input at the mask's end.
                CardType cardType = (CardType) adapterView.getSelectedItem();
                MaskImpl mask;
                if (cardType == CardType.CARD) {
                    mask = MaskImpl.createNonTerminated(cardType.mask);
                } else {
                    mask = MaskImpl.createTerminated(cardType.mask);
                }
                CharSequence text = numberField.getText();
                // The first selection installs the watcher on numberField and fills it with the
                // mask. Later selections read the typed characters before swapping the mask and
                // then re-enter them, so the same digits are reformatted under the new mask.
                if (watcher == null) {
                    watcher = new MaskFormatWatcher(mask);
                    watcher.installOnAndFill(numberField);
                } else {
                    text = watcher.getMask().toUnformattedString();
                    watcher.swapMask(mask);
                }
                numberField.setText(text);
                // Any type change resets the screen to the search prompt and stores the choice, so
                // the next opening starts with this type.
                showWaiting();
                preferencesHelper.setLastClientCardType(cardType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // If the stored type is not in the adapter, position is -1 and the spinner keeps its
        // default item.
        setCardType(preferencesHelper.getLastClientCardType());
        toolbar.setOnMenuItemClickListener(menuItem -> {
            SoundUtils.beep();
            mPresenter.onMenuItemClick(menuItem.getItemId());
            return false;
        });
        // пин код
        pinKeyboard.setPasswordField(new KeyboardView.PasswordFieldWrapper() {
            @Override
            public String getText() {
                // The on-screen keyboard reads only the entered characters, without mask
                // formatting.
                return watcher.getMask().toUnformattedString();
            }

            @Override
            public void setText(String text) {
                // Writing through numberField lets the mask watcher reformat the text before the
                // presenter learns that the number changed. clearText below does not notify the
                // presenter.
                numberField.setText(text);
                mPresenter.onNumberChanged();
            }

            @Override
            public void clearText() {
                numberField.setText("");
            }
        });

        // The photo-scan menu appears only when the preference allows it and the device has a
        // camera.
        if (preferencesHelper.isPhotoScan() && CommonUtils.isHasACamera(getContext())) {
            toolbar.inflateMenu(R.menu.photo_scan_menu);
        }

        FragmentActivity activity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        favoriteList.setLayoutManager(linearLayoutManager);
        favoriteList.setNestedScrollingEnabled(false);
        // Item taps and long presses are both forwarded to the presenter with the clicked
        // FavoriteProductItem.
        favoriteProductsAdapter = new FavoriteProductsAdapter(activity, kassaService,
                new FavoriteProductsAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(FavoriteProductItem item) {
                        SoundUtils.beep();
                        mPresenter.onFavoriteProductsItemClick(item);
                    }

                    @Override
                    public void onLongClick(FavoriteProductItem item) {
                        SoundUtils.beep();
                        mPresenter.onFavoriteProductsItemLongClick(item);
                    }
                });
        favoriteList.setAdapter(favoriteProductsAdapter);
        // Done removes focus from the bonuses field. Returning false lets the default Done
        // handling still run.
        bonusesToSpend.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                bonusesToSpend.clearFocus();
            }
            return false;
        });
        // Called last, so every listener and adapter exists before the presenter pushes its first
        // state.
        mPresenter.onViewInitialized();
    }


    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears the view down, so presenter calls
        // stop reaching unbound views.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    /**
     * Returns to the search layout with error colours and the reason text. The button goes back to
     * search, and key consumption resumes so the number can be re-entered.
     */
    @Override
    public void showError(String reason) {
        setConsumeKeyEvent(true);
        clientCreateBound.setVisibility(View.GONE);
        clientBound.setVisibility(View.GONE);
        searchBound.setVisibility(View.VISIBLE);
        helpTitle.setText(R.string.some_error);
        helpDesc.setText(reason);
        helpBound.setBackgroundColor(getResources().getColor(R.color.my_app_color_on_background));
        numberBound.setBackgroundColor(getResources().getColor(R.color.my_app_error_color));
        buttonOk.setText(R.string.search_label);
    }

    /**
     * Stops consuming keys because this layout holds editable delivery and bonus fields.
     */
    @Override
    public void showClient(LoyaltyCard loyaltyData,
                           boolean isApplyBonuses,
                           boolean isShowDelivery,
                           boolean isSendSmsReceipt) {
        setConsumeKeyEvent(false);
        toolbar.setTitle(R.string.client_label);
        showAddClientButton(false);
        deliveryBound.setVisibility(isShowDelivery ? View.VISIBLE : View.GONE);
        clientCreateBound.setVisibility(View.GONE);
        searchBound.setVisibility(View.GONE);
        clientBound.setVisibility(View.VISIBLE);
        // A null or empty name, phone or program name is shown as "-".
        clientName.setText(!TextUtils.isEmpty(loyaltyData.getName()) ?
                loyaltyData.getName() : "-");
        cardNumber.setText(!TextUtils.isEmpty(loyaltyData.getPhone()) ?
                loyaltyData.getPhone() : "-");
        programName.setText(!TextUtils.isEmpty(loyaltyData.getProgramName()) ?
                loyaltyData.getProgramName() : "-");
        bonuses.setText(NumbersUtils.printPrice(loyaltyData.bonusBalance));
        if (loyaltyData.getPromo() != null) {
            // The promo amount is formatted as a percent and gets a literal % appended. With no
            // promo, "-" is shown.
            discountPercent.setText(String.format("%s%%",
                    NumbersUtils.printPercent(BigDecimal.valueOf(loyaltyData.getPromo().getAmount()))));
        } else {
            discountPercent.setText("-");
        }
        bonusesDesc.setText(getString(R.string.bonus_percents_from_to_formatted,
                NumbersUtils.printCount(loyaltyData.minBonusPercents),
                NumbersUtils.printCount(loyaltyData.maxBonusPercents)));
        // setChecked fires the check listeners when the state changes, so the presenter receives
        // these values back through setApplyBonuses and onSendSmsReceiptCheckChange.
        applyBonuses.setChecked(isApplyBonuses);
        sendSmsReceipt.setChecked(isSendSmsReceipt);
        // A card without a phone hides the SMS-receipt switch.
        sendSmsReceipt.setVisibility(TextUtils.isEmpty(loyaltyData.getPhone()) ?
                View.GONE : View.VISIBLE);
        buttonOk.setText(R.string.add_action);
    }

    /**
     * Default search state: prompt texts, normal colours and the search label. It also hides the
     * create-client button, which only the presenter turns back on.
     */
    @Override
    public void showWaiting() {
        setConsumeKeyEvent(true);
        showAddClientButton(false);
        toolbar.setTitle(R.string.client_label);
        clientCreateBound.setVisibility(View.GONE);
        clientBound.setVisibility(View.GONE);
        searchBound.setVisibility(View.VISIBLE);
        helpTitle.setText(R.string.client_help_title);
        helpDesc.setText(R.string.client_help_desc);
        helpBound.setBackgroundColor(getResources().getColor(R.color.accent_third));
        numberBound.setBackgroundColor(getResources().getColor(R.color.primary));
        buttonOk.setText(R.string.search_label);
    }

    @Override
    public void setNumber(String code) {
        numberField.setText(code);
    }

    @Override
    public void showAddClientButton(boolean isShow) {
        // INVISIBLE keeps the button's space in the layout, so showing or hiding it does not shift
        // the other views.
        buttonCreateNewClient.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showCreateClient() {
        setConsumeKeyEvent(true);
        clientCreateBound.setVisibility(View.VISIBLE);
        searchBound.setVisibility(View.GONE);
        clientBound.setVisibility(View.GONE);
        // Copies the suffixed, unformatted number into the new-phone field. This needs the mask
        // watcher to exist.
        newPhoneField.setText(getUnformattedNumber());
        buttonOk.setText(R.string.create_action);
        toolbar.setTitle(R.string.create_client_title);
    }

    @Override
    public void setCardType(CardType cardType) {
        // Selecting a new position goes through onItemSelected, which swaps the mask and resets
        // the screen to waiting.
        int position = spinnerAdapter.getPosition(cardType);
        if (position != -1) {
            cardTypeSpinner.setSelection(position);
        }
    }

    @Override
    public void showDeliveryDatePicker(LocalDate curDeliveryDateTime) {
        // curDeliveryDateTime must be non-null. The picker's month is zero-based and Joda's is
        // 1..12, so it is shifted both ways.
        DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, year, month, day) ->
                mPresenter.onDeliveryDatePick(year, month + 1, day);
        DatePickerDialog dialog = new DatePickerDialog(getContext(), dateSetListener,
                curDeliveryDateTime.getYear(), curDeliveryDateTime.getMonthOfYear() - 1, curDeliveryDateTime.getDayOfMonth());
        dialog.show();
    }

    @Override
    public void showDeliveryTimePicker(LocalTime curDeliveryTime) {
        // The dialog opens in 24-hour mode. Hour and minute go to the presenter unchanged.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                mPresenter.onDeliveryTimePick(hour, minute);
            }
        }, curDeliveryTime.getHourOfDay(), curDeliveryTime.getMinuteOfHour(), true);
        timePickerDialog.show();
    }

    @Override
    public void showDeliveryDateTime(DateTime deliveryDateTime) {
        // null clears both fields. The date part is rebuilt as a DateTime at the current time of
        // day only because TimeUtils.dateToString takes a DateTime.
        deliveryDateField.setText(deliveryDateTime == null ? "" :
                TimeUtils.dateToString(deliveryDateTime.toLocalDate().toDateTimeAtCurrentTime()));
        deliveryTimeField.setText(deliveryDateTime != null ? TimeUtils.localTimeToString(deliveryDateTime.toLocalTime()) : "");
    }

    @Override
    public void showDeliveryAddressAndComment(String deliveryAddress, String deliveryComment) {
        this.deliveryAddress.setText(deliveryAddress);
        this.deliveryComment.setText(deliveryComment);
    }

    @Override
    public void showFavoriteProducts(List<FavoriteProductItem> data) {
        // An empty list only hides the block. The adapter keeps its previous items.
        if (data.isEmpty()) {
            favoritesBound.setVisibility(View.GONE);
        } else {
            favoritesBound.setVisibility(View.VISIBLE);
            favoriteProductsAdapter.submitList(data);
        }
    }

    @Override
    public void setCancelButtonTitle(String title) {
        buttonCancel.setText(title);
    }

    @Override
    public void showProgramMoveConditions(List<MovePossibility> movePossibilities) {
        Context context = getContext();
        // The container is rebuilt from scratch on each call, with one inflated block per
        // possibility. An empty list leaves it empty.
        programConditionsBound.removeAllViews();
        for (MovePossibility curPossibility : movePossibilities) {
            View view = LayoutInflater.from(context).inflate(R.layout.client_program_conditions_bound, programConditionsBound, false);
            TextView title = view.findViewById(R.id.title);
            RecyclerView conditionsList = view.findViewById(R.id.list);
            // The title is the program name plus a label chosen by moveCondition: one text for or,
            // and the other for every other type.
            title.setText(String.format("%s (%s)",
                    curPossibility.programName,
                    curPossibility.moveCondition == MoveConditionType.or ? "Любое из условий" : "Все условия"));
            conditionsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            conditionsList.setNestedScrollingEnabled(false);
            ClientProgramConditionsAdapter adapter = new ClientProgramConditionsAdapter(context);
            conditionsList.setAdapter(adapter);
            programConditionsBound.addView(view);
            adapter.submitList(curPossibility.conditions);
        }
    }

    @Override
    public void showBonusesToSpend(boolean isVisible, BigDecimal checkTotalBonuses) {
        // Visibility and value are set independently, so a hidden field still receives the new
        // total.
        bonusesToSpend.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The watcher is removed around setText, so the presenter does not treat its own value as
        // user input.
        bonusesToSpend.removeTextChangedListener(bonusesToSpendTextWatcher);
        bonusesToSpend.setText(NumbersUtils.printCount(checkTotalBonuses));
        bonusesToSpend.addTextChangedListener(bonusesToSpendTextWatcher);

    }

    @Override
    public void updateBonusesToSpendError(String spendErrorText) {
        // A null or empty message hides the label. Otherwise the label is shown with the text.
        if (TextUtils.isEmpty(spendErrorText)) {
            bonusesErrorLabel.setVisibility(View.GONE);
        } else {
            bonusesErrorLabel.setVisibility(View.VISIBLE);
            bonusesErrorLabel.setText(spendErrorText);
        }
    }
}
