/*
 * Connects to a POS terminal over TCP and exposes the socket as blocking byte streams. The
 * constructor only checks and stores the address. init() must then run once to load the connect
 * timeout from Config. open() starts a non-blocking connect, polls it once per second until it
 * finishes or the count runs out, then returns the channel to blocking mode before taking its
 * streams. read() and write() report failures as -1 with an error code, and close() or destroy()
 * drop the channel and every stream reference.
 */
package ru.galtatra.communication.android;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.SocketChannel;

import ru.galtatra.communication.ICommunication;
import ru.galtatra.connector.lib.Config;
import ru.galtatra.connector.lib.PosExchange;
import ru.galtatra.connector.utils.Utils;

//
// Класс-обертка на протоколы связи между ПОС
//
public class TcpClient implements ICommunication {
    /**
     * One second, used both as the pause between connect polls in open() and as the socket read
     * timeout.
     */
    private static int delaySec = 1000;//milliseconds
    /**
     * init() sets this to OK, and failed transfers set ERR_READ or ERR_WRITE; open() leaves it
     * unchanged.
     */
    ErrorCommunication error = ErrorCommunication.NO_INIT;
    private InputStream mInputStream = null;
    private OutputStream mOutputStream = null;
    private SocketChannel mSocketChannel = null;
    private String terminalIPAddress = null;
    private int terminalIPPort = 0;
    private String logName = "TCPIP ";
    private boolean support = true;

    private DeviceType mDeviceType = DeviceType.TCPIPTYPE;

    private String addErrDescription = "";
    private boolean init = false;
    private boolean open = false;
    /**
     * Replaced by init() with the Config value; open() uses it as the number of one-second polls
     * allowed.
     */
    private int connectTimeOut = 30;    //In seconds
    private int receiveTimeOut = 30;    //In seconds

    /**
     * Private, so each instance goes through the checking constructor, which calls this one first
     * for the creation log.
     */
    private TcpClient() {
        super();
        Utils.logDebug(logName + "Create " + "TCPIP connection");
    }

    public TcpClient(String IPAddres, int port){
        this();
        // Only a non-empty address and a port from 1 to 65535 pass; anything else is logged and
        // rejected with IllegalArgumentException.
        if ((IPAddres == null) || (IPAddres.isEmpty()) || (port <= 0) || (port > 65535)) {
            Utils.logError(logName + "Network error. IP address is " + IPAddres + " port is " + port);
            throw new IllegalArgumentException("Network error. IP address is " + IPAddres + " port is " + port);
        }

        terminalIPAddress = IPAddres;
        terminalIPPort = port;
    }

