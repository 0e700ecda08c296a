/*
 * Provides a form screen for the registration parameters of an MSPOS cash register. The activity
 * binds each input widget, reads them all into a RegData when the register button is pressed, and
 * fills them back from a RegData the presenter supplies. Flag groups such as taxation, operating
 * mode and agent roles are packed into integer masks by adding one power of two per checked box,
 * and unpacked with bitwise AND when shown. The activity holds no registration logic itself. It
 * forwards the whole form, both dropdown choices and a correction-mode flag taken from the
 * launching intent to the injected presenter, which in turn drives the view through
 * showCorrectReason, setOkButtonTitle and showRegData.
 */
package ru.evvitra.pos.ui.settings.devices.mspos.reg;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.Arrays;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.devices.print.multisoft.MSPosEnums;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * Acts as the presenter's view: the presenter is attached in onCreate before setUp runs, and
 * detached in onDestroy, so view callbacks are expected only between those two points.
 */
public class MsposRegActivity extends BaseActivity implements MsposRegActivityMvpView {

    /**
     * Key of a boolean intent extra; onCreate passes its value to the presenter's setCorrectReg,
     * and a missing extra counts as false.
     */
    public final static String IS_CORRECT_REG_EXTRA = "IS_CORRECT_REG_EXTRA";
    // Регистрационный номер ККТ
    @BindView(R.id.regNumField)
    TextView regNumField;
    // Организация
    @BindView(R.id.orgNameField)
    TextView orgNameField;
    // ИНН
    @BindView(R.id.taxIdField)
    TextView taxIdField;
    // Адрес организации
    @BindView(R.id.orgAddressField)
    TextView orgAddressField;
    // Адрес установки ККТ
    @BindView(R.id.physicalAddressField)
    TextView physicalAddressField;
    /**
     * Sender e-mail text, copied as typed into RegData.senderEmail and written back by
     * showRegData.
     */
    @BindView(R.id.senderEmailField)
    TextView senderEmailField;
    // Заводской номер ККТ
    @BindView(R.id.serialField)
    TextView serialField;
    // Номер автомата
    @BindView(R.id.vendingSerialField)
    TextView vendingSerialField;
    // признак применения для игорного бизнеса
    @BindView(R.id.gamblingField)
    CheckBox gamblingField;
    // признак применения для лотереи
    @BindView(R.id.lotteryField)
    CheckBox lotteryField;
    // признак подакцизных товаров
    @BindView(R.id.exciseField)
    CheckBox exciseField;
    // признак маркировочной группы
    @BindView(R.id.markingField)
    CheckBox markingField;
    // признак залога
    @BindView(R.id.lombardField)
    CheckBox lombardField;
    // признак страхования
    @BindView(R.id.insuranceField)
    CheckBox insuranceField;
    // адрес сервера ФНС
    @BindView(R.id.fnsServerAddress)
    TextView fnsServerAddress;
    // Основная
    @BindView(R.id.isCommonField)
    CheckBox isCommonField;
    // Упрощенная доход
    @BindView(R.id.isSimplifiedField)
    CheckBox isSimplifiedField;
    // Упрощенная доход-расход
    @BindView(R.id.isSimplifiedWithExpenseField)
    CheckBox isSimplifiedWithExpenseField;
    // ЕСХН
    @BindView(R.id.isCommonAgriculturalField)
    CheckBox isCommonAgriculturalField;
    // Патентная
    @BindView(R.id.isPatentField)
    CheckBox isPatentField;
    // Шифрование
    @BindView(R.id.isEncryptionField)
    CheckBox isEncryptionField;
    // Автономный режим
    @BindView(R.id.isAutonomousField)
    CheckBox isAutonomousField;
    // Автоматический режим
    @BindView(R.id.isAutomaticField)
    CheckBox isAutomaticField;
    // Применение только для услуг
    @BindView(R.id.isServiceField)
    CheckBox isServiceField;
    // БСО
    @BindView(R.id.isBSOModeField)
    CheckBox isBSOModeField;
    // Применение в Интернет
    @BindView(R.id.isInternetUsingField)
    CheckBox isInternetUsingField;
    /**
     * Change-reason boxes from here down to OtherReason are read into a summed code by readData,
     * but showRegData never sets them, so they keep whatever the user last ticked.
     */
    @BindView(R.id.FnReplaced)
    CheckBox FnReplaced;
    @BindView(R.id.OfdChanged)
    CheckBox OfdChanged;
    @BindView(R.id.UsernameChanged)
    CheckBox UsernameChanged;
    @BindView(R.id.AddressChanged)
    CheckBox AddressChanged;
    @BindView(R.id.OfflineToOnline)
    CheckBox OfflineToOnline;
    @BindView(R.id.OnlineToOffline)
    CheckBox OnlineToOffline;
    @BindView(R.id.EcrModelChanged)
    CheckBox EcrModelChanged;
    @BindView(R.id.TaxationChanged)
    CheckBox TaxationChanged;
    @BindView(R.id.VendingSerialChanged)
    CheckBox VendingSerialChanged;
    @BindView(R.id.AutoToManual)
    CheckBox AutoToManual;
    @BindView(R.id.ManualToAuto)
    CheckBox ManualToAuto;
    @BindView(R.id.ReceiptToBSO)
    CheckBox ReceiptToBSO;
    @BindView(R.id.BSOToReceipt)
    CheckBox BSOToReceipt;
    @BindView(R.id.InternetToRegular)
    CheckBox InternetToRegular;
    @BindView(R.id.RegularToInternet)
    CheckBox RegularToInternet;
    @BindView(R.id.AgentToRegular)
    CheckBox AgentToRegular;
    @BindView(R.id.RegularToAgent)
    CheckBox RegularToAgent;
    @BindView(R.id.GamblingToRegular)
    CheckBox GamblingToRegular;
    @BindView(R.id.RegularToGambling)
    CheckBox RegularToGambling;
    @BindView(R.id.LotteryToRegular)
    CheckBox LotteryToRegular;
    @BindView(R.id.RegularToLottery)
    CheckBox RegularToLottery;
    @BindView(R.id.FfdVersionChanged)
    CheckBox FfdVersionChanged;
    @BindView(R.id.OtherReason)
    CheckBox OtherReason;
    // Банковский платежный агент
    @BindView(R.id.isBankPayAgentField)
    CheckBox isBankPayAgentField;
    // Банковский платежный субагент
    @BindView(R.id.isBankPaySubAgentField)
    CheckBox isBankPaySubAgentField;
    // Платежный агент
    @BindView(R.id.isPayAgentField)
    CheckBox isPayAgentField;
    // Платежный субагент
    @BindView(R.id.isPaySubAgentField)
    CheckBox isPaySubAgentField;
    // Поверенный
    @BindView(R.id.isAttorneyField)
    CheckBox isAttorneyField;
    // Комиссионер
    @BindView(R.id.isCommissionAgentField)
    CheckBox isCommissionAgentField;
    // Агент
    @BindView(R.id.isAgentField)
    CheckBox isAgentField;
    // Наименование организации-оператора перевода
    @BindView(R.id.transferOperatorNameField)
    TextView transferOperatorNameField;
    // ИНН оператора перевода
    @BindView(R.id.transferOperatorTaxIdField)
    TextView transferOperatorTaxIdField;
    // Телефон оператора перевода
    @BindView(R.id.transferOperatorTelNumField)
    TextView transferOperatorTelNumField;
    // Адрес оператора перевода
    @BindView(R.id.transferOperatorAddressField)
    TextView transferOperatorAddressField;
    // Телефон оператора по приему платежей
    @BindView(R.id.paymentAgentTelNumField)
    TextView paymentAgentTelNumField;
    // Операция платежного агента
    @BindView(R.id.paymentAgentOperationField)
    TextView paymentAgentOperationField;
    // телефон оператора по переводу
    @BindView(R.id.commissionAgentTelNumField)
    TextView commissionAgentTelNumField;
    // Телефон поставщика
    @BindView(R.id.contractorTelNumField)
    TextView contractorTelNumField;
    @Inject
    Gson gson;
    // Наименование ОФД
    @BindView(R.id.ofdNameField)
    TextView ofdNameField;
    // Адрес сайта для получения чеков
    @BindView(R.id.ofdHostField)
    TextView ofdHostField;
    // Порт для получения чеков
    @BindView(R.id.ofdPortField)
    TextView ofdPortField;
    // ИНН ОФД
    @BindView(R.id.ofdTaxIdField)
    TextView ofdTaxIdField;
    // Порт ОИСМ
    @BindView(R.id.oismPortField)
    TextView oismPortField;
    // Адрес ОИСМ
    @BindView(R.id.oismHostField)
    TextView oismHostField;
    /**
     * Container of the correction-reason dropdown; showCorrectReason switches it between VISIBLE
     * and GONE.
     */
    @BindView(R.id.correct_reason_bound)
    View correctReasonBound;
    /**
     * Set by getActivityComponent().inject in onCreate; it is still null before that call, so
     * nothing may use it earlier.
     */
    @Inject
    MsposRegActivityMvpPresenter<MsposRegActivityMvpView> mPresenter;
    /**
     * Its label comes from the presenter through setOkButtonTitle, and a click sends the whole
     * form through onButtonRegClick.
     */
    @BindView(R.id.button_reg)
    Button buttonReg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Filled with every CorrectionReasonEnum constant in setUp; a picked item goes to the
     * presenter's setCorrectionReason.
     */
    @BindView(R.id.correctReasonCompleteTextView)
    AutoCompleteTextView correctReasonCompleteTextView;
    /**
     * Filled with every FfdVersion constant in setUp; a picked item goes to the presenter's
     * setFfdVersion.
     */
    @BindView(R.id.ffdVersionCompleteTextView)
    AutoCompleteTextView ffdVersionCompleteTextView;

