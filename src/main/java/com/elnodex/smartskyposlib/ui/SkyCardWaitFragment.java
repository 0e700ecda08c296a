/*
 * Shows the waiting screen of a payment: the amount and operation type, an animated terminal and
 * card, a QR code, a grid of payment-system logos read from a content provider, and an optional
 * manual-entry (MOTO) card form. The hosting IPayment drives the screen through onStateChanged,
 * onQrLink and onTransactionResult. The first two post their view work to a main-looper Handler,
 * while onTransactionResult changes views directly and so has to be called on the main thread.
 * User actions go back through IPayment: the stop button cancels card reading or leaves the form,
 * and tapping the card opens the form. The form's text watchers re-run checkAndSetMoto on each
 * edit, and a complete card number and expiry open a dialog that writes them into the transaction
 * params. The views bound in onCreateView must exist before any of these methods run.
 */
package com.elnodex.smartskyposlib.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.R;
import com.elnodex.smartskyposlib.State;
import com.elnodex.smartskyposlib.TransactionResult;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Objects;

public class SkyCardWaitFragment extends Fragment {

    private final String TAG = "SSPAAR SkyCardWaitFragm";
    /**
     * Set by the one-argument constructor or in onAttach; later lifecycle methods and callbacks
     * use it without a null check.
     */
    IPayment iPaymentActivity;
    /**
     * Last cancel-confirmation dialog built by the stop button, kept so that onStateChanged
     * (connecting, data exchange and PIN states) and onDestroyView can dismiss it.
     */
    AlertDialog cancelCardReadingAlert = null;
    ImageView ivQrFPSRight;
    MaterialCardView ivQrFPSCardRight;
    ImageView ivQrFPSCenter;
    MaterialCardView ivQrFPSCardCenter;
    ViewGroup clPos;
    TextView tvStatus;
    Button ibStop;
    ProgressBar progressBar;
    ImageView ivResult;
    ImageView ivTerminal;
    ImageView ivCard;
    ImageView ivArrow;
    TextView tvAmount;
    TextView tvType;
    /**
     * Content provider queried in onViewCreated; only its first row is read, and each column of
     * that row holds one logo image as a blob.
     */
    private static final String LOGO_CONTENT_PROVIDER = "content://com.crestwavetech.smartskyposservice.LogoContentProvider";
    private Currency currency;
    TableLayout table;
    /**
     * Row params chosen in onViewCreated from the logo count and shared by every row that
     * addBetweenOneAndNineBitmaps and addTenthOrMoreElement touch; addDefaultBitmaps builds its
     * own local params instead.
     */
    TableLayout.LayoutParams tableRowParams;
    /**
     * Current MOTO confirmation dialog; checkAndSetMoto replaces it and onDestroyView dismisses
     * it.
     */
    AlertDialog startMotoDialog = null;
    CardView cvMoto;
    EditText etPan;
    EditText etPanExtra;
    EditText etExpDate1;
    EditText etExpDate2;
    ImageView ivPaySysLogo;
    /**
     * Becomes true when the user confirms cancellation and is not reset in this class; while it is
     * true, each later reading-state update in onStateChanged calls cancelCardReading again. It is
     * volatile because it is read inside posted runnables.
     */
    volatile boolean isCanceled = false;
    /**
     * True while the MOTO form is shown; it decides whether the stop button returns to card
     * waiting or asks to cancel.
     */
    boolean isMotoNow = false;
    /**
     * Makes initEditText attach its text watchers only once per view; onDestroyView clears it
     * because a recreated view has new EditTexts with no watchers.
     */
    private boolean motoWatchersAdded = false;
    /**
     * Decoded logos indexed by provider column. The size is fixed at 16, so a row with more
     * columns throws during decoding, and onViewCreated's catch then shows the default logos.
     */
    Bitmap[] bitmaps = new Bitmap[16];
    /**
     * Display density set in addDefaultBitmaps to turn dp into pixels; at density 2.0 a 30 dp icon
     * becomes 60 px.
     */
    float scale = 0;

    /**
     * Used when the fragment manager recreates the fragment; onAttach then takes the IPayment from
     * the host context.
     */
    public SkyCardWaitFragment() {
    }

