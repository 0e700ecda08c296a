/*
 * Runs a TCP server on one port that serves one client at a time and exchanges framed messages
 * with it. connect binds the server socket, retrying on BindException, and then calls start() so
 * that run() loops on accept with a 10 second timeout. For each client, run() answers the raw
 * "eth_ping" probe with the same bytes. Every other message is read as a three-byte header, whose
 * second and third bytes give the payload length, followed by the payload, and it is handed to the
 * listener. write wraps outgoing data in the same header. An RxJava idle timer is restarted after
 * each message; when it fires it calls disconnect, which only sets a flag that the read loop
 * checks.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;
import com.ru.ingenico.android.arcus2.internal.util.TextUtils;
import com.ru.ingenico.android.arcus2.log.Log;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of the Protocol Arcus2 over TCP transport (socket input and output streams)
 */

final class ArcusTcpServerTransport extends Transport {


  private static final String TAG = ArcusTcpServerTransport.class.getSimpleName();
  /**
   * Used as the accept timeout, so that run() can re-check for interruption at least every 10
   * seconds while no client is connected.
   */
  private static final int ACCEPT_CONNECTION_TIMEOUT = 10 * 1000; // 10 seconds
  private static final byte[] PING_MESSAGE = "eth_ping".getBytes();
  /**
   * This is the default idle timeout. If no message is sent or received within it, the client is
   * dropped.
   */
  private static final long TERMINAL_IDLE_TIMEOUT = TimeUnit.SECONDS.toMillis(120);

  // Network members
  private int mPort = 0;

  /**
   * This flag is volatile because disconnect is called from the idle timer's thread as well as
   * from the reader thread.
   */
  private volatile boolean shouldDisconnect = false;

  // Transport members - begin
  private ServerSocket mServer;
  private Socket mClient;
  private InputStream mInStream;
  private OutputStream mOutStream;
  private Disposable idleTimeoutSubscription;

  /**
   * One reused receive buffer. A frame longer than this buffer is rejected instead of being read.
   */
  private final byte[] mMessage = new byte[Arcus2.MAX_MESSAGE_SIZE];
  private boolean mPingSuccess = false;
  /**
   * This timer replaces the idle timeout after a ping, so the client must send something else
   * within 5 seconds or it is disconnected.
   */
  private Single<Long> pingMessageTimeoutObservable = Single.timer(5, TimeUnit.SECONDS);

  // Transport members - end

  public ArcusTcpServerTransport(final int port, final long timeout) {
    super();
    mPort = port;
    setConnectionTimeout(timeout);
  }

  /**
   * Uses the default idle timeout of 120 seconds.
   */
  public ArcusTcpServerTransport(final int port) {
    this(port, TERMINAL_IDLE_TIMEOUT);
  }

  @Override
  public void connect() {
    // Up to five bind attempts, one second apart, when the port is busy. The listener hears
    // onConnectionFailed only after the fifth BindException, or at once on any other IOException.
    int repeat = 5;
    do {
      try {
        if (debug) Log.d(TAG, "connect: Starting ArcusServer on port " + mPort);
        mServer = new ServerSocket();
        // Setting reuse-address before bind lets the port be bound again while an earlier socket
        // on it is still closing.
        mServer.setReuseAddress(true);
        mServer.bind(new InetSocketAddress(mPort));
        mServer.setSoTimeout(ACCEPT_CONNECTION_TIMEOUT);
        repeat = 0;
        start();
      } catch (BindException be) {
        Log.e(TAG, "connect: The port already in use. Trying to wait if it'll be free soon", be);
        repeat--;
        if (repeat == 0 && listener != null) listener.onConnectionFailed(this);
        try {
          mServer.close();
          sleep(1000);
        } catch (IOException e) {
          be.printStackTrace();
        } catch (InterruptedException e) {
          e.printStackTrace();
          currentThread().interrupt();
        }
      } catch (IOException e) {
        e.printStackTrace();
        if (listener != null) listener.onConnectionFailed(this);
        repeat = 0;
      }
    } while (repeat > 0);
  }

  @Override
  public boolean isConnected() {
    // Reports only the TCP state. It is true as soon as a client is accepted, before any ping
    // arrives.
    return (mClient != null && mClient.isConnected());
  }

  @Override
  public void disconnect() {
    // This only asks the read loop to drop the client. The loop notices within about one second,
    // through the 1 second socket read timeout.
    shouldDisconnect = true;
  }

  // -------------------------------------------------------------------------
  // I/O
  // -------------------------------------------------------------------------

  @Override
  public int read() throws IOException {
    // Each read returns -1 when no client stream is open. The receive loop treats -1 as end of
    // stream and disconnects.
    if (mInStream != null) {
      synchronized (mInStream) {
        if (mInStream != null) {
          return mInStream.read();
        }
      }
    }
    return -1;
  }