    @Override
    public boolean isInit() {
        return init;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public boolean init() {
        Utils.logDebug(logName + "init");
        //разовая инитицализация

        if (!init) {
            // Runs only on the first call; later calls return true without reading Config again.
            connectTimeOut = Config.GetParameter (PosExchange.ParameterId.CONNECT_TIMEOUT);
            receiveTimeOut = Config.GetParameter (PosExchange.ParameterId.RECEIVE_TIMEOUT);
            init = true;
            error = ErrorCommunication.OK;
        }
        return init;
    }

    @Override
    public boolean open() {
        Utils.logDebug(logName + "open");

        // Stays ERR_OPEN unless the streams are obtained; it only decides whether "open error" is
        // logged, and success is reported through the open flag.
        ErrorCommunication result = ErrorCommunication.ERR_OPEN;

        if (!init) {
            result = ErrorCommunication.NO_INIT;
        } else if ((terminalIPAddress != null) && (terminalIPPort != 0)) {
            try {
                mSocketChannel  = SocketChannel.open();

                // Non-blocking mode makes connect() return at once, so the wait below is bounded
                // by connectTimeOut.
                mSocketChannel.configureBlocking(false);

                mSocketChannel.connect(new InetSocketAddress(terminalIPAddress, terminalIPPort));

                Utils.logDebug(logName + "connect to " + terminalIPAddress + ":" + terminalIPPort);

                int timeOut = connectTimeOut;
                // With connectTimeOut 30, the counter drops to 29 before the first sleep and
                // reaches -1 on the 31st check, after 30 one-second sleeps; the channel is then
                // closed and nulled, which the check after the loop reads as failure.
                while (!mSocketChannel.finishConnect()) {
                    try {
                        timeOut --;
                        if (timeOut < 0) {
                            try { //exit form cycle in time
                                mSocketChannel.close();
                                mSocketChannel = null;
                                break;
                            } catch (Exception e) {                   }
                        }
                        Thread.sleep(delaySec);
                   } catch (InterruptedException e) {
                        // An interrupted sleep ends the wait like a timeout, with the channel
                        // closed and nulled.
                        Utils.logDebug(logName + "Wait connect error " + e.getMessage());
                        try { //exit form cycle after error
                            mSocketChannel.close();
                            mSocketChannel = null;
                            break;
                        } catch (Exception e2) {
                            Utils.logDebug(logName + "mSocketChannel.close error " + e2.getMessage());
                        }
                    }
                }

                if (mSocketChannel != null) {

                    Utils.logDebug(logName + "mSocketChannel next");
                    //set timeout
                    mSocketChannel.configureBlocking(true);
                    // Blocking mode is restored just above because a channel's socket streams
                    // throw IllegalBlockingModeException in non-blocking mode; the one-second
                    // SO_TIMEOUT then bounds each read.
                    Socket socket = mSocketChannel.socket();
                    socket.setSoTimeout(delaySec);//set timeout

                    mInputStream = mSocketChannel.socket().getInputStream();
                    mOutputStream = mSocketChannel.socket().getOutputStream();
                    result = ErrorCommunication.OK;
                    open = true;
                }

            } catch (Throwable tw) {
                // Any failure, including a refused connection or an unresolved host thrown as an
                // unchecked exception, leaves the channel closed and all references null, so a
                // later open() starts clean.
                Utils.logDebug(logName + "connect error " + tw.getMessage());
                if (mSocketChannel != null) {
                    try {
                        mSocketChannel.close();
                    } catch (IOException e3) {
                        Utils.logDebug(logName + "mSocketChannel.close error " + e3.getMessage());
                    }
                }
                mSocketChannel = null;
                mInputStream = null;
                mOutputStream = null;
            }

        } else {
            Utils.logError(logName + "IP address is " + terminalIPAddress + " IP port is " + terminalIPPort);
        }
        if(result != ErrorCommunication.OK)
            Utils.logDebug(logName + "open error");

        return open;
    }

    @Override
    public int read(byte[] data) {
        int result = 0;
        // Needs a successful open(), since mInputStream is null otherwise. A null or empty buffer
        // returns 0 without reading. A read waiting past the one-second timeout throws
        // SocketTimeoutException, which is an IOException, so it also yields -1 and ERR_READ.
        if ((data != null) && (data.length > 0)) {//если принимаем и есть что принять
            try {
                //читаем из канала
                result = mInputStream.read(data);
            } catch (IOException e) {//при ошибке возвращаем -1
                error = ErrorCommunication.ERR_READ;
                result = -1;
            }
        }
        return result;
    }

    @Override
   public int write(byte[] data) {
        int result = 0;
        if ((data != null) && (data.length > 0)) {//если передаём и есть что передать
            try {
                mOutputStream.write(data);    //пишем в канал
                // OutputStream.write either sends the whole array or throws, so the full length is
                // the count.
                result = data.length;

            } catch (IOException e) {//при ошибке  возвращаем -1
                error = ErrorCommunication.ERR_WRITE;
                result = -1;
            }
        }
        return result;
    }

    @Override
   public boolean close() {
        //закрываем порт если он был открыт
        Utils.logDebug(logName + "close");

        // Cleared first, so the object reads as closed even when closing fails; closing the
        // channel also closes its socket streams.
        open = false;
        if (mSocketChannel != null) {
            try {
                mSocketChannel.close();
            } catch (IOException e2) {//ошибка нужна только для лога
                Utils.logError(logName + "Socket Disconnect" + " error " + e2.getMessage());
            } finally {
                mSocketChannel = null;
                mInputStream = null;
                mOutputStream = null;
            }
        }
        return true;
    }

    @Override
    public DeviceType getDeviceType() {
        return mDeviceType;
    }

    /**
     * Возвращает статус устройства
     *
     * @return Возвращает ErrorCommunication устройства
     */
    @Override
    public ErrorCommunication getError() {
        return error;
    }

    /**
     * Возвращает описание статуса устройства
     *
     * @return Возвращает описание статуса устройства
     */
    @Override
    public String getErrorDescription() {
        return addErrDescription;
    }

    @Override
   public void destroy() {
        // Same as close(); the address and init state are kept, so open() can run again.
        this.close();
    }

    /**
     * Проверяет, возможно использовать таймаут
     *
     * @return Возвращает true, если таймаут можно использовать,
     * в противном случае - false.
     */
    @Override
    public boolean isSupport() {
        return support;
    }

    /**
     * Устанавливает, возможно ли изменение таймаутов
     *
     * @param support - true, если изменение возможно, в противном случае - false.
     */
    @Override
    public void isSupport(boolean support) {
        this.support = support;
    }
}