    public SkyCardWaitFragment(IPayment iPaymentActivity) {
        this.iPaymentActivity = iPaymentActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment rebuilt by the fragment manager has no IPayment; its payment activity is one.
        if (iPaymentActivity == null && context instanceof IPayment) {
            iPaymentActivity = (IPayment) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every view field is assigned only here, so the fields are null before onCreateView runs.
        View view = inflater.inflate(R.layout.elnodex_fragment_card_wait, container, false);
        clPos = view.findViewById(R.id.elnodexClPos2);
        progressBar = view.findViewById(R.id.elnodexProgressBar2);
        ivResult = view.findViewById(R.id.elnodexIvResult2);
        ivTerminal = view.findViewById(R.id.elnodexIvTerminal);
        ivCard = view.findViewById(R.id.elnodexIvCard);
        ivArrow = view.findViewById(R.id.elnodexIvArrowTop);
        tvStatus = view.findViewById(R.id.elnodexTvStatus2);
        tvAmount = view.findViewById(R.id.elnodexTvAmount2);
        tvType = view.findViewById(R.id.elnodexTvType2);
        ibStop = view.findViewById(R.id.elnodexIbStop2);
        ivQrFPSRight = view.findViewById(R.id.ivQrFPSRight);
        ivQrFPSCardRight = view.findViewById(R.id.ivQrFPSCardRight);
        ivQrFPSCenter = view.findViewById(R.id.ivQrFPSCenter);
        ivQrFPSCardCenter = view.findViewById(R.id.ivQrFPSCardCenter);
        ivPaySysLogo = view.findViewById(R.id.ic_pay_sys_logo);
        cvMoto = view.findViewById(R.id.cvMoto);
        etPan = view.findViewById(R.id.etPan);
        etPanExtra = view.findViewById(R.id.etPanExtra);
        etExpDate1 = view.findViewById(R.id.etExpDate1);
        etExpDate2 = view.findViewById(R.id.etExpDate2);

        return view;
    }


    /**
     * Bound to the main looper so onStateChanged and onQrLink can be called from any thread and
     * still change views on the UI thread.
     */
    final private Handler stateHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the container the transition name "clPos" so a fragment transition can match it as
        // a shared element.
        ViewCompat.setTransitionName(clPos, "clPos");

        String currencyCode = "";
        NumberFormat nf = NumberFormat.getCurrencyInstance();
        currencyCode = iPaymentActivity.getTransactionParams().getCurrencyCode();
        // Takes the first configured currency whose code equals the transaction's currency code;
        // with no match, currency stays null.
        for (Currency cur : iPaymentActivity.getConfigCurrencies()) {
            if (Objects.equals(cur.getCurrencyCode(), currencyCode)) {
                currency = cur;
                tvAmount.setText(nf.format(iPaymentActivity.getTransactionParams().getAmount()));
                break;
            }
        }

        // With a configured currency, the text is the raw amount and the caption joined by one
        // space, which replaces the formatted text set inside the loop.
        if (currency != null) {
            tvAmount.setText(String.format("%s %s", iPaymentActivity.getTransactionParams().getAmount(), currency.getCurrencyCaption()));
        } else {
            // Without a configured match, the locale currency formatter gets its currency from the
            // numeric code through Utils on API 24 and up. A null or empty code uses a fixed
            // numeric code, and below API 24 a fixed ISO code is used. A non-numeric code makes
            // parseInt throw, and nothing here catches it.
            if (currencyCode != null && !currencyCode.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                nf.setCurrency(Utils.getCurrencyInstance(Integer.parseInt(currencyCode)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                nf.setCurrency(Utils.getCurrencyInstance(643));
            } else {
                nf.setCurrency(java.util.Currency.getInstance("RUB"));
            }
            tvAmount.setText(nf.format(iPaymentActivity.getTransactionParams().getAmount()));
        }

        // Everything stays hidden until the first onStateChanged picks which views belong to the
        // current state.
        progressBar.setVisibility(View.GONE);
        ivTerminal.setVisibility(View.GONE);
        ivCard.setVisibility(View.GONE);
        ivArrow.setVisibility(View.GONE);

        // The arrow animation starts while the arrow is hidden, so it is already running when a
        // reading state makes it visible.
        Drawable arrow = ivArrow.getDrawable();
        if (arrow instanceof Animatable) {
            ((Animatable) arrow).start();
        }

        // With MOTO allowed, the card gets the pulse animation, and the listener below makes it
        // open the form when tapped.
        if (iPaymentActivity.isMotoAllowed()) {
            ivCard.setImageResource(R.drawable.elnodex_anim_card_pulse);
        } else {
            ivCard.setImageResource(R.drawable.elnodex_anim_card);
        }

        Drawable card = ivCard.getDrawable();
        if (card instanceof Animatable) {
            ((Animatable) card).start();
        }

        Drawable terminalAnim = ivTerminal.getDrawable();
        if (terminalAnim instanceof Animatable) {
            ((Animatable) terminalAnim).start();
        }

        ibStop.setVisibility(View.VISIBLE);

        // An explicit type name wins; otherwise the type code is mapped to a string resource, and
        // an unlisted code leaves the label as the layout set it.
        if (iPaymentActivity.getTypeName() != null) {
            tvType.setText(iPaymentActivity.getTypeName());
        } else {
            switch (iPaymentActivity.getType()) {
                case "ecomPayment":
                    tvType.setText(R.string.elnodex_type_ecom_payment);
                    break;
                case "qrPayment":
                    tvType.setText(R.string.elnodex_type_fps_payment);
                    break;
                case "payment":
                    tvType.setText(R.string.elnodex_type_payment);
                    break;
                case "preAuth":
                    tvType.setText(R.string.elnodex_type_pre_auth);
                    break;
                case "preAuthConfirm":
                    tvType.setText(R.string.elnodex_type_pre_auth_confirm);
                    break;
                case "refund":
                    tvType.setText(R.string.elnodex_type_refund);
                    break;
                case "cancel":
                    tvType.setText(R.string.elnodex_type_cancel);
                    break;
            }
        }

        // A card tap tells IPayment first, then attaches the form watchers and focuses the number
        // field, shows the form and hides the card animations. The stop button is relabelled to
        // lead back to card waiting. For a "cancel" operation the label reads refund while the
        // form is open, and the stop button restores it.
        if (iPaymentActivity.isMotoAllowed()) {
            ivCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPaymentActivity.getType().equals("cancel")) {
                        tvType.setText(R.string.elnodex_type_refund);
                    }
                    iPaymentActivity.onMotoTransactionStarted();
                    Log.e(TAG, "Wait MOTO params");
                    initEditText();
                    cvMoto.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.elnodex_title_moto);

                    ivArrow.setVisibility(View.GONE);
                    ivCard.setVisibility(View.GONE);
                    ivQrFPSCardRight.setVisibility(View.GONE);
                    ivTerminal.setVisibility(View.GONE);

                    isMotoNow = true;
                    ibStop.setText(R.string.elnodex_title_back_to_wait_card);
                    ibStop.setTextSize(20);
                }
            });
        }

        // In MOTO mode the button undoes the card-tap steps and calls cancelMotoTransaction;
        // otherwise it asks before cancelling card reading.
        ibStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMotoNow) {
                    if (iPaymentActivity.getType().equals("cancel")) {
                        tvType.setText(R.string.elnodex_type_cancel);
                    }
                    cvMoto.setVisibility(View.GONE);
                    tvStatus.setText(R.string.elnodex_title_card_reading_and_moto);
                    ivTerminal.setVisibility(View.VISIBLE);
                    ivCard.setVisibility(View.VISIBLE);
                    ivArrow.setVisibility(View.VISIBLE);

                    isMotoNow = false;
                    ibStop.setText(R.string.elnodex_title_cancel);
                    ibStop.setTextSize(24);
                    iPaymentActivity.cancelMotoTransaction();
                } else {
                    cancelCardReadingAlert = new MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.elnodex_dialog_cancel_title)
                            .setMessage(R.string.elnodex_dialog_cancel_message)
                            .setPositiveButton(R.string.elnodex_dialog_cancel_positive, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface alertDialog, int id) {
                                    // The flag is set before the call so that reading-state
                                    // updates arriving afterwards repeat the cancellation in
                                    // onStateChanged.
                                    isCanceled = true;
                                    alertDialog.dismiss();
                                    iPaymentActivity.cancelCardReading();
                                }
                            })
                            .setNegativeButton(R.string.elnodex_dialog_cancel_negative, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Declining closes the dialog, moves focus to the expiry-year
                                    // field and asks for the soft keyboard.
                                    dialog.cancel();
                                    InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    etExpDate2.requestFocus();
                                    imm.showSoftInput(etExpDate2, InputMethodManager.SHOW_IMPLICIT);
                                }
                            })
                            .create();

                    cancelCardReadingAlert.show();
                }
            }
        });

        // получение размера таблицы с логотипами, в зависимости от их будет строиться ширина строк таблицы
        int logoTableSize = 0;
        // Declared outside the try so the finally block can close it on every path, including the
        // early returns in the ten-or-more branch.
        Cursor cursor = null;
        try {
            table = view.findViewById(R.id.tlLogoIcons);
            Uri uri = Uri.parse(LOGO_CONTENT_PROVIDER);
            cursor = requireContext().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // The logo count is the number of columns in the result, not the number of rows; a
                // null cursor leaves the count at 0.
                logoTableSize = cursor.getColumnCount();
            }

            // если таблица с логотипами в файле не пустая, то заполняем массив с логотипами
            if (logoTableSize > 0) {
                // The result of moveToFirst is not checked. An empty cursor or a null blob makes
                // the reads below throw, and the catch then falls back to the default logos.
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // BitmapFactory returns null for bytes it cannot decode, and such a slot later
                    // shows as an empty image rather than an error.
                    bitmaps[i] = BitmapFactory.decodeByteArray(cursor.getBlob(i), 0, cursor.getBlob(i).length);
                }
            }

            table = view.findViewById(R.id.tlLogoIcons);

            // ширина строк таблицы будет увеличена при количестве логотипов больше 3 (возможно будет и с пробельной ячейкой)
            if (logoTableSize >= 1 && logoTableSize <= 3) {
                //строим таблицу, которая будет содержать 1 строку
                tableRowParams = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (logoTableSize >= 4 && logoTableSize <= 6) {
                //строим таблицу, которая будет содержать 2 строки
                tableRowParams = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
            } else {
                //строим таблицу, которая будет содержать 3 строки
                tableRowParams = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0.3f);
            }


            // если длина массива = 0, то загружаются стандартные картинки
            if (logoTableSize == 0) {
                // No provider logos, so the three-plus-three bundled icons are shown.
                addDefaultBitmaps();
            }
            // если длина массива от 1 до 9 включительно, то таблица строится по стандартному шаблону
            else if (logoTableSize > 0 && logoTableSize < 10) {
                // Up to nine logos are laid out three per row, in provider order.
                addBetweenOneAndNineBitmaps(logoTableSize);
            }
            // если длина массива 10 и больше, то таблица строится по индивидуальному шаблону
            else {
                // в первом случае в начало строки 1 добавляется элемент под номером 10
                addBetweenOneAndNineBitmaps(9);
                // For ten or more, nine logos fill three rows of three, then the tenth (index 9)
                // goes to the start of row 0, giving 4, 3 and 3 logos per row.
                addTenthOrMoreElement(9, 0, 0);
                // Returning inside the try still runs the finally block that closes the cursor.
                if (logoTableSize == 10) return;
                // во втором случае в конец строки 1 добавляется элемент под номером 11
                addTenthOrMoreElement(10, 0, 4);
                // Row 0 now has 4 children, so position 4 appends index 10 at its end: 5, 3 and 3
                // logos.
                if (logoTableSize == 11) return;
                // в третьем случае в начало строки 2 добавляется элемент под номером 12
                addTenthOrMoreElement(11, 1, 0);
                // Index 11 goes to the start of row 1: 5, 4 and 3 logos.
                if (logoTableSize == 12) return;
                // в четвертом случае в конец строки 2 добавляется элемент под номером 13
                if (logoTableSize == 13) {
                    // Index 12 appends to row 1, which has 4 children: 5, 5 and 3 logos.
                    addTenthOrMoreElement(12, 1, 4);
                    return;
                }
                // в пятом случае дополнительно в начало строки 3 добавляется элемент под номером 14
                if (logoTableSize == 14) {
                    // Index 12 completes row 1 and index 13 starts row 2: 5, 5 and 4 logos.
                    addTenthOrMoreElement(12, 1, 4);
                    addTenthOrMoreElement(13, 2, 0);
                    return;
                }
                // в последующих случаях элементы под номерами 13, 14 и 15 добавляются в строки 2 и 3
                addTenthOrMoreElement(12, 1, 0);
                addTenthOrMoreElement(13, 2, 0);
                addTenthOrMoreElement(14, 2, 4);
            }
        } catch (Exception e) {
            // Any failure in the query, decoding or layout shows the default logos. Rows added
            // before the failure are not removed, so the defaults appear after them.
            addDefaultBitmaps();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses both dialogs so they do not outlive the view, and clears the watcher flag so
        // the next view's form gets its watchers.
        super.onDestroyView();
        if (cancelCardReadingAlert != null) {
            cancelCardReadingAlert.dismiss();
        }
        if (startMotoDialog != null) {
            startMotoDialog.dismiss();
        }
        motoWatchersAdded = false;
    }

    // установка контента таблицы по умолчанию
    private void addDefaultBitmaps() {
        // плотность экрана для перевода дп в пиксели
        scale = requireContext().getResources().getDisplayMetrics().density;
        // создание первой строки и параметров для строк
        TableRow row0 = new TableRow(requireContext());
        TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int leftMargin = 0;
        int topMargin = 0;
        // Margins are given in dp and scaled to pixels; at density 3.0 the 16 dp right margin
        // becomes 48 px.
        int rightMargin = (int) (16 * scale);
        int bottomMargin = 0;
        tableRowParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        // создание параметров для иконки платежной системы и добавление ее в первую строку
        ImageView ivIcon = new ImageView(requireContext());
        // Every default icon is a fixed 30 dp square, fitted to the center.
        TableRow.LayoutParams iconParams = new TableRow.LayoutParams((int) (30 * scale), (int) (30 * scale));
        ivIcon.setLayoutParams(iconParams);
        ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivIcon.setImageResource(R.drawable.elnodex_logo_master);
        row0.addView(ivIcon);
        // создание параметров для иконки ПС Мир для первой строки таблицы
        ivIcon = new ImageView(requireContext());
        iconParams = new TableRow.LayoutParams(
                (int) (30 * scale), (int) (30 * scale));
        ivIcon.setLayoutParams(iconParams);
        ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Loaded through VectorDrawableCompat, which builds the vector drawable on API levels
        // without native vector support.
        ivIcon.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.elnodex_logo_mir, null));
        row0.addView(ivIcon);
        // создание параметров для иконки платежной системы первой строки таблицы
        ivIcon = new ImageView(requireContext());
        iconParams = new TableRow.LayoutParams(
                (int) (30 * scale), (int) (30 * scale));
        ivIcon.setLayoutParams(iconParams);
        ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivIcon.setImageResource(R.drawable.elnodex_logo_visa);
        row0.addView(ivIcon);
        // добавление первой строки в таблицу
        table.addView(row0);

        // создание параметров для второй строки таблицы
        TableRow row1 = new TableRow(requireContext());
        tableRowParams = new TableLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        leftMargin = 0;
        // The second row gets a 24 dp top margin on top of the same right margin as the first
        // row's params.
        topMargin = (int) (24 * scale);
        rightMargin = (int) (16 * scale);
        bottomMargin = 0;
        tableRowParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        row1.setLayoutParams(tableRowParams);
        // создание параметров для иконки платежной системы второй строки таблицы
        iconParams = new TableRow.LayoutParams((int) (30 * scale), (int) (30 * scale));
        ivIcon = new ImageView(requireContext());
        ivIcon.setLayoutParams(iconParams);
        ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivIcon.setImageResource(R.drawable.elnodex_logo_gpay);
        row1.addView(ivIcon);
        // создание параметров для иконки платежной системы второй строки таблицы
        ivIcon = new ImageView(requireContext());
        iconParams = new TableRow.LayoutParams((int) (30 * scale), (int) (30 * scale));
        ivIcon.setLayoutParams(iconParams);
        ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivIcon.setImageResource(R.drawable.elnodex_logo_apay);
        row1.addView(ivIcon);
        // создание параметров для иконки платежной системы второй строки таблицы
        ivIcon = new ImageView(requireContext());
        iconParams = new TableRow.LayoutParams((int) (30 * scale), (int) (30 * scale));
        ivIcon.setLayoutParams(iconParams);
        ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivIcon.setImageResource(R.drawable.elnodex_logo_sampay);
        row1.addView(ivIcon);
        // установка параметров и добавление в таблицу
        table.addView(row1);
    }

    // функция для добавления контента таблице, если он <= 9 шт.
    private void addBetweenOneAndNineBitmaps(int logoTableSize) {
        // A new row starts at each index divisible by three, and other indices reuse the row at
        // countRow. For five logos: indices 0 to 2 go into row 0 and indices 3 and 4 into row 1.
        TableRow tr = null;
        int countRow = -1;
        for (int i = 0; i < logoTableSize; i++) {
            if (i % 3 == 0) {
                tr = new TableRow(requireContext());
                ++countRow;
            } else {
                tr = (TableRow) table.getChildAt(countRow);
            }
            // The same shared params object is set on every row, including rows already in the
            // table.
            tr.setLayoutParams(tableRowParams);
            ImageView iv = new ImageView(requireContext());
            iv.setLayoutParams(new TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            try {
                // A null bitmap does not throw here and leaves the image empty; the bundled
                // fallback logo is used only when an exception occurs.
                iv.setImageBitmap(bitmaps[i]);
            } catch (Exception e) {
                Log.e(TAG, "Could not set bitmap logo" + i + " : ", e);
                iv.setImageResource(R.drawable.elnodex_logo_mir);
            }
            tr.setGravity(Gravity.CENTER_HORIZONTAL);
            tr.addView(iv);
            // если индекс (i) не кратный трём, то строка уже в таблице: удаляем ее и добавляем заново
            // таким образом таблица имеет фиксированное число строк
            if (i % 3 != 0) table.removeViewAt(countRow);
            // For a new row, countRow equals the child count, so the row is appended; for an
            // existing row, it goes back into its old place.
            table.addView(tr, countRow);
        }
    }

    // функция для добавления контента таблице, если он >= 10 шт.
    private void addTenthOrMoreElement(int logoCount, int tableRow, int positionInRow) {
        // The row must already exist, as built by addBetweenOneAndNineBitmaps(9), and
        // positionInRow must not exceed its current child count. logoCount is the bitmaps index,
        // not a count.
        TableRow tr = (TableRow) table.getChildAt(tableRow);
        tr.setLayoutParams(tableRowParams);
        ImageView iv = new ImageView(requireContext());
        iv.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        iv.setImageBitmap(bitmaps[logoCount]);
        tr.setGravity(Gravity.CENTER_HORIZONTAL);
        tr.addView(iv, positionInRow);
        // Removing and re-adding at the same index keeps the row order and applies the row params.
        table.removeViewAt(tableRow);
        table.addView(tr, tableRow);
    }


    public void onStateChanged(final int state, final String stateString) {

        // Only the state at the time of the call is checked; the runnable runs later on the main
        // looper.
        if (!isAdded()) return;
        stateHandler.post(new Runnable() {
            @Override
            public void run() {

                // Once connecting, data exchange or PIN entry starts, only the spinner shows, the
                // stop button disappears and an open cancel dialog is dismissed, so cancellation
                // is not offered after this point.
                if (state == State.CONNECTING.getCode() || state == State.DATA_EXCHANGE.getCode() || state == State.PIN_CODE_ENTERING.getCode()) {
                    ivQrFPSCardRight.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    ivResult.setVisibility(View.GONE);
                    ivTerminal.setVisibility(View.GONE);
                    ivCard.setVisibility(View.GONE);
                    ivArrow.setVisibility(View.GONE);
                    ibStop.setVisibility(View.GONE);

                    if (cancelCardReadingAlert != null) {
                        cancelCardReadingAlert.dismiss();
                    }
                } else if (state == State.QR_LOADING.getCode()) {
                    ivTerminal.setVisibility(View.GONE);
                    ivCard.setVisibility(View.GONE);
                    ivArrow.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                } else if (state == State.QR_AND_CARD_READING.getCode()) {

                    progressBar.setVisibility(View.GONE);
                    ivTerminal.setVisibility(View.VISIBLE);
                    ivCard.setVisibility(View.VISIBLE);
                    ivArrow.setVisibility(View.VISIBLE);
                    ivQrFPSCardRight.setVisibility(View.VISIBLE);
                    Log.i(TAG, "ivQrFPSCardRight VISIBLE");
                    ivQrFPSCardCenter.setVisibility(View.GONE);
                    ibStop.setVisibility(View.VISIBLE);
                    // Cancellation is repeated because the user confirmed it earlier.
                    if (isCanceled) iPaymentActivity.cancelCardReading();

                } else if (state == State.QR_READING.getCode() || state == State.ECOM_READING.getCode()) {
                    progressBar.setVisibility(View.GONE);
                    ivTerminal.setVisibility(View.GONE);
                    ivCard.setVisibility(View.GONE);
                    ivArrow.setVisibility(View.GONE);
                    ivQrFPSCardCenter.setVisibility(View.VISIBLE);
                    Log.i(TAG, "ivQrFPSCardCenter VISIBLE");
                    ivQrFPSCardRight.setVisibility(View.GONE);
                    ibStop.setVisibility(View.VISIBLE);
                    if (isCanceled) iPaymentActivity.cancelCardReading();
                } else if (state == State.CARD_READING.getCode() || state == State.USE_CHIP_READER.getCode() ||
                        state == State.PRESENT_CARD_AGAIN.getCode() ||
                        state == State.USE_OTHER_INTERFACE.getCode() ||
                        state == State.USE_MAG_READER.getCode()) {

                    // Card reading and its retry prompts show the card animations, hide the QR
                    // card and clear any previous result icon.
                    progressBar.setVisibility(View.GONE);
                    ivTerminal.setVisibility(View.VISIBLE);
                    ivCard.setVisibility(View.VISIBLE);
                    ivArrow.setVisibility(View.VISIBLE);
                    ivResult.setVisibility(View.GONE);
                    ibStop.setVisibility(View.VISIBLE);
                    ivQrFPSCardRight.setVisibility(View.GONE);
                    if (isCanceled) iPaymentActivity.cancelCardReading();

                    ivTerminal.setVisibility(View.VISIBLE);
                    ivCard.setVisibility(View.VISIBLE);
                    ivArrow.setVisibility(View.VISIBLE);

                    // The animations restart on each of these states, even when they were already
                    // running.
                    Drawable cardArrow = ivArrow.getDrawable();
                    if (cardArrow instanceof Animatable) {
                        ((Animatable) cardArrow).start();
                    }

                    Drawable terminal = ivTerminal.getDrawable();
                    if (terminal instanceof Animatable) {
                        ((Animatable) terminal).start();
                    }

                    Drawable card = ivCard.getDrawable();
                    if (card instanceof Animatable) {
                        ((Animatable) card).start();
                    }
                }

                // READY and UNFINISHED_OPERATION leave the status text unchanged. With MOTO
                // allowed, card reading and QR-plus-card reading get fixed texts that mention
                // manual entry, at 24 and 22 sp. Every other state shows stateString as given.
                if (state != State.READY.getCode() && state != State.UNFINISHED_OPERATION.getCode()) {
                    if (iPaymentActivity.isMotoAllowed() && state == State.CARD_READING.getCode()) {
                        tvStatus.setText(R.string.elnodex_title_card_reading_and_moto);
                        tvStatus.setTextSize(24);
                    } else if (iPaymentActivity.isMotoAllowed() && state == State.QR_AND_CARD_READING.getCode()) {
                        tvStatus.setText(R.string.elnodex_title_qr_and_waitcard_and_moto);
                        tvStatus.setTextSize(22);
                    } else {
                        tvStatus.setText(stateString);
                        tvStatus.setTextSize(24);
                    }
                }
            }
        });
    }

    /**
     * A null link is ignored. The QR code is encoded on the main thread as a 1200 by 1200 bitmap
     * with a UTF-8 hint, and the same bitmap goes to both QR image views, so the current state
     * decides which one is visible. Encoding errors are only logged.
     */
    public void onQrLink(final String qrLink) {
        Log.d(TAG, "onQrLink " + qrLink);
        if (!isAdded() || qrLink == null) return;
        stateHandler.post(new Runnable() {
            public void run() {
                try {
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    Hashtable<EncodeHintType, Object> hintMap = new Hashtable<EncodeHintType, Object>();
                    hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                    Bitmap bitmap = barcodeEncoder.encodeBitmap(qrLink, BarcodeFormat.QR_CODE, 1200, 1200, hintMap);
                    ivQrFPSCenter.setImageBitmap(bitmap);
                    ivQrFPSRight.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }
        });
    }

    /**
     * Not posted to the handler, so the caller has to be on the main thread.
     */
    public void onTransactionResult(final TransactionResult result) {

        if (!isAdded()) {
            Log.e(TAG, "Unexpected state: Fragment is detached");
            return;
        }

        progressBar.setVisibility(View.GONE);
        ibStop.setVisibility(View.GONE);
        // APPEARING transitions are off while the result views change and are turned back on
        // afterwards, so the result icon shows without an appearing animation.
        LayoutTransition lt = clPos.getLayoutTransition();
        lt.disableTransitionType(LayoutTransition.APPEARING);

        ivQrFPSCardCenter.setVisibility(View.GONE);
        ivQrFPSCardRight.setVisibility(View.GONE);
        // Response codes "00" and "001" count as approved. "08" keeps the spinner showing and
        // leaves the status as it was. Any other response with code 0 counts as declined, and any
        // other pair only hides the spinner, the stop button and the QR cards.
        if ("00".equals(result.getRc()) || "001".equals(result.getRc())) {
            ivResult.setImageResource(R.drawable.elnodex_anim_ok_24);
            tvStatus.setText(R.string.elnodex_status_approved);
            ivResult.setVisibility(View.VISIBLE);
            ivTerminal.setVisibility(View.GONE);
            ivCard.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            cvMoto.setVisibility(View.GONE);
        } else if ("08".equals(result.getRc())) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (result.getCode() == 0) {
            ivResult.setImageResource(R.drawable.elnodex_anim_fail_24);
            tvStatus.setText(R.string.elnodex_status_declined);
            ivResult.setVisibility(View.VISIBLE);
            ivTerminal.setVisibility(View.GONE);
            ivCard.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
            cvMoto.setVisibility(View.GONE);
        }

        lt.enableTransitionType(LayoutTransition.APPEARING);

        // The result icon animation starts in every branch; for "08" it is whatever image ivResult
        // already had.
        Drawable resultIcon = ivResult.getDrawable();
        if (resultIcon instanceof Animatable) {
            ((Animatable) resultIcon).start();
        }
    }

    /**
     * Runs after each edit in any of the four form fields, so it updates the logo and the field
     * colors, and it opens the confirmation dialog whenever the inputs are complete.
     */
    public void checkAndSetMoto() {

        // Spaces added by the number-field watcher are removed before the prefix check and the
        // length check.
        String pan = etPan.getText().toString().replace(" ", "");
        String panExtra = etPanExtra.getText().toString();
        String expDate1 = etExpDate1.getText().toString();
        String expDate2 = etExpDate2.getText().toString();

        boolean isPanReady = false;
        boolean isExpDateReady = false;

        if (!pan.isEmpty()) {
            int logo;
            logo = getLogoIdByBin(pan);
            if (logo != 0) {
                ivPaySysLogo.setVisibility(View.VISIBLE);
                ivPaySysLogo.setImageResource(logo);
            } else {
                ivPaySysLogo.setVisibility(View.GONE);
            }
        } else {
            ivPaySysLogo.setVisibility(View.GONE);
        }

        // && binds tighter than ||, so the number is ready when it has 16 digits and the extra
        // field holds exactly one space (set by the number watcher), or when it has 16 digits and
        // the trimmed extra field has 3 characters.
        if ((pan.length() == 16) && panExtra.equals(" ") || (pan.length() == 16) && (panExtra.trim().length() == 3)) {
            isPanReady = true;
        }
        isExpDateReady = checkExpDate(expDate1, expDate2);

        if (isPanReady && isExpDateReady) {
            // The PAN sent is the 16 digits plus any trimmed extra digits, so it is 16 or 19
            // characters. The expiry is year then month: month "07" and year "27" give "2707".
            String panCheck = pan + panExtra.trim();
            String expDate = expDate2 + expDate1;

            // Further edits while the input is still valid replace the dialog instead of stacking
            // a second one.
            if (startMotoDialog != null) {
                startMotoDialog.dismiss();
            }
            startMotoDialog = new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.elnodex_dialog_moto_title)
                    .setMessage(R.string.elnodex_dialog_moto_message)
                    .setPositiveButton(R.string.elnodex_dialog_moto_positive, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The PAN and expiry are written into the transaction params before
                            // onMotoParamsReceived, so the activity finds them there when
                            // notified.
                            iPaymentActivity.getTransactionParams().setPan(panCheck);
                            iPaymentActivity.getTransactionParams().setExpiryDate(expDate);
                            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etPan.getWindowToken(), 0);

                            iPaymentActivity.onMotoParamsReceived();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(R.string.elnodex_dialog_moto_negative, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).create();
            startMotoDialog.show();
        }
    }

    /**
     * Returns true only for a two-digit month from 01 to 12 and a year not earlier than the
     * current two-digit year. In the current year, the month must be at least the current month.
     * It also colors each field red or normal as a side effect, and non-numeric input falls into
     * the catch and yields false.
     */
    public boolean checkExpDate(String monPart, String yearPart) {

        boolean isDateReady = false;

        try {
            Calendar rightNow = Calendar.getInstance();
            // The current year is reduced to its last two digits: 2025 becomes "25" and then 25,
            // so an entered "24" fails and "25" passes only from the current month on.
            int curYear = Integer.parseInt(String.valueOf(rightNow.get(Calendar.YEAR)).substring(2, 4));
            int curMonth = rightNow.get(Calendar.MONTH) + 1;
            boolean isYearReady = false;
            boolean isCurYear = false;
            boolean isMonthReady = false;

            if (!yearPart.isEmpty()) {
                if (Integer.parseInt(yearPart) >= curYear) {
                    isYearReady = true;
                    isCurYear = Integer.parseInt(yearPart) == curYear;
                    etExpDate2.setTextColor(Color.rgb(62, 65, 77));
                } else {
                    etExpDate2.setTextColor(Color.RED);
                }
            }

            if (!monPart.isEmpty()) {
                // parseInt runs before the length check, so "7" gives 7, passes the range checks,
                // and then fails only because it is shorter than two characters.
                if ((Integer.parseInt(monPart) > 12) || (Integer.parseInt(monPart) == 0) || (monPart.length() < 2)) {
                    etExpDate1.setTextColor(Color.RED);
                } else {
                    // в текущем году месяц не может быть уже прошедшим
                    if (isCurYear) {
                        if (Integer.parseInt(monPart) < curMonth) {
                            etExpDate1.setTextColor(Color.RED);
                        } else {
                            etExpDate1.setTextColor(Color.rgb(62, 65, 77));
                            isMonthReady = true;
                        }
                    } else {
                        etExpDate1.setTextColor(Color.rgb(62, 65, 77));
                        isMonthReady = true;
                    }
                }
            }

            if (isYearReady && isMonthReady) {
                isDateReady = true;
            } else {
                isDateReady = false;
            }

        } catch (Throwable e) {
            isDateReady = false;
        }
        return isDateReady;
    }

    /**
     * Focuses the number field and shows the keyboard on every call, but attaches the four
     * watchers only on the first call for this view. The list fixes the field order: number,
     * extra, month, year.
     */
    public void initEditText() {

        ArrayList<EditText> editTextCodeArray = new ArrayList<>(6);
        final int[] currentEditTextCode = new int[1];

        editTextCodeArray.add(0, etPan);
        editTextCodeArray.add(1, etPanExtra);
        editTextCodeArray.add(2, etExpDate1);
        editTextCodeArray.add(3, etExpDate2);

        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        etPan.requestFocus();
        imm.showSoftInput(etPan, InputMethodManager.SHOW_IMPLICIT);

        if (motoWatchersAdded) return;
        motoWatchersAdded = true;

        etPan.addTextChangedListener(new TextWatcher() {
            String newText = "";
            int keyDel = 0;

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Validation runs on the text as typed, before this watcher inserts a space or
                // reverts the text.
                checkAndSetMoto();

                String customPan = etPan.getText().toString();
                String[] customPanMassive = customPan.split(" ");
                boolean flag = true;

                // Any space-separated group longer than four characters marks the edit as invalid,
                // and the text then goes back to the last accepted value in newText.
                for (int i = 0; i < customPanMassive.length; i++) {
                    if (customPanMassive[i].length() > 4) {
                        flag = false;
                    }
                }
                if (flag) {
                    // A key listener is set on each change; it marks a delete key press so that
                    // deleting does not re-insert the separator space.
                    etPan.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_DEL) {
                                keyDel = 1;
                            }
                            return false;
                        }
                    });
                    if (keyDel == 0) {
                        // A space is appended when the length is 4, 9 or 14 (length plus one
                        // divisible by 5) and there are fewer than four groups, so typing the
                        // fourth digit turns "1234" into "1234 ". setText calls this watcher again
                        // with the new text.
                        if ((etPan.getText().length() + 1) % 5 == 0) {
                            if (etPan.getText().toString().split(" ").length <= 3) {
                                etPan.setText(String.format("%s ", etPan.getText()));
                                etPan.setSelection(etPan.getText().length());
                            }
                        }
                        newText = etPan.getText().toString();
                    } else {
                        newText = etPan.getText().toString();
                        keyDel = 0;
                    }
                } else {
                    etPan.setText(newText);
                }

                // Nineteen characters means 16 digits in four groups. Focus jumps to the month
                // field, and the extra field is set to one space, which checkAndSetMoto counts as
                // "no extra digits".
                if (s.length() == 19) {
                    currentEditTextCode[0] = 2;
                    editTextCodeArray.get(2).requestFocus();
                    currentEditTextCode[0] = 1;
                    etPanExtra.setText(" ");
                }
            }
        });
        etPanExtra.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                checkAndSetMoto();

                // Clearing the extra field sends focus back to the card-number field.
                if (s.length() == 0) {
                    currentEditTextCode[0] = 0;
                    editTextCodeArray.get(0).requestFocus();
                }
            }
        });
        etExpDate1.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkAndSetMoto();
                // Two month characters move focus to the year field.
                if (s.length() == 2) {
                    currentEditTextCode[0] = 3;
                    editTextCodeArray.get(3).requestFocus();
                }
            }
        });
        etExpDate2.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkAndSetMoto();
            }
        });
    }

    /**
     * Returns a drawable id for the first matching prefix family, or 0 when none matches, in which
     * case checkAndSetMoto hides the logo.
     */
    int getLogoIdByBin(String pan) {

        if (isBinMaestro(pan)) {
            return R.drawable.elnodex_logo_maestro;
        } else if (isBinMaster(pan)) {
            return R.drawable.elnodex_logo_master;
        } else if (isBinVisa(pan)) {
            return R.drawable.elnodex_logo_visa;
        } else if (isBinMir(pan)) {
            return R.drawable.elnodex_logo_mir;
        } else return 0;
    }

    /**
     * Compares the first four characters with a fixed list; a PAN shorter than four characters
     * becomes "0" and never matches.
     */
    boolean isBinMaestro(String pan) {
        boolean flag = false;
        String bin;
        if (pan.length() >= 4) bin = pan.substring(0, 4);
        else bin = "0";
        ArrayList<String> bins = new ArrayList<String>(9);
        bins.add("5018");
        bins.add("5020");
        bins.add("5038");
        bins.add("5893");
        bins.add("6304");
        bins.add("6759");
        bins.add("6761");
        bins.add("6762");
        bins.add("6763");
        for (int i = 0; i < bins.size(); i++) {
            if (bins.get(i).equals(bin)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Matches a four-character prefix from 2221 to 2720 inclusive (the loop stops before 2721) or
     * a two-character prefix from 51 to 55. So "2720" matches, "2721" does not, and "51" matches
     * with any following digits.
     */
    boolean isBinMaster(String pan) {
        boolean flag = false;
        String bin;
        String binMastercard2;
        if (pan.length() >= 2) binMastercard2 = pan.substring(0, 2);
        else binMastercard2 = "0";
        if (pan.length() >= 4) bin = pan.substring(0, 4);
        else bin = "0";
        ArrayList<String> bins = new ArrayList<>(500);
        for (int i = 2221; i < 2721; i++) {
            bins.add(String.valueOf(i));
        }
        ArrayList<String> binsMastercard2 = new ArrayList<>(5);
        binsMastercard2.add("51");
        binsMastercard2.add("52");
        binsMastercard2.add("53");
        binsMastercard2.add("54");
        binsMastercard2.add("55");
        for (int i = 0; i < bins.size(); i++) {
            if (bins.get(i).equals(bin)) {
                flag = true;
                break;
            }
        }
        for (int i = 0; i < binsMastercard2.size(); i++) {
            if (binsMastercard2.get(i).equals(binMastercard2)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Matches only the four-character prefixes 2200 to 2204.
     */
    boolean isBinMir(String pan) {
        boolean flag = false;
        String bin;
        if (pan.length() >= 4) bin = pan.substring(0, 4);
        else bin = "0";
        ArrayList<String> bins = new ArrayList<>(5);
        bins.add("2200");
        bins.add("2201");
        bins.add("2202");
        bins.add("2203");
        bins.add("2204");
        for (int i = 0; i < bins.size(); i++) {
            if (bins.get(i).equals(bin)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Any PAN that starts with 4 matches, whatever its length.
     */
    boolean isBinVisa(String pan) {
        boolean flag = false;
        if (pan.startsWith("4")) {
            flag = true;
        }
        return flag;
    }

}
