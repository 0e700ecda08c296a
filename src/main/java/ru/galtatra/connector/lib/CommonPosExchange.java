/*
 * Frames SAParam payloads into a byte protocol and runs one exchange with a device on an AsyncTask
 * worker thread. send builds an STX frame with a two-byte length and a trailing CRC. sendData then
 * writes it through mCommunication, calling the subclass's connect and disconnect when the link is
 * closed or breaks, and waits for a one-byte ACK or NAK. recv gathers incoming bytes,
 * resynchronises on STX or SOH, checks the CRC and answers ACK, then either decodes a single frame
 * or joins SOH fragments until the last one. endOfTransmission closes the dialogue with extra ACKs
 * and an EOT, while the caller reads the result and response under the sync lock.
 */
package ru.galtatra.connector.lib;

import android.os.AsyncTask;

import ru.galtatra.communication.ICommunication;
import ru.galtatra.connector.lib.PosExchange.ParameterId;
import ru.galtatra.connector.lib.PosExchange.Progress;
import ru.galtatra.connector.lib.PosExchange.Result;
import ru.galtatra.connector.utils.Utils;

/**
 * Общий класс общения с устройством
 */
public abstract class CommonPosExchange extends AsyncTask<SAParam, PosExchange.Progress, PosExchange.Result>
{
    /**
     * SOH and STX are the only bytes recv accepts as the start of a frame; a frame opened by SOH
     * is handled as one fragment of a larger message, an STX frame as a whole message.
     */
    public static final byte SOH = 0x01;    //начало части мультипакета
    public static final byte STX = 0x02;    //начало пакета < 64 кбайт
    public static final byte ACK = 0x06;    //пакет принят
    public static final byte NAK = 0x15;    //пакет не принят
    public static final byte EOT = 0x04;    //конец передачи

    /** Коммуникационный класс обмена */
    protected ICommunication mCommunication = null;
    /** Результат обмена */
    protected Result mResult;
    /** Ответ на обмен */
    protected SAParam mResponse;
    /** Объект синхронизации потока обмена и вызывающего потока */
    protected final Object sync = new Object();

    /** Полученные данные, временное хранение */
    private byte[] receivedData = null;

    /**
     * Prefix for every log line, built from the runtime subclass name so each concrete exchange
     * logs under its own class name.
     */
    protected String logName;

    public CommonPosExchange() {
        this.logName = this.getClass().getSimpleName() + ": ";
    }

    /**
     * Метод для получения ответной части
     * @return SAParam - объект, содержащий ответную часть обмена
     */
    public SAParam GetResponse()
    {
        // Taking sync makes this read wait for any block in the exchange thread that holds the
        // same lock, so the caller sees a response published under it.
        synchronized (sync)
        {
            return mResponse;
        }
    }

    /**
     * Метод для получения результата обмена
     * @return Result - результат выполнения операции обмена (обмен завершен успешно = Result.DONE)
     */
    public Result GetResult()
    {
        // Uses the same lock as GetResponse, so result and response follow the same visibility
        // rules between the exchange thread and the caller.
        synchronized (sync)
        {
            return mResult;
        }

    }

    /**
     * Метод передачи пакета SAParam
     * @param sa SAParam - пакет из объекта SAParam для передачи
     * @return Result - результат передачи
     */
    protected Result send(SAParam sa)
    {
        // ERROR comes back unchanged when no frame could be built, that is when the payload size
        // is zero or getBytes throws; in that case nothing is written and the link is not dropped.
        Result r = Result.ERROR;
        byte[] data = null;

        Utils.a(logName + "sending", sa);

        int data_length = sa.getSize();
        if(data_length > 0)
        {
            // Frame layout: byte 0 is STX, bytes 1 and 2 hold the payload length low byte first,
            // then the payload, then two CRC bytes. For a 10-byte payload the array is 15 bytes,
            // with the CRC at indexes 13 and 14.
            byte[] pack = new byte[data_length + 5];
            pack[0] = STX;
            // Only the low 16 bits of the size go into the header; the mask and shift split them
            // into a low and a high byte.
            pack[1] = (byte)(data_length & 0xFF);
            pack[2] = (byte)((data_length >> 8) & 0xFF);

            try
            {
                sa.getBytes(pack, 3);
                data = pack;
            }
            catch (Exception e)
            {
                Utils.e(e.toString());
            }

            if(data != null)
            {
                // After the 3 header bytes are added, data_length is both the count of bytes
                // covered by the CRC and the index where the two CRC bytes go, 13 in the 10-byte
                // example.
                data_length += 3;
                // рассчитать CRC
                Utils.Crc16(data, 0, data_length, data_length);
            }
        }

        if(data != null)
        {
            // Up to three attempts, but only a NAK leads to another try; DONE, a timeout or a
            // write failure end the loop at once.
            for(int i = 0; i < 3; i++)
            {
                r = sendData(data);
                if(r != Result.NAK_ERROR)
                    break;
            }
            // Any final failure, including three NAKs in a row, closes the link, so the next send
            // starts with a fresh connect in sendData.
            if(r != Result.DONE)
            {
                Utils.d(logName + "send result error disconnect");
                this.disconnect();
            }
        }

        return r;
    }