    /**
     * The form is read at click time, so the presenter gets the widget state as it is at that
     * moment rather than an earlier copy.
     */
    @OnClick(R.id.button_reg)
    public void onButtonRegClick() {

        mPresenter.onButtonRegClick(readData());

    }

    /**
     * Builds a new RegData from the current widgets without any validation: text fields are copied
     * as typed, so an empty field gives an empty string, checkbox groups become integer sums, and
     * the two port fields become ints.
     */
    private RegData readData() {
        RegData regData = new RegData();

        regData.regnum = regNumField.getText().toString();
        regData.orgName = orgNameField.getText().toString();
        regData.taxId = taxIdField.getText().toString();
        regData.orgAddress = orgAddressField.getText().toString();
        regData.physicalAddress = physicalAddressField.getText().toString();
        regData.senderEmail = senderEmailField.getText().toString();
        regData.serial = serialField.getText().toString();
        regData.vendingSerial = vendingSerialField.getText().toString();
        regData.gambling = gamblingField.isChecked();
        regData.lottery = lotteryField.isChecked();
        regData.excise = exciseField.isChecked();
        regData.marking = markingField.isChecked();
        regData.lombard = lombardField.isChecked();
        regData.insurance = insuranceField.isChecked();
        regData.fnsServerAddress = fnsServerAddress.getText().toString();

        // Код системы налогообложения
        boolean isCommon = isCommonField.isChecked(),
                isSimplified = isSimplifiedField.isChecked(),
                isSimplifiedWithExpense = isSimplifiedWithExpenseField.isChecked(),
                isCommonAgricultural = isCommonAgriculturalField.isChecked(),
                isPatent = isPatentField.isChecked();
        // Each system adds its own power of two, so the sum equals a bitwise OR of the checked
        // boxes. For example, Common and Patent checked gives 1 + 32 = 33, and showRegData decodes
        // 33 back to exactly those two boxes. No box is checked gives 0.
        regData.taxation = 0;
        if (isCommon) regData.taxation += 1;
        if (isSimplified) regData.taxation += 2;
        if (isSimplifiedWithExpense) regData.taxation += 4;
        if (isCommonAgricultural) regData.taxation += 16;
        if (isPatent) regData.taxation += 32;


        // Режим работы
        boolean isEncryption = isEncryptionField.isChecked(),
                isAutonomous = isAutonomousField.isChecked(),
                isAutomatic = isAutomaticField.isChecked(),
                isService = isServiceField.isChecked(),
                isBSOMode = isBSOModeField.isChecked(),
                isInternetUsing = isInternetUsingField.isChecked();
        // Same scheme as taxation, with six distinct bits from 1 to 32. For example, Automatic and
        // Internet checked gives 4 + 32 = 36.
        regData.opMode = 0;
        if (isEncryption) regData.opMode += 1;
        if (isAutonomous) regData.opMode += 2;
        if (isAutomatic) regData.opMode += 4;
        if (isService) regData.opMode += 8;
        if (isBSOMode) regData.opMode += 16;
        if (isInternetUsing) regData.opMode += 32;

        // Причины изменения параметров регистрации
        boolean FnReplaced = this.FnReplaced.isChecked(),
                OfdChanged = this.OfdChanged.isChecked(),
                UsernameChanged = this.UsernameChanged.isChecked(),
                AddressChanged = this.AddressChanged.isChecked(),
                OfflineToOnline = this.OfflineToOnline.isChecked(),
                OnlineToOffline = this.OnlineToOffline.isChecked(),
                EcrModelChanged = this.EcrModelChanged.isChecked(),
                TaxationChanged = this.TaxationChanged.isChecked(),
                VendingSerialChanged = this.VendingSerialChanged.isChecked(),
                AutoToManual = this.AutoToManual.isChecked(),
                ManualToAuto = this.ManualToAuto.isChecked(),
                ReceiptToBSO = this.ReceiptToBSO.isChecked(),
                BSOToReceipt = this.BSOToReceipt.isChecked(),
                InternetToRegular = this.InternetToRegular.isChecked(),
                RegularToInternet = this.RegularToInternet.isChecked(),
                AgentToRegular = this.AgentToRegular.isChecked(),
                RegularToAgent = this.RegularToAgent.isChecked(),
                GamblingToRegular = this.GamblingToRegular.isChecked(),
                RegularToGambling = this.RegularToGambling.isChecked(),
                LotteryToRegular = this.LotteryToRegular.isChecked(),
                RegularToLottery = this.RegularToLottery.isChecked(),
                FfdVersionChanged = this.FfdVersionChanged.isChecked(),
                OtherReason = this.OtherReason.isChecked();
        // Adds the code of each checked reason; the code values are defined in
        // MSPosEnums.RegParamsChangeCode rather than here, and nothing ticked leaves 0.
        regData.regParamsChange = 0;
        if (FnReplaced) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.FnReplaced.code;
        if (OfdChanged) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.OfdChanged.code;
        if (UsernameChanged) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.UsernameChanged.code;
        if (AddressChanged) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.AddressChanged.code;
        if (OfflineToOnline) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.OfflineToOnline.code;
        if (OnlineToOffline) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.OnlineToOffline.code;
        if (EcrModelChanged) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.EcrModelChanged.code;
        if (TaxationChanged) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.TaxationChanged.code;
        if (VendingSerialChanged) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.VendingSerialChanged.code;
        if (AutoToManual) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.AutoToManual.code;
        if (ManualToAuto) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.ManualToAuto.code;
        if (ReceiptToBSO) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.ReceiptToBSO.code;
        if (BSOToReceipt) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.BSOToReceipt.code;
        if (InternetToRegular) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.InternetToRegular.code;
        if (RegularToInternet) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.RegularToInternet.code;
        if (AgentToRegular) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.AgentToRegular.code;
        if (RegularToAgent) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.RegularToAgent.code;
        if (GamblingToRegular) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.GamblingToRegular.code;
        if (RegularToGambling) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.RegularToGambling.code;
        if (LotteryToRegular) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.LotteryToRegular.code;
        if (RegularToLottery) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.RegularToLottery.code;
        if (FfdVersionChanged) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.FfdVersionChanged.code;
        if (OtherReason) regData.regParamsChange += MSPosEnums.RegParamsChangeCode.OtherReason.code;

        // Признаки агента
        boolean isBankPayAgent = isBankPayAgentField.isChecked(),
                isBankPaySubAgent = isBankPaySubAgentField.isChecked(),
                isPayAgent = isPayAgentField.isChecked(),
                isPaySubAgent = isPaySubAgentField.isChecked(),
                isAttorney = isAttorneyField.isChecked(),
                isCommissionAgent = isCommissionAgentField.isChecked(),
                isAgent = isAgentField.isChecked();
        // Seven agent roles use the bits 1 through 64. For example, pay agent plus agent gives 4 +
        // 64 = 68, and no role checked leaves 0.
        regData.agentTag = 0;
        if (isBankPayAgent) regData.agentTag += 1;
        if (isBankPaySubAgent) regData.agentTag += 2;
        if (isPayAgent) regData.agentTag += 4;
        if (isPaySubAgent) regData.agentTag += 8;
        if (isAttorney) regData.agentTag += 16;
        if (isCommissionAgent) regData.agentTag += 32;
        if (isAgent) regData.agentTag += 64;
        regData.transferOperatorName = transferOperatorNameField.getText().toString();
        regData.transferOperatorTaxId = transferOperatorTaxIdField.getText().toString();
        regData.transferOperatorTelNum = transferOperatorTelNumField.getText().toString();
        regData.transferOperatorAddress = transferOperatorAddressField.getText().toString();
        regData.paymentAgentTelNum = paymentAgentTelNumField.getText().toString();
        regData.paymentAgentOperation = paymentAgentOperationField.getText().toString();
        regData.commissionAgentTelNum = commissionAgentTelNumField.getText().toString();
        regData.contractorTelNum = contractorTelNumField.getText().toString();

        regData.ofdName = ofdNameField.getText().toString();
        regData.ofdHost = ofdHostField.getText().toString();
        // Port text is trimmed before it goes to NumbersUtils.safeStringToInt, which receives 0 as
        // its second argument; showRegData turns the int back into text with %d.
        regData.ofdPort = NumbersUtils.safeStringToInt(ofdPortField.getText().toString().trim(), 0);
        regData.ofdTaxId = ofdTaxIdField.getText().toString();

        regData.oismHost = oismHostField.getText().toString();
        // Same trimmed conversion as the OFD port above.
        regData.oismPort = NumbersUtils.safeStringToInt(oismPortField.getText().toString().trim(), 0);

        return regData;

    }

