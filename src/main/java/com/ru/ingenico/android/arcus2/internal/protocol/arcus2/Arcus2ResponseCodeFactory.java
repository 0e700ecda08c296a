/*
 * Turns the numeric response codes of several hosts into the library's ResponseCode values, with
 * one lookup table for each host or protocol. A static initializer fills ten SparseArray tables
 * once, when the class is initialized, and each private build method writes into exactly one of
 * them. The constructor then picks one table from the protocol number and the host name and stores
 * it in the inherited responseCodeMap field, so every instance made for the same host shares the
 * same table. The same raw code can mean different things in different tables: 985 maps to SUCCESS
 * in the Ow table but to CANCELLED in the MultiHost table.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import android.util.SparseArray;

import com.ru.ingenico.android.arcus2.ResponseCode;
import com.ru.ingenico.android.arcus2.internal.protocol.ResponseCodeAbstractFactory;

/**
 * Package-private and final, so only classes in this package can create it and nothing can extend
 * it. It declares no lookup method of its own; its only per-instance work is the constructor's
 * choice of table, which it stores in responseCodeMap, a field declared in
 * ResponseCodeAbstractFactory and not in this class. All of the code-to-result knowledge lives in
 * the static tables below. To change how a host's code is read, edit that host's build method, not
 * the constructor.
 */
final class Arcus2ResponseCodeFactory extends ResponseCodeAbstractFactory {

    /**
     * Table chosen when the Newway host name is exactly "MP". It differs from the other Newway
     * tables at many shared keys. For example, 201 gives DATA_INPUT_CANCELLED here but
     * INVALID_DATA in the Ow, Sv, Ctl, Titp and Cortex tables. Key 998 gives SUCCESS here, while
     * the Ow table maps it to CONNECTION_ERROR.
     */
    private static final SparseArray<ResponseCode> responseCodeMapNewwayMultiHost = new SparseArray<>();
    /**
     * Table used when protocol is not 1 and the host name is null or matches none of the switch
     * cases. It is therefore the fallback for any new or misspelled Newway host. A host sent as
     * "sv" in lower case lands here rather than in the Sv table, because the switch compares
     * strings exactly.
     */
    private static final SparseArray<ResponseCode> responseCodeMapNewwayOw = new SparseArray<>();
    /**
     * Table chosen for the host name "SV". Unlike the Ow table, it maps keys 1, 3 and 20 to
     * SUCCESS and keeps its card and limit results in the 100 to 128 range. For example, 116 gives
     * INSUFFICIENT_FUNDS here, while the Ow table has no entry for 116 at all.
     */
    private static final SparseArray<ResponseCode> responseCodeMapNewwaySv = new SparseArray<>();
    /**
     * Table chosen for the host name "TE". Its keys run in blocks of hundreds, and many round
     * values such as 300, 400, 500, 600, 700, 800 and 900 map to SUCCESS. That is why a plain
     * check for code 0 is not enough to tell success for this host.
     */
    private static final SparseArray<ResponseCode> responseCodeMapNewwayTe = new SparseArray<>();
    /**
     * Shared by two host names, "I-CFT" and "I-CTL": both switch cases assign this same array. Any
     * change to buildNewwayCtlResponseCodeMap therefore changes results for both hosts at once.
     */
    private static final SparseArray<ResponseCode> responseCodeMapNewwayCtl = new SparseArray<>();
    /**
     * Table chosen for the host name "TITP". It has few keys below 200. From key 201 upward its
     * entries match the Ctl table one for one, so a change to that upper range of either table has
     * to be made in both places to keep them aligned.
     */
    private static final SparseArray<ResponseCode> responseCodeMapNewwayTitp = new SparseArray<>();
    /**
     * Table chosen for the host name "CORTEX". Apart from 0, it holds no keys below 201, so codes
     * 1 to 200 from this host have no entry here at all.
     */
    private static final SparseArray<ResponseCode> responseCodeMapNewwayCortex = new SparseArray<>();
    /**
     * Table chosen for the host name "TPTP". Its contents repeat those of the Spdh and Unipay
     * tables, except that only this one of the three also maps key 212 to DATA_INPUT_CANCELLED.
     */
    private static final SparseArray<ResponseCode> responseCodeMapNewwayTptp = new SparseArray<>();
    /**
     * Table chosen for the host name "SPDH". It holds the same pairs as the Tptp table apart from
     * key 212, which it does not define.
     */
    private static final SparseArray<ResponseCode> responseCodeMapNewwaySpdh = new SparseArray<>();
    /**
     * Table chosen whenever protocol equals 1, whatever the host name is, including null. Its
     * pairs match the Spdh table entry for entry.
     */
    private static final SparseArray<ResponseCode> responseCodeMapUnipay = new SparseArray<>();

    static {
        { // Newway
            // Runs once, during class initialization, before any constructor can read the tables.
            // The JVM's class-initialization lock keeps other threads from seeing a half-filled
            // table through this class. Each build call writes only to its own array, so the order
            // of these calls does not change any result; it only has to finish before the
            // constructor assigns a table. The nested brace blocks only group the calls visually
            // and do not change scope or order.
            buildNewwayOwResponseCodeMap();
            buildNewwaySvResponseCodeMap();
            buildNewwayTeResponseCodeMap();
            buildNewwayCtlResponseCodeMap();
            buildNewwayTitpResponseCodeMap();
            buildNewwayMultiHostResponseCodeMap();
            buildNewwayCortexResponseCodeMap();
            buildNewwayTptpResponseCodeMap();
            buildNewwaySpdhResponseCodeMap();
        }

        { // Unipay
            // Filled in the same static block as the Newway tables, so the Unipay table is ready
            // even if the first instance created uses protocol 1.
            buildUnipayResponseCodeMap();
        }
    }

    /**
     * Selects the lookup table for one connection and keeps a reference to it, not a copy. For
     * that reason two factories for the same host see the same SparseArray contents. Only the
     * value 1 of protocol leads to the Unipay table; 0, 2 and negative values all take the Newway
     * path. On that path hostName decides which table is used. The constructor does no other work
     * and throws nothing for unknown names, because any unmatched name falls back to the Ow table.
     */
    public Arcus2ResponseCodeFactory(int protocol, String hostName) {
        // The protocol check comes before any look at hostName. With protocol 1, even a host name
        // such as "SV" or "TPTP" is ignored and the Unipay table is used.
        if (protocol == 1) { // Unipay
            this.responseCodeMap = responseCodeMapUnipay;
        } else { // Newway
            // A switch on a String calls hashCode on its value, so a null hostName would throw a
            // NullPointerException inside the switch. This check sends null to the Ow table
            // instead, the same table the default case uses.
            if (hostName != null) {
                switch (hostName) {
                    // Case-sensitive exact match. "I-CFT" and "I-CTL" both resolve to
                    // responseCodeMapNewwayCtl, so the two names produce identical results for
                    // every code.
                    case "I-CFT":
                        this.responseCodeMap = responseCodeMapNewwayCtl;
                        break;
                    case "I-CTL":
                        this.responseCodeMap = responseCodeMapNewwayCtl;
                        break;
                    case "TITP":
                        this.responseCodeMap = responseCodeMapNewwayTitp;
                        break;
                    case "SV":
                        this.responseCodeMap = responseCodeMapNewwaySv;
                        break;
                    case "TE":
                        this.responseCodeMap = responseCodeMapNewwayTe;
                        break;
                    // Host name "MP" selects the MultiHost table. The label and the field name
                    // differ, so searching for "MultiHost" will not find this case.
                    case "MP":
                        this.responseCodeMap = responseCodeMapNewwayMultiHost;
                        break;
                    case "CORTEX":
                        this.responseCodeMap = responseCodeMapNewwayCortex;
                        break;
                    case "TPTP":
                        this.responseCodeMap = responseCodeMapNewwayTptp;
                        break;
                    case "SPDH":
                        this.responseCodeMap = responseCodeMapNewwaySpdh;
                        break;
                    // Any non-null name that matches none of the cases, including an empty string
                    // or a name with extra spaces, ends up with the Ow table, just like a null
                    // name.
                    default:
                        this.responseCodeMap = responseCodeMapNewwayOw;
                        break;
                }
            } else {
                // Newway with no host name falls back to the Ow table. This gives the same result
                // as an unmatched name, so callers cannot tell the two cases apart from the table
                // chosen.
                this.responseCodeMap = responseCodeMapNewwayOw;
            }
        }
    }

