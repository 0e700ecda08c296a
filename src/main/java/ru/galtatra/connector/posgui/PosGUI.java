/*
 * Shows a point-of-sale dialog described by a PosGUIData request and reports the answer through a
 * separate PosGUIData result. The caller sets the request with setPosGUIData and the callback with
 * setDialogResult before the fragment builds its dialog. onCreateDialog then picks a message,
 * single-choice list or text-input layout, adds buttons from the request's bit mask and, when a
 * timeout is set, adds a countdown label and a timer. Each way out (a button, the timer,
 * cancelling, the error dialog's OK) ends in close, which dismisses the dialog, stops the timer
 * and calls the callback. All of these except the error OK first write a result code into the
 * shared outPosGUIData.
 */
package ru.galtatra.connector.posgui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import ru.galtatra.connector.utils.Utils;

public class PosGUI extends DialogFragment {
    public interface IDialogResult {
        void OnResult(PosGUIData result);
    }

    private static final String FORMAT = "%02d:%02d";
    private PosGUIData posGUIData;
    private Context activity;
    private EditText editText;
    private IDialogResult handler = null;
    private AlertDialog alertDialog;
    /**
     * Fires the timeout once; it is kept in a field so close can cancel it and a rebuilt dialog
     * can replace it.
     */
    private Timer timer;

    /**
     * Result passed to the handler: data holds the answer code (0 none yet, 1 OK, 2 Yes, 4 Cancel,
     * 8 No, 16 timeout, 32 cancelled) and adata holds the list mask or the typed text.
     */
    private PosGUIData outPosGUIData = new PosGUIData();

    public PosGUI() {
        outPosGUIData.setData("0");
        // The request and the handler are kept when the activity is recreated, e.g. on rotation.
        setRetainInstance(true);
    }

    /**
     * Must be called before the dialog is created; onCreateDialog reads this request and shows the
     * error dialog when it is null.
     */
    public void setPosGUIData(PosGUIData posGUIData) {
        this.posGUIData = posGUIData;
    }

    /**
     * Returns the result object, not the request; before any answer its data is the code 0.
     */
    public PosGUIData getPosGUIData() {
        return outPosGUIData;
    }