  @Override
  public int read(final byte[] buffer) throws IOException {
    if (mInStream != null) {
      synchronized (mInStream) {
        if (mInStream != null) {
          return mInStream.read(buffer);
        }
      }
    }
    return -1;
  }

  @Override
  public int read(final byte[] buffer, final int offset, final int length) throws IOException {
    if (mInStream != null) {
      synchronized (mInStream) {
        if (mInStream != null) {
          return mInStream.read(buffer, offset, length);
        }
      }
    }
    return -1;
  }

  @Override
  public void write(final byte[] data) throws IOException {
    // The stream is read into a local once, so that the lock and the write use the same object.
    // The field is checked again under the lock, and the write is skipped if it was cleared
    // meanwhile.
    final OutputStream out = mOutStream;
    if (out != null) {
      synchronized (out) {
        if (mOutStream != null) {
          final byte[] preparedData = prepareProtocolMessage(data);
          out.write(preparedData);
          out.flush();
          listener.onDataSent(this);
          if (debug)
            Log.d(TAG, String.format("Write [%d]: Data sent [%s]", preparedData.length, TextUtils.hexToString(preparedData)));
          // A successful send restarts the full idle timeout, so the connection is kept alive by
          // outgoing traffic too.
          resetConnectionTimeoutSubscription(false);
        }
      }
    }
  }

  @Override
  public void write(final byte data) throws IOException {
    write(new byte[]{data});
  }

  // -------------------------------------------------------------------------
  // Socket management
  // -------------------------------------------------------------------------

  public int getPort() {
    return mPort;
  }

  /**
   * A new port takes effect only on the next bind in connect.
   */
  public void setPort(final int port) {
    mPort = port;
  }

  public long getTimeout() {
    return connectionTimeout;
  }

  /**
   * The new value is used from the next idle timer restart onward. It is read as milliseconds.
   */
  public void setTimeout(final long timeout) {
    connectionTimeout = timeout;
  }

  // -------------------------------------------------------------------------
  // Runnable implementation
  // -------------------------------------------------------------------------

