/*
 * Extends the base document card with details read from the document's JSON body. The base lines
 * come first. The body is then parsed into a BearDocument, and taxpayer, outlet and address lines
 * are appended. A block describing each marking code follows. A missing body, or any failure while
 * parsing or reading it, leaves the lines gathered so far unchanged.
 */
package ru.evvitra.pos.ui.crpt.documents.printer;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.BearDocument;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.CodeData;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

public class ConnectTapDocumentPrinter extends BaseCrptDocumentPrinter {

    /**
     * Parses the document body; supplied by the caller rather than created here.
     */
    private final Gson gson;

    public ConnectTapDocumentPrinter(Context context, Gson gson) {
        super(context);
        this.gson = gson;
    }

    @Override
    public List<CrptDocumentCardLine> createLines(CrptDocument crptDocument) {
        List<CrptDocumentCardLine> lines = new ArrayList<>();
        lines.addAll(super.createLines(crptDocument));
        // With no body there is nothing to parse, so the card ends at the base lines.
        if (TextUtils.isEmpty(crptDocument.body))
            return lines;

        // Malformed JSON, or a body that parses to null, throws inside this block. The exception
        // is only logged, and lines appended before the failure stay in the list.
        try {
            BearDocument bearDocument = gson.fromJson(crptDocument.body, BearDocument.class);
            // INN is always shown ("-" when empty), while KPP and FIAS id below appear only when
            // present.
            lines.add(new CrptDocumentCardLine("ИНН", TextUtils.isEmpty(bearDocument.participantInn) ? "-" : bearDocument.participantInn, getDefaultColor()));
            if (!TextUtils.isEmpty(bearDocument.participantKpp))
                lines.add(new CrptDocumentCardLine("КПП торговой точки", bearDocument.participantKpp, getDefaultColor()));
            if (!TextUtils.isEmpty(bearDocument.fiasId))
                lines.add(new CrptDocumentCardLine("ФИАС ID", bearDocument.fiasId, getDefaultColor()));
            String codesTxt = createCodesText(bearDocument);
            // An empty code text means there are no codes, so the "Коды" line is omitted.
            if (!TextUtils.isEmpty(codesTxt))
                lines.add(new CrptDocumentCardLine("Коды", codesTxt, getDefaultColor()));
        } catch (Exception e) {
            Timber.e(e);
        }

        return lines;
    }

    /**
     * Produces four text lines per code, joined with newlines: a blank line first, then the code,
     * the connect date and the expiry date. With two codes the list holds eight entries, so the
     * result starts with a newline and the two blocks are separated by a blank line. Null or empty
     * codes give "".
     */
    private String createCodesText(BearDocument bearDocument) {
        if (bearDocument.codes == null || bearDocument.codes.isEmpty())
            return "";

        List<String> codesTexts = new ArrayList<>();
        for (CodeData codeData : bearDocument.codes) {
            codesTexts.add("");
            // The code's group separator characters (ASCII 29) are shown as '|' so they are
            // visible in the text.
            codesTexts.add("КИ: " + (codeData.cis == null ? "-" : codeData.cis.replace((char) 29, '|')));
            // The date is combined with the current time of day to get a date-time for the
            // formatter; absent dates show "-".
            codesTexts.add("Дата подключения: " + (codeData.connectDate == null ? "-" : TimeUtils.dateToString(codeData.connectDate.toDateTimeAtCurrentTime())));
            codesTexts.add("Годен до: " + (codeData.expirationDate == null ? "-" : TimeUtils.dateToString(codeData.expirationDate.toDateTimeAtCurrentTime())));
        }

        return TextUtils.join("\n", codesTexts);
    }

}