    @Override
    public Dialog onCreateDialog(Bundle onSaveInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // A missing request or an unknown type yields a fixed error dialog whose OK button only
        // calls close, leaving the default code 0.
        if (null == posGUIData || PosGUIData.DialogType.DIALOG_TYPE_UNKNOWN == posGUIData.getDialogType()) {
            ErrorDialog(alertDialogBuilder);
            return alertDialogBuilder.create();
        } else {

            PosGUIData.DialogType dialogType = posGUIData.getDialogType();

            if (posGUIData.getDialogData() != null) {
                alertDialogBuilder.setTitle(posGUIData.getDialogData().getTitle() != null ? posGUIData.getDialogData().getTitle() : "Внимание!");
            } else {
                alertDialogBuilder.setTitle("Внимание!");
            }

            setButtons(alertDialogBuilder);

            // The icon follows the request's icon code. Because DialogData defaults to the info
            // icon, a request without a usable icon field shows the info icon.
            switch (posGUIData.getDialogData().getDialogIconType()) {
                case DIALOG_ICON_TYPE_CONFORM:
                    alertDialogBuilder.setIcon(android.R.drawable.ic_menu_help);
                    break;
                case DIALOG_ICON_TYPE_INFO:
                    alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
                    break;
                case DIALOG_ICON_TYPE_WARNING:
                    alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                    break;
                case DIALOG_ICON_TYPE_ERROR:
                    alertDialogBuilder.setIcon(android.R.drawable.ic_delete);
                    break;
            }

            // The result echoes the request's numeric type and resets the answer to 0 each time
            // the dialog is built.
            outPosGUIData.setType(posGUIData.getType());
            outPosGUIData.setData("0");

            LinearLayout linearLayout = null;

            // A select request without adata falls through to the plain message branch below.
            if (dialogType == PosGUIData.DialogType.DIALOG_TYPE_SELECT && posGUIData.getArrayAdata() != null) {

                setCustomTitle(alertDialogBuilder);

                String[] items = posGUIData.getArrayAdata();
                // The selected item is returned as a bit mask
                outPosGUIData.setAdataInteger(1);
                alertDialogBuilder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // Clicking item 2, for example, stores 4; each click replaces the previous
                        // mask rather than adding to it.
                        outPosGUIData.setAdataInteger(1 << item);
                    }
                });
            } else if (dialogType == PosGUIData.DialogType.DIALOG_TYPE_INPUT) {
                setCustomTitle(alertDialogBuilder);

                // Kept in a field so the button handlers can copy its text into the result.
                editText = new EditText(getActivity());
                editText.setSingleLine(true);

                // The length limit and character rule come from the request's adata.
                addFilters(editText);

                linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(20, 20, 20, 20);
                linearLayout.addView(editText);
            } else {
                // Info and other plain dialogs show the message in the body. Select and input
                // dialogs put it in the custom title instead, since their body holds the list or
                // the field.
                alertDialogBuilder.setMessage(posGUIData.getDialogData().getMessage());
            }

            // A timeout of zero or less shows the dialog with no countdown and no timer.
            if (posGUIData.getTimeout() > 0) {
                return setTimeOut(alertDialogBuilder, linearLayout);
            } else {
                return alertDialogBuilder.create();
            }
        }
    }

    /**
     * Uses adata as a template: its length caps the input, so "0000" allows four characters. When
     * Utils.isNumeric accepts it, a second filter rejects any typed chunk that contains a
     * character which is neither a letter nor a digit. With null adata no filter is set.
     */
    private void addFilters(EditText editText) {
        if (null != posGUIData.getAdata()) {
            InputFilter.LengthFilter maxLimit = new InputFilter.LengthFilter(posGUIData.getAdata().length());

            InputFilter alphaFilter = null;
            if (Utils.isNumeric(posGUIData.getAdata())) {
                alphaFilter = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        for (int i = start; i < end; i++) {
                            if (!Character.isLetterOrDigit(source.charAt(i))) {
                                // Returning an empty string discards the whole inserted chunk, so
                                // pasting "12-3" inserts nothing; returning null keeps the input
                                // unchanged.
                                return "";
                            }
                        }
                        return null;
                    }
                };
            }

            if (null != alphaFilter) {
                editText.setFilters(new InputFilter[]{alphaFilter, maxLimit});
            } else {
                editText.setFilters(new InputFilter[]{maxLimit});
            }
        }
    }

    /**
     * Title and message are joined on two lines in a bold, centered 18 sp label that replaces the
     * builder's plain title.
     */
    private void setCustomTitle(AlertDialog.Builder alertDialogBuilder) {
        TextView tv = new TextView(getActivity());
        tv.setText(posGUIData.getDialogData().getTitle() + "\n" + posGUIData.getDialogData().getMessage());
        tv.setTextSize(18);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setGravity(Gravity.CENTER);
        alertDialogBuilder.setCustomTitle(tv);
    }

    /**
     * Builds the dialog with an mm:ss label placed under any input field and starts two clocks
     * from the same timeout. A Timer ends the dialog with code 16, and a CountDownTimer refreshes
     * the label once a second. Returns the created dialog, which is also stored for close.
     */
    private AlertDialog setTimeOut(AlertDialog.Builder alertDialogBuilder, LinearLayout linearLayout) {
        TextView textView = new TextView(getActivity());
        final Calendar calendar = Calendar.getInstance();
        textView.setSingleLine(true);
        textView.setPadding(60, 20, 20, 0);
        textView.setText(String.format(FORMAT, calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));
        if (null != linearLayout) {
            linearLayout.addView(textView);
            alertDialogBuilder.setView(linearLayout);
        } else {
            alertDialogBuilder.setView(textView);
        }
        alertDialogBuilder.setCancelable(true);

        alertDialog = alertDialogBuilder.create();

        // A dialog built again after recreation replaces the timer of the one before.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timeout answer is code 16; with a 30 second timeout this runs after 30 000 ms.
                outPosGUIData.setData("16");
                close();
            }
        }, posGUIData.getTimeout() * 1000);

        // Only updates the label, reading the remaining milliseconds through the Calendar minute
        // and second fields; onFinish is empty because ending the dialog is the Timer's job.
        new CountDownTimer(posGUIData.getTimeout() * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                calendar.setTimeInMillis(millisUntilFinished);
                textView.setText(String.format(FORMAT, calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));
            }

            public void onFinish() {
            }
        }.start();
        return alertDialog;
    }

    /**
     * Each set bit of the request's button mask adds a button, so a mask of 5 gives OK and Отмена.
     * There is only one positive and one negative slot, so when Yes is also set it replaces OK,
     * and No replaces Отмена. Each button writes its own bit value as the answer code.
     */
    private void setButtons(AlertDialog.Builder alertDialogBuilder) {
        if (posGUIData.getDialogData().getButtons() != PosGUIData.DIALOG_BUTTON_TYPE_NONE) {
            if ((posGUIData.getDialogData().getButtons() & PosGUIData.DIALOG_BUTTON_TYPE_OK) > 0) {
                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        outPosGUIData.setData("1");
                        // The typed text is copied before close so the handler sees it. In a
                        // dialog that never built an input field editText is null, and adata keeps
                        // its value, such as the list mask.
                        setAdataFromEditText();
                        close();
                    }
                });
            }

            if ((posGUIData.getDialogData().getButtons() & PosGUIData.DIALOG_BUTTON_TYPE_YES) > 0) {
                alertDialogBuilder.setPositiveButton("Да", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        outPosGUIData.setData("2");
                        setAdataFromEditText();
                        close();
                    }
                });
            }

            if ((posGUIData.getDialogData().getButtons() & PosGUIData.DIALOG_BUTTON_TYPE_CANCEL) > 0) {
                alertDialogBuilder.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        outPosGUIData.setData("4");
                        setAdataFromEditText();
                        close();
                    }
                });
            }

            if ((posGUIData.getDialogData().getButtons() & PosGUIData.DIALOG_BUTTON_TYPE_NO) > 0) {
                alertDialogBuilder.setNegativeButton("Нет", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        outPosGUIData.setData("8");
                        setAdataFromEditText();
                        close();
                    }
                });
            }
        }
    }

    private void setAdataFromEditText() {
        if (null != editText) {
            outPosGUIData.setAdata(editText.getText().toString());
        }
    }

    /**
     * Reached from the buttons, the timer, cancelling and the error dialog. Each run dismisses the
     * dialog, cancels and clears any timer, then passes the same result object to the handler.
     */
    public void close() {
        if (alertDialog != null)
            alertDialog.dismiss();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (handler != null)
            handler.OnResult(outPosGUIData);
    }

    private void ErrorDialog(AlertDialog.Builder alertDialogBuilder) {
        alertDialogBuilder.setTitle("Ошибка диалога");
        alertDialogBuilder.setMessage("Диалог не задан");
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                close();
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog reports code 32 before the fragment's own cancel handling runs.
        outPosGUIData.setData("32");
        close();
        super.onCancel(dialog);
    }

    /**
     * Without a handler the result is only available through getPosGUIData.
     */
    public void setDialogResult(IDialogResult handler) {
        this.handler = handler;
    }
}
