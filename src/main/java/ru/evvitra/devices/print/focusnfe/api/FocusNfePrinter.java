/*
 * Adapts the FocusNfe fiscal service to the generic Printer contract. print() reads the
 * organization tax data stored as JSON in the receipt and checks that the token for the selected
 * environment is present. It then opens an API connection and picks a FocusNfeDocument subclass
 * from the repeat flag, the document type and the fiscal flags, and returns that document's
 * printContent() result. Document classes receive this printer and can reach its gson, focusNfeApi
 * and organizationTaxData, which print() refreshes on every call. The public check methods turn
 * HTTP failures and protocol statuses into PrintException.
 */
package ru.evvitra.devices.print.focusnfe.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.time.OffsetDateTime;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.country_additional.brazil.OrganizationTaxData;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintRemoteCommandCallback;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.PrintSettings;
import ru.evvitra.devices.print.Printer;
import ru.evvitra.devices.print.focusnfe.FocusNfeDocument;
import ru.evvitra.devices.print.focusnfe.FocusNfeRepeatPrint;
import ru.evvitra.devices.print.focusnfe.FocusNfeReturn;
import ru.evvitra.devices.print.focusnfe.FocusNfeSale;
import ru.evvitra.devices.print.focusnfe.FocusNfeSettings;
import ru.evvitra.devices.print.focusnfe.FocusNfeUniversalCheck;
import ru.evvitra.devices.print.focusnfe.api.model.entities.erro.NFeErro;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeConsumidorFinalEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeFinalidadeEmissaoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeFormaPagamentoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIcmsOrigemEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIcmsSituacaoTributariaEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIncluiNoTotalEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeIndicadorInscricaoEstadualDestinatarioEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeLocalDestinoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeModalidadeFreteEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFePisCofinsSituacaoTributariaEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFePresencaCompradorEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeRegimeTributarioEmitenteEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeTipoDocumentoEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.NFeUnidadeFederativaEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.ProtocolNfceResponseStatusEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.ProtocolNfeResponseStatusEnum;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfce.body.NFCeAutorizarBodyResponse;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfe.body.NFeAutorizarBodyResponse;

import timber.log.Timber;

/**
 * Holds the state for one device; the connection and tax data fields are replaced by every print()
 * call and released by close().
 */
public class FocusNfePrinter extends Printer {

    /**
     * Application context, handed to FocusNfeConnectionFactory whenever a connection is opened.
     */
    public Context appContext;
    /**
     * Its isTestEnvironment flag decides which organization token print() requires.
     */
    public FocusNfeSettings focusNfeSettings;

    /**
     * Copied once from PrintSettings in the constructor; later changes to that settings object are
     * not seen here.
     */
    public final int printerLineLength;
    /**
     * Copied from PrintSettings at construction but left mutable, unlike printerLineLength.
     */
    public int emptyLinesCount;

    /**
     * Built once per printer and passed to the connection factory, so requests, responses, tax
     * data and error bodies are all handled by the same enum and date adapters.
     */
    public final Gson gson;
    /**
     * Null until the first print(), reassigned by each print() after token validation, and set
     * back to null by close().
     */
    public FocusNfeApi focusNfeApi;
    /**
     * Reassigned from the receipt on each print(), so it always holds the data of the most
     * recently printed receipt.
     */
    public OrganizationTaxData organizationTaxData;

