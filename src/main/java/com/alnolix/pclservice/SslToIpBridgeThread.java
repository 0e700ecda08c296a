/*
 * Copies bytes one way, from a local TCP port into the SSL stream owned by an SslServerThread. The
 * thread tries to connect to the local host once a second for as long as the server reports its
 * socket running. It then reads up to 1024 bytes at a time and writes them to the server's m_os.
 * When the bridge stops, it closes its own streams and also the server's input stream and SSL
 * socket, so an end or error on the local side also shuts the SSL connection.
 */
package com.alnolix.pclservice;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/*
 * This class handle the bridge between a specific SSL port and a specific IP port.
 * The traffic read from the IP port is written to the SSL connection.
 */
public class SslToIpBridgeThread extends Thread
{
	/**
	 * Local TCP port on InetAddress.getLocalHost(), set once in the constructor.
	 */
	private int m_port; // IP port
	/**
	 * Set only after the local connection succeeds and left null if none was made; the finally
	 * block checks for null before closing.
	 */
	public DataInputStream m_is;
	public DataOutputStream m_os;
	public SslServerThread m_sslServerThread;

    public SslToIpBridgeThread(int port, SslServerThread sslServerThread)
	{
		m_port = port;
		m_sslServerThread = sslServerThread;
	}
	
	@Override
	public void run()
	{
		PclService.PclLog.d("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) START THREAD", m_sslServerThread.m_sslPort, m_port));
		Socket socket = null;
		try
		{
			// Try to connect until it succeeds or the SSL server stops running
			while (m_sslServerThread.getSocketRunning())
			{
				try
				{
					// A failed attempt is logged and followed by a one-second pause, so a port
					// that is not yet listening is retried rather than ending the thread.
					socket = new Socket(InetAddress.getLocalHost(), m_port);
	                PclService.PclLog.d("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) CONNECTED", m_sslServerThread.m_sslPort, m_port));
					break;
				}
				catch (IOException exception)
				{
					PclService.PclLog.e("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) IOException: ", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(exception));
					try
					{
						sleep(1000);
					}
					catch (InterruptedException e)
					{	
					}
				}
			}

			// Socket is still null if the server stopped before any connection succeeded; the
			// bridge loop below is then skipped.
			if (null != socket)
			{
				m_is = new DataInputStream (socket.getInputStream());
				m_os = new DataOutputStream(socket.getOutputStream());
			}

			PclService.PclLog.d("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) START BRIDGE", m_sslServerThread.m_sslPort, m_port));
			while (m_sslServerThread.getSocketRunning() && (null != socket))
			{
				// Read what the IP port sent
				byte[] buffer = new byte[1024];
				// Blocks until data arrives; a return of -1 at end of stream falls into the else
				// branch and stops the bridge.
				int len = m_is.read(buffer);

				// Get what we received and send it back to the terminal through SSL
				if ((null != m_sslServerThread.m_os) && len > 0)
				{
					m_sslServerThread.m_os.write(buffer, 0 , len);
				}
				else
				{
                    if (null == m_sslServerThread.m_os) {
                        PclService.PclLog.d("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) BRIDGE EXCEPTION os == null", m_sslServerThread.m_sslPort, m_port));
                    }
                    else {
                        PclService.PclLog.d("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) BRIDGE EXCEPTION len=%d", m_sslServerThread.m_sslPort, m_port, len));
                    }
                    // A bare IOException sends control to the shared catch and cleanup below.
                    throw new IOException();
				}
			}
			PclService.PclLog.d("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) STOP BRIDGE", m_sslServerThread.m_sslPort, m_port));
		}
		catch (IOException exception)
		{
            PclService.PclLog.e("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) IOException: ", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(exception));
		}
		finally
		{
			try
			{
				if (m_is != null)
				{
					m_is.close();
				}
			}
			catch (IOException exception)
			{
	            PclService.PclLog.e("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) IOException: ", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(exception));
			}
			
			try
			{
				if (m_os != null)
				{
					m_os.close();
				}
			}
			catch (IOException exception)
			{
	            PclService.PclLog.e("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) Exception: ", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(exception));
			}
		    
			// Closing the server's input stream and SSL socket here ends the SSL side along with
			// the local side.
			try
			{
				if (m_sslServerThread.m_is != null)
				{
					m_sslServerThread.m_is.close();	    
				}
				if (m_sslServerThread.m_sslSocket != null)
				{
					m_sslServerThread.m_sslSocket.close();	     
				}
			}
			catch (Exception exception)
			{
	            PclService.PclLog.e("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) Exception: ", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(exception));
		    }		
			
			try
			{
				if (null != socket)
				{
					// The local socket is closed last, after its streams and the SSL side.
					socket.close();
				}
	            PclService.PclLog.d("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) Socket closed", m_sslServerThread.m_sslPort, m_port));
			}
			catch(IOException exception)
			{
	            PclService.PclLog.e("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) Exception:", m_sslServerThread.m_sslPort, m_port) + Log.getStackTraceString(exception));
			}
		}

        PclService.PclLog.d("PCLSERVICELIB_2.04.00", getClass().getName() + String.format("(%d<->%d) STOP THREAD", m_sslServerThread.m_sslPort, m_port));
	}
}
