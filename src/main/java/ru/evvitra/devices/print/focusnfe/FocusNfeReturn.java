/*
 * Cancels (returns) a previously issued NFC-e through the Focus NFe API and produces no printable
 * receipt. printContent requires a fiscal document id, calls checkNfceIsSuccess, then sends a
 * DELETE for the related receipt's reference and accepts only a cancelado status. checkNfeStatus
 * and checkNfeConsultarProtocolError serve NF-e status handling: the first reads an authorize or
 * query response and, while the status is processando_autorizacao, re-queries the API. The second
 * turns denegado and erro_autorizacao into a PrintException.
 */
package ru.evvitra.devices.print.focusnfe;

import android.text.TextUtils;

import java.io.IOException;

import retrofit2.Response;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.focusnfe.api.FocusNfePrinter;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.ProtocolNfceCancelResponseStatusEnum;
import ru.evvitra.devices.print.focusnfe.api.model.enumeration.ProtocolNfeResponseStatusEnum;
import ru.evvitra.devices.print.focusnfe.api.model.request.nfe.body.NFeCancelarBodyRequest;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfce.body.NFCeCancelarBodyResponse;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfe.body.NFeAutorizarBodyResponse;
import ru.evvitra.devices.print.focusnfe.api.model.response.nfe.body.NFeConsultarBodyResponse;

import timber.log.Timber;

public class FocusNfeReturn extends FocusNfeDocument {

    public FocusNfeReturn(FocusNfePrinter focusNfePrinter, Receipt receipt) {
        super(focusNfePrinter, receipt);
    }

    @Override
    public PrintResult printContent() throws PrintException, IOException {
        // Without a fiscal document id there is nothing to cancel, so it fails before any network
        // call.
        if(TextUtils.isEmpty(receipt.getFiscalDocumentId())){
            throw new PrintException(PrintExceptionType.ETC,
                    "Não é possível encontrar o ChaveNfe");
        }
        try {
            Timber.d("Отмена Nfce документа. receiptId:%s relationReceiptId:%s fiscalDocumentId:%s"
                    ,receipt.getId()
                    ,receipt.getRelationReceiptId()
                    ,receipt.getFiscalDocumentId());
            checkNfceIsSuccess();

            Timber.d("Пытаемся отменить в 30мин");
            NFeCancelarBodyRequest request = new NFeCancelarBodyRequest("Devoluções de compras");
            // The cancel is addressed by getRelationReceiptId(), the receipt being returned, not
            // by this receipt's own id.
            Response<NFCeCancelarBodyResponse> response = focusNfePrinter.focusNfeApi.cancelNfce(receipt.getRelationReceiptId(),
                    request).execute();
            focusNfePrinter.checkHttpError(response);
            NFCeCancelarBodyResponse body = response.body();
            // Any status other than cancelado fails, and the status name goes into the message.
            if(body.getStatus() != ProtocolNfceCancelResponseStatusEnum.cancelado){
                throw new PrintException(PrintExceptionType.ETC, "Error status:" +  body.getStatus());
            }
            Timber.d("NFCe успешно отменен в 30мин");
            //чек не нуженно шлепать для печпати
            return  new PrintResult();
        }catch (PrintException e){
            // PrintException and IOException pass through unchanged. Every other exception,
            // including a runtime one raised while reading the body, is logged and wrapped into an
            // ETC PrintException carrying its message.
            throw e;
        }catch (IOException e){
            throw e;
        }catch (Exception e){
            Timber.e(e);
            throw new PrintException(PrintExceptionType.ETC, String.format("Error:%s",e.getMessage()));
        }

    }

    /**
     * If resultAuth is non-null its status decides and bodyCons is ignored. autorizado returns at
     * once. For resultAuth, any other status except processando_autorizacao throws with the status
     * name. For bodyCons, only denegado and erro_autorizacao throw, and every other status goes on
     * to polling.
     */
    void checkNfeStatus(NFeAutorizarBodyResponse resultAuth,NFeConsultarBodyResponse bodyCons) throws Exception {
        ProtocolNfeResponseStatusEnum pnrse = null;
        if(resultAuth != null) {
            pnrse = resultAuth.getStatus();
        }else{
            pnrse = bodyCons.getStatus();
        }

        switch (pnrse){
            case autorizado:
                // все ок
                return;
            case processando_autorizacao:
                break;
            default:
                if(resultAuth != null) {
                    throw new PrintException(PrintExceptionType.ETC, String.format("%s",resultAuth.getStatus()));
                }else{
                    checkNfeConsultarProtocolError(bodyCons);
                }
                break;
        }

        // надо проверить еще раз в течении 150сек.
        for(int i = 0 ;i < 30; i++){
            Thread.sleep(5000);
            Timber.d("Проверка статуса NFE отмены. Попытка:"+ i);
            Response<NFeConsultarBodyResponse> resCons = focusNfePrinter.focusNfeApi.getNfe(receipt.getId()).execute();
            focusNfePrinter.checkHttpError(resCons);
            bodyCons = resCons.body();
            switch (bodyCons.getStatus()){
                case autorizado:
                    return;
                case processando_autorizacao:
                    break;
                default:
                    // For statuses other than denegado and erro_autorizacao this returns normally
                    // and polling continues.
                    checkNfeConsultarProtocolError(bodyCons);

            }
        }
        throw new PrintException(PrintExceptionType.ETC,"Falha ao obter o status de NFE. Tente novamente.");
    }



    /**
     * A null response returns silently. Only denegado and erro_autorizacao throw, with a message
     * formatted as "statusSefaz: mensagemSefaz". All other statuses return normally.
     */
    public void checkNfeConsultarProtocolError(NFeConsultarBodyResponse response) throws PrintException {
        if(response == null){
            return;
        }
        ProtocolNfeResponseStatusEnum status = response.getStatus();
        switch (status){
            case denegado:
            case erro_autorizacao:
                String statusSefaz = response.getStatusSefaz();
                String mensagemSefaz = response.getMensagemSefaz();
                throw new PrintException(PrintExceptionType.ETC,String.format("%s: %s",statusSefaz,mensagemSefaz));
        }
    }



}