    /**
     * Fills the Ow table, the Newway default. It copies the static field into a local alias, so
     * each put below writes straight into the shared array. Keys are written in ascending order,
     * so each insert lands after the keys already present and the SparseArray has nothing to
     * shift. Results that mean success are not limited to key 0: 11, 16 and 985 map to SUCCESS as
     * well, while 32 maps to PARTIAL_APPROVE.
     */
    private static void buildNewwayOwResponseCodeMap() {
        SparseArray<ResponseCode> responseCodeMap = responseCodeMapNewwayOw;

        // Key 0 maps to SUCCESS in all ten tables built in this class. Most other keys depend on
        // the table chosen by the constructor.
        responseCodeMap.put(0, ResponseCode.SUCCESS);
        responseCodeMap.put(1, ResponseCode.DECLINE);
        responseCodeMap.put(2, ResponseCode.DECLINE);
        responseCodeMap.put(3, ResponseCode.INVALID_MERCHANT_ID);
        responseCodeMap.put(4, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(5, ResponseCode.DECLINE);
        responseCodeMap.put(6, ResponseCode.ERROR);
        responseCodeMap.put(7, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(8, ResponseCode.CARDHOLDER_VERIFICATION_REQUIRED);
        responseCodeMap.put(9, ResponseCode.ERROR);
        responseCodeMap.put(10, ResponseCode.DECLINE);
        // 11 and 16 are a second and third SUCCESS key in this table. In the Ctl table, key 11 is
        // also SUCCESS, but 16 has no entry there.
        responseCodeMap.put(11, ResponseCode.SUCCESS);
        responseCodeMap.put(12, ResponseCode.DECLINE);
        responseCodeMap.put(13, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(14, ResponseCode.INVALID_CARD);
        responseCodeMap.put(15, ResponseCode.CONNECTION_ERROR);
        responseCodeMap.put(16, ResponseCode.SUCCESS);
        responseCodeMap.put(17, ResponseCode.CANCELLED);
        responseCodeMap.put(18, ResponseCode.CANCELLED);
        responseCodeMap.put(19, ResponseCode.RETRY);
        responseCodeMap.put(20, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(21, ResponseCode.ERROR);
        responseCodeMap.put(22, ResponseCode.ERROR);
        responseCodeMap.put(23, ResponseCode.ERROR);
        responseCodeMap.put(24, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(25, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(26, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(27, ResponseCode.ERROR);
        responseCodeMap.put(28, ResponseCode.ERROR);
        responseCodeMap.put(29, ResponseCode.ERROR);
        responseCodeMap.put(30, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(31, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(32, ResponseCode.PARTIAL_APPROVE);
        responseCodeMap.put(33, ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(34, ResponseCode.FRAUD);
        responseCodeMap.put(35, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(36, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(37, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(38, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(39, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(40, ResponseCode.ERROR);
        responseCodeMap.put(41, ResponseCode.CARD_LOST);
        responseCodeMap.put(42, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(43, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(44, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        // The keys jump from 44 to 51, so codes 45 to 50 have no entry here. The same kind of gaps
        // appear at 69 to 74, 84, 85, 87, 90, 95 and from 97 to 200.
        responseCodeMap.put(51, ResponseCode.INSUFFICIENT_FUNDS);
        responseCodeMap.put(52, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(53, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(54, ResponseCode.CARD_EXPIRED);
        // Code 55 gives INVALID_PIN here, while the Titp table maps the same 55 to
        // PIN_LIMIT_EXCEEDED. A PIN retry count checked against the raw code would therefore act
        // differently per host.
        responseCodeMap.put(55, ResponseCode.INVALID_PIN);
        responseCodeMap.put(56, ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(57, ResponseCode.TRANSACTION_FORBIDDEN);
        responseCodeMap.put(58, ResponseCode.TRANSACTION_FORBIDDEN);
        responseCodeMap.put(59, ResponseCode.FRAUD);
        responseCodeMap.put(60, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(61, ResponseCode.AMOUNT_LIMIT_EXCEEDED);
        responseCodeMap.put(62, ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(63, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(64, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(65, ResponseCode.TRANSACTIONS_LIMIT_EXCEEDED);
        responseCodeMap.put(66, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(67, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(68, ResponseCode.ERROR);
        responseCodeMap.put(75, ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(76, ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(77, ResponseCode.TRANSACTION_FORBIDDEN);
        responseCodeMap.put(78, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(79, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(80, ResponseCode.CONNECTION_ERROR);
        responseCodeMap.put(81, ResponseCode.CONNECTION_ERROR);
        responseCodeMap.put(82, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(83, ResponseCode.ERROR);
        responseCodeMap.put(86, ResponseCode.ERROR);
        responseCodeMap.put(88, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(89, ResponseCode.ERROR);
        responseCodeMap.put(91, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(92, ResponseCode.ERROR);
        responseCodeMap.put(93, ResponseCode.CALL_SECURITY);
        responseCodeMap.put(94, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(96, ResponseCode.ERROR);
        // The run from 201 to 218 (mostly DATA_INPUT_CANCELLED, with ERROR at 214 and 217 and
        // DUPLICATE_TRANSACTION at 218) recurs almost unchanged in the Sv, Ctl, Titp and Cortex
        // tables. The MultiHost table differs at 201, 209, 211 and 212.
        responseCodeMap.put(201, ResponseCode.INVALID_DATA);
        responseCodeMap.put(202, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(203, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(204, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(205, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(206, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(207, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(208, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(209, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(210, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(211, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(212, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(213, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(214, ResponseCode.ERROR);
        responseCodeMap.put(215, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(216, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(217, ResponseCode.ERROR);
        responseCodeMap.put(218, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(222, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(230, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(233, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(234, ResponseCode.EMV_CHIP_READ_ERROR);
        responseCodeMap.put(235, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(250, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(301, ResponseCode.INVALID_TERMINAL_ID);
        responseCodeMap.put(302, ResponseCode.ERROR);
        responseCodeMap.put(303, ResponseCode.CLOSE_SHIFT);
        responseCodeMap.put(304, ResponseCode.INVALID_CURRENCY);
        responseCodeMap.put(305, ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(320, ResponseCode.WAIVER_OF_SIGNATURE);
        responseCodeMap.put(321, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(401, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(402, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(403, ResponseCode.CONFIGURATION_ERROR);
        responseCodeMap.put(404, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(405, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(410, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(411, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(500, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(501, ResponseCode.ERROR);
        responseCodeMap.put(502, ResponseCode.ERROR);
        responseCodeMap.put(503, ResponseCode.ERROR);
        responseCodeMap.put(504, ResponseCode.INVALID_DATA);
        // Key 504 was already put on the line above. SparseArray.put replaces the stored value for
        // an existing key, so after both calls 504 maps to ERROR, and INVALID_DATA is never
        // returned for it.
        responseCodeMap.put(504, ResponseCode.ERROR);
        // The 9xx tail (984 to 998) uses much the same key set as most other Newway tables. Here,
        // however, 985 is SUCCESS, whereas in the MultiHost table it is CANCELLED, and 998 is
        // CONNECTION_ERROR.
        responseCodeMap.put(941, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(984, ResponseCode.ERROR);
        responseCodeMap.put(985, ResponseCode.SUCCESS);
        responseCodeMap.put(987, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(988, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(989, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(990, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(992, ResponseCode.CANCELLED);
        responseCodeMap.put(996, ResponseCode.ERROR);
        responseCodeMap.put(998, ResponseCode.CONNECTION_ERROR);
    }

    /**
     * Fills the table for host "SV". It keeps the shared 201 to 411 block of the Ow table with a
     * few changes: 402 becomes CONNECTION_ERROR instead of INVALID_OPERATION, and 403 becomes
     * ERROR instead of CONFIGURATION_ERROR. It then adds a 902 to 923 block that the Ow table
     * lacks. Key 5 gives ERROR here but DECLINE in the Ow table, so the same code can change
     * outcome category, not just wording, between hosts.
     */
    private static void buildNewwaySvResponseCodeMap() {
        SparseArray<ResponseCode> responseCodeMap = responseCodeMapNewwaySv;

        responseCodeMap.put(0, ResponseCode.SUCCESS);
        // Keys 1, 3 and 20 also map to SUCCESS for this host. In the Ow table, the same three
        // codes mean DECLINE, INVALID_MERCHANT_ID and INVALID_MESSAGE_FORMAT.
        responseCodeMap.put(1, ResponseCode.SUCCESS);
        responseCodeMap.put(3, ResponseCode.SUCCESS);
        responseCodeMap.put(5, ResponseCode.ERROR);
        responseCodeMap.put(20, ResponseCode.SUCCESS);
        responseCodeMap.put(95, ResponseCode.RECONCILIATION_ERROR);
        // Card and account results sit from 100 to 128 here, where the Ow table keeps them below
        // 100. For example, 116 means INSUFFICIENT_FUNDS here, just as 51 does in the Ow table.
        responseCodeMap.put(100, ResponseCode.DECLINE);
        responseCodeMap.put(101, ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(103, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(104, ResponseCode.CARD_RESTRICTED);
        responseCodeMap.put(105, ResponseCode.CALL_SECURITY);
        responseCodeMap.put(106, ResponseCode.PIN_ENTRY_ERROR);
        responseCodeMap.put(107, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(109, ResponseCode.INVALID_MERCHANT_ID);
        responseCodeMap.put(110, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(111, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(116, ResponseCode.INSUFFICIENT_FUNDS);
        responseCodeMap.put(117, ResponseCode.INVALID_PIN);
        responseCodeMap.put(118, ResponseCode.DECLINE);
        responseCodeMap.put(119, ResponseCode.FRAUD);
        responseCodeMap.put(120, ResponseCode.TRANSACTION_FORBIDDEN);
        responseCodeMap.put(121, ResponseCode.AMOUNT_LIMIT_EXCEEDED);
        responseCodeMap.put(123, ResponseCode.TRANSACTIONS_LIMIT_EXCEEDED);
        responseCodeMap.put(125, ResponseCode.INVALID_CARD);
        responseCodeMap.put(126, ResponseCode.PIN_ERROR);
        responseCodeMap.put(127, ResponseCode.PIN_ERROR);
        responseCodeMap.put(128, ResponseCode.PIN_ERROR);
        // 200 maps to INVALID_CARD. The Ow table has no key 200, and the Te table maps 200 to
        // TAKE_THE_CARD.
        responseCodeMap.put(200, ResponseCode.INVALID_CARD);
        responseCodeMap.put(201, ResponseCode.INVALID_DATA);
        responseCodeMap.put(202, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(203, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(204, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(205, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(206, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(207, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(208, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(209, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(210, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(211, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(212, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(213, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(214, ResponseCode.ERROR);
        responseCodeMap.put(215, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(216, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(217, ResponseCode.ERROR);
        responseCodeMap.put(218, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(222, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(230, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(233, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(234, ResponseCode.EMV_CHIP_READ_ERROR);
        responseCodeMap.put(235, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(240, ResponseCode.ERROR);
        responseCodeMap.put(241, ResponseCode.CLOSE_SHIFT);
        responseCodeMap.put(242, ResponseCode.ERROR);
        responseCodeMap.put(243, ResponseCode.ERROR);
        responseCodeMap.put(250, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(301, ResponseCode.INVALID_TERMINAL_ID);
        responseCodeMap.put(302, ResponseCode.ERROR);
        responseCodeMap.put(303, ResponseCode.CLOSE_SHIFT);
        responseCodeMap.put(304, ResponseCode.INVALID_CURRENCY);
        responseCodeMap.put(305, ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(320, ResponseCode.WAIVER_OF_SIGNATURE);
        responseCodeMap.put(321, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(401, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(402, ResponseCode.CONNECTION_ERROR);
        responseCodeMap.put(403, ResponseCode.ERROR);
        responseCodeMap.put(404, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(405, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(410, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(411, ResponseCode.CARD_WAIT_TIMEOUT);
        // The 902 to 923 block covers host and transport failures, such as 912 for
        // CONNECTION_TIMEOUT and 905, 907, 908 and 910 for HOST_NOT_AVAILABLE. It also holds 923
        // for IN_PROGRESS, which the Te table maps to ERROR instead.
        responseCodeMap.put(902, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(903, ResponseCode.RETRY);
        responseCodeMap.put(904, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(905, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(907, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(908, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(909, ResponseCode.ERROR);
        responseCodeMap.put(910, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(911, ResponseCode.ERROR);
        responseCodeMap.put(912, ResponseCode.CONNECTION_TIMEOUT);
        responseCodeMap.put(913, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(914, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(915, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(916, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(920, ResponseCode.PIN_ERROR);
        responseCodeMap.put(923, ResponseCode.IN_PROGRESS);
        responseCodeMap.put(940, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(941, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(984, ResponseCode.ERROR);
        responseCodeMap.put(985, ResponseCode.SUCCESS);
        responseCodeMap.put(987, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(988, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(989, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(990, ResponseCode.CARD_WAIT_TIMEOUT);
        // 991 for INVALID_EXPIRATION_DATE appears in this table and in the MultiHost table but not
        // in the Ow table, so an expiry problem reported with 991 by other Newway hosts has no
        // entry.
        responseCodeMap.put(991, ResponseCode.INVALID_EXPIRATION_DATE);
        responseCodeMap.put(992, ResponseCode.CANCELLED);
        responseCodeMap.put(996, ResponseCode.ERROR);
        responseCodeMap.put(998, ResponseCode.CONNECTION_ERROR);
    }

    /**
     * Fills the table for host "TE". Its layout uses bands of hundreds. Keys 0 to 7 and many round
     * keys (300, 400, 499, 500, 502, 600, 605, 680, 700, 800, 900, 901) all map to SUCCESS. It has
     * no keys 213 to 216, which the Ow, Sv, Ctl, Titp and Cortex tables all define.
     */
    private static void buildNewwayTeResponseCodeMap() {
        SparseArray<ResponseCode> responseCodeMap = responseCodeMapNewwayTe;

        responseCodeMap.put(0, ResponseCode.SUCCESS);
        responseCodeMap.put(1, ResponseCode.SUCCESS);
        responseCodeMap.put(2, ResponseCode.SUCCESS);
        responseCodeMap.put(3, ResponseCode.SUCCESS);
        responseCodeMap.put(4, ResponseCode.SUCCESS);
        responseCodeMap.put(5, ResponseCode.SUCCESS);
        responseCodeMap.put(6, ResponseCode.SUCCESS);
        responseCodeMap.put(7, ResponseCode.SUCCESS);
        // The 100 to 129 band holds declines and card or PIN problems. For example, 112 gives
        // PIN_ENTRY_REQUIRED and 115 gives OPERATION_NOT_SUPPORTED_BY_BANK, two results the Ow
        // table never produces.
        responseCodeMap.put(100, ResponseCode.DECLINE);
        responseCodeMap.put(101, ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(102, ResponseCode.FRAUD);
        responseCodeMap.put(103, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(104, ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(105, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(106, ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(107, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(108, ResponseCode.DECLINE);
        responseCodeMap.put(109, ResponseCode.INVALID_MERCHANT_ID);
        responseCodeMap.put(110, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(111, ResponseCode.INVALID_CARD);
        responseCodeMap.put(112, ResponseCode.PIN_ENTRY_REQUIRED);
        responseCodeMap.put(113, ResponseCode.DECLINE);
        responseCodeMap.put(114, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(115, ResponseCode.OPERATION_NOT_SUPPORTED_BY_BANK);
        responseCodeMap.put(116, ResponseCode.INSUFFICIENT_FUNDS);
        responseCodeMap.put(117, ResponseCode.INVALID_PIN);
        responseCodeMap.put(118, ResponseCode.INVALID_CARD);
        responseCodeMap.put(119, ResponseCode.TRANSACTION_FORBIDDEN);
        responseCodeMap.put(120, ResponseCode.TRANSACTION_FORBIDDEN);
        responseCodeMap.put(121, ResponseCode.AMOUNT_LIMIT_EXCEEDED);
        responseCodeMap.put(122, ResponseCode.FRAUD);
        responseCodeMap.put(123, ResponseCode.AMOUNT_LIMIT_EXCEEDED);
        responseCodeMap.put(124, ResponseCode.FRAUD);
        responseCodeMap.put(125, ResponseCode.INVALID_CARD);
        responseCodeMap.put(126, ResponseCode.INVALID_PIN);
        responseCodeMap.put(127, ResponseCode.INVALID_PIN);
        responseCodeMap.put(128, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(129, ResponseCode.FRAUD);
        responseCodeMap.put(180, ResponseCode.DECLINE);
        // The 200 to 210 band mostly means TAKE_THE_CARD, apart from 201 (CARD_EXPIRED) and 202
        // (FRAUD). The Ow table reads 203 to 210 as DATA_INPUT_CANCELLED, so these keys must not
        // be copied between the two tables.
        responseCodeMap.put(200, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(201, ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(202, ResponseCode.FRAUD);
        responseCodeMap.put(203, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(204, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(205, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(206, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(207, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(208, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(209, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(210, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(212, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(217, ResponseCode.ERROR);
        responseCodeMap.put(218, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(222, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(230, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(233, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(234, ResponseCode.EMV_CHIP_READ_ERROR);
        responseCodeMap.put(240, ResponseCode.ERROR);
        responseCodeMap.put(241, ResponseCode.CLOSE_SHIFT);
        responseCodeMap.put(242, ResponseCode.ERROR);
        responseCodeMap.put(243, ResponseCode.ERROR);
        responseCodeMap.put(250, ResponseCode.CARD_READ_ERROR);
        // 300 is SUCCESS while 301 to 309 are errors, so the hundreds digit alone does not tell
        // success from failure in this table.
        responseCodeMap.put(300, ResponseCode.SUCCESS);
        responseCodeMap.put(301, ResponseCode.INVALID_TERMINAL_ID);
        responseCodeMap.put(302, ResponseCode.ERROR);
        responseCodeMap.put(303, ResponseCode.CLOSE_SHIFT);
        responseCodeMap.put(304, ResponseCode.INVALID_CURRENCY);
        responseCodeMap.put(305, ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(306, ResponseCode.ERROR);
        responseCodeMap.put(307, ResponseCode.ERROR);
        responseCodeMap.put(308, ResponseCode.ERROR);
        responseCodeMap.put(309, ResponseCode.ERROR);
        responseCodeMap.put(400, ResponseCode.SUCCESS);
        responseCodeMap.put(410, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(411, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(499, ResponseCode.SUCCESS);
        responseCodeMap.put(500, ResponseCode.SUCCESS);
        responseCodeMap.put(501, ResponseCode.ERROR);
        responseCodeMap.put(502, ResponseCode.SUCCESS);
        responseCodeMap.put(503, ResponseCode.ERROR);
        responseCodeMap.put(504, ResponseCode.ERROR);
        responseCodeMap.put(600, ResponseCode.SUCCESS);
        responseCodeMap.put(601, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(602, ResponseCode.INVALID_TRANSACTION_REFERENCE);
        responseCodeMap.put(603, ResponseCode.INVALID_DATA);
        responseCodeMap.put(604, ResponseCode.ERROR);
        responseCodeMap.put(605, ResponseCode.SUCCESS);
        responseCodeMap.put(606, ResponseCode.ERROR);
        responseCodeMap.put(680, ResponseCode.SUCCESS);
        responseCodeMap.put(681, ResponseCode.ERROR);
        responseCodeMap.put(700, ResponseCode.SUCCESS);
        responseCodeMap.put(800, ResponseCode.SUCCESS);
        responseCodeMap.put(900, ResponseCode.SUCCESS);
        responseCodeMap.put(901, ResponseCode.SUCCESS);
        responseCodeMap.put(902, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(903, ResponseCode.RETRY);
        responseCodeMap.put(904, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(905, ResponseCode.INVALID_MERCHANT_ID);
        responseCodeMap.put(906, ResponseCode.ERROR);
        responseCodeMap.put(907, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(908, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(909, ResponseCode.ERROR);
        responseCodeMap.put(910, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(911, ResponseCode.ERROR);
        responseCodeMap.put(912, ResponseCode.CONNECTION_TIMEOUT);
        responseCodeMap.put(913, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(914, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(915, ResponseCode.ERROR);
        // 916 maps to MAC_ERROR here, while 917 to 921 map to SECURITY_ERROR. In the Sv table, 916
        // instead means TRANSACTION_NOT_FOUND.
        responseCodeMap.put(916, ResponseCode.MAC_ERROR);
        responseCodeMap.put(917, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(918, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(919, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(920, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(921, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(922, ResponseCode.ERROR);
        responseCodeMap.put(923, ResponseCode.ERROR);
        responseCodeMap.put(950, ResponseCode.ERROR);
        responseCodeMap.put(987, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(988, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(989, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(990, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(992, ResponseCode.CANCELLED);
        responseCodeMap.put(996, ResponseCode.ERROR);
        responseCodeMap.put(998, ResponseCode.CONNECTION_ERROR);
    }

    /**
     * Fills the table shared by hosts "I-CFT" and "I-CTL". Below 100 it reads codes differently
     * from the Ow table at many keys. For example, 1 and 2 give CONTACT_BANK instead of DECLINE,
     * and 8 gives SUCCESS instead of CARDHOLDER_VERIFICATION_REQUIRED. From 201 upward it follows
     * the Ow table's shared block but stops at 411 and then jumps to the 9xx tail, with no 410
     * entry.
     */
    private static void buildNewwayCtlResponseCodeMap() {
        SparseArray<ResponseCode> responseCodeMap = responseCodeMapNewwayCtl;

        responseCodeMap.put(0, ResponseCode.SUCCESS);
        responseCodeMap.put(1, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(2, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(3, ResponseCode.INVALID_MERCHANT_ID);
        responseCodeMap.put(4, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(5, ResponseCode.DECLINE);
        responseCodeMap.put(6, ResponseCode.DECLINE);
        responseCodeMap.put(7, ResponseCode.TAKE_THE_CARD);
        // Beyond 0, this host treats 8 and 11 as SUCCESS, 9 as IN_PROGRESS and 10 as
        // PARTIAL_APPROVE. Code 10 in the Ow table means DECLINE instead.
        responseCodeMap.put(8, ResponseCode.SUCCESS);
        responseCodeMap.put(9, ResponseCode.IN_PROGRESS);
        responseCodeMap.put(10, ResponseCode.PARTIAL_APPROVE);
        responseCodeMap.put(11, ResponseCode.SUCCESS);
        responseCodeMap.put(12, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(13, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(14, ResponseCode.INVALID_CARD);
        responseCodeMap.put(15, ResponseCode.DECLINE);
        responseCodeMap.put(17, ResponseCode.DECLINE);
        responseCodeMap.put(19, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(21, ResponseCode.DECLINE);
        responseCodeMap.put(23, ResponseCode.DECLINE);
        responseCodeMap.put(25, ResponseCode.DECLINE);
        responseCodeMap.put(28, ResponseCode.DECLINE);
        responseCodeMap.put(30, ResponseCode.DECLINE);
        responseCodeMap.put(31, ResponseCode.DECLINE);
        responseCodeMap.put(32, ResponseCode.DECLINE);
        responseCodeMap.put(33, ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(34, ResponseCode.FRAUD);
        responseCodeMap.put(35, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(36, ResponseCode.CARD_RESTRICTED);
        responseCodeMap.put(37, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(38, ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(39, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(40, ResponseCode.TRANSACTION_FORBIDDEN);
        responseCodeMap.put(41, ResponseCode.CARD_LOST);
        responseCodeMap.put(42, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(43, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(44, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(51, ResponseCode.INSUFFICIENT_FUNDS);
        responseCodeMap.put(52, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(53, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(54, ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(55, ResponseCode.INVALID_PIN);
        responseCodeMap.put(56, ResponseCode.INVALID_CARD);
        responseCodeMap.put(57, ResponseCode.TRANSACTION_FORBIDDEN);
        responseCodeMap.put(58, ResponseCode.TRANSACTION_FORBIDDEN);
        responseCodeMap.put(59, ResponseCode.FRAUD);
        responseCodeMap.put(60, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(61, ResponseCode.AMOUNT_LIMIT_EXCEEDED);
        responseCodeMap.put(62, ResponseCode.CARD_RESTRICTED);
        responseCodeMap.put(63, ResponseCode.FRAUD);
        responseCodeMap.put(64, ResponseCode.DECLINE);
        responseCodeMap.put(65, ResponseCode.AMOUNT_LIMIT_EXCEEDED);
        responseCodeMap.put(66, ResponseCode.CALL_SECURITY);
        responseCodeMap.put(67, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(68, ResponseCode.DECLINE);
        responseCodeMap.put(70, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(71, ResponseCode.DECLINE);
        responseCodeMap.put(75, ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(76, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(77, ResponseCode.DECLINE);
        responseCodeMap.put(78, ResponseCode.TRANSACTION_NOT_FOUND);
        // 80 means INVALID_DATE here, whereas in the Ow table 80 is CONNECTION_ERROR. This is a
        // case where the same number is a card-side problem for one host and a link problem for
        // another.
        responseCodeMap.put(80, ResponseCode.INVALID_DATE);
        responseCodeMap.put(81, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(82, ResponseCode.DECLINE);
        responseCodeMap.put(84, ResponseCode.ERROR);
        responseCodeMap.put(85, ResponseCode.DECLINE);
        responseCodeMap.put(86, ResponseCode.PIN_ERROR);
        responseCodeMap.put(87, ResponseCode.DECLINE);
        responseCodeMap.put(88, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(89, ResponseCode.SECURITY_ERROR);
        // Key 89 was put on the line above with SECURITY_ERROR. This second put replaces it, so 89
        // resolves to DECLINE for the Ctl hosts.
        responseCodeMap.put(89, ResponseCode.DECLINE);
        responseCodeMap.put(91, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(92, ResponseCode.ERROR);
        responseCodeMap.put(93, ResponseCode.ERROR);
        responseCodeMap.put(94, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(96, ResponseCode.ERROR);
        // 97 gives MAC_ERROR. It is the last key below 200 in this table, so codes 98 to 200 have
        // no entry here.
        responseCodeMap.put(97, ResponseCode.MAC_ERROR);
        responseCodeMap.put(201, ResponseCode.INVALID_DATA);
        responseCodeMap.put(202, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(203, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(204, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(205, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(206, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(207, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(208, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(209, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(210, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(211, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(212, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(213, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(214, ResponseCode.ERROR);
        responseCodeMap.put(215, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(216, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(217, ResponseCode.ERROR);
        responseCodeMap.put(218, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(301, ResponseCode.INVALID_TERMINAL_ID);
        responseCodeMap.put(302, ResponseCode.ERROR);
        responseCodeMap.put(303, ResponseCode.CLOSE_SHIFT);
        responseCodeMap.put(304, ResponseCode.INVALID_CURRENCY);
        responseCodeMap.put(305, ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(320, ResponseCode.WAIVER_OF_SIGNATURE);
        responseCodeMap.put(321, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(401, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(402, ResponseCode.CONNECTION_ERROR);
        responseCodeMap.put(403, ResponseCode.CONNECTION_INTERRUPTED);
        responseCodeMap.put(404, ResponseCode.ERROR);
        responseCodeMap.put(411, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(984, ResponseCode.ERROR);
        responseCodeMap.put(987, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(988, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(989, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(990, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(992, ResponseCode.CANCELLED);
        responseCodeMap.put(996, ResponseCode.ERROR);
        responseCodeMap.put(998, ResponseCode.CONNECTION_ERROR);
    }

    /**
     * Fills the table for host "TITP". It uses a short, gappy set of keys below 100. From 201 up
     * through the 984 to 998 tail, the keys and values are identical to the Ctl table, so a change
     * to either table's upper range has to be repeated in the other to keep them alike.
     */
    private static void buildNewwayTitpResponseCodeMap() {
        SparseArray<ResponseCode> responseCodeMap = responseCodeMapNewwayTitp;

        responseCodeMap.put(0, ResponseCode.SUCCESS);
        responseCodeMap.put(1, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(3, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(5, ResponseCode.DECLINE);
        // 10 is PARTIAL_APPROVE here, as in the Ctl table, while 13 means
        // TRANSACTIONS_LIMIT_EXCEEDED instead of INVALID_AMOUNT, and 14 means MAGSTRIPE_READ_ERROR
        // instead of INVALID_CARD.
        responseCodeMap.put(10, ResponseCode.PARTIAL_APPROVE);
        responseCodeMap.put(12, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(13, ResponseCode.TRANSACTIONS_LIMIT_EXCEEDED);
        responseCodeMap.put(14, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(22, ResponseCode.DECLINE);
        responseCodeMap.put(25, ResponseCode.DECLINE);
        responseCodeMap.put(30, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(41, ResponseCode.CARD_LOST);
        responseCodeMap.put(43, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(51, ResponseCode.INSUFFICIENT_FUNDS);
        responseCodeMap.put(54, ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(55, ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(58, ResponseCode.ERROR);
        responseCodeMap.put(62, ResponseCode.MAC_ERROR);
        responseCodeMap.put(65, ResponseCode.ERROR);
        responseCodeMap.put(78, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(81, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(82, ResponseCode.DECLINE);
        // 89 maps to INVALID_TERMINAL_ID and 95 to CLOSE_SHIFT in this table. Both results
        // otherwise appear only at 301 and 303 in the other Newway tables.
        responseCodeMap.put(89, ResponseCode.INVALID_TERMINAL_ID);
        responseCodeMap.put(91, ResponseCode.ERROR);
        responseCodeMap.put(94, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(95, ResponseCode.CLOSE_SHIFT);
        responseCodeMap.put(96, ResponseCode.ERROR);
        responseCodeMap.put(201, ResponseCode.INVALID_DATA);
        responseCodeMap.put(202, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(203, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(204, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(205, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(206, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(207, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(208, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(209, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(210, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(211, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(212, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(213, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(214, ResponseCode.ERROR);
        responseCodeMap.put(215, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(216, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(217, ResponseCode.ERROR);
        responseCodeMap.put(218, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(301, ResponseCode.INVALID_TERMINAL_ID);
        responseCodeMap.put(302, ResponseCode.ERROR);
        responseCodeMap.put(303, ResponseCode.CLOSE_SHIFT);
        responseCodeMap.put(304, ResponseCode.INVALID_CURRENCY);
        responseCodeMap.put(305, ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(320, ResponseCode.WAIVER_OF_SIGNATURE);
        responseCodeMap.put(321, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(401, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(402, ResponseCode.CONNECTION_ERROR);
        responseCodeMap.put(403, ResponseCode.CONNECTION_INTERRUPTED);
        responseCodeMap.put(404, ResponseCode.ERROR);
        responseCodeMap.put(411, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(984, ResponseCode.ERROR);
        responseCodeMap.put(987, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(988, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(989, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(990, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(992, ResponseCode.CANCELLED);
        responseCodeMap.put(996, ResponseCode.ERROR);
        responseCodeMap.put(998, ResponseCode.CONNECTION_ERROR);
    }

    /**
     * Fills the table for host "MP". It has no keys from 1 to 85. Its 2xx to 9xx ranges use the
     * same numbers as the other Newway tables but often give different results. For example, 212
     * gives CARD_WAIT_TIMEOUT, 301 gives DATA_INPUT_CANCELLED instead of INVALID_TERMINAL_ID, and
     * 322 gives INVALID_TERMINAL_ID.
     */
    private static void buildNewwayMultiHostResponseCodeMap() {
        SparseArray<ResponseCode> responseCodeMap = responseCodeMapNewwayMultiHost;

        responseCodeMap.put(0, ResponseCode.SUCCESS);
        responseCodeMap.put(86, ResponseCode.PIN_ENTRY_ERROR);
        responseCodeMap.put(88, ResponseCode.MAC_ERROR);
        responseCodeMap.put(96, ResponseCode.CONFIGURATION_ERROR);
        responseCodeMap.put(99, ResponseCode.ERROR);
        responseCodeMap.put(100, ResponseCode.DECLINE);
        // 200 means RECONCILIATION_ERROR here. The Sv table uses 95 for that result, and no other
        // table in this class maps 200 to it.
        responseCodeMap.put(200, ResponseCode.RECONCILIATION_ERROR);
        responseCodeMap.put(201, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(202, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(203, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(204, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(205, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(206, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(209, ResponseCode.ERROR);
        responseCodeMap.put(210, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(211, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(212, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(213, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(214, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(215, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(216, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(217, ResponseCode.ERROR);
        responseCodeMap.put(218, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(219, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(222, ResponseCode.ERROR);
        responseCodeMap.put(223, ResponseCode.CONNECTION_ERROR);
        responseCodeMap.put(230, ResponseCode.ERROR);
        responseCodeMap.put(233, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(234, ResponseCode.EMV_CHIP_READ_ERROR);
        responseCodeMap.put(235, ResponseCode.ERROR);
        responseCodeMap.put(236, ResponseCode.ERROR);
        responseCodeMap.put(240, ResponseCode.ERROR);
        responseCodeMap.put(241, ResponseCode.ERROR);
        responseCodeMap.put(242, ResponseCode.ERROR);
        responseCodeMap.put(243, ResponseCode.ERROR);
        responseCodeMap.put(250, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(301, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(303, ResponseCode.CLOSE_SHIFT);
        responseCodeMap.put(304, ResponseCode.INVALID_CURRENCY);
        responseCodeMap.put(305, ResponseCode.ERROR);
        responseCodeMap.put(320, ResponseCode.WAIVER_OF_SIGNATURE);
        responseCodeMap.put(321, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(322, ResponseCode.INVALID_TERMINAL_ID);
        responseCodeMap.put(323, ResponseCode.ERROR);
        responseCodeMap.put(401, ResponseCode.ERROR);
        responseCodeMap.put(402, ResponseCode.ERROR);
        responseCodeMap.put(403, ResponseCode.ERROR);
        responseCodeMap.put(404, ResponseCode.CONNECTION_ERROR);
        responseCodeMap.put(405, ResponseCode.ERROR);
        responseCodeMap.put(410, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(411, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(500, ResponseCode.ERROR);
        responseCodeMap.put(900, ResponseCode.CONNECTION_ERROR);
        responseCodeMap.put(915, ResponseCode.ERROR);
        responseCodeMap.put(941, ResponseCode.ERROR);
        responseCodeMap.put(970, ResponseCode.ERROR);
        responseCodeMap.put(971, ResponseCode.ERROR);
        responseCodeMap.put(984, ResponseCode.ERROR);
        // 985 becomes CANCELLED and 992 becomes ERROR for this host, the opposite pairing to the
        // Ow table. Keys 997, 998 and 999 all map to SUCCESS here, whereas other Newway tables map
        // 998 to CONNECTION_ERROR. Treat this tail as specific to this host.
        responseCodeMap.put(985, ResponseCode.CANCELLED);
        responseCodeMap.put(987, ResponseCode.MAGSTRIPE_TIMEOUT);
        responseCodeMap.put(988, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(989, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(990, ResponseCode.ERROR);
        responseCodeMap.put(991, ResponseCode.INVALID_EXPIRATION_DATE);
        responseCodeMap.put(992, ResponseCode.ERROR);
        responseCodeMap.put(993, ResponseCode.PIN_ENTRY_CANCELLED);
        responseCodeMap.put(994, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(995, ResponseCode.SECURITY_ERROR);
        // 996 maps to INVALID_COMMAND here, while the other Newway tables that define 996 map it
        // to ERROR.
        responseCodeMap.put(996, ResponseCode.INVALID_COMMAND);
        responseCodeMap.put(997, ResponseCode.SUCCESS);
        responseCodeMap.put(998, ResponseCode.SUCCESS);
        responseCodeMap.put(999, ResponseCode.SUCCESS);
    }

    /**
     * Fills the table for host "CORTEX". Besides key 0, it only defines the 201 to 411 block and
     * the 984 to 998 tail. It omits 320 and 321, and it maps 402 and 403 to CONFIGURATION_ERROR
     * instead of the CONNECTION_ERROR and CONNECTION_INTERRUPTED used by the Ctl table.
     */
    private static void buildNewwayCortexResponseCodeMap() {
        SparseArray<ResponseCode> responseCodeMap = responseCodeMapNewwayCortex;

        // 0 is the only key this table holds below 201, so every host code from 1 to 200 misses
        // the table.
        responseCodeMap.put(0, ResponseCode.SUCCESS);
        responseCodeMap.put(201, ResponseCode.INVALID_DATA);
        responseCodeMap.put(202, ResponseCode.TRANSACTION_NOT_FOUND);
        responseCodeMap.put(203, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(204, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(205, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(206, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(207, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(208, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(209, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(210, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(211, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(212, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(213, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(214, ResponseCode.ERROR);
        responseCodeMap.put(215, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(216, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(217, ResponseCode.ERROR);
        responseCodeMap.put(218, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(222, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(233, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(234, ResponseCode.EMV_CHIP_READ_ERROR);
        responseCodeMap.put(301, ResponseCode.INVALID_TERMINAL_ID);
        responseCodeMap.put(302, ResponseCode.ERROR);
        responseCodeMap.put(303, ResponseCode.CLOSE_SHIFT);
        responseCodeMap.put(304, ResponseCode.INVALID_CURRENCY);
        responseCodeMap.put(305, ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(401, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(402, ResponseCode.CONFIGURATION_ERROR);
        responseCodeMap.put(403, ResponseCode.CONFIGURATION_ERROR);
        responseCodeMap.put(404, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(410, ResponseCode.SECURITY_ERROR);
        responseCodeMap.put(411, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(984, ResponseCode.ERROR);
        responseCodeMap.put(987, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(988, ResponseCode.CARD_READ_ERROR);
        responseCodeMap.put(989, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(990, ResponseCode.CARD_WAIT_TIMEOUT);
        responseCodeMap.put(992, ResponseCode.CANCELLED);
        responseCodeMap.put(996, ResponseCode.ERROR);
        responseCodeMap.put(998, ResponseCode.CONNECTION_ERROR);
    }

    /**
     * Fills the table for host "TPTP", a scheme unlike the other Newway tables. Keys 0 to 9 all
     * mean SUCCESS, declines and card faults sit from 50 to 99, and many keys in the 870s, 880s
     * and 950s are also SUCCESS. The Spdh and Unipay builders repeat these pairs, so a change to a
     * shared key needs to be made in all three methods.
     */
    private static void buildNewwayTptpResponseCodeMap() {
        SparseArray<ResponseCode> responseCodeMap = responseCodeMapNewwayTptp;

        responseCodeMap.put(0, ResponseCode.SUCCESS);
        responseCodeMap.put(1, ResponseCode.SUCCESS);
        responseCodeMap.put(2, ResponseCode.SUCCESS);
        responseCodeMap.put(3, ResponseCode.SUCCESS);
        responseCodeMap.put(4, ResponseCode.SUCCESS);
        responseCodeMap.put(5, ResponseCode.SUCCESS);
        responseCodeMap.put(6, ResponseCode.SUCCESS);
        responseCodeMap.put(7, ResponseCode.SUCCESS);
        responseCodeMap.put(8, ResponseCode.SUCCESS);
        responseCodeMap.put(9, ResponseCode.SUCCESS);
        // From 50 the meanings break from the other Newway tables. For example, 51 gives
        // CARD_EXPIRED here, while the Ow table maps it to INSUFFICIENT_FUNDS; this table uses 76
        // and 251 for insufficient funds.
        responseCodeMap.put(50, ResponseCode.DECLINE);
        responseCodeMap.put(51, ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(52, ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(53, ResponseCode.ERROR);
        responseCodeMap.put(54, ResponseCode.ERROR);
        responseCodeMap.put(55, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(56, ResponseCode.OPERATION_NOT_SUPPORTED_BY_BANK);
        responseCodeMap.put(57, ResponseCode.CARD_LOST);
        responseCodeMap.put(58, ResponseCode.ERROR);
        responseCodeMap.put(59, ResponseCode.CARD_RESTRICTED);
        responseCodeMap.put(60, ResponseCode.ERROR);
        responseCodeMap.put(61, ResponseCode.ERROR);
        responseCodeMap.put(62, ResponseCode.ERROR);
        responseCodeMap.put(63, ResponseCode.ERROR);
        responseCodeMap.put(64, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(65, ResponseCode.ERROR);
        responseCodeMap.put(66, ResponseCode.ERROR);
        responseCodeMap.put(67, ResponseCode.INVALID_DATE);
        responseCodeMap.put(68, ResponseCode.ERROR);
        responseCodeMap.put(69, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(70, ResponseCode.ERROR);
        responseCodeMap.put(71, ResponseCode.ERROR);
        responseCodeMap.put(72, ResponseCode.CARD_BLACKLISTED);
        responseCodeMap.put(73, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(74, ResponseCode.DECLINE);
        responseCodeMap.put(75, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(76, ResponseCode.INSUFFICIENT_FUNDS);
        responseCodeMap.put(77, ResponseCode.DECLINE);
        responseCodeMap.put(78, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(79, ResponseCode.DECLINE);
        responseCodeMap.put(80, ResponseCode.DECLINE);
        responseCodeMap.put(81, ResponseCode.DECLINE);
        responseCodeMap.put(82, ResponseCode.DECLINE);
        responseCodeMap.put(83, ResponseCode.DECLINE);
        responseCodeMap.put(84, ResponseCode.INVALID_CARD);
        responseCodeMap.put(85, ResponseCode.ERROR);
        responseCodeMap.put(86, ResponseCode.DECLINE);
        responseCodeMap.put(87, ResponseCode.DECLINE);
        responseCodeMap.put(88, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(89, ResponseCode.CARD_DEACTIVATED);
        responseCodeMap.put(90, ResponseCode.ERROR);
        responseCodeMap.put(91, ResponseCode.ERROR);
        responseCodeMap.put(92, ResponseCode.ERROR);
        responseCodeMap.put(93, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(94, ResponseCode.DECLINE);
        responseCodeMap.put(95, ResponseCode.DECLINE);
        responseCodeMap.put(96, ResponseCode.PIN_ENTRY_REQUIRED);
        responseCodeMap.put(97, ResponseCode.DECLINE);
        responseCodeMap.put(98, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(99, ResponseCode.ERROR);
        responseCodeMap.put(100, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(130, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(131, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(132, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(133, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(134, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(150, ResponseCode.INVALID_MERCHANT_ID);
        responseCodeMap.put(200, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(201, ResponseCode.INVALID_PIN);
        responseCodeMap.put(202, ResponseCode.ERROR);
        responseCodeMap.put(203, ResponseCode.ERROR);
        responseCodeMap.put(204, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(205, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(206, ResponseCode.ERROR);
        responseCodeMap.put(207, ResponseCode.INVALID_DATE);
        responseCodeMap.put(208, ResponseCode.INVALID_EXPIRATION_DATE);
        responseCodeMap.put(209, ResponseCode.INVALID_OPERATION);
        // Of the Tptp, Spdh and Unipay tables, only this one maps 212, here to
        // DATA_INPUT_CANCELLED. A code 212 from host "SPDH" or under protocol 1 has no entry in
        // those tables.
        responseCodeMap.put(212, ResponseCode.DATA_INPUT_CANCELLED);
        responseCodeMap.put(251, ResponseCode.INSUFFICIENT_FUNDS);
        responseCodeMap.put(252, ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(400, ResponseCode.ERROR);
        responseCodeMap.put(401, ResponseCode.ERROR);
        responseCodeMap.put(402, ResponseCode.ERROR);
        responseCodeMap.put(403, ResponseCode.ERROR);
        responseCodeMap.put(404, ResponseCode.ERROR);
        responseCodeMap.put(405, ResponseCode.DECLINE);
        responseCodeMap.put(406, ResponseCode.DECLINE);
        responseCodeMap.put(407, ResponseCode.DECLINE);
        responseCodeMap.put(408, ResponseCode.DECLINE);
        responseCodeMap.put(800, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(801, ResponseCode.INVALID_DATA);
        responseCodeMap.put(802, ResponseCode.INVALID_DATA);
        responseCodeMap.put(809, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(810, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(811, ResponseCode.ERROR);
        responseCodeMap.put(820, ResponseCode.INVALID_TERMINAL_ID);
        responseCodeMap.put(821, ResponseCode.INVALID_MESSAGE_FORMAT);
        // 870, 871, 880 and 881 map to SUCCESS even though they sit among error keys such as 882
        // (CONNECTION_INTERRUPTED) and 889 (MAC_ERROR). A range check on the code would misread
        // these.
        responseCodeMap.put(870, ResponseCode.SUCCESS);
        responseCodeMap.put(871, ResponseCode.SUCCESS);
        responseCodeMap.put(880, ResponseCode.SUCCESS);
        responseCodeMap.put(881, ResponseCode.SUCCESS);
        responseCodeMap.put(882, ResponseCode.CONNECTION_INTERRUPTED);
        responseCodeMap.put(889, ResponseCode.MAC_ERROR);
        responseCodeMap.put(898, ResponseCode.MAC_ERROR);
        responseCodeMap.put(899, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(900, ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(901, ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(902, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(903, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(904, ResponseCode.ERROR);
        responseCodeMap.put(905, ResponseCode.ERROR);
        responseCodeMap.put(906, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(907, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(908, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(909, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(910, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(911, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(912, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(950, ResponseCode.INVALID_CARD);
        responseCodeMap.put(951, ResponseCode.INVALID_CARD);
        // The 952 to 962 band is mostly SUCCESS, except 958 (DECLINE) and 959 (INVALID_OPERATION),
        // so the band cannot be treated as one outcome.
        responseCodeMap.put(952, ResponseCode.SUCCESS);
        responseCodeMap.put(953, ResponseCode.SUCCESS);
        responseCodeMap.put(954, ResponseCode.SUCCESS);
        responseCodeMap.put(955, ResponseCode.SUCCESS);
        responseCodeMap.put(956, ResponseCode.SUCCESS);
        responseCodeMap.put(957, ResponseCode.SUCCESS);
        responseCodeMap.put(958, ResponseCode.DECLINE);
        responseCodeMap.put(959, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(960, ResponseCode.SUCCESS);
        responseCodeMap.put(961, ResponseCode.SUCCESS);
        responseCodeMap.put(962, ResponseCode.SUCCESS);
        responseCodeMap.put(992, ResponseCode.CANCELLED);
        // 998 is HOST_NOT_AVAILABLE and 999 is ERROR. Both differ from the MultiHost table, where
        // the same two keys are SUCCESS.
        responseCodeMap.put(998, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(999, ResponseCode.ERROR);
    }

    /**
     * Fills the table for host "SPDH". The pairs are those of the Tptp table with key 212 left
     * out. For example, 76 gives INSUFFICIENT_FUNDS, 72 gives CARD_BLACKLISTED and 992 gives
     * CANCELLED here, just as they do for host "TPTP".
     */
    private static void buildNewwaySpdhResponseCodeMap() {
        SparseArray<ResponseCode> responseCodeMap = responseCodeMapNewwaySpdh;

        responseCodeMap.put(0, ResponseCode.SUCCESS);
        responseCodeMap.put(1, ResponseCode.SUCCESS);
        responseCodeMap.put(2, ResponseCode.SUCCESS);
        responseCodeMap.put(3, ResponseCode.SUCCESS);
        responseCodeMap.put(4, ResponseCode.SUCCESS);
        responseCodeMap.put(5, ResponseCode.SUCCESS);
        responseCodeMap.put(6, ResponseCode.SUCCESS);
        responseCodeMap.put(7, ResponseCode.SUCCESS);
        responseCodeMap.put(8, ResponseCode.SUCCESS);
        responseCodeMap.put(9, ResponseCode.SUCCESS);
        responseCodeMap.put(50, ResponseCode.DECLINE);
        responseCodeMap.put(51, ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(52, ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(53, ResponseCode.ERROR);
        responseCodeMap.put(54, ResponseCode.ERROR);
        responseCodeMap.put(55, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(56, ResponseCode.OPERATION_NOT_SUPPORTED_BY_BANK);
        responseCodeMap.put(57, ResponseCode.CARD_LOST);
        responseCodeMap.put(58, ResponseCode.ERROR);
        responseCodeMap.put(59, ResponseCode.CARD_RESTRICTED);
        responseCodeMap.put(60, ResponseCode.ERROR);
        responseCodeMap.put(61, ResponseCode.ERROR);
        responseCodeMap.put(62, ResponseCode.ERROR);
        responseCodeMap.put(63, ResponseCode.ERROR);
        responseCodeMap.put(64, ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(65, ResponseCode.ERROR);
        responseCodeMap.put(66, ResponseCode.ERROR);
        responseCodeMap.put(67, ResponseCode.INVALID_DATE);
        responseCodeMap.put(68, ResponseCode.ERROR);
        responseCodeMap.put(69, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(70, ResponseCode.ERROR);
        responseCodeMap.put(71, ResponseCode.ERROR);
        responseCodeMap.put(72, ResponseCode.CARD_BLACKLISTED);
        responseCodeMap.put(73, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(74, ResponseCode.DECLINE);
        responseCodeMap.put(75, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(76, ResponseCode.INSUFFICIENT_FUNDS);
        responseCodeMap.put(77, ResponseCode.DECLINE);
        responseCodeMap.put(78, ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(79, ResponseCode.DECLINE);
        responseCodeMap.put(80, ResponseCode.DECLINE);
        responseCodeMap.put(81, ResponseCode.DECLINE);
        responseCodeMap.put(82, ResponseCode.DECLINE);
        responseCodeMap.put(83, ResponseCode.DECLINE);
        responseCodeMap.put(84, ResponseCode.INVALID_CARD);
        responseCodeMap.put(85, ResponseCode.ERROR);
        responseCodeMap.put(86, ResponseCode.DECLINE);
        responseCodeMap.put(87, ResponseCode.DECLINE);
        responseCodeMap.put(88, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(89, ResponseCode.CARD_DEACTIVATED);
        responseCodeMap.put(90, ResponseCode.ERROR);
        responseCodeMap.put(91, ResponseCode.ERROR);
        responseCodeMap.put(92, ResponseCode.ERROR);
        responseCodeMap.put(93, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(94, ResponseCode.DECLINE);
        responseCodeMap.put(95, ResponseCode.DECLINE);
        responseCodeMap.put(96, ResponseCode.PIN_ENTRY_REQUIRED);
        responseCodeMap.put(97, ResponseCode.DECLINE);
        responseCodeMap.put(98, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(99, ResponseCode.ERROR);
        responseCodeMap.put(100, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(130, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(131, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(132, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(133, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(134, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(150, ResponseCode.INVALID_MERCHANT_ID);
        responseCodeMap.put(200, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(201, ResponseCode.INVALID_PIN);
        responseCodeMap.put(202, ResponseCode.ERROR);
        responseCodeMap.put(203, ResponseCode.ERROR);
        responseCodeMap.put(204, ResponseCode.CONTACT_BANK);
        responseCodeMap.put(205, ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(206, ResponseCode.ERROR);
        responseCodeMap.put(207, ResponseCode.INVALID_DATE);
        responseCodeMap.put(208, ResponseCode.INVALID_EXPIRATION_DATE);
        // After 209 the keys jump straight to 251, so this table has no 210 to 250 entries. The
        // Tptp builder adds 212 at this point.
        responseCodeMap.put(209, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(251, ResponseCode.INSUFFICIENT_FUNDS);
        responseCodeMap.put(252, ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(400, ResponseCode.ERROR);
        responseCodeMap.put(401, ResponseCode.ERROR);
        responseCodeMap.put(402, ResponseCode.ERROR);
        responseCodeMap.put(403, ResponseCode.ERROR);
        responseCodeMap.put(404, ResponseCode.ERROR);
        responseCodeMap.put(405, ResponseCode.DECLINE);
        responseCodeMap.put(406, ResponseCode.DECLINE);
        responseCodeMap.put(407, ResponseCode.DECLINE);
        responseCodeMap.put(408, ResponseCode.DECLINE);
        responseCodeMap.put(800, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(801, ResponseCode.INVALID_DATA);
        responseCodeMap.put(802, ResponseCode.INVALID_DATA);
        responseCodeMap.put(809, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(810, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(811, ResponseCode.ERROR);
        responseCodeMap.put(820, ResponseCode.INVALID_TERMINAL_ID);
        responseCodeMap.put(821, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(870, ResponseCode.SUCCESS);
        responseCodeMap.put(871, ResponseCode.SUCCESS);
        responseCodeMap.put(880, ResponseCode.SUCCESS);
        responseCodeMap.put(881, ResponseCode.SUCCESS);
        responseCodeMap.put(882, ResponseCode.CONNECTION_INTERRUPTED);
        responseCodeMap.put(889, ResponseCode.MAC_ERROR);
        responseCodeMap.put(898, ResponseCode.MAC_ERROR);
        responseCodeMap.put(899, ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(900, ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(901, ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(902, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(903, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(904, ResponseCode.ERROR);
        responseCodeMap.put(905, ResponseCode.ERROR);
        responseCodeMap.put(906, ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(907, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(908, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(909, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(910, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(911, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(912, ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(950, ResponseCode.INVALID_CARD);
        responseCodeMap.put(951, ResponseCode.INVALID_CARD);
        responseCodeMap.put(952, ResponseCode.SUCCESS);
        responseCodeMap.put(953, ResponseCode.SUCCESS);
        responseCodeMap.put(954, ResponseCode.SUCCESS);
        responseCodeMap.put(955, ResponseCode.SUCCESS);
        responseCodeMap.put(956, ResponseCode.SUCCESS);
        responseCodeMap.put(957, ResponseCode.SUCCESS);
        responseCodeMap.put(958, ResponseCode.DECLINE);
        responseCodeMap.put(959, ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(960, ResponseCode.SUCCESS);
        responseCodeMap.put(961, ResponseCode.SUCCESS);
        responseCodeMap.put(962, ResponseCode.SUCCESS);
        responseCodeMap.put(992, ResponseCode.CANCELLED);
        responseCodeMap.put(998, ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(999, ResponseCode.ERROR);
    }

    /**
     * Fills the only table used for protocol 1. The constructor picks it before it looks at the
     * host name. Its pairs match the Spdh table line for line, and they differ from the Tptp table
     * only by the missing key 212. The extra spaces after each key only align the columns and have
     * no effect on the entries.
     */
    private static void buildUnipayResponseCodeMap() {
        SparseArray<ResponseCode> responseCodeMap = responseCodeMapUnipay;

        // Keys 0 to 9 all map to SUCCESS, so a protocol 1 response with code 5 counts as success.
        // Under the Ow table, the same 5 would be a DECLINE.
        responseCodeMap.put(0,    ResponseCode.SUCCESS);
        responseCodeMap.put(1,    ResponseCode.SUCCESS);
        responseCodeMap.put(2,    ResponseCode.SUCCESS);
        responseCodeMap.put(3,    ResponseCode.SUCCESS);
        responseCodeMap.put(4,    ResponseCode.SUCCESS);
        responseCodeMap.put(5,    ResponseCode.SUCCESS);
        responseCodeMap.put(6,    ResponseCode.SUCCESS);
        responseCodeMap.put(7,    ResponseCode.SUCCESS);
        responseCodeMap.put(8,    ResponseCode.SUCCESS);
        responseCodeMap.put(9,    ResponseCode.SUCCESS);
        responseCodeMap.put(50,   ResponseCode.DECLINE);
        responseCodeMap.put(51,   ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(52,   ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(53,   ResponseCode.ERROR);
        responseCodeMap.put(54,   ResponseCode.ERROR);
        responseCodeMap.put(55,   ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(56,   ResponseCode.OPERATION_NOT_SUPPORTED_BY_BANK);
        responseCodeMap.put(57,   ResponseCode.CARD_LOST);
        responseCodeMap.put(58,   ResponseCode.ERROR);
        responseCodeMap.put(59,   ResponseCode.CARD_RESTRICTED);
        responseCodeMap.put(60,   ResponseCode.ERROR);
        responseCodeMap.put(61,   ResponseCode.ERROR);
        responseCodeMap.put(62,   ResponseCode.ERROR);
        responseCodeMap.put(63,   ResponseCode.ERROR);
        responseCodeMap.put(64,   ResponseCode.MAGSTRIPE_READ_ERROR);
        responseCodeMap.put(65,   ResponseCode.ERROR);
        responseCodeMap.put(66,   ResponseCode.ERROR);
        responseCodeMap.put(67,   ResponseCode.INVALID_DATE);
        responseCodeMap.put(68,   ResponseCode.ERROR);
        responseCodeMap.put(69,   ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(70,   ResponseCode.ERROR);
        responseCodeMap.put(71,   ResponseCode.ERROR);
        responseCodeMap.put(72,   ResponseCode.CARD_BLACKLISTED);
        responseCodeMap.put(73,   ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(74,   ResponseCode.DECLINE);
        responseCodeMap.put(75,   ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(76,   ResponseCode.INSUFFICIENT_FUNDS);
        responseCodeMap.put(77,   ResponseCode.DECLINE);
        responseCodeMap.put(78,   ResponseCode.DUPLICATE_TRANSACTION);
        responseCodeMap.put(79,   ResponseCode.DECLINE);
        responseCodeMap.put(80,   ResponseCode.DECLINE);
        responseCodeMap.put(81,   ResponseCode.DECLINE);
        responseCodeMap.put(82,   ResponseCode.DECLINE);
        responseCodeMap.put(83,   ResponseCode.DECLINE);
        responseCodeMap.put(84,   ResponseCode.INVALID_CARD);
        responseCodeMap.put(85,   ResponseCode.ERROR);
        responseCodeMap.put(86,   ResponseCode.DECLINE);
        responseCodeMap.put(87,   ResponseCode.DECLINE);
        responseCodeMap.put(88,   ResponseCode.CONTACT_BANK);
        responseCodeMap.put(89,   ResponseCode.CARD_DEACTIVATED);
        responseCodeMap.put(90,   ResponseCode.ERROR);
        responseCodeMap.put(91,   ResponseCode.ERROR);
        responseCodeMap.put(92,   ResponseCode.ERROR);
        responseCodeMap.put(93,   ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(94,   ResponseCode.DECLINE);
        responseCodeMap.put(95,   ResponseCode.DECLINE);
        responseCodeMap.put(96,   ResponseCode.PIN_ENTRY_REQUIRED);
        responseCodeMap.put(97,   ResponseCode.DECLINE);
        responseCodeMap.put(98,   ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(99,   ResponseCode.ERROR);
        responseCodeMap.put(100,  ResponseCode.CONTACT_BANK);
        responseCodeMap.put(130,  ResponseCode.CONTACT_BANK);
        responseCodeMap.put(131,  ResponseCode.CONTACT_BANK);
        responseCodeMap.put(132,  ResponseCode.CONTACT_BANK);
        responseCodeMap.put(133,  ResponseCode.CONTACT_BANK);
        responseCodeMap.put(134,  ResponseCode.CONTACT_BANK);
        responseCodeMap.put(150,  ResponseCode.INVALID_MERCHANT_ID);
        responseCodeMap.put(200,  ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(201,  ResponseCode.INVALID_PIN);
        responseCodeMap.put(202,  ResponseCode.ERROR);
        responseCodeMap.put(203,  ResponseCode.ERROR);
        responseCodeMap.put(204,  ResponseCode.CONTACT_BANK);
        responseCodeMap.put(205,  ResponseCode.INVALID_AMOUNT);
        responseCodeMap.put(206,  ResponseCode.ERROR);
        responseCodeMap.put(207,  ResponseCode.INVALID_DATE);
        responseCodeMap.put(208,  ResponseCode.INVALID_EXPIRATION_DATE);
        responseCodeMap.put(209,  ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(251,  ResponseCode.INSUFFICIENT_FUNDS);
        responseCodeMap.put(252,  ResponseCode.CARD_NOT_SUPPORTED);
        responseCodeMap.put(400,  ResponseCode.ERROR);
        responseCodeMap.put(401,  ResponseCode.ERROR);
        responseCodeMap.put(402,  ResponseCode.ERROR);
        responseCodeMap.put(403,  ResponseCode.ERROR);
        responseCodeMap.put(404,  ResponseCode.ERROR);
        // 405 to 408 are DECLINE while 400 to 404 are ERROR. The two groups are adjacent, so code
        // ranges must not be lumped together when testing for a decline.
        responseCodeMap.put(405,  ResponseCode.DECLINE);
        responseCodeMap.put(406,  ResponseCode.DECLINE);
        responseCodeMap.put(407,  ResponseCode.DECLINE);
        responseCodeMap.put(408,  ResponseCode.DECLINE);
        responseCodeMap.put(800,  ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(801,  ResponseCode.INVALID_DATA);
        responseCodeMap.put(802,  ResponseCode.INVALID_DATA);
        responseCodeMap.put(809,  ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(810,  ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(811,  ResponseCode.ERROR);
        responseCodeMap.put(820,  ResponseCode.INVALID_TERMINAL_ID);
        responseCodeMap.put(821,  ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(870,  ResponseCode.SUCCESS);
        responseCodeMap.put(871,  ResponseCode.SUCCESS);
        responseCodeMap.put(880,  ResponseCode.SUCCESS);
        responseCodeMap.put(881,  ResponseCode.SUCCESS);
        responseCodeMap.put(882,  ResponseCode.CONNECTION_INTERRUPTED);
        responseCodeMap.put(889,  ResponseCode.MAC_ERROR);
        responseCodeMap.put(898,  ResponseCode.MAC_ERROR);
        responseCodeMap.put(899,  ResponseCode.INVALID_MESSAGE_FORMAT);
        responseCodeMap.put(900,  ResponseCode.PIN_LIMIT_EXCEEDED);
        responseCodeMap.put(901,  ResponseCode.CARD_EXPIRED);
        responseCodeMap.put(902,  ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(903,  ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(904,  ResponseCode.ERROR);
        responseCodeMap.put(905,  ResponseCode.ERROR);
        responseCodeMap.put(906,  ResponseCode.ACCOUNT_NOT_AVAILABLE);
        responseCodeMap.put(907,  ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(908,  ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(909,  ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(910,  ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(911,  ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(912,  ResponseCode.TAKE_THE_CARD);
        responseCodeMap.put(950,  ResponseCode.INVALID_CARD);
        responseCodeMap.put(951,  ResponseCode.INVALID_CARD);
        responseCodeMap.put(952,  ResponseCode.SUCCESS);
        responseCodeMap.put(953,  ResponseCode.SUCCESS);
        responseCodeMap.put(954,  ResponseCode.SUCCESS);
        responseCodeMap.put(955,  ResponseCode.SUCCESS);
        responseCodeMap.put(956,  ResponseCode.SUCCESS);
        responseCodeMap.put(957,  ResponseCode.SUCCESS);
        responseCodeMap.put(958,  ResponseCode.DECLINE);
        responseCodeMap.put(959,  ResponseCode.INVALID_OPERATION);
        responseCodeMap.put(960,  ResponseCode.SUCCESS);
        responseCodeMap.put(961,  ResponseCode.SUCCESS);
        responseCodeMap.put(962,  ResponseCode.SUCCESS);
        // The table ends at 999. Codes above it, and any code in a gap such as 10 to 49, have no
        // entry in this table.
        responseCodeMap.put(992,  ResponseCode.CANCELLED);
        responseCodeMap.put(998,  ResponseCode.HOST_NOT_AVAILABLE);
        responseCodeMap.put(999,  ResponseCode.ERROR);
    }

}