  @Override
  public void run() {
    // The server socket is null after an earlier run() ended, because the outer finally clears it.
    // Here connect binds again.
    if (mServer == null) {
      // Server socket is closed
      connect(); // reconnect
      return;
    }

    try {
      // Accept loop. It ends when the thread is interrupted or when accept fails with an
      // IOException other than a timeout.
      while (!isInterrupted() && mServer != null) {
        try {
          mClient = mServer.accept();
          // The 1 second read timeout makes reads return control regularly, so the inner loop can
          // see shouldDisconnect or an interrupt.
          mClient.setSoTimeout(1000);
          // The flag is cleared for the new client, since a disconnect meant for the previous
          // client may have left it set.
          shouldDisconnect = false;
        } catch (SocketTimeoutException e) {
          if (debug) Log.d(TAG, "Terminal not connected yet");
          continue;
        } catch (IOException e) {
          e.printStackTrace();
          break;
        }

        try {
          if (debug) Log.d(TAG, "Client connected");

          // We will stay at this loop until the client is closed
          mInStream = new DataInputStream(mClient.getInputStream());
          mOutStream = new DataOutputStream(mClient.getOutputStream());

          while (!isInterrupted() && !shouldDisconnect && mClient != null && mClient.isConnected() && !mClient.isClosed() && mInStream != null) {
            int bytesRead;
            // The buffer is cleared so that bytes from a previous message never remain in it.
            Arrays.fill(mMessage, (byte) 0);
            try {
              // The first read takes at most as many bytes as a ping, the shortest message. For
              // data frames the rest of the 3-byte header is read below when needed.
              bytesRead = read(mMessage, 0, PING_MESSAGE.length);
            } catch (SocketTimeoutException e) {
              // no data yet, check the connection state again
              continue;
            }

            // A return of -1 means the peer closed the stream or no stream is open.
            if (bytesRead == -1) {
              disconnect();

            } else if (bytesRead == PING_MESSAGE.length /*ping messages is shortest message*/
                && ArrayUtils.startsWith(mMessage, PING_MESSAGE)) {
              // The ping is echoed without a frame header, and the 5 second timer is armed in
              // place of the idle timeout.
              resetConnectionTimeoutSubscription(true);
              synchronized (mOutStream) {
                mOutStream.write(PING_MESSAGE);
                mOutStream.flush();
              }
              // onConnected fires once per client, on its first ping. The flag is reset when the
              // client goes away.
              if (!mPingSuccess) {
                if (debug) Log.d(TAG, "Terminal connected");
                mPingSuccess = true;
                listener.onConnected(this);
              }

            } else {
              // Completes the three-byte header when the first read returned fewer bytes. A header
              // cut off by end of stream ends the client.
              while (bytesRead < 3) {
                final int headerBytesRead = read(mMessage, bytesRead, 3 - bytesRead);
                if (headerBytesRead == -1) break;
                bytesRead += headerBytesRead;
              }
              if (bytesRead < 3) {
                disconnect();
                continue;
              }
              // The length is big-endian. For example, bytes 0x01 and 0x2C give 1*256+44 = 300, so
              // 303 bytes are expected including the header.
              final int dataLength = ((int) mMessage[1] & 0xff) * 256 + ((int) mMessage[2] & 0xff);
              final int expectedLength = dataLength + 3;  //don't forget (01 + length) byte
              // A frame is rejected if it is larger than the buffer, or if the first read already
              // took more bytes than the header announces. For example, a length of 2 gives 5
              // expected bytes, which is less than 8 bytes read.
              if (expectedLength > mMessage.length || expectedLength < bytesRead) {
                if (debug)
                  Log.w(TAG, String.format("Error while reading message from terminal. Unexpected message length [%d bytes], buffer size [%d bytes], received [%d bytes]",
                      expectedLength, mMessage.length, bytesRead));
                disconnect();
                bytesRead = -1;
              } else if (expectedLength != bytesRead) {
                //WARNING assume that all messages from base station fits at single buffer
                while (expectedLength != bytesRead) { //read till whole message is received
                  final int newBytesRead = read(mMessage, bytesRead,
                      expectedLength - bytesRead);
                  if (newBytesRead == -1) {
                    if (debug)
                      Log.w(TAG, String.format("Error while reading message from terminal. Can't read whole message. Expected [%d bytes], received [%d bytes]",
                          expectedLength, bytesRead));
                    disconnect();
                    bytesRead = -1;
                    break;
                  }
                  bytesRead += newBytesRead;
                }
              }
              if (bytesRead > -1) {
                if (debug)
                  Log.d(TAG, String.format("Received [%d bytes]: [%s]", bytesRead, TextUtils.hexToString(mMessage, 0, bytesRead)));
                // Immediately return the data for processing
                listener.onDataReceived(this, Arrays.copyOfRange(mMessage, 0, bytesRead));
                resetConnectionTimeoutSubscription(false);
              }
            }
          }
        } catch (SocketTimeoutException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();

        } finally {
          try {
            // Runs for each accepted client however the inner loop ended. Disposing the idle timer
            // keeps an old timer from disconnecting the next client.
            mClient.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
          mClient = null;
          mInStream = null;
          mOutStream = null;
          mPingSuccess = false;
          if (idleTimeoutSubscription != null && !idleTimeoutSubscription.isDisposed())
            idleTimeoutSubscription.dispose();
          if (debug) Log.d(TAG, "Client disconnected");
          listener.onDisconnected(this);
        }
      }
    } finally {
      // Closing and nulling the server socket here is what makes a later run() call rebind through
      // connect.
      if (mServer != null) {
        try {
          mServer.close();
          mServer = null;
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (debug) Log.d(TAG, "Server socket closed");
      listener.onDisconnected(this);
    }
  }

  private byte[] prepareProtocolMessage(final byte data) {
    return prepareProtocolMessage(new byte[]{data});
  }

  private byte[] prepareProtocolMessage(final byte[] data) {
    final byte[] result = new byte[3 + data.length];
    result[0] = 1;
    // The payload length is written big-endian after the leading 1. For example, 300 bytes gives
    // header bytes 1, 1, 44.
    result[1] = (byte) (data.length / 256);
    result[2] = (byte) (data.length % 256);
    System.arraycopy(data, 0, result, 3, data.length);
    return result;
  }

  private void resetConnectionTimeoutSubscription(final boolean isPing) {
    // Only one idle timer is live at a time. The previous one is disposed before the new one is
    // armed.
    if (idleTimeoutSubscription != null && !idleTimeoutSubscription.isDisposed()) idleTimeoutSubscription.dispose();

    Single<Long> timer;
    if (isPing) {
      timer = pingMessageTimeoutObservable;
    } else {
      timer = Single.timer(connectionTimeout, TimeUnit.MILLISECONDS);
    }
    // By default Single.timer fires on an RxJava scheduler thread, not on the reader thread. The
    // empty error consumer means timer errors are ignored.
    idleTimeoutSubscription = timer.subscribe(new Consumer<Long>() {
              @Override
              public void accept(Long aLong) throws Exception {
                if (debug) Log.d(TAG, "Disconnecting on idle timeout");
                disconnect();
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
              }
            }
        );
  }
}
