/*
 * Serializable connection settings for the Titan printer API. createDefault fills every field with
 * the class defaults. createTcp starts from those defaults and replaces only the address and port.
 * createDesc checks that address, login and password are set before building a short login label.
 */
package ru.evvitra.devices.print.titan;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import ru.evvitra.devices.DeviceNotConfiguredException;

public class TitanSettings implements Serializable
{
	public static final String DEFAULT_API_URL = "http://192.168.3.2";
	public static final int    DEFAULT_API_PORT = 80;
	public static final String DEFAULT_API_LOGIN = "service";
	public static final String DEFAULT_API_PASSWORD = "<api-password>";
	/**
	 * The pause between bank slips, in seconds; 0 means no pause.
	 */
	public static final int    DEFAULT_SECOND_SLIP_PAUSE = 0;         // Секунды

	public String apiUrl;
	public int port;
	public String login;
	public String password;
	public int secondSlipPause;

	public static TitanSettings createDefault (Context context)
	{
		TitanSettings settings = new TitanSettings();
		settings.apiUrl = DEFAULT_API_URL;
		settings.port = DEFAULT_API_PORT;
		settings.login = DEFAULT_API_LOGIN;
		settings.password = DEFAULT_API_PASSWORD;
		settings.secondSlipPause = DEFAULT_SECOND_SLIP_PAUSE;

		return settings;
	}

	public static TitanSettings createTcp (Context context, String tcpAddress, int tcpPort)
	{
		// Login, password and slip pause keep their default values.
		TitanSettings settings = createDefault (context);
		settings.apiUrl = tcpAddress;
		settings.port = tcpPort;

		return settings;
	}

	public static String createDesc (TitanSettings settings) throws DeviceNotConfiguredException
	{
		// Port and pause are not checked. A null settings object, or an empty address, login or
		// password, throws DeviceNotConfiguredException.
		if (settings != null
				&& !TextUtils.isEmpty (settings.apiUrl)
				&& !TextUtils.isEmpty (settings.login)
				&& !TextUtils.isEmpty (settings.password))
		{
			return String.format ("Логин: %s", settings.login);
		}
		else
		{
			throw new DeviceNotConfiguredException();
		}
	}
}
