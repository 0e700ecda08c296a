/*
 * Holds one dialog request or result: a dialog type, caret-separated dialog data, extra data and a
 * timeout in seconds. The setters take strings and parse them, falling back to defaults instead of
 * throwing. Malformed input therefore gives an unknown type, the info icon, no buttons or an
 * unchanged timeout. DialogData splits "icon^buttons^title^message" into fields, or keeps a string
 * with fewer than three carets verbatim; plain answer codes such as "1" travel in the data slot
 * this way.
 */
package ru.galtatra.connector.posgui;

import ru.galtatra.connector.utils.Utils;

public class PosGUIData {
    /**
     * Bit values that are combined in the buttons field; PosGUI also reuses them as answer codes.
     */
    public static final int DIALOG_BUTTON_TYPE_NONE = 0;
    public static final int DIALOG_BUTTON_TYPE_OK = 1;
    public static final int DIALOG_BUTTON_TYPE_YES = 2;
    public static final int DIALOG_BUTTON_TYPE_CANCEL = 4;
    public static final int DIALOG_BUTTON_TYPE_NO = 8;

    public enum DialogType {
        DIALOG_TYPE_UNKNOWN(0),
        DIALOG_TYPE_INFO(1),
        DIALOG_TYPE_CONFORM(2),
        DIALOG_TYPE_SELECT(3),
        DIALOG_TYPE_INPUT(4),
        DIALOG_TYPE_PRINT(5);

        private final int value;

        DialogType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Looks up a type by numeric code; a code with no match, such as 9, gives
         * DIALOG_TYPE_UNKNOWN.
         */
        public static DialogType valueOf(Integer aValue) {
            DialogType t = DIALOG_TYPE_UNKNOWN;
            for (DialogType type : DialogType.values()) {
                if (aValue == type.getValue()) {
                    t = type;
                    break;
                }
            }
            return t;
        }
    }

    public enum DialogIconType {
        DIALOG_ICON_TYPE_INFO(1),
        DIALOG_ICON_TYPE_CONFORM(2),
        DIALOG_ICON_TYPE_WARNING(3),
        DIALOG_ICON_TYPE_ERROR(4);

        private final int value;

        DialogIconType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Same lookup for icons, but an unmatched code falls back to the info icon.
         */
        public static DialogIconType valueOf(Integer aValue) {
            DialogIconType t = DIALOG_ICON_TYPE_INFO;
            for (DialogIconType type : DialogIconType.values()) {
                if (aValue == type.getValue()) {
                    t = type;
                    break;
                }
            }
            return t;
        }
    }

    /**
     * Режим работы диалогов МП
     */
    DialogType type;

    /**
     * Диалоговые данные
     */
    DialogData data;

    /**
     * Дополнительные данные
     */
    String adata;

    /**
     * Non-static inner class, so it can only be built through a PosGUIData instance, as setData
     * does.
     */
    public class DialogData {
        DialogIconType dialogIconType = DialogIconType.DIALOG_ICON_TYPE_INFO;

        int buttons = 0;

        String title = "";

        String message = "";

        String out;

        private DialogData() {
        }

        public DialogData(String aData) {
            this();

            if (!Utils.isNullOrEmpty(aData)) {

                String[] info = new String[4];
                int pos = 0;
                int j = 0;
                // Looks for at most three carets, and each one found closes the next of the icon,
                // buttons and title fields. For "3^5^Title^Text" this gives 3, 5 and Title, and
                // the rest, Text, becomes the message.
                for (int i = 0; i < 3; ++i) {
                    pos = aData.indexOf("^", j);
                    if (pos < 0) {
                        break;
                    }
                    info[i] = aData.substring(j, pos);
                    j = pos + 1;
                }
                // Fewer than three carets means the string is not structured data: it is kept
                // whole in out and every field stays at its default.
                if (pos >= 0) {
                    info[3] = aData.substring(j);

                    // A non-numeric icon or buttons field is ignored and the default is kept.
                    if (!Utils.isNullOrEmpty(info[0])) {
                        try {
                            dialogIconType = DialogIconType.valueOf(Integer.valueOf(Integer.parseInt(info[0])));
                        } catch (Exception e) {
                        }
                    }

                    if (!Utils.isNullOrEmpty(info[1])) {
                        try {
                            buttons = Integer.parseInt(info[1]);
                        } catch (Exception e) {
                        }
                    }

                    if (!Utils.isNullOrEmpty(info[2])) {
                        title = info[2];
                    }

                    if (!Utils.isNullOrEmpty(info[3])) {
                        message = info[3];
                    }
                } else {
                    out = aData;
                }
            }
        }

        @Override
        public String toString() {
            if (null != out) {
                return out;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(dialogIconType.getValue()).append("^");
            sb.append(buttons).append("^");
            sb.append(title).append("^");
            sb.append(message).append("^");
            return sb.toString();
        }

        public DialogIconType getDialogIconType() {
            return dialogIconType;
        }

        public int getButtons() {
            return buttons;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Время отображения диалоговых данных, с
     */
    int timeout;

    public PosGUIData() {
    }

    /**
     * Returns the numeric code as text, for example "3" for a select dialog.
     */
    public String getType() {
        return String.valueOf(type.value);
    }

    public DialogType getDialogType() {
        return type;
    }

    /**
     * Non-numeric text becomes DIALOG_TYPE_UNKNOWN, and so does an unlisted number through
     * valueOf.
     */
    public void setType(String type) {
        try {
            this.type = DialogType.valueOf(Integer.valueOf(Integer.parseInt(type)));
        } catch (Exception e) {
            this.type = DialogType.DIALOG_TYPE_UNKNOWN;
        }
    }

    public String getData() {
        return data.toString();
    }

    public DialogData getDialogData() {
        return data;
    }

    /**
     * Replaces the whole DialogData by parsing the given string.
     */
    public void setData(String data) {
        this.data = new DialogData(data);
    }

    public String getAdata() {
        return adata;
    }

    /**
     * Метод разбирает строку, разделенную ';' или '\n'
     */
    public String[] getArrayAdata() {
        // A ';' takes precedence over a newline, so "a;b\nc" yields ["a", "b\nc"]. String.split
        // drops trailing empty entries, and text with neither separator becomes a one-item array.
        if (null != adata) {
            if (adata.contains(";")) {
                return adata.split(";");
            } else if (adata.contains("\n")) {
                return adata.split("\n");
            } else {
                return new String[]{adata};
            }
        }
        return null;
    }

    public void setAdata(String adata) {
        this.adata = adata;
    }

    public void setAdataInteger(int value) {
        this.adata = String.valueOf(value);
    }

    /**
     * Null or non-numeric adata reads as 0, so an unset selection looks like an empty mask.
     */
    public int getAdataInteger() {
        try {
            return null == adata ? 0 : Integer.parseInt(adata);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Unparsable text leaves the previous timeout in place.
     */
    public void setTimeout(String timeout) {
        try {
            this.timeout = Integer.parseInt(timeout);
        } catch (Exception e) {
        }
    }

    /**
     * Resets to the empty state; type and data stay null until they are set again.
     */
    public void clear() {
        type = null;
        data = null;
        adata = null;
        timeout = 0;
    }
}
