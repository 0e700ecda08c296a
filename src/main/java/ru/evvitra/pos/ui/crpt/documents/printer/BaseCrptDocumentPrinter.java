/*
 * Builds the labelled, coloured lines for a card that shows one marking document record.
 * createLines reads the record's fields in a fixed order and gives each line the primary text
 * colour. Error values are shown in red. Empty or absent values are either shown as "-" or left
 * out. Subclasses in this package call createLines first and append their own lines, using
 * getDefaultColor for the colour.
 */
package ru.evvitra.pos.ui.crpt.documents.printer;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.core.data.bo.marking.CrptDocumentState;
import ru.evvitra.pos.R;
import ru.evvitra.pos.utils.TimeUtils;

public class BaseCrptDocumentPrinter {

    private final Context context;

    public BaseCrptDocumentPrinter(Context context) {
        this.context = context;
    }

    /**
     * Package-private so subclasses can colour their own lines; the colour is looked up again
     * through the context on every call.
     */
    int getDefaultColor(){
        return ContextCompat.getColor(context, R.color.text_color_primary);
    }

    /**
     * Order of the returned list is the display order: identifiers, type, state, optional error
     * text, dates, optional product name.
     */
    public List<CrptDocumentCardLine> createLines(CrptDocument crptDocument) {
        List<CrptDocumentCardLine> lines = new ArrayList<>();
        lines.add(new CrptDocumentCardLine("ИД документа", crptDocument.id, getDefaultColor()));
        // An empty or null external id shows "-" rather than a blank value.
        lines.add(new CrptDocumentCardLine("ИД документа в ЧЗ", TextUtils.isEmpty(crptDocument.externalId) ? "-" : crptDocument.externalId, getDefaultColor()));
        lines.add(new CrptDocumentCardLine("Тип документа", crptDocument.type.getName() , getDefaultColor()));
        // Only the ERROR state turns the status line red; every other state uses the default
        // colour.
        lines.add(new CrptDocumentCardLine("Статус", crptDocument.state.getName() , crptDocument.state == CrptDocumentState.ERROR ?
                ContextCompat.getColor(context, R.color.red) : getDefaultColor()));
        // The error line is added only when errorBody has text, so a record without an error has
        // one line fewer.
        if (!TextUtils.isEmpty(crptDocument.errorBody))
            lines.add(new CrptDocumentCardLine("Текст ошибки", crptDocument.errorBody, ContextCompat.getColor(context, R.color.red)));
        lines.add(new CrptDocumentCardLine("Дата создания", crptDocument.createDate == null ? "-" : TimeUtils.simpleDateToString(crptDocument.createDate), getDefaultColor()));
        // An accept date of zero milliseconds (the epoch) counts as "not sent" and shows "-", the
        // same as null.
        lines.add(new CrptDocumentCardLine("Дата отправки", crptDocument.acceptDate == null || crptDocument.acceptDate.getTime() == 0 ? "-" : TimeUtils.simpleDateToString(crptDocument.acceptDate), getDefaultColor()));
        if (!TextUtils.isEmpty(crptDocument.productName))
            lines.add(new CrptDocumentCardLine("Номенклатура", crptDocument.productName , getDefaultColor()));
        return lines;
    }

}
