/*
 * Receives the user's answer to a question, warning, data-input or menu dialog.
 */
package com.ru.ingenico.android.arcus2;

public interface OnDialogResultListener
{

    void onQuestionDialogResult(boolean result);

    void onWarningDismiss();

    void onDataInputDialogResult(boolean result, String value);

    void onMenuDialogResult(int idx);
}