    /**
     * Order matters here. The layout must be inflated before ButterKnife binds views, injection
     * must come before any use of mPresenter, and setUp runs after attach so that its final
     * onViewInitialized call reaches an attached presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mspos_reg);

        getActivityComponent().inject(this);

        // Binds every @BindView field and the @OnClick handler to the layout that was just
        // inflated.
        setUnBinder(ButterKnife.bind(this));

        // The mode flag is handed over before onAttach, so it is already set when the presenter
        // first receives the view.
        mPresenter.setCorrectReg(getIntent().getBooleanExtra(IS_CORRECT_REG_EXTRA, false));
        mPresenter.onAttach(this);

        setUp();

    }

    /**
     * Configures the toolbar and both dropdowns, then reports readiness to the presenter. The
     * listeners are installed before onViewInitialized, so any presenter reaction finds the
     * widgets fully set up.
     */
    @Override
    protected void setUp() {

        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The adapter holds the enum constants themselves, so each row shows the constant's
        // toString() and getItemAtPosition returns the constant. The cast in the listener relies
        // on this.
        correctReasonCompleteTextView.setAdapter(
                new ArrayAdapter<>(this,
                        R.layout.dropdown_menu_popup_item,
                        Arrays.asList(MSPosEnums.CorrectionReasonEnum.values())));
        // Passing false for filter sets the starting text without filtering the list. Only the
        // text changes: the presenter is not told of this default and learns of a reason only when
        // an item is clicked.
        correctReasonCompleteTextView.setText(MSPosEnums.CorrectionReasonEnum.Register.title, false);
        correctReasonCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            // Guards against a negative position before anything is read from the adapter.
            if (position < 0)
                return;
            mPresenter.setCorrectionReason((MSPosEnums.CorrectionReasonEnum)parent.getItemAtPosition(position));
        });

        ffdVersionCompleteTextView.setAdapter(
                new ArrayAdapter<>(this,
                        R.layout.dropdown_menu_popup_item,
                        Arrays.asList(MSPosEnums.FfdVersion.values())));
        // Same pattern as the correction reason, with the FFD_1_2 title shown at the start and the
        // presenter informed only on a click.
        ffdVersionCompleteTextView.setText(MSPosEnums.FfdVersion.FFD_1_2.title, false);
        ffdVersionCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 0)
                return;
            mPresenter.setFfdVersion((MSPosEnums.FfdVersion)parent.getItemAtPosition(position));
        });

        // Called last so the presenter can push data through showRegData, showCorrectReason and
        // setOkButtonTitle onto widgets that are already bound and configured.
        mPresenter.onViewInitialized();

    }

    /**
     * Beeps for any menu item. The toolbar's Up arrow also finishes the screen, and every item is
     * still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        SoundUtils.beep();

        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onDestroy() {

        // Pairs with the onAttach call in onCreate, so each created activity attaches and detaches
        // its presenter once.
        mPresenter.onDetach();
        super.onDestroy();

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    /**
     * Finishes without setting any result; both the back key and the Up arrow end here.
     */
    public void finishWithResult() {

        finish();

    }

    @Override
    public void onBackPressed() {

        // Beeps and finishes without calling super.onBackPressed, so closing by the back key
        // always goes through finishWithResult.
        SoundUtils.beep();
        finishWithResult();

    }

    @Override
    public void navigateTo(Screen screen, boolean bNeedResult, Bundle args) {

    }

    @Override
    public void showCorrectReason(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden block leaves no gap in the layout.
        correctReasonBound.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOkButtonTitle(String title) {
        buttonReg.setText(title);
    }

    /**
     * Overwrites every field except the change-reason boxes, which are left as they are.
     */
    @Override
    public void showRegData(RegData regData) {

        // Every flag and mask box is set explicitly to true or false, so ticks left over from an
        // earlier call or from user input are cleared.
        gamblingField.setChecked(regData.gambling);
        lotteryField.setChecked(regData.lottery);
        exciseField.setChecked(regData.excise);
        markingField.setChecked(regData.marking);
        lombardField.setChecked(regData.lombard);
        insuranceField.setChecked(regData.insurance);


            regNumField.setText(regData.regnum);
            orgNameField.setText(regData.orgName);
            taxIdField.setText(regData.taxId);
            orgAddressField.setText(regData.orgAddress);
            physicalAddressField.setText(regData.physicalAddress);
            senderEmailField.setText(regData.senderEmail);
            serialField.setText(regData.serial);
            vendingSerialField.setText(regData.vendingSerial);

            fnsServerAddress.setText(regData.fnsServerAddress);

            // Each bit is tested on its own, so a taxation value of 33 checks Common and Patent
            // and unchecks the other three boxes.
            boolean isCommon = (regData.taxation & 1) == 1,
                    isSimplified = (regData.taxation & 2) == 2,
                    isSimplifiedWithExpense = (regData.taxation & 4) == 4,
                    isCommonAgricultural = (regData.taxation & 16) == 16,
                    isPatent = (regData.taxation & 32) == 32;

            isCommonField.setChecked(isCommon);
            isSimplifiedField.setChecked(isSimplified);
            isSimplifiedWithExpenseField.setChecked(isSimplifiedWithExpense);
            isCommonAgriculturalField.setChecked(isCommonAgricultural);
            isPatentField.setChecked(isPatent);

            // Decodes opMode with the same bits that readData adds, so for a value built from
            // these six bits, reading the form straight after showing it gives the same number
            // back.
            boolean isEncryption = (regData.opMode & 1) == 1,
                    isAutonomous = (regData.opMode & 2) == 2,
                    isAutomatic = (regData.opMode & 4) == 4,
                    isService = (regData.opMode & 8) == 8,
                    isBSOMode = (regData.opMode & 16) == 16,
                    isInternetUsing = (regData.opMode & 32) == 32;

            isEncryptionField.setChecked(isEncryption);
            isAutonomousField.setChecked(isAutonomous);
            isAutomaticField.setChecked(isAutomatic);
            isServiceField.setChecked(isService);
            isBSOModeField.setChecked(isBSOMode);
            isInternetUsingField.setChecked(isInternetUsing);

            // For example, an agentTag of 68 checks only the pay agent and agent boxes.
            boolean isBankPayAgent = (regData.agentTag & 1)  == 1,
                    isBankPaySubAgent = (regData.agentTag & 2) == 2,
                    isPayAgent = (regData.agentTag & 4) == 4,
                    isPaySubAgent = (regData.agentTag & 8) == 8,
                    isAttorney = (regData.agentTag & 16) == 16,
                    isCommissionAgent = (regData.agentTag & 32) == 32,
                    isAgent = (regData.agentTag & 64) == 64;

            isBankPayAgentField.setChecked(isBankPayAgent);
            isBankPaySubAgentField.setChecked(isBankPaySubAgent);
            isPayAgentField.setChecked(isPayAgent);
            isPaySubAgentField.setChecked(isPaySubAgent);
            isAttorneyField.setChecked(isAttorney);
            isCommissionAgentField.setChecked(isCommissionAgent);
            isAgentField.setChecked(isAgent);

            transferOperatorNameField.setText(regData.transferOperatorName);
            transferOperatorTaxIdField.setText(regData.transferOperatorTaxId);
            transferOperatorTelNumField.setText(regData.transferOperatorTelNum);
            transferOperatorAddressField.setText(regData.transferOperatorAddress);
            paymentAgentTelNumField.setText(regData.paymentAgentTelNum);
            paymentAgentOperationField.setText(regData.paymentAgentOperation);
            commissionAgentTelNumField.setText(regData.commissionAgentTelNum);
            contractorTelNumField.setText(regData.contractorTelNum);

            ofdNameField.setText(regData.ofdName);
            ofdHostField.setText(regData.ofdHost);
            // Ports are ints, so they are formatted as text; a port of 0 shows as "0" rather than
            // as an empty field.
            ofdPortField.setText(String.format("%d", regData.ofdPort));
            ofdTaxIdField.setText(regData.ofdTaxId);

            // Same formatting as the OFD port; an OISM port of 0 shows as "0".
            oismPortField.setText(String.format("%d", regData.oismPort));
            oismHostField.setText(regData.oismHost);
    }
}
