/*
 * Runs a TLS server on m_sslPort that bridges each client to the local TCP port m_tcpPort, one
 * connection at a time. run first builds a server socket factory from a PKCS12 key store asset
 * described by the SslObject, then binds the listening socket, retrying each second while the port
 * is in use. Each accepted client gets data streams and its own SslToIpBridgeThread, which is
 * handed this instance. Bytes read from the client are written to the bridge's m_os until the
 * client closes, an error occurs, the bridge dies or m_socketRunning is cleared. Timeouts of 1 s
 * on accept and 5 s on reads let every loop recheck m_socketRunning, which setSocketRunning(false)
 * uses to stop the thread.
 */
package com.alnolix.pclservice;

import android.content.Context;
import android.util.Log;

import com.alnolix.pclutilities.SslObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

// SSL SERVER
// each accepted connection is bridged to the local TCP port m_tcpPort
public class SslServerThread extends Thread
{
    private SslObject m_sslObject;
    private SSLServerSocketFactory m_factory;
    SSLServerSocket m_sslServerSocket = null;
    SSLSocket m_sslSocket = null;
    /**
     * Public and set per accepted connection; the bridge thread receives this instance.
     * closeStreams closes these streams.
     */
    public DataOutputStream m_os;
    public DataInputStream m_is;
    /**
     * volatile because setSocketRunning is called from other threads while run and
     * createSslServerSocket poll it.
     */
    private volatile Boolean m_socketRunning;
    Context m_context;
    int m_sslPort;
    private int m_tcpPort;

    public SslServerThread(Context context, SslObject sslObject, int sslPort, int tcpPort)
    {
        m_socketRunning = true;
        m_context = context;
        m_sslObject = sslObject;
        m_factory = null;
        m_sslPort = sslPort;
        m_tcpPort = tcpPort;
    }

    public Boolean getSocketRunning()
    {
        return m_socketRunning;
    }
    public void setSocketRunning(Boolean socketRunning) { m_socketRunning = socketRunning; }

