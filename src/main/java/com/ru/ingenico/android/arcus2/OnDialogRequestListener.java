package com.ru.ingenico.android.arcus2;

import java.util.List;

public interface OnDialogRequestListener
{

    boolean onShowQuestion(OnDialogResultListener listener, String question, long timeout);

    boolean onShowWarning(OnDialogResultListener listener, String message, long timeout);

    boolean onShowDataInput(OnDialogResultListener listener, String title, String prompt, InputMode mode, int dataLength, long timeout);

    boolean onShowMenu(OnDialogResultListener listener, String title, List<String> items, long timeout);

    void onDialogTimeout();

    enum InputMode {

        /**
         * Each constant's position is the index used by getInputMask, so the declaration order
         * must not change. Every pattern also matches an empty string.
         */
        INPUT_MODE_0("\\d*"),               // digits only
        INPUT_MODE_1("[\\d,]*"),            // digits and commas only
        INPUT_MODE_2("[\\d\\.,A-Z]*"),      // digits, dots, commas and upper-case Latin letters only
        INPUT_MODE_3("[\\dA-F]*"),          // hexadecimal digits only
        INPUT_MODE_4(".*"),                 // any symbols
        INPUT_MODE_5("[\\d\\.]*"),          // decimal numbers only
        INPUT_MODE_6("[\\d/\\-:]*"),        // digits, dates, time (day/month/year)
        INPUT_MODE_7("[\\d\\.,A-Za-z]*"),   // digits, dots, commas, English symbols only
        INPUT_MODE_8("[\\d\\.,a-z]*"),      // digits, dots, commas, English symbols in lower case only
        INPUT_MODE_9("[\\dA-Z]*");          // digits, English symbols in upper case only

        private final String supportedSymbolsRegExp;

        InputMode(String supportedSymbolsRegExp)
        {
            this.supportedSymbolsRegExp = supportedSymbolsRegExp;
        }

        /**
         * Returns the regular expression itself, not a list of characters.
         */
        public String getSupportedSymbols()
        {
            return supportedSymbolsRegExp;
        }

        /**
         * An index outside 0..9 returns null instead of throwing.
         */
        public static InputMode getInputMask(int maskIndex)
        {
            if ((maskIndex < 0) || (maskIndex >= values().length))
                return null;

            return values()[maskIndex];
        }
    }
}