    /**
     * Метод обмена с устройством при отправке данных
     * @param data byte[] - массив байт (пакет протокола) для отправки
     * @return Result - результат обмена
     */
    private Result sendData(byte [] data)
    {
        Utils.d(logName + "sending...");

        Result r = Result.ERROR;
        boolean send_done = false;

        // This runs on the AsyncTask worker, so the progress value reaches the UI thread through
        // onProgressUpdate.
        publishProgress(Progress.SENDING);

        // A closed channel is opened through the subclass's connect and written once; a short
        // write on that path is final and yields SEND_ERROR, and a failed connect returns its own
        // result.
        if(!mCommunication.isOpen())
        {
            r = connect();
            if(r == Result.DONE)
            {
                Utils.d("sending", data);
                if(mCommunication.write(data) != data.length)
                {
                    Utils.d("send error disconnect");
                    disconnect();
                    r = Result.SEND_ERROR;
                }
                else
                    send_done = true;
            }
        }
        else
        {
            Utils.d(logName + "sending", data);
            // On an open channel a short write counts as a broken link: it disconnects, reconnects
            // and writes once more, returning SEND_ERROR only if the second write is also short,
            // or connect's result if reconnecting fails.
            if(mCommunication.write(data) != data.length)
            {
                Utils.d(logName + "send error 2 disconnect");
                disconnect();
                r = connect();
                if(r == Result.DONE)
                {
                    Utils.d(logName + "sending", data);
                    if(mCommunication.write(data) != data.length)
                    {
                        Utils.d(logName + "send error 3 disconnect");
                        disconnect();
                        r = Result.SEND_ERROR;
                    }
                    else
                        send_done = true;
                }
            }
            else
                send_done = true;
        }

        if(send_done)
        {
            // без подтверждения передача считается неуспешной
            r = Result.ERROR;
            Utils.d(logName + "sending... wait ACK");
            // ждем подтверждения от устройства
            long timeout = System.currentTimeMillis() + (Config.GetParameter(ParameterId.ACK_TIMEOUT) * 1000);
            int read_count;
            // Bytes are read one at a time. The buffer starts at 0, so if no byte arrives within
            // ACK_TIMEOUT seconds (5 by default in Config), neither branch below matches and the
            // result stays ERROR.
            byte[] read_buffer = new byte[1];
            read_buffer[0] = 0;
            Utils.d(logName + "Wait ACK");
            // Bytes other than ACK and NAK are logged and skipped. The loop also stops on cancel
            // or on a read exception, and the last byte read then decides the outcome.
            while(timeout > System.currentTimeMillis() && !isCancelled())
            {
                try
                {
                    read_count = mCommunication.read(read_buffer);
                    if(read_count > 0)
                    {
                        Utils.d(logName + "Read(" + read_count + ") = " + read_buffer[0]);
                        if ((read_buffer[0] == ACK) || (read_buffer[0] == NAK))
                            break;
                    }
                }
                catch (Exception e)
                {
                    Utils.e(e.toString());
                    break;
                }
            }

            // A NAK maps to NAK_ERROR, the only result on which send retries.
            if(read_buffer[0] == ACK)
            {
                Utils.d(logName + "received ACK");
                r = Result.DONE;
            }
            else if(read_buffer[0] == NAK)
            {
                Utils.e(logName + "received NAK");
                r = Result.NAK_ERROR;
            }
        }

        if(r != Result.DONE)
            Utils.e(logName + "send, error");

        return r;
    }

