package ru.evvitra.devices.scales.cas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ru.evvitra.devices.scales.ScaleWeight;

/**
 * How the streamed protocols cut the scale's bytes into readings.
 */
public class CasPacketsTest {

    @Test
    public void passivePacketStartsAtSohEvenWhenSplitAcrossReads() {
        final List<ScaleWeight> weights = new ArrayList<>();
        final CASMPassivePacketBuffer buffer = new CASMPassivePacketBuffer(weights::add, false);
        final byte[] packet = {0x01, 0x02, 'U', ' ', ' ', '1', '.', '2', '5', '0', 'k', 'g', ' ', 0x03, 0x04};
        // The tail of an earlier packet comes first and is dropped.
        buffer.addBytes(new byte[]{'k', 'g', 0x03, 0x04});
        buffer.addBytes(Arrays.copyOf(packet, 6));
        assertTrue(weights.isEmpty());
        buffer.addBytes(Arrays.copyOfRange(packet, 6, 15));
        assertEquals(1, weights.size());
        assertEquals(1.25, weights.get(0).weight, 1e-9);
        assertFalse(weights.get(0).fixed);
    }

    @Test
    public void passivePacketWithoutANumberIsSkippedAndTheNextOneRead() {
        final List<ScaleWeight> weights = new ArrayList<>();
        final CASMPassivePacketBuffer buffer = new CASMPassivePacketBuffer(weights::add, false);
        buffer.addBytes(new byte[]{0x01, 0x02, 'U', ' ', ' ', ' ', 'O', 'L', ' ', ' ', 'k', 'g', ' ', 0x03, 0x04});
        buffer.addBytes(new byte[]{0x01, 0x02, 'S', ' ', ' ', '1', '.', '2', '5', '0', 'k', 'g', ' ', 0x03, 0x04});
        assertEquals(1, weights.size());
        assertEquals(1.25, weights.get(0).weight, 1e-9);
        assertTrue(weights.get(0).fixed);
    }

    @Test
    public void stabilisationRecordIsStableAndAnUnreadableOneIsNoWeight() {
        final List<ScaleWeight> weights = new ArrayList<>();
        final CASStPacketBuffer buffer = new CASStPacketBuffer(weights::add);
        buffer.addBytes("ST,GS,+   2.500kg,TARE:00000\r\n".getBytes(StandardCharsets.US_ASCII));
        buffer.addBytes("ST,GS,+   -.---kg,TARE:00000\r\n".getBytes(StandardCharsets.US_ASCII));
        assertEquals(2, weights.size());
        assertTrue(weights.get(0).fixed);
        assertEquals(2.5, weights.get(0).weight, 1e-9);
        assertNull(weights.get(1));
    }
}
