// Stand-in for the separate EGAIS application that the till binds over AIDL (action
// ru.evvitra.egais.IEgaisServer). It keeps one software signing token with its own key pair,
// records the documents it accepts, signs data with the token key and forwards incoming
// documents to the registered callbacks.
package ru.evvitra.egais.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.evvitra.egais.contract.EcpDevice;
import ru.evvitra.egais.contract.EgaisDocument;
import ru.evvitra.egais.contract.EgaisIncomingDocument;
import ru.evvitra.egais.contract.EgaisResponse;
import ru.evvitra.egais.contract.IEgaisCallback;
import ru.evvitra.egais.contract.IEgaisServer;
import ru.evvitra.egais.contract.MarkedPosition;
import ru.evvitra.egais.contract.NonMarkedPosition;
import ru.evvitra.egais.contract.SignRes;

public class EgaisServerService extends Service {
    public static final String ACTION = "ru.evvitra.egais.IEgaisServer";

    /** The organisation the stand-in is registered to; printed on the receipts it confirms. */
    public static String orgInn = "7700000000";
    public static String orgKpp = "770001001";
    public static String orgName = "ООО Тест";
    /** Serial of the plugged token; null means no token is plugged in. */
    public static volatile String tokenSerial = "0A1B2C3D";

    /** Documents accepted, in order. */
    public static final List<EgaisDocument> ACCEPTED = new CopyOnWriteArrayList<>();
    private static final List<IEgaisCallback> CALLBACKS = new CopyOnWriteArrayList<>();
    private static KeyPair tokenKeys;

    /** Hands a received document to every registered till; returns how many took it. */
    public static int deliverIncoming(EgaisIncomingDocument document) throws RemoteException {
        int taken = 0;
        for (IEgaisCallback callback : CALLBACKS) {
            if (callback.onNewIncomingDocument(document)) {
                taken++;
            }
        }
        return taken;
    }

    private static synchronized KeyPair keys() throws Exception {
        if (tokenKeys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            tokenKeys = generator.generateKeyPair();
        }
        return tokenKeys;
    }

    private static byte[] signWithToken(byte[] data) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys().getPrivate());
        signature.update(data);
        return signature.sign();
    }

    private final IEgaisServer.Stub binder = new IEgaisServer.Stub() {
        @Override
        public boolean isAvailable() {
            return tokenSerial != null;
        }

        @Override
        public List<EcpDevice> getEcpDeviceList() {
            if (tokenSerial == null) {
                return Collections.emptyList();
            }
            EcpDevice device = new EcpDevice();
            device.setSerialNumber(tokenSerial);
            device.setName("Token " + tokenSerial);
            device.setDescription(orgName);
            return Collections.singletonList(device);
        }

        @Override
        public EgaisResponse sendSale(EgaisDocument document) {
            EgaisResponse response = new EgaisResponse();
            String problem = check(document);
            if (problem != null) {
                response.setReason(problem);
                return response;
            }
            try {
                StringBuilder content = new StringBuilder()
                        .append(document.getKassaId()).append('|').append(document.getCheckId()).append('|')
                        .append(document.getShiftId()).append('|').append(document.isRevert()).append('|')
                        .append(document.getDate() == null ? 0 : document.getDate().getTime());
                for (MarkedPosition p : document.getMarkedPositions()) {
                    content.append('|').append(p.getBarCode()).append(':').append(p.getPrice());
                }
                for (NonMarkedPosition p : document.getNonMarkedPositions()) {
                    content.append('|').append(p.getAlcCode()).append(':').append(p.getPrice()).append('x').append(p.getCount());
                }
                byte[] sign = signWithToken(content.toString().getBytes(StandardCharsets.UTF_8));
                byte[] id = MessageDigest.getInstance("SHA-256").digest(sign);
                response.setSuccess(true);
                response.setSign(hex(sign));
                response.setUrl(String.format(Locale.ROOT, "https://check.egais.local/?id=%s&dt=%d&cn=%s",
                        hex(id).substring(0, 32), document.getDate() == null ? 0 : document.getDate().getTime(), document.getCheckId()));
                response.setPrintInn(orgInn);
                response.setPrintKpp(orgKpp);
                response.setPrintOrgName(orgName);
                ACCEPTED.add(document);
            } catch (Exception e) {
                response.setReason(e.getMessage());
            }
            return response;
        }

        @Override
        public SignRes sign(byte[] data, boolean useSerial) {
            SignRes res = new SignRes();
            if (tokenSerial == null) {
                res.setHasError(true);
                res.setError("Токен не подключен");
                return res;
            }
            try {
                res.setData(signWithToken(data));
            } catch (Exception e) {
                res.setHasError(true);
                res.setError(e.getMessage());
            }
            return res;
        }

        @Override
        public void registerCallback(IEgaisCallback callback) {
            CALLBACKS.add(callback);
        }
    };

    /** Why EGAIS would refuse the document, or null when it is acceptable. */
    private static String check(EgaisDocument document) {
        if (tokenSerial == null) {
            return "Токен не подключен";
        }
        if (TextUtils.isEmpty(document.getKassaId())) {
            return "Не указан идентификатор кассы";
        }
        if (document.getMarkedPositions().isEmpty() && document.getNonMarkedPositions().isEmpty()) {
            return "В документе нет позиций";
        }
        List<String> marks = new ArrayList<>();
        for (MarkedPosition p : document.getMarkedPositions()) {
            if (TextUtils.isEmpty(p.getBarCode())) {
                return "Нет акцизной марки: " + p.getProductName();
            }
            if (marks.contains(p.getBarCode())) {
                return "Марка указана дважды: " + p.getBarCode();
            }
            marks.add(p.getBarCode());
        }
        for (NonMarkedPosition p : document.getNonMarkedPositions()) {
            if (TextUtils.isEmpty(p.getAlcCode())) {
                return "Нет алкокода: " + p.getProductName();
            }
        }
        return null;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