    /**
     * Метод обмена с устройством при получении данных
     * @param sa SAParam - пакет из объекта SAParam для приема
     * @return Result - результат получения
     */
    protected Result recv(SAParam sa)
    {
        Utils.d(logName + "receiving...");

        // ERROR is what remains when RECEIVE_TIMEOUT (60 s by default) runs out or the task is
        // cancelled before any frame is decided.
        Result r = Result.ERROR;

        // установка таймера на прием
        long timeout = System.currentTimeMillis() +
                (Config.GetParameter(ParameterId.RECEIVE_TIMEOUT) * 1000);

        int read_count;

        publishProgress(Progress.RECEIVING);

        // накопленные принятые данные
        byte[] tempData = null;
        // буфер приема полного пакета
        byte[] full_pack = null;
        // признак конца мультпакета
        boolean eom = true;

        // Each pass takes new bytes from the channel, or first any leftover bytes from the
        // previous call, appends them to tempData and tries to cut one frame from the front.
        while(timeout > System.currentTimeMillis()  && !isCancelled())
        {
            byte[] read_buffer_temp = new byte[4096];

            // receivedData holds bytes that followed a complete frame in an earlier read. Using
            // them before reading lets a second frame that came in the same chunk be handled
            // without waiting on the channel, and clearing the field makes them count only once.
            if(receivedData == null)
            {
                read_count = mCommunication.read(read_buffer_temp);
            }
            else
            {
                Utils.d(logName + "Read double Packet");

                System.arraycopy(receivedData, 0, read_buffer_temp, 0, receivedData.length);
                read_count = receivedData.length;
                receivedData = null;
            }

            // Pending tempData is re-examined even when nothing new was read, so a remainder left
            // after a multi-packet fragment can be parsed on the next pass.
            if((read_count > 0) || ((tempData != null) && (tempData.length > 0)))
            {
                if(read_count > 0)
                {
                    Utils.d("read(" + read_count + ") byte");
                    if(tempData == null)
                    {
                        tempData = new byte[read_count];
                        System.arraycopy(read_buffer_temp, 0, tempData, 0, read_count);
                    }
                    else
                    {
                        byte[] tempData2 = new byte[tempData.length + read_count];
                        System.arraycopy(tempData, 0, tempData2, 0, tempData.length);
                        System.arraycopy(read_buffer_temp, 0, tempData2, tempData.length, read_count);
                        tempData = tempData2;
                    }
                }
                // If begin_pack stays equal to the length, no start byte was found; the bytes are
                // kept and the loop waits for more.
                int begin_pack = tempData.length;

                for(int i = 0; i < tempData.length; i++)
                {
                    if((tempData[i] == STX) || (tempData[i] == SOH))
                    {
                        begin_pack = i;
                        break;
                    }
                }
                if(begin_pack < tempData.length)
                {
                    boolean multiPack = tempData[begin_pack] == SOH;
                    // Bytes before the first STX or SOH are dropped so the frame starts at index 0
                    // and the fixed header offsets below hold.
                    if(begin_pack > 0)
                    {
                        byte[] tempData2 = new byte[tempData.length - begin_pack];
                        System.arraycopy(tempData, begin_pack, tempData2, 0, tempData.length - begin_pack);
                        tempData = tempData2;
                    }
                    // At least 6 bytes must be present before the length field is read. A complete
                    // frame is pack_len + 5 bytes: start byte, two length bytes, payload and two
                    // CRC bytes.
                    if(tempData.length > 5)
                    {
                        int pack_len = Utils.BinToInt(tempData, 1, 2);
                        if(tempData.length >= pack_len + 5)
                        {
                            // The received CRC bytes are copied out first, because Crc16 is then
                            // called with the same offset and the bytes it leaves at those two
                            // positions are compared with them.
                            byte b_crc1 = (byte)(tempData[pack_len + 4] & 0xFF);
                            byte b_crc2 = (byte)(tempData[pack_len + 3] & 0xFF);

                            // pack_len becomes the end of the payload, e.g. 13 for a 10-byte
                            // payload, so the CRC sits at 13 and 14 and the frame ends at pack_len
                            // + 2 = 15.
                            pack_len += 3;
                            Utils.Crc16(tempData, 0, pack_len, pack_len);
                            if((b_crc1 == (byte)(tempData[pack_len + 1] & 0xFF)) &&
                                    (b_crc2 == (byte)(tempData[pack_len] & 0xFF)))
                            {
                                // контрольная сумма соответствует пакету
                                // отправить ACK
                                byte [] ack_packet = new byte[1];
                                ack_packet[0] = ACK;
                                Utils.d(logName + "sending", ack_packet);
                                // The ACK goes out as soon as the CRC matches and before the
                                // payload is decoded, so the device sees the frame accepted even
                                // if init later fails with PACKET_ERROR.
                                if(mCommunication.write(ack_packet) == 1)
                                {
                                    if(!multiPack)
                                    {
                                        // выйти из цикла приема
                                        try
                                        {
                                            // The payload starts after the 3-byte header and has
                                            // the declared length. Bytes past index pack_len + 2
                                            // belong to the next frame and are kept in
                                            // receivedData for the next recv; with a 10-byte
                                            // payload in a 20-byte buffer, 5 bytes are kept.
                                            sa.init(tempData, 3, pack_len - 3);
                                            if(tempData.length > pack_len + 2)
                                            {
                                                receivedData = new byte[tempData.length - (pack_len + 2)];
                                                System.arraycopy(tempData, pack_len + 2, receivedData, 0, tempData.length - (pack_len + 2));
                                                Utils.d(logName + "double Packet");
                                            }
                                            r = Result.DONE;
                                            break;
                                        }
                                        catch (Exception e)
                                        {
                                            Utils.e(e.toString());
                                            r = Result.PACKET_ERROR;
                                            break;
                                        }
                                    }
                                    else
                                    {
                                        Utils.d(logName + "multi packet");

                                        // проверить последний ли пакет
                                        int len_data_in_pack = Utils.BinToInt(tempData, 3, 2);
                                        try
                                        {
                                            // Bytes 3 and 4 of a fragment give the length of an
                                            // inner SAParam header that starts at index 5. It must
                                            // carry SAF_TRX_ADD_AMOUNT of 1 or 2 and a non-empty
                                            // SAF_02_NOT_USED, otherwise the receive fails with
                                            // PACKET_ERROR. A non-numeric value makes parseInt
                                            // throw, which the outer catch also turns into
                                            // PACKET_ERROR.
                                            SAParam saOut_test = new SAParam();
                                            saOut_test.init(tempData, 5, len_data_in_pack);

                                            String strAddAmount = saOut_test.getString(SAParam.ID.SAF_TRX_ADD_AMOUNT);
                                            if((strAddAmount == null) ||
                                                    (strAddAmount.isEmpty()) ||
                                                    ((Integer.parseInt(strAddAmount) != 1) && (Integer.parseInt(strAddAmount) != 2)))
                                            {
                                                r = Result.PACKET_ERROR;
                                                break;
                                            }

                                            String strOnlyEchoCode = saOut_test.getString(SAParam.ID.SAF_02_NOT_USED);
                                            if((strOnlyEchoCode == null) || (strOnlyEchoCode.isEmpty()))
                                            {
                                                r = Result.PACKET_ERROR;
                                                break;
                                            }

                                            // The fragment data runs from the end of the inner
                                            // header to the CRC. With a payload of 100 and a
                                            // header of 20, data_pos is 25 and data_len is 100 -
                                            // 20 - 2 = 78, ending at index 103, where the CRC
                                            // begins.
                                            int data_pos = 5 + len_data_in_pack;

                                            int data_len = pack_len - 3 - len_data_in_pack - 2/*CRC*/;
                                            byte[] tempData2;
                                            // Fragment data is appended in arrival order;
                                            // full_pack is decoded only once the last fragment is
                                            // in.
                                            if(full_pack != null)
                                            {
                                                tempData2 = new byte[full_pack.length + data_len];
                                                System.arraycopy(full_pack, 0, tempData2, 0, full_pack.length);
                                                System.arraycopy(tempData, data_pos, tempData2, full_pack.length, data_len);
                                            }
                                            else
                                            {
                                                tempData2 = new byte[data_len];
                                                System.arraycopy(tempData, data_pos, tempData2, 0, data_len);
                                            }
                                            full_pack = tempData2;

                                            // A SAF_02_NOT_USED value of 0 marks the last
                                            // fragment; any other number means more are expected.
                                            if(Integer.parseInt(strOnlyEchoCode) == 0)
                                            {
                                                eom = true;
                                            }
                                            else
                                            {
                                                eom = false;
                                            }

                                            if(eom)
                                            {
                                                //пакет считан
                                                try
                                                {
                                                    // Decoding and leftover handling follow the
                                                    // single-frame path, but run over the joined data
                                                    // starting at index 0.
                                                    sa.init(full_pack, 0, full_pack.length);
                                                    if(tempData.length > pack_len + 2)
                                                    {
                                                        receivedData = new byte[tempData.length - (pack_len + 2)];
                                                        System.arraycopy(tempData, pack_len + 2, receivedData, 0, tempData.length - (pack_len + 2));
                                                        Utils.d(logName + "double Packet");
                                                    }
                                                    r = Result.DONE;
                                                    break;
                                                }
                                                catch (Exception e)
                                                {
                                                    Utils.e(logName + e.toString());
                                                    r = Result.PACKET_ERROR;
                                                    break;
                                                }
                                            }

                                            // Each accepted fragment restarts the RECEIVE_TIMEOUT
                                            // window, so a long chain is limited per fragment
                                            // rather than in total.
                                            timeout = System.currentTimeMillis() +
                                                    (Config.GetParameter(ParameterId.RECEIVE_TIMEOUT) * 1000);

                                            // The consumed fragment is cut from tempData, so a
                                            // following frame already in the buffer starts the
                                            // next pass at index 0.
                                            if(tempData.length > pack_len + 2)
                                            {
                                                tempData2 = new byte[tempData.length - (pack_len + 2)];
                                                System.arraycopy(tempData, pack_len + 2, tempData2, 0, tempData.length - (pack_len + 2));
                                                tempData = tempData2;
                                            }
                                            else
                                                tempData = null;
                                        }
                                        catch (Exception e)
                                        {
                                            Utils.e(logName + e.toString());
                                            r = Result.PACKET_ERROR;
                                            break;
                                        }
                                    }
                                }
                                else
                                {
                                    // Failing to write the ACK ends the receive even though the
                                    // frame itself was valid.
                                    Utils.e(logName + "send error ACK");
                                    r = Result.SEND_ERROR;
                                    break;
                                }
                            }
                            else
                            {
                                // A CRC mismatch ends the receive at once without sending NAK, and
                                // the frame's bytes are discarded with the local buffer.
                                r = Result.CRC_ERROR;
                                break;
                            }
                        }
                    }
                }
            }
        }

        if(tempData != null)
            Utils.d("received", tempData);

        if(full_pack != null)
            Utils.d("received multi packet", full_pack);

        if(r != Result.DONE)
            Utils.e(logName + "read, error");

        return r;
    }