    public FocusNfePrinter(Context appContext, Device device, FocusNfeSettings focusNfeSettings, PrintSettings settings) {
        super(device, settings);

        this.appContext = appContext;
        this.focusNfeSettings = focusNfeSettings;
        this.printerLineLength = settings.printerLineLength;
        this.emptyLinesCount = settings.emptyLinesCount;

        // Each registered serializer writes the enum's getCode() value instead of the constant
        // name, and writes a null value as JSON null.
        gson = new GsonBuilder()
                .registerTypeAdapter(NFePisCofinsSituacaoTributariaEnum.class, new JsonSerializer<NFePisCofinsSituacaoTributariaEnum>() {
                    public JsonElement serialize(NFePisCofinsSituacaoTributariaEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })
                .registerTypeAdapter(NFeIcmsSituacaoTributariaEnum.class, new JsonSerializer<NFeIcmsSituacaoTributariaEnum>() {
                    public JsonElement serialize(NFeIcmsSituacaoTributariaEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })
                .registerTypeAdapter(NFeUnidadeFederativaEnum.class, new JsonSerializer<NFeUnidadeFederativaEnum>() {
                    public JsonElement serialize(NFeUnidadeFederativaEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })
                .registerTypeAdapter(NFeModalidadeFreteEnum.class, new JsonSerializer<NFeModalidadeFreteEnum>() {
                    public JsonElement serialize(NFeModalidadeFreteEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })
                .registerTypeAdapter(NFeRegimeTributarioEmitenteEnum.class, new JsonSerializer<NFeRegimeTributarioEmitenteEnum>() {
                    public JsonElement serialize(NFeRegimeTributarioEmitenteEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })
                .registerTypeAdapter(NFeTipoDocumentoEnum.class, new JsonSerializer<NFeTipoDocumentoEnum>() {
                    public JsonElement serialize(NFeTipoDocumentoEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })
                .registerTypeAdapter(NFeFinalidadeEmissaoEnum.class, new JsonSerializer<NFeFinalidadeEmissaoEnum>() {
                    public JsonElement serialize(NFeFinalidadeEmissaoEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })
                .registerTypeAdapter(NFeIcmsSituacaoTributariaEnum.class, new JsonSerializer<NFeIcmsSituacaoTributariaEnum>() {
                    public JsonElement serialize(NFeIcmsSituacaoTributariaEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })

                .registerTypeAdapter(NFeIcmsOrigemEnum.class, new JsonSerializer<NFeIcmsOrigemEnum>() {
                    public JsonElement serialize(NFeIcmsOrigemEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })

                .registerTypeAdapter(NFePresencaCompradorEnum.class, new JsonSerializer<NFePresencaCompradorEnum>() {
                    public JsonElement serialize(NFePresencaCompradorEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })

                .registerTypeAdapter(NFeIndicadorInscricaoEstadualDestinatarioEnum.class, new JsonSerializer<NFeIndicadorInscricaoEstadualDestinatarioEnum>() {
                    public JsonElement serialize(NFeIndicadorInscricaoEstadualDestinatarioEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })

                .registerTypeAdapter(NFeLocalDestinoEnum.class, new JsonSerializer<NFeLocalDestinoEnum>() {
                    public JsonElement serialize(NFeLocalDestinoEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })
                .registerTypeAdapter(NFeFormaPagamentoEnum.class, new JsonSerializer<NFeFormaPagamentoEnum>() {
                    public JsonElement serialize(NFeFormaPagamentoEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })
                .registerTypeAdapter(NFeFormaPagamentoEnum.class, new JsonDeserializer<NFeFormaPagamentoEnum>() {
                    @Override
                    public NFeFormaPagamentoEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        // The null check must come first, because calling getAsString() on
                        // JsonNull throws rather than returning null.
                        if (json.isJsonNull()) return null;
                        return NFeFormaPagamentoEnum.fromCode(json.getAsString());
                    }
                })
                .registerTypeAdapter(NFeIncluiNoTotalEnum.class, new JsonSerializer<NFeIncluiNoTotalEnum>() {
                    public JsonElement serialize(NFeIncluiNoTotalEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })
                .registerTypeAdapter(NFeConsumidorFinalEnum.class, new JsonSerializer<NFeConsumidorFinalEnum>() {
                    public JsonElement serialize(NFeConsumidorFinalEnum src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getCode());
                    }
                })
                .registerTypeAdapter(OffsetDateTime.class, new OffsetDateTimeConverter())
                .create();
    }

    @Override
    public String getName() {
        // Fixed identifier, not taken from device or settings.
        return "FocusNfe";
    }

    @Override
    public boolean isTcp() {
        // Returned unconditionally, whatever the device or settings say.
        return true;
    }

    @Override
    public boolean isPrintOrganizationHeader(Receipt receipt) {
        // Every receipt type gets the organization header, with no check of the receipt.
        return true;
    }

    @Override
    public void processRemoteCommand(String id, String type, String params, PrintRemoteCommandCallback callback) {
        // Remote commands are never executed; each one is answered at once through the callback's
        // error path with an ETC PrintException.
        callback.onError(id, new PrintException(PrintExceptionType.ETC, "Не поддерживается"));
    }

    @Override
    public PrintResult print(Receipt receipt) throws PrintException {
        // Чтение fiscalData
        if (TextUtils.isEmpty(receipt.getAdditionalInfo().getOrganizationCountryAdditional()))
            throw new PrintException(PrintExceptionType.ETC, "Dados fiscais em branco");

        // A malformed tax data JSON is logged and rethrown as an ETC error carrying the parser
        // message.
        try {
            organizationTaxData = gson.fromJson(receipt.getAdditionalInfo().getOrganizationCountryAdditional(), OrganizationTaxData.class);
        } catch (JsonSyntaxException e) {
            Timber.e(e);
            throw new PrintException(PrintExceptionType.ETC, e.getMessage());
        }

        // The test environment needs tokenHomologation and production needs token. For example,
        // with isTestEnvironment true and an empty tokenHomologation, the call fails with
        // ERROR_CONNECTION even when token is filled in.
        if ((focusNfeSettings.isTestEnvironment && TextUtils.isEmpty(organizationTaxData.tokenHomologation))
                || (!focusNfeSettings.isTestEnvironment && TextUtils.isEmpty(organizationTaxData.token)))
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Token de API não especificado nas configurações");

        // The connection is opened only after the token check passes, and it gets the freshly
        // parsed tax data.
        focusNfeApi = FocusNfeConnectionFactory.getConnection(appContext, gson, focusNfeSettings, organizationTaxData);

        // IOException thrown while building or printing the document becomes an ERROR_CONNECTION
        // with a "Connection error: " prefix; PrintExceptions pass through unchanged.
        try {
            // Если ПЕЧАТЬ ПОВТОРА
            FocusNfeDocument firstFiscalFocusNfeDocument;
            // The repeat flag is checked before the document type, so a repeated SALE or RETURN
            // goes to FocusNfeRepeatPrint and never reaches FocusNfeSale or FocusNfeReturn.
            if (receipt.isRepeat()) {
                // ПРОДАЖИ, ВОЗВРАТЫ, ВНЕСЕНИЯ И ИЗЪЯТИЯ
                if (receipt.getDocumentType() == DocType.SALE ||
                        receipt.getDocumentType() == DocType.RETURN ||
                        receipt.getDocumentType() == DocType.CASH_IN ||
                        receipt.getDocumentType() == DocType.CASH_OUT) {
                    firstFiscalFocusNfeDocument = new FocusNfeRepeatPrint(this, receipt);
                }
                //  ПРОЧИЕ ДОКУМЕНТЫ
                else {
                    firstFiscalFocusNfeDocument = new FocusNfeUniversalCheck(this, receipt);
                }
            } else {
                // ИНАЧЕ ОПРЕДЕЛЯТЬ ПО ТИПУ ДОКУМЕНТА
                switch (receipt.getDocumentType()) {
                    case X_REPORT: {
                        firstFiscalFocusNfeDocument = new FocusNfeUniversalCheck(this, receipt);
                        break;
                    }
                    case SHIFT_CLOSE: {
                        firstFiscalFocusNfeDocument = new FocusNfeUniversalCheck(this, receipt);
                        break;
                    }
                    // A sale is issued fiscally only when the device is fiscal and the receipt is
                    // not forced non-fiscal. A fiscal device with isForceNotFiscal true therefore
                    // still prints a universal check.
                    case SALE: {
                        // Если ПРОДАЖУ выгружать фискальной
                        if (device.isFiscal() && !receipt.isForceNotFiscal()) {
                            firstFiscalFocusNfeDocument = new FocusNfeSale(this, receipt);
                        }
                        // ИНАЧЕ УНИВЕРСАЛЬНЫЙ ЧЕК
                        else {
                            firstFiscalFocusNfeDocument = new FocusNfeUniversalCheck(this, receipt);
                        }
                        break;
                    }
                    // Same rule as SALE: a fiscal return needs a fiscal device and no forced
                    // non-fiscal flag.
                    case RETURN: {
                        // Если ВОЗВРАТ выгружать фискальным
                        if (device.isFiscal() && !receipt.isForceNotFiscal()) {
                            firstFiscalFocusNfeDocument = new FocusNfeReturn(this, receipt);
                        }
                        // ИНАЧЕ УНИВЕРСАЛЬНЫЙ ЧЕК
                        else {
                            firstFiscalFocusNfeDocument = new FocusNfeUniversalCheck(this, receipt);
                        }
                        break;
                    }
                    case CASH_IN:
                    case CASH_OUT: {
                        firstFiscalFocusNfeDocument = new FocusNfeUniversalCheck(this, receipt);
                        break;
                    }
                    // MOVE_GOODS and SHIPMENT both pass the argument pair (false, 1), unlike the
                    // two-argument constructor used for most types.
                    case MOVE_GOODS: {
                        firstFiscalFocusNfeDocument = new FocusNfeUniversalCheck(this, receipt, false, 1);
                        break;
                    }
                    case PART_INVENTORY_GOODS: {
                        // PART_INVENTORY_GOODS is the only case here that passes the pair (true,
                        // 0).
                        firstFiscalFocusNfeDocument = new FocusNfeUniversalCheck(this, receipt, true, 0);
                        break;
                    }
                    case TERMINAL_FINALIZE_DAY: {
                        firstFiscalFocusNfeDocument = new FocusNfeUniversalCheck(this, receipt);
                        break;
                    }
                    case SHIPMENT: {
                        firstFiscalFocusNfeDocument = new FocusNfeUniversalCheck(this, receipt, false, 1);
                        break;
                    }
                    // Any type not listed above falls back to a plain universal check. The missing
                    // break has no effect because this is the last case.
                    default: {
                        firstFiscalFocusNfeDocument = new FocusNfeUniversalCheck(this, receipt);
                    }
                }
            }
            // The document's result is returned as is, with no further checks in this method.
            return firstFiscalFocusNfeDocument.printContent();
        } catch (IOException e) {
            Timber.e(e);
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Connection error: " + e.getMessage());
        }
    }

    @Override
    public void close() {
        // The instance reference is cleared first. The factory's close() is then called
        // statically, so it acts on factory-level state rather than on this printer alone.
        focusNfeApi = null;
        FocusNfeConnectionFactory.close();
    }

    // ПРОВЕРКА HTTP ЗАПРОСА НА ОШИБКИ
    public void checkHttpError(Response<?> response) throws PrintException {
        // A 2xx response returns without reading the body.
        if (response.isSuccessful()) return;
        try {
            // Every PrintException thrown inside this block is caught by the outer catch and
            // rethrown as a new ETC exception with the same message. Callers therefore see only
            // the message text.
            String errorBody = response.errorBody().string();
            // An empty error body produces only the status, e.g. "API error:500".
            if (TextUtils.isEmpty(errorBody))
                throw new PrintException(PrintExceptionType.ETC, String.format("API error:%s", response.code()));
            try {
                // A JSON error body becomes "codigo:mensagem", taken from the parsed NFeErro
                // fields.
                NFeErro apiError = gson.fromJson(errorBody, NFeErro.class);
                String code = apiError.getCodigo();
                String message = apiError.getMensagem();
                throw new PrintException(PrintExceptionType.ETC, String.format("%s:%s", code, message));
            } catch (JsonSyntaxException e) {
                Timber.e(e);
                throw new PrintException(PrintExceptionType.ETC, String.format("%s:%s", response.code(), errorBody));
            }
        } catch (Exception e) {
            Timber.e(e);
            throw new PrintException(PrintExceptionType.ETC, e.getMessage());
        }
    }

    // ПРОВЕРКА НА ОШИБКИ ПОСЛЕ ВЫДАЧИ ЧЕКА (NFCe)
    public void checkNfceSaleProtocolError(NFCeAutorizarBodyResponse r) throws PrintException {
        // A missing response body is treated as success here.
        if (r == null) return;

        // Only erro_autorizacao and denegado fail. Every other status returns normally.
        switch (r.getStatus()) {
            case erro_autorizacao:
            case denegado: {
                // The message joins the SEFAZ status and text with ": ", e.g. "code: text".
                String code = r.getStatusSefaz();
                String diagnoses = r.getMensagemSefaz();
                throw new PrintException(PrintExceptionType.ETC, String.format("%s: %s", code, diagnoses));
            }
        }
    }

    // ПРОВЕРКА НА ОШИБКИ ПОСЛЕ ВЫДАЧИ ЧЕКА (NFe)
    public void checkNfeReturnProtocolError(NFeAutorizarBodyResponse r) throws PrintException {
        // A missing response body is treated as success, as in the NFCe check.
        if (r == null) return;

        // It fails on the same two statuses as the NFCe check, but the message is only the status
        // name and carries no SEFAZ details.
        switch (r.getStatus()) {
            case erro_autorizacao:
            case denegado: {
                throw new PrintException(PrintExceptionType.ETC, String.format("%s", r.getStatus()));
            }
        }
    }

    // ПРОВЕРКА СТАТУСА ПОЛУЧЕННОГО ЧЕКА
    public void checkNFeConsultarBodyStatus(ProtocolNfeResponseStatusEnum r) throws PrintException {
        // A null status is ignored rather than treated as a failure.
        if (r == null) return;
        // It also fails on cancelado, unlike the two authorization checks above, and reports the
        // enum name as the message.
        switch (r) {
            case erro_autorizacao:
            case cancelado:
            case denegado:
                throw new PrintException(PrintExceptionType.ETC, String.format("%s", r));
        }
    }

}