    /**
     * Builds m_factory from the PKCS12 store named by the SslObject. Any failure is logged and
     * returns false, leaving m_factory null.
     */
    private boolean initSslContext()
    {
        try
        {
            // --------------
            // INIT SSLCONTEXT
            // --------------
            // init sslContext
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // key manager with the platform default algorithm
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // get certificate store "PKCS12"
            KeyStore ks = KeyStore.getInstance("PKCS12");
            // open file from the assets
            InputStream certStream = m_context.getAssets().openFd(m_sslObject.getFilename()).createInputStream();
            try
            {
                ks.load(certStream, m_sslObject.getPassword().toCharArray());
            }
            finally
            {
                certStream.close();
            }
            // The same password that opened the store also unlocks its private key.
            kmf.init(ks, m_sslObject.getPassword().toCharArray());
            // Passing null for trust managers uses the platform defaults; only the server's own
            // key comes from the store.
            sslContext.init(kmf.getKeyManagers(), null, new SecureRandom());
            m_factory = sslContext.getServerSocketFactory();
            // -----------
            // END INIT
            // -----------
        }
        catch (Exception e)
        {
        	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
        			getClass().getName() + String.format("(%d) initSslContext Exception: ", m_sslPort) + Log.getStackTraceString(e));
        	return false;
        }
        return true;
    }

    /**
     * Returns true once bound. It returns false on any non-bind error, or when m_socketRunning is
     * cleared while the port is still busy.
     */
    private boolean createSslServerSocket()
    {
        while (m_socketRunning)
        {
            // create sslServerSocket
        	PclService.PclLog.d("PCLSERVICELIB_2.04.00",
        			getClass().getName() + String.format("(%d) CREATE sslServerSocket", m_sslPort));
            try
            {
                // Created unbound so SO_REUSEADDR and the timeout are set before bind; reuse only
                // takes effect if set before binding.
                m_sslServerSocket = (SSLServerSocket) m_factory.createServerSocket();
                m_sslServerSocket.setEnabledProtocols(new String[]{"TLSv1", "TLSv1.1", "TLSv1.2"});
                m_sslServerSocket.setReuseAddress(true);
                // accept gives up after one second, so run can recheck m_socketRunning while idle.
                m_sslServerSocket.setSoTimeout(1000);
                m_sslServerSocket.bind(new InetSocketAddress(m_sslPort));
                return true;
            }
            catch (BindException e)
            {
            	// The port is in use: close this attempt, wait one second and try a fresh socket
            	// as long as the thread should run.
            	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
            			getClass().getName() + String.format("(%d) createSslServerSocket BindException: ", m_sslPort)
            					+ Log.getStackTraceString(e));
            	try
            	{
            		if (m_sslServerSocket != null)
            		{
            			m_sslServerSocket.close();
            		}
            	}
            	catch (IOException e1)
            	{
            		PclService.PclLog.e("PCLSERVICELIB_2.04.00",
            				getClass().getName() + String.format("(%d) IOException: ", m_sslPort) + Log.getStackTraceString(e1));
            	}
                try
                {
                    sleep(1000);
                }
                catch (InterruptedException e1)
                {
                }
            }
            catch (Exception e)
            {
            	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
            			getClass().getName() + String.format("(%d) createSslServerSocket Exception: ", m_sslPort)
            					+ Log.getStackTraceString(e));
            	return false;
            }
        }
        return false;
    }

    private void closeSocket()
    {
        try
        {
            if (m_sslSocket != null)
            {
            	PclService.PclLog.d("PCLSERVICELIB_2.04.00",
            			getClass().getName() + String.format("(%d) CLOSE sslSocket", m_sslPort));
                m_sslSocket.close();
            }
        }
        catch(IOException e)
        {
        	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
        			getClass().getName() + String.format("(%d) IOException: ", m_sslPort) + Log.getStackTraceString(e));
        }
    }

    /**
     * The output stream is closed before the input stream, each in its own try, so a failure on
     * one still closes the other.
     */
    private void closeStreams()
    {
        try
        {
            if (m_os != null)
            {
            	PclService.PclLog.d("PCLSERVICELIB_2.04.00",
            			getClass().getName() + String.format("(%d) CLOSE os", m_sslPort));
                m_os.close();
            }
        }
        catch(IOException e)
        {
        	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
        			getClass().getName() + String.format("(%d) IOException: ", m_sslPort) + Log.getStackTraceString(e));
        }
        try
        {
            if (m_is != null)
            {
            	PclService.PclLog.d("PCLSERVICELIB_2.04.00",
            			getClass().getName() + String.format("(%d) CLOSE is", m_sslPort));
                m_is.close();
            }
        }
        catch (IOException e)
        {
        	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
        			getClass().getName() + String.format("(%d) IOException", m_sslPort) + Log.getStackTraceString(e));
        }
    }

    /**
     * Closes in order from the innermost to the outermost resource: client streams, then client
     * socket, then the listening socket.
     */
    private void clean()
    {
        closeStreams();
        closeSocket();

        // stop accepting connections
        try
        {
            if (m_sslServerSocket != null)
            {
            	PclService.PclLog.d("PCLSERVICELIB_2.04.00",
            			getClass().getName() + String.format("(%d) CLOSE sslServerSocket", m_sslPort));
                m_sslServerSocket.close();
            }
        }
        catch(IOException e)
        {
        	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
        			getClass().getName() + String.format("(%d) IOException", m_sslPort) + Log.getStackTraceString(e));
        }
    }

    @Override
    public void run()
    {
    	PclService.PclLog.d("PCLSERVICELIB_2.04.00",
    			getClass().getName() + String.format("(%d) START THREAD", m_sslPort));

        // Without a factory nothing can be served, and nothing was opened yet, so the thread ends
        // without clean.
        if (!initSslContext())
        {
        	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
        			getClass().getName() + String.format("(%d) STOP due to unrecoverable error", m_sslPort));
            return;
        }

        // clean closes a listening socket that may exist from a failed attempt.
        if (!createSslServerSocket())
        {
            clean();
        	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
        			getClass().getName() + String.format("(%d) STOP due to unrecoverable error", m_sslPort));
            return;
        }

        while (m_socketRunning)
        {
            try
            {
            	// wait to accept a connection
                m_sslSocket = (SSLSocket) m_sslServerSocket.accept();
            }
            catch (SocketTimeoutException e)
            {
                // An accept timeout is normal while idle; loop back to recheck m_socketRunning.
                continue;
            }
            catch (Exception e)
            {
            	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
            			getClass().getName() + String.format("(%d) Exception: ", m_sslPort) + Log.getStackTraceString(e));
                // Any other accept failure ends serving; clean runs after the loop.
                break;
            }
        	PclService.PclLog.d("PCLSERVICELIB_2.04.00",
        			getClass().getName() + String.format("(%d) ACCEPTED", m_sslPort));

           	try
           	{
                // Reads time out after 5 s so the forwarding loop can recheck its conditions even
                // when the client is silent.
                m_sslSocket.setSoTimeout(5000);
                m_os = new DataOutputStream(m_sslSocket.getOutputStream());
                m_is = new DataInputStream(m_sslSocket.getInputStream());
            }
            catch (Exception e)
            {
            	// drop this connection and wait before accepting the next one
                PclService.PclLog.e("PCLSERVICELIB_2.04.00",
                		getClass().getName() + String.format("(%d) Exception: ", m_sslPort) + Log.getStackTraceString(e));
            	// Setup failed for this client only: drop it, wait one second, then accept the
            	// next.
            	closeStreams();
                closeSocket();
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e1)
                {
                    Log.e("PCLSERVICELIB_2.04.00",
                    		getClass().getName() + String.format("(%d) Exception", m_sslPort), e1);
                }
            	continue;
            }

        	PclService.PclLog.d("PCLSERVICELIB_2.04.00",
        			getClass().getName() + String.format("(%d) START BRIDGE on port %d", m_sslPort, m_tcpPort));
            // start bridge
        	SslToIpBridgeThread bridgeThread = new SslToIpBridgeThread(m_tcpPort, this);
        	bridgeThread.start();

            // read data
            while(m_socketRunning && m_sslSocket != null && bridgeThread.isAlive())
            {
                byte[] buffer = new byte[1024];
                int len;
                try
                {
                    // read returns -1 when the client closes; throwing sends that case through the
                    // same teardown as an error.
                    if ((len = m_is.read(buffer)) < 0)
                	{
                        PclService.PclLog.d("PCLSERVICELIB_2.04.00",
                        		getClass().getName() + String.format("(%d) READ len=%d", m_sslPort, len));
                        throw new Exception();
                	}
                    // Bytes read while the bridge has no output stream yet are not forwarded.
                    if (bridgeThread.m_os != null && len > 0)
                    	bridgeThread.m_os.write(buffer, 0, len);
                }
                catch (SocketTimeoutException e)
                {
                    // A read timeout just means the client sent nothing for 5 s.
                    continue;
                }
                catch (Exception e)
                {
                	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
                			getClass().getName() + String.format("(%d) Exception: ", m_sslPort) + Log.getStackTraceString(e));
                	try
                	{
                		// Teardown order: close the bridge's input, interrupt the bridge, then
                		// close this client's streams and socket. After that, return to accept.
                		if (bridgeThread.m_is != null)
                            bridgeThread.m_is.close();
                    }
                    catch (Exception e1)
                    {
                    	PclService.PclLog.e("PCLSERVICELIB_2.04.00",
                    			getClass().getName() + String.format("(%d) Exception: ", m_sslPort)
                    					+ Log.getStackTraceString(e1));
                    }
                	PclService.PclLog.d("PCLSERVICELIB_2.04.00",
                			getClass().getName() + String.format("(%d) INTERRUPT bridgeThread", m_sslPort));
                    bridgeThread.interrupt();
                    closeStreams();
                    closeSocket();
                    break;
                }
            }

            // stop bridge
        	PclService.PclLog.d("PCLSERVICELIB_2.04.00",
        			getClass().getName() + String.format("(%d) STOP BRIDGE", m_sslPort));
        }

        // Reached when m_socketRunning is cleared or accept fails; releases everything, including
        // the listening socket.
        clean();
    	PclService.PclLog.d("PCLSERVICELIB_2.04.00",
    			getClass().getName() + String.format("(%d) STOP THREAD", m_sslPort));
    }
}