    /**
     * Метод закрытия канала общения, в нем отправляем коды окончания транзакции
     */
    protected void endOfTransmission()
    {
        // Does nothing when mCommunication was never set.
        if (mCommunication != null)
        {
            byte [] ack_packet = new byte[1];
            ack_packet[0] = ACK;
            // Write results are ignored. An interrupt during a pause stops the sequence silently
            // without sending EOT, and other exceptions are only logged.
            try
            {
                // With ACK_COUNT n (3 by default, 1 to 5 allowed in Config), n - 1 extra ACK bytes
                // are written 100 ms apart, followed by one EOT; with n = 1 only the EOT is sent.
                if (Config.GetParameter(ParameterId.ACK_COUNT) > 1)
                {
                    // отправлять необходимое количество пакетов подтверждения
                    for (int i = Config.GetParameter(ParameterId.ACK_COUNT) - 1; i > 0; i--)
                    {
                        Thread.sleep(100);
                        Utils.d(logName + "sending", ack_packet);
                        mCommunication.write(ack_packet);
                    }
                }
                // отправлять признак конца передачи
                Utils.d(logName + "sending EOT");
                ack_packet[0] = EOT;
                mCommunication.write(ack_packet);
            }
            catch (InterruptedException e) {}
            catch (Exception e)
            {
                Utils.d(logName + "error, end of transmission " + e.getMessage());
            }
        }
    }

    /**
     * connect has to leave mCommunication open and return DONE for sendData to write; any other
     * result is passed back as the send outcome. disconnect is called after every short write and
     * every unsuccessful send.
     */
    protected abstract Result connect();
    protected abstract void disconnect();

}
