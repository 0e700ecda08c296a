/*
 * Builds an arithmetic expression in `value` from keypad presses, inflating its layout and binding
 * its views in init, and keeps `operators` as the ordered list of operator symbols found in that
 * string. Digit, comma, plus and minus keys append to `value`, and then display() tidies each
 * operand and reports a running total through the callback. The money keys append "+N" and
 * evaluate at once. calculate() folds the operands strictly left to right, with no precedence,
 * writes the result back into `value` and clears `operators`. The callback must be set before any
 * key is pressed, because several paths call it without a null check.
 */
package ru.evvitra.pos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import ru.evvitra.pos.R;
import ru.evvitra.pos.utils.SoundUtils;

import timber.log.Timber;

public class CalculatorView extends FrameLayout {

    public static final String ADD = "+";
    /**
     * Subtraction uses the Unicode minus sign, not the ASCII hyphen, so endsWithOperator,
     * findLastOperator and the split patterns must match this exact character.
     */
    public static final String SUB = "\u2212";
    public static final String MUL = "\u2715";
    public static final String DIV = "\u00f7";

    /**
     * Holds the expression as typed, with ',' as the decimal separator, for example "12,5+3".
     */
    public String value = "";

    /**
     * Maximum number of fraction digits display() keeps in each operand.
     */
    public int limitation = 3;

    /**
     * The i-th entry is the operator between operand i and operand i+1 in `value`.
     * safelyPlaceOperator and deleteFromLeft keep the two in step.
     */
    public LinkedList<String> operators = new LinkedList<>();

    public double resValue = 0;

    @BindView(R.id.equalsButton)
    View equalsButton;

    @BindView(R.id.buttonAdd)
    View buttonAdd;

    @BindView(R.id.buttonSub)
    View buttonSub;

    @BindView(R.id.space)
    View space;

    @BindView(R.id.t9_key_50)
    View key50;

    @BindView(R.id.t9_key_100)
    View key100;

    @BindView(R.id.t9_key_500)
    View key500;

    @BindView(R.id.t9_key_1000)
    View key1000;

    @BindView(R.id.decPoint)
    View decPoint;

    private static final String COUNT_DECIMAL_FORMAT = "0.###";

    private DecimalFormat decimalFormat = new DecimalFormat(COUNT_DECIMAL_FORMAT, commaSymbols());

