package ru.galtatra.connector.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SAParamTest {

    @Test
    public void packetSurvivesTheWireAndAbsentFieldsReadAsEmpty() {
        SAParam request = new SAParam();
        request.putInteger(SAParam.ID.SAF_OPER_ID, SAOperation.SAO_SALE.getValue());
        request.putString(SAParam.ID.SAF_TRX_AMOUNT, "15000");
        request.putString(SAParam.ID.SAF_ADD_RESPONSE_DATA, "Одобрено");
        byte[] frame = new byte[request.getSize() + 3];
        request.getBytes(frame, 3);

        SAParam received = new SAParam();
        received.init(frame, 3, request.getSize());
        assertEquals(Integer.valueOf(SAOperation.SAO_SALE.getValue()), received.getInteger(SAParam.ID.SAF_OPER_ID));
        assertEquals("15000", received.getString(SAParam.ID.SAF_TRX_AMOUNT));
        assertEquals("Одобрено", received.getString(SAParam.ID.SAF_ADD_RESPONSE_DATA));
        assertTrue(received.isEmpty(SAParam.ID.SAF_RRN));
        assertNull(received.getInteger(SAParam.ID.SAF_TRX_STATUS));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aFieldRunningPastThePacketIsRejected() {
        new SAParam().init(new byte[]{5, 0, 9, 0, '1'}, 0, 5);
    }
}
