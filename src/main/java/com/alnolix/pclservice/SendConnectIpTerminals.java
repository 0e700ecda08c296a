/*
 * Broadcasts one connect request over UDP in the background. doInBackground has the native encoder
 * pack this device's IPv4 address, the given name, the MAC bytes and an SSL flag into a 200-byte
 * buffer. It then sends the first pLen[0] bytes as a single datagram to broadcastAdress on port
 * 65004. The Boolean result is true only when encoding succeeded and send returned normally; every
 * exception is logged and turns the result into false.
 */
package com.alnolix.pclservice;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class SendConnectIpTerminals extends AsyncTask<Void, Void, Boolean> {
	
	static final String TAG = "PCLSERVICELIB_2.04.00";
			
	String name;
	String macAddress;
	Context context;
	boolean isSSL;
	InetAddress broadcastAdress;
	
    /**
     * Remote UDP port for every connect request; the local port is whatever the unbound
     * DatagramSocket is given.
     */
    private static final int DISCOVER_SEND_PORT = 65004;

    
	public SendConnectIpTerminals(String name, String macAddress, Context context, boolean isSSL, InetAddress broadcastAdress) {
		this.name = name;
		this.macAddress = macAddress;
		this.context = context;
		this.isSSL = isSSL;
		this.broadcastAdress = broadcastAdress;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		DatagramSocket socket = null;
		boolean ret = false;
		try
		{
			// pLen is a one-element out parameter: the native encoder stores in pLen[0] how many
			// bytes of pBufDatas it filled, and that count sizes the datagram below.
			int[] pLen = new int[1];
			byte[] pBufDatas = new byte[200];
			// Stays 0 when no non-loopback IPv4 address exists, and 0 is still encoded. The (int)
			// cast below keeps the low 32 bits, so the first octet remains in the lowest byte.
			long ipAddress =  getIPAddress();
			byte[] macAddressBytes = macStringToByteArray(macAddress);
			// The SSL choice reaches the encoder as 1 or 0. The name bytes use the platform
			// default charset.
			if (isSSL)
		      	ret = encodeConnectRequest((int) ipAddress, name.getBytes(), name.getBytes().length, macAddressBytes, macAddressBytes.length, 1, pBufDatas, pLen);
			else
		      	ret =  encodeConnectRequest((int) ipAddress, name.getBytes(), name.getBytes().length, macAddressBytes, macAddressBytes.length, 0, pBufDatas, pLen);
			PclService.PclLog.d(TAG, "encodeConnectRequest:name=" + name + " mac=" + macAddress);

			// A false return from the encoder becomes an exception, so it takes the same logged
			// path and false result as a send failure.
			if (!ret)
				throw new Exception("Unable to encode TLV_Tree");	
				
			socket = new DatagramSocket();    
			// SO_BROADCAST must be enabled before a datagram may be sent to a broadcast address.
			socket.setBroadcast(true);    
			DatagramPacket packet = new DatagramPacket(pBufDatas, pLen[0], broadcastAdress, DISCOVER_SEND_PORT);    
			socket.send(packet);
		}
		catch (Exception e)
		{    
			Log.e(getClass().getName(), "Exception", e);    
			ret = false;
		}   
		finally
		{
			// socket is still null when encoding failed, so only an opened socket is closed.
			if (socket != null)
				socket.close();
		}
		return ret;
	}

	/**
	 * Splits on ':' and parses each part as hex, e.g. "0A" gives 10 and "ff" gives byte -1 through
	 * byteValue. Fewer than six parts leave trailing zero bytes. More than six parts throw
	 * ArrayIndexOutOfBoundsException, and non-hex text throws NumberFormatException;
	 * doInBackground turns both into false.
	 */
	private static byte[] macStringToByteArray(String mac) {
	    String[] macAddressParts = mac.toLowerCase().split(":");
	    byte[] macAddressBytes = new byte[6];
	    for(int i=0; i<macAddressParts.length;i++) {
	        Integer hex = Integer.parseInt(macAddressParts[i], 16);
	        macAddressBytes[i] = hex.byteValue();
	    }
	    return macAddressBytes;
	}	
	
    /**
     * Walks the interfaces and their addresses in enumeration order and packs the first
     * non-loopback address whose text has no ':' (an IPv4 one). Returns 0 if there is none or if
     * enumeration throws.
     */
    public long getIPAddress()
    {
    	long ipAddress = 0;
    	try 
    	{
    		for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) 
    		{
    			NetworkInterface intf = en.nextElement();
    			for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) 
    			{
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) 
					{
						String ip = inetAddress.getHostAddress();
						boolean isIPv4 = ip.indexOf(':')<0;
						if (isIPv4)
						{
							ipAddress = ipToLong(ip);
							return ipAddress;
						}
					}
        		}
    		}	    		
    	}
    	catch (Exception ex) 
    	{
    		Log.d(getClass().getName(), "Error:" + ex);
		}
    	return ipAddress;
	}

    // first octet is the least significant byte
    public long ipToLong(String ipAddress) 
    {
        String[] ipAddressInArray = ipAddress.split("\\.");
        long result = 0;
        for (int i = 0; i < ipAddressInArray.length; i++) 
        {
            int power = i;
            int ip = Integer.parseInt(ipAddressInArray[i]);
            // The product is a double, and the compound assignment narrows the sum back to long;
            // this is exact for octets 0 to 255.
            result += ip * Math.pow(256, power+0);
        }
        return result;
    }
    
 	private InetAddress getBroadcastAdress(Context c) 
 	{
 	    WifiManager wifi = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
 	    DhcpInfo dhcp = wifi.getDhcpInfo();
 	    int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
 	    byte[] quads = new byte[4];
 	    for (int k = 0; k < 4; k++)
 	      quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
 	    try 
 	    {
 	    	return InetAddress.getByAddress(quads);
 	    } 
 	    catch (UnknownHostException e) 
 	    {
 	    	Log.i(getClass().getName(), "Error" + e);
 	    	return null;
 	    }
	}
 	
    /**
     * Passes every argument through unchanged to the native encoder. pBufDatas must hold the whole
     * encoded request, and pLen needs at least one element.
     */
    public boolean encodeConnectRequest(int ipAddress, byte[] name, int nameLen, byte[] pMacAddress, int macLen, int isSSL, byte[] pBufDatas, int[] pLen)
    {
        return encodeConnectRequestC(ipAddress, name, nameLen, pMacAddress, macLen, isSSL, pBufDatas, pLen);  	
    }

    private native boolean encodeConnectRequestC(int ipAddress, byte[] name, int nameLen, byte[] pMacAddress, int macLen, int isSSL, byte[] pBufDatas, int[] pLen);
}