    /**
     * Pattern "0.###" has no grouping, so 1234.5 formats as "1234,5" and 3.0 as "3". Up to three
     * fraction digits are kept.
     */
    private static DecimalFormatSymbols commaSymbols() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setDecimalSeparator(',');
        return symbols;
    }

    private CalculatorCallback callback = null;

    public CalculatorView(Context context) {
        super(context);
        init();
    }

    public CalculatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalculatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    /**
     * Calculator mode shows equals, plus, minus and the spacer and hides the money keys; disabled
     * mode does the opposite. The views are bound in init, which every constructor runs first.
     */
    public void setCalculatorMode(boolean enabled) {
        equalsButton.setVisibility(enabled ? VISIBLE : GONE);
        buttonAdd.setVisibility(enabled ? VISIBLE : GONE);
        buttonSub.setVisibility(enabled ? VISIBLE : GONE);
        space.setVisibility(enabled ? VISIBLE : GONE);
        key50.setVisibility(enabled ? GONE : VISIBLE);
        key100.setVisibility(enabled ? GONE : VISIBLE);
        key500.setVisibility(enabled ? GONE : VISIBLE);
        key1000.setVisibility(enabled ? GONE : VISIBLE);
    }

    public void setCallback(CalculatorCallback callback) {
        this.callback = callback;
    }

    /**
     * Returning true consumes the long click, so the ordinary backspace click handler does not
     * also delete a character. The reset also sets isAfterInit.
     */
    @OnLongClick(R.id.t9_key_backspace)
    public boolean onBackspaceLongClick() {
        SoundUtils.beep();
        resetCalculator(0d);
        return true;
    }

    @OnClick({R.id.t9_key_100, R.id.t9_key_50, R.id.t9_key_1000, R.id.t9_key_500})
    public void onMoneyKeyClick(View v) {
        SoundUtils.beep();
        switch (v.getId()) {
            case R.id.t9_key_50:
                safelyAddNumber(50);
                break;
            case R.id.t9_key_100:
                safelyAddNumber(100);
                break;
            case R.id.t9_key_500:
                safelyAddNumber(500);
                break;
            case R.id.t9_key_1000:
                safelyAddNumber(1000);
                break;
        }
    }

    /**
     * Digits go through safelyPlaceOperand. Operators, backspace and comma clear isAfterInit, so
     * the preset value is kept and extended instead of replaced. display() then normalises the
     * result and reports it.
     */
    @OnClick({R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4,
            R.id.t9_key_5, R.id.t9_key_6, R.id.t9_key_7, R.id.t9_key_8,
            R.id.t9_key_9, R.id.t9_key_0, R.id.t9_key_backspace, R.id.buttonSub,
            R.id.buttonAdd, R.id.decPoint})
    public void registerKey(View v) {
        SoundUtils.beep();
        switch (v.getId()) {
            case R.id.t9_key_0:
                safelyPlaceOperand("0");
                break;
            case R.id.t9_key_1:
                safelyPlaceOperand("1");
                break;
            case R.id.t9_key_2:
                safelyPlaceOperand("2");
                break;
            case R.id.t9_key_3:
                safelyPlaceOperand("3");
                break;
            case R.id.t9_key_4:
                safelyPlaceOperand("4");
                break;
            case R.id.t9_key_5:
                safelyPlaceOperand("5");
                break;
            case R.id.t9_key_6:
                safelyPlaceOperand("6");
                break;
            case R.id.t9_key_7:
                safelyPlaceOperand("7");
                break;
            case R.id.t9_key_8:
                safelyPlaceOperand("8");
                break;
            case R.id.t9_key_9:
                safelyPlaceOperand("9");
                break;
            case R.id.buttonAdd:
                safelyPlaceOperator(ADD);
                isAfterInit = false;
                break;
            case R.id.buttonSub:
                safelyPlaceOperator(SUB);
                isAfterInit = false;
                break;
            case R.id.t9_key_backspace:
                deleteFromLeft();
                isAfterInit = false;
                break;
            case R.id.decPoint:
                safelyPlaceDot();
                isAfterInit = false;
                break;
        }

        display();
    }

    /**
     * Set by resetCalculator. While it is true, the next digit or money key first resets `value`
     * to "0", so typing starts fresh instead of extending the preset number.
     */
    private boolean isAfterInit = false;
    /**
     * After a reset, key 50 turns "0" into "0+50" and calculate gives 50. A trailing comma is
     * removed first, because safelyPlaceOperator ignores a value ending in ',' and the number
     * would otherwise be glued onto it. If `value` is empty, no operator is placed and calculate
     * returns early, leaving display() to report the bare number.
     */
    public void safelyAddNumber(int number) {
        if (isAfterInit) {
            updateAndDisplayResult(0d, false);
            isAfterInit = false;
        }
        if (value.endsWith(",")) {
            deleteFromLeft();
        }
        safelyPlaceOperator(ADD);
        safelyPlaceOperand("" + number);
        display();
        calculate();
    }

    // Normalizes every operand to a single decimal comma and at most `limitation` fraction digits.
    protected void display() {
        // An empty expression is shown and reported as 0; updateAndDisplayResult also rewrites
        // `value` to "0".
        if (value == null || value.length() == 0) {
           updateAndDisplayResult(0d, true);
        } else {
            if ( operators.size() == 0 ) {
                try {
                    // Only the first comma survives: "1,2,3" splits into "1","2","3" and is
                    // rejoined as "1,23". split drops a trailing empty piece, so "12," yields only
                    // "12" and the comma is restored by checking the last character.
                    String tempValue[] = value.split(",");
                    if ( tempValue.length >= 2 ) {
                        value = tempValue[0] + "," + tempValue[1];
                        for( int i = 2; i < tempValue.length; i++ ) {
                            value += tempValue[i];
                        }
                    } else {
                        if ( !value.substring(value.length() - 1).equals(",")) {
                            value = tempValue[0];
                        } else {
                            value = tempValue[0] + ",";
                        }
                    }
                    // With limitation 3, "1,2345" has its comma at index 1, which is below 6-4=2,
                    // so one character is dropped, giving "1,234". Each call trims at most one
                    // character.
                    if (value.lastIndexOf(",") < value.length() - (limitation + 1)
                            && value.lastIndexOf(",") != -1) {
                        value = value.substring(0, value.length() - 1);
                    }
                    // "12," becomes "12.", which Double.valueOf accepts as 12.0.
                    resValue = Double.valueOf(value.replace(",", "."));
                    if (callback != null) {
                        callback.onResultUpdate(resValue);
                    }
                } catch (NumberFormatException ex){
                    Timber.e(ex);
                }

            } else {
                // Builds a regex alternation of the operators, escaping '+' because it is a regex
                // metacharacter. For example, [+, −] gives "\+|−".
                String tempStr = "";
                List<String> tempValue;
                for( int i = 0; i < operators.size()-1; i++ ) {
                    if ( operators.get(i).equals("+") ) {
                        tempStr += "\\+|";
                    } else {
                        tempStr += operators.get(i) + "|";
                    }
                }
                if ( operators.get(operators.size()-1).equals("+") ) {
                    tempStr += "\\+";
                } else {
                    tempStr += operators.get(operators.size()-1);
                }
                // Arrays.asList is backed by the split array, so set() works, but the list cannot
                // grow. Each operand is then normalised exactly as in the single-number branch.
                tempValue = Arrays.asList(value.split(tempStr));
                for( int i = 0; i < tempValue.size(); i++ ) {
                    String str[] = tempValue.get(i).split(",");
                    if ( str.length >= 2 ) {
                        tempValue.set(i, str[0] + "," + str[1]);
                        for( int j = 2; j < str.length; j++ ) {
                            tempValue.set(i, tempValue.get(i) + str[j]);
                        }
                    } else {
                        if ( !tempValue.get(i).endsWith(",")) {
                            tempValue.set(i, str[0]);
                        } else {
                            tempValue.set(i, str[0] + ",");
                        }
                    }
                    if (tempValue.get(i).lastIndexOf(",") < tempValue.get(i).length() - (limitation + 1)
                            && tempValue.get(i).lastIndexOf(",") != -1) {
                        tempValue.set(i, tempValue.get(i).substring(0, tempValue.get(i).length() - 1));
                    }
                }
                // Rebuilds the expression by interleaving operands with operators. A last operand
                // exists only when `value` did not end with an operator: "12+" splits to "12"
                // alone and rebuilds as "12+".
                String lastvalue = "";
                for ( int i = 0; i < operators.size(); i++ ) {
                    lastvalue += tempValue.get(i) + operators.get(i);
                }
                if ( tempValue.size() > operators.size() ) {
                    lastvalue += tempValue.get(tempValue.size()-1);
                }
                value = lastvalue;
                // Reports a provisional total while leaving `value` and `operators` as they are.
                callback.onResultUpdate(calculateValue());
            }
            if (callback != null) {
                callback.setResultText(value != null && value.length() > 0 ? value : decimalFormat.format(0d));
            }
        }
    }

    /**
     * Replaces the whole expression text with the formatted number but leaves `operators` alone.
     * Callers starting a new expression clear it themselves, as calculate and resetCalculator do.
     * Pass callCallback false to update only the text.
     */
    protected void updateAndDisplayResult(Double res, boolean callCallback){
        resValue = res;
        value = decimalFormat.format(resValue);
        callback.setResultText(value);
        if ( callCallback ) {
            callback.onResultUpdate(resValue);
        }
    }

    /**
     * Leading zeros are stripped only while the first operand is being typed: "0" plus "7" gives
     * "07" and then "7", while "0," plus "5" stays "0,5". After an operator no stripping happens,
     * and "5+07" later parses as 7.
     */
    protected void safelyPlaceOperand(String s) {
        if (isAfterInit) {
            updateAndDisplayResult(0d, false);
            isAfterInit = false;
        }
        int lastOperator = findLastOperator();
        value += s;
        if (lastOperator == -1) {
            deleteZero();
        }
    }

    /**
     * Nothing is placed on an empty expression or after a comma. A trailing operator is replaced,
     * so "5+" then minus gives "5−", with the list entry swapped through deleteFromLeft.
     */
    protected void safelyPlaceOperator(String s) {
        if ( value.length() == 0 ) {
            return;
        }
        if (endsWithOperator()) {
            deleteFromLeft();
            value += s;
            operators.add(s);
        } else if (endsWithNumber()) {
            value += s;
            operators.add(s);
        }
    }

    /**
     * A comma follows only a digit. A second comma in the same operand is later dropped by
     * display(): "1,2," becomes "1,2".
     */
    private void safelyPlaceDot() {
        if (endsWithNumber())
            value += ",";
    }

    private void deleteZero() {
        if (value.length() > 1 && value.charAt(0) == '0'
                && Character.isDigit(value.charAt(1))) {
            value = value.substring(1);
        }
    }

    /**
     * When the removed character is an operator, its list entry is popped too, keeping `operators`
     * in step with `value`.
     */
    private void deleteFromLeft() {
        if ( this.value.length() > 0 ) {
            if ( endsWithOperator() ) {
                this.operators.removeLast();
            }
            this.value = this.value.substring(0, this.value.length() - 1);
        }
    }

    private boolean endsWithNumber(){
        if(this.value.length() > 0) {
            return Character.isDigit(this.value.charAt(this.value.length() - 1));
        }
        return false;
    }

    private boolean endsWithOperator() {
        return value.endsWith(ADD) || value.endsWith(SUB)
                || value.endsWith(MUL) || value.endsWith(DIV);
    }

    /**
     * Returns -1 when `value` has no operator, which is how safelyPlaceOperand knows the first
     * operand is being typed.
     */
    private int findLastOperator() {
        int addSubIndex = Math.max(value.lastIndexOf(ADD), value.lastIndexOf(SUB));
        int mulDivIndex = Math.max(value.lastIndexOf(MUL), value.lastIndexOf(DIV));
        return Math.max(addSubIndex, mulDivIndex);
    }

    @OnClick(R.id.equalsButton)
    public void calculate()  {
        if(endsWithOperator()) {
            deleteFromLeft();
        }
        String[] CDigits = this.value.split("\\u002B|\\u2212|\\u00F7|\\u2715");
        if ( operators.isEmpty() ) return;
        try {
            double res = Double.parseDouble(CDigits[0].replace(",", "."));
            int numOfOperators = 0;
            for(String operator : operators){
                numOfOperators++;
                // Operand k+1 is the one that follows the k-th operator.
                res = applyOperation(operator, res, Double.parseDouble(CDigits[numOfOperators].replace(",", ".")));
            }
            updateAndDisplayResult(res, true);
            // After this, `value` holds only the formatted result, so it becomes the first operand
            // of the next expression.
            operators.clear();
        } catch (Exception e) {
            Timber.e(e);
            updateAndDisplayResult(0d, true);
        }
    }

    /**
     * Runs the same left-to-right fold on copies, so display() can show a running total without
     * changing state. A trailing operator is ignored: "10+" gives 10. With no operators, it
     * returns the last stored resValue.
     */
    private double calculateValue() {
        String temp = value;
        LinkedList<String> operatorss = new LinkedList<String>(operators);
        if(endsWithOperator() && temp.length() > 0 ) {
            if ( endsWithOperator() ) {
                operatorss.removeLast();
            }
            temp = temp.substring(0, temp.length() - 1);
        }
        String[] CDigits = temp.split("\\u002B|\\u2212|\\u00F7|\\u2715");
        if ( operatorss.isEmpty() ) return resValue;
        try {
            double res = Double.parseDouble(CDigits[0].replace(",", "."));
            int numOfOperators = 0;
            for(String operator : operatorss){
                numOfOperators++;
                res = applyOperation(operator, res, Double.parseDouble(CDigits[numOfOperators].replace(",", ".")));
            }
            return res;
        } catch (Exception e) {
            Timber.e(e);
            return 0;
        }
    }

    /**
     * Division by zero and any unknown operator both yield 0, not infinity or an exception.
     */
    private double applyOperation(String op, double d1, double d2) {
        if (op.equals(ADD)) return d1 + d2;
        if (op.equals(SUB)) return d1 - d2;
        if (op.equals(MUL)) return d1 * d2;
        if (op.equals(DIV) && d2!=0) return d1 / d2;
        return 0;
    }

    /**
     * A null initial value means 0. onResultUpdate is not called here, only the text is set, and
     * isAfterInit makes the next digit replace the value.
     */
    public void resetCalculator(Double iniValue) {
        operators.clear();
        if(iniValue != null){
            updateAndDisplayResult(iniValue, false);
        } else {
            updateAndDisplayResult(0d, false);
        }
        isAfterInit = true;
    }

    private void init() {
        inflate(getContext(), R.layout.calculator, this);
        ButterKnife.bind(this);
    }

    public interface CalculatorCallback {
        void onResultUpdate(double result);
        void setResultText(String value);
    }

    /**
     * Unlike resetCalculator, this neither updates the callback nor sets isAfterInit, so the next
     * digit extends the number: 12.5 becomes "12,5", and then pressing 3 gives "12,53".
     */
    public void setValue(double doubleValue) {
        this.resValue = doubleValue;
        value = decimalFormat.format(this.resValue);
        operators.clear();
    }

}
