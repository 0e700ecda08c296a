/*
 * Keeps the connector's logging state in static fields and supplies the byte and text helpers used
 * around it. Every log call prints to Logcat under logTag and, through logWrite, appends
 * time-stamped lines to a per-day file when the current LogMode reaches the call's level. Writing,
 * listing, clearing and zipping all share the log directory cacheDir, which is set by setFilePath,
 * set to the external cache dir of the context or activity passed to LogSetContext or
 * LogSetActivity, or resolved lazily by getFilePath from the running application. LogToEmail needs
 * an activity or context set first; it zips device info with every day's log and hands the archive
 * to a send chooser. The remaining methods compute a CRC16, convert between bytes, hex and
 * integers, and parse or check addresses.
 */
package ru.galtatra.connector.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ru.galtatra.connector.lib.PosExchange;

public class Utils {
	
	/**
	 * Log file names are LOG_PREFF, then a date formatted with LOG_MID, then LOG_SUFF; the date
	 * part is six digits, so every name is 3 + 6 + 4 = 13 characters, the length getLogsList
	 * checks.
	 */
	private static final String    LOG_PREFF = "dc.";
	private static final String    LOG_MID = "yyMMdd";
	private static final SimpleDateFormat   LOG_SDF_FILE = new SimpleDateFormat(LOG_MID);
	/**
	 * Prefix of each line written to the file; logWrite adds a level letter and "> " after it.
	 */
	private static final SimpleDateFormat   LOG_SDF_TEXT = new SimpleDateFormat("HH:mm:ss ");
	private static final String    LOG_SUFF = ".log";
	/**
	 * Ends in .zip rather than .log, so getLogsList never picks the archive up as a log file, even
	 * when it lies in the log directory.
	 */
	private static final String    LOG_ZIP_NAME = "dc.log.zip";
    public static String       IPADDRESS_PATTERN = "(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)";
	
	static public boolean isNullOrEmpty(String str) {
		// Only null and zero length count; a string of spaces returns false.
		if(str == null || str.isEmpty() == true)
			return true;
		return false;
	}
	
    /**
     * Activity
     */
    private static Activity activity = null;
	
	/**
	 * Context
	 */
	private static Context context = null;
	
	/**
	 * Путь к папке логов
	 */
	private static File cacheDir = null;
	
	/**
	 * Режим логирования
	 */
	private static PosExchange.LogMode logMode = PosExchange.LogMode.DISABLED;
	/**
	 * Tag for every Logcat call here; setLogTag ignores null, so the tag never becomes null.
	 */
	private static String logTag = "A-DC";
	
    private static final Charset charset = Charset.forName("windows-1251");
    
    /**
     * Устанавливает папку логов по умолчанию (кэш текущего приложения).
     */
    static void setDefaultFilePath() {
    		// Fills cacheDir only when nothing has set it. Reflection calls the static
    		// ActivityThread.currentApplication to reach the running Application without a
    		// Context; any failure is swallowed and cacheDir stays null, so getFilePath can still
    		// return null.
    		if(Utils.cacheDir == null){
    			Class<?> activityThreadClass;
				try {
					activityThreadClass = Class.forName("android.app.ActivityThread");
        			Method method = activityThreadClass.getMethod("currentApplication");
        			Application app;		
					app = (Application) method.invoke(null, (Object[]) null);
					Utils.cacheDir = app.getCacheDir();
				} catch (Exception e) {
				}
    		}
	}

	/**
     * @param buf
     * @param offset
     * @param len
     * @param crc16Index
     * Записывает контрольную сумму CRC16 в buf по индексу crc16Index
     */
    public static void Crc16(byte[] buf, int offset, int len, int crc16Index) {

        // CRC-16 with polynomial 0x8005, initial value 0, bits taken most significant first and no
        // final XOR. s15 is the feedback bit (input bit XOR crc bit 15); after the shift it goes
        // into bit 0 and is XORed into bits 2 and 15, the set bits of 0x8005. With len 0 both
        // stored bytes are 0.
        int crc = 0;
        int msb, current, len2;
        boolean s15, s14, s2;
        while (len > 0) {
            len2 = 8;
            // Sign extension of the byte does not matter: only bit 7 is tested, and each shift
            // moves the next lower bit into it.
            current = buf[offset];

            while (len2 > 0) {
                msb = current & 0x80;
                s15 = msb != 0 && (crc & 0x8000) == 0;
                s15 |= msb == 0 && (crc & 0x8000) != 0;
                s14 = s15 && (crc & 0x4000) == 0;
                s14 |= !s15 && (crc & 0x4000) != 0;
                s2 = s15 && (crc & 2) == 0;
                s2 |= !s15 && (crc & 2) != 0;
                crc <<= 1;
                current <<= 1;
                if (s15)
                    crc |= 1;
                if (s2)
                    crc |= 4;
                else
                    crc &= 0xfffb;
                if (s14)
                    crc |= 0x8000;
                else
                    crc &= 0x7fff;
                len2--;
            }
            len--;
            offset++;
        }
        // Stored big-endian, with the high byte at crc16Index and the low byte after it; only the
        // low 16 bits of crc are used.
        buf[crc16Index + 1] = (byte) (crc & 0xff);
        buf[crc16Index] = (byte) ((crc >> 8) & 0xff);
    }

    /**
     * @param k
     * @param delimiter
     * @param columns
     * @param offset
     * @return
     *byte[] to Hex string
     */
    public static String BinToHex(byte[] k, String delimiter, int columns,
            String offset) {
        // Digits are upper case. len counts the characters in the current row without the offset,
        // and a delimiter goes before every byte except the first of a row. With " " and 51
        // columns, a row of n bytes is 3n - 1 long: 17 bytes give 50 and 18 give 53, so each row
        // holds 18 bytes; no break follows the last byte.
        StringBuilder sb = new StringBuilder();
        int len = 0;
        int d;
        if (offset != null) {
            sb.append(offset);
        }
        for (int i = 0; i < k.length; i++) {
            if (delimiter != null && len > 0) {
                sb.append(delimiter);
                len += delimiter.length();
            }
            // The mask drops the sign bits: byte 0xA0 is -96, >>> 4 gives 0x0FFFFFFA, and & 0x0F
            // leaves 0xA, which becomes 'A' (0xA + 0x41 - 0xA).
            d = (k[i] >>> 4) & 0x0F;
            if (d <= 0x9)
                d += 0x30;
            else
                d += 0x41 - 0xA;
            sb.append((char) d);
            d = k[i] & 0x0F;
            if (d <= 0x9)
                d += 0x30;
            else
                d += 0x41 - 0xA;
            sb.append((char) d);
            len += 2;

            if (columns > 0 && len >= columns) if (i + 1 < k.length) {
                sb.append('\n');
                if (offset != null) {
                    sb.append(offset);
                }
                len = 0;
            }
        }
        return sb.toString();
    }

    /**
     * @param buf
     * @param offset
     * @param size
     * @return
     * byte[] to integer
     */
    public static int BinToInt(byte[] buf, int offset, int size) {
        int i;

        // Little-endian: reading runs from the last byte back to buf[offset], so {0x34, 0x12}
        // gives 0x1234.
        int locOffset = offset + size - 1;
        i = 0;
        while (size > 0) {
            i <<= 8;
            int byteValue = buf[locOffset--];
            // Adding 256 undoes sign extension so each byte counts as 0..255. With size 4, a top
            // byte of 0x80 or more still makes the result negative; bytes beyond four shift out,
            // and size 0 returns 0.
            if (byteValue < 0)
                byteValue += 256;
            i |= byteValue;
            size--;
        }

        return i;
    }
    
    /**
     * @param hex
     * @return
     * String to byte[] 
     */
    public static byte[] HexToBin(String hex) {
        // Two characters make one byte. An odd trailing character is dropped ("ABC" gives {0xAB}),
        // and a non-hex pair throws NumberFormatException; "FF" parses to 255 and the cast stores
        // -1.
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];

        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2),
                    16);
        }

        return bytes;
    }
    
	/**
	 * @return
	 * Возвращает объект текущей активити. 
	 */
	public static Activity getActivity() {
		return activity;
	}

	/**
	 * @param activity 
	 * Устанавливает текущee activity
	 */
	public static void LogSetActivity(Activity activity) {
		// A non-null activity replaces cacheDir with its external cache dir, overriding any path
		// from setFilePath; null keeps the current directory or falls back to the default.
		Utils.activity = activity;
		if (activity != null)
			Utils.cacheDir = activity.getExternalCacheDir();
		else
			if(Utils.cacheDir == null)
				Utils.setDefaultFilePath();
			
	}
	
	/**
	 * @return
	 * Возвращает объект текущего контекста. 
	 */
	public static android.content.Context getContext() {
		return context;
	}
	
	/**
	 * @param context
	 * Устанавливает текущий контекст
	 */
	public static void LogSetContext(android.content.Context context) {
		// Same rule as LogSetActivity, applied to a context.
		Utils.context = context;
		if (context != null)
			Utils.cacheDir = context.getExternalCacheDir();
		else
			if(Utils.cacheDir == null)
				Utils.setDefaultFilePath();
	}
	
    /**
     * Устанавливает уровень логирования.
     * @param logMode Уровень логирования
     */
    public static void LogSetMode(PosExchange.LogMode logMode) {
    	Utils.logMode = logMode;
    }
    
    /**
     * Возвращает уровень логирования.
     * @return Текущий уровень логирования
     */
    public static PosExchange.LogMode LogGetMode() {
    	return Utils.logMode;
    }

    /**
     * Пишет сообщение об ошибке (уровень ERROR).
     */
    public static void e(String message) {
    	// Logcat gets the message at error priority whatever logMode is; only the file write
    	// depends on the mode.
    	Log.e(logTag, message);
    	logWrite(PosExchange.LogMode.ERROR, message);
    }

    /**
     * Пишет информационное сообщение (уровень ADVANCED).
     */
    public static void a(String message) {
    	// Goes to Logcat at error priority unconditionally; the file gets it only at ADVANCED or
    	// above.
    	Log.e(logTag, message);
        logWrite(PosExchange.LogMode.ADVANCED, message);
    }
    
    /**
     * Пишет сообщение и непустые параметры saParams (уровень ADVANCED);
     * данные чувствительных параметров не выводятся.
     */
    public static void a(String message, ru.galtatra.connector.lib.SAParam saParams) {
    	// For these IDs the name, numeric id and length are still logged, but the bytes are not.
    	ru.galtatra.connector.lib.SAParam.ID[] logExcludeParams = 
        	{ ru.galtatra.connector.lib.SAParam.ID.SAF_PAN,
        	  ru.galtatra.connector.lib.SAParam.ID.SAF_TRACK1_DATA,
        	  ru.galtatra.connector.lib.SAParam.ID.SAF_TRACK2_DATA, 
        	  ru.galtatra.connector.lib.SAParam.ID.SAF_TRACK3_DATA,
        	  ru.galtatra.connector.lib.SAParam.ID.SAF_EXP_DATE,
        	  ru.galtatra.connector.lib.SAParam.ID.SAF_CVV2_DATA,
        	  ru.galtatra.connector.lib.SAParam.ID.SAF_EMV_DATA, 
        	  ru.galtatra.connector.lib.SAParam.ID.SAF_MAC,
        	  ru.galtatra.connector.lib.SAParam.ID.SAF_PIN_DATA,
        	  ru.galtatra.connector.lib.SAParam.ID.SAF_PULSAR_TAGS
        	};
        // Nothing is built unless the mode reaches ADVANCED, so a disabled log skips the scan of
        // all IDs.
        if(logMode != PosExchange.LogMode.DISABLED && 
        	   logMode.getValue() >= PosExchange.LogMode.ADVANCED.getValue()) {
        	StringBuilder sb = new StringBuilder(message);
        	// Each ID known to SAParam is checked and only non-empty ones are written, as a line
        	// like "NAME(5): data, 3 byte(s)" followed by an indented hex dump of 18 bytes per
        	// row.
        	for (ru.galtatra.connector.lib.SAParam.ID id : ru.galtatra.connector.lib.SAParam.ID.values()) {
				if (saParams.isEmpty(id) == false) {
					byte[] data = saParams.getBytes(id);
					sb.append(System.lineSeparator());
					sb.append(id.toString());
					sb.append(String.format("(%d): data, %d byte(s)", id.getValue(), data.length));
					if(!Arrays.asList(logExcludeParams).contains(id)){
						sb.append(System.lineSeparator());
	                	sb.append(Utils.BinToHex(data, " ", 51, "   "));
                	}
                }
            }
        	// Logcat receives only the message; the parameter list goes to the file.
        	Log.e(logTag, message);
            logWrite(PosExchange.LogMode.ADVANCED, sb.toString());
		}
	}

    /** Ошибка (уровень ERROR), как {@link #e(String)}. */
    public static void logError(String message) {
        e(message);
    }

    /** Информационное сообщение (уровень ADVANCED), как {@link #a(String)}. */
    public static void logInfo(String message) {
        a(message);
    }

    /** Отладочное сообщение (уровень DEBUG), как {@link #d(String)}. */
    public static void logDebug(String message) {
        d(message);
    }

    /** Сообщение с непустыми полями пакета (уровень ADVANCED), как {@link #a(String, ru.galtatra.connector.lib.SAParam)}. */
    public static void logSaParams(String message, ru.galtatra.connector.lib.SAParam saParams) {
        a(message, saParams);
    }

    /**
     * Пишет отладочное сообщение (уровень DEBUG).
     */
    public static void d(String message) {
    	Log.e(logTag, message);
    	Utils.logWrite(PosExchange.LogMode.DEBUG, message);
    }
    
    /**
     * Пишет отладочное сообщение с дампом данных (уровень DEBUG).
     */
    public static void d(String message, byte[] data) {
        // The dump has the same layout as parameter dumps (space-separated, 18 bytes per row, rows
        // indented by three spaces), and both Logcat and the file get it.
        if(logMode != PosExchange.LogMode.DISABLED && 
        		   logMode.getValue() >= PosExchange.LogMode.DEBUG.getValue()) {
        	message += System.lineSeparator() + Utils.BinToHex(data, " ", 51, "   ");
        	Log.e(logTag, message);
        	Utils.logWrite(PosExchange.LogMode.DEBUG, message);
		}
	}
    /**
     * Удаляет файлы журнала логирования
     */
    public static void LogClear() {
    	// Deletes every file in the log directory that matches the log name pattern, then the
    	// archive. Delete results are ignored, and nothing happens if no directory can be
    	// resolved.
    	if (Utils.getFilePath() !=  null){
	    	String logList[] = Utils.getLogsList(); 
	        if (logList.length > 0) {
	            for (int i = 0; i < logList.length; i++) {
	            	File f = new File(Utils.getFilePath().getPath() + "/"
	                        + logList[i]);
	            	f.delete();
	            }
	        }
	        File file = new File(Utils.getFilePath().getPath() + "/" + Utils.LOG_ZIP_NAME);
	        if (file.exists()) {
	        	file.delete();
	        }
    	}
    }
    
    public static String getSerialNumber(){
    	// Calls SystemProperties.get(key, default) through reflection, trying the keys in order
    	// and stopping at the first that gives something other than "unknown"; any reflection
    	// failure yields "unknown".
    	String serialNumber = "unknown";
    	try {
	    	String[] SERIALS = {"sys.serialnumber", "ril.serialnumber", "sys.serial", "ro.serial", "ril.serial", "sys.serialno", "ro.serialno", "ril.serialno"};
	        Class<?> props = Class.forName("android.os.SystemProperties");
	        Method method = props.getMethod("get", new Class[] { String.class, String.class });
	        for (String property : SERIALS) {
	        	if (serialNumber.equals("unknown") == false){
	        		break;
	        	}
	            // The method is static, so the receiver passed to invoke is ignored.
	            serialNumber = (String)(method.invoke(props, property, "unknown"));
	        }
	    }
	    catch (ReflectiveOperationException e){
	        serialNumber = "unknown";
	    }	 
		return serialNumber;
    }
    
    private static String GetDeviceInfo(){
    	// Same serial lookup as getSerialNumber, also catching IllegalArgumentException from
    	// invoke.
    	String serialNumber = "unknown";
    	try{
	    	
	        String[] SERIALS = {"sys.serialnumber", "ril.serialnumber", "sys.serial", "ro.serial", "ril.serial", "sys.serialno", "ro.serialno", "ril.serialno"};
	        Class<?> props = Class.forName("android.os.SystemProperties");
	        Method method = props.getMethod("get", new Class[] { String.class, String.class });
	        for (String property : SERIALS) {
	        	if (serialNumber.equals("unknown") == false){
	        		break;
	        	}
	            serialNumber = (String)(method.invoke(props, property, "unknown"));
	        }
	    }
	    catch (IllegalArgumentException e) {
	        serialNumber = "unknown";
	    }
	    catch (ReflectiveOperationException e){
	        serialNumber = "unknown";
	    }
    	
    	// Builds three lines (a device label with the serial, the version, and the current date),
    	// used as the device.info archive entry and as the mail text.
    	String deviceInfo = "dual connector android device: " + serialNumber;
        deviceInfo += System.lineSeparator();
        deviceInfo += "Version: 2.0.18.0";
        deviceInfo += System.lineSeparator();
        deviceInfo += "Attachments logs: " + (new Date()).toString();
        deviceInfo += System.lineSeparator();
        return deviceInfo;
    }
    
	/**
	 * Устанавливает путь к папке логов.
	 * @param filePath  путь к папке логов 
	 * @return  true если папка установлена.
	 */
	public static boolean setFilePath(File filePath) {
        // Null returns false and leaves cacheDir alone. A missing directory is created with
        // mkdirs, and an existing path returns true and is set; if mkdirs fails but the path
        // exists afterwards, cacheDir is set yet false is returned.
        boolean result = false;
        if (filePath != null)
                result = true;
        if (result) {
                if (filePath.exists() == false)
                        result = filePath.mkdirs();
                if (result != false || filePath.exists() == true)
                	Utils.cacheDir = filePath;
        }
        return result;
	}
	
	
	public static File getFilePath(){
		// Resolves the default lazily on first use; the result may still be null if that lookup
		// failed.
		if(Utils.cacheDir == null)
			Utils.setDefaultFilePath();
		return Utils.cacheDir;
	}
	
	/**
	 * @param fileZip
	 * @throws IOException
	 * Сохраняет сведения об устройстве и логи в zip-архив fileZip
	 */
	public static void LogToFile(String fileZip) throws IOException{
		// Any existing file at fileZip is deleted first, so the archive is always rebuilt. Its
		// first entry is device.info, encoded with the platform default charset, followed by each
		// log file under its own name.
		String deviceInfo = GetDeviceInfo();
		File file = new File(fileZip);
        if (file.exists()) {
        	file.delete();
        }
        file = new File(fileZip);
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        ZipOutputStream zipStream = new ZipOutputStream(fos);
        try {
        ZipEntry zipEntry = new ZipEntry("device.info");
        zipStream.putNextEntry(zipEntry);
        byte[] bytes = deviceInfo.getBytes();
        zipStream.write(bytes, 0, bytes.length);
        zipStream.closeEntry();
        String logList[] = Utils.getLogsList();        
        if (logList.length > 0) {
            for (int i = 0; i < logList.length; i++) {
            	zipEntry = new ZipEntry(logList[i]);
                zipStream.putNextEntry(zipEntry);      	
                FileInputStream log = new FileInputStream(Utils.getFilePath().getPath() + "/"
                        + logList[i]);
                try {
                    // Copies in 1 KB chunks; read returns -1 at end of file, which ends the loop.
                    byte[] buff = new byte[1024];
                    int count;
                    while((count = log.read(buff)) > 0){
                    	zipStream.write(buff,0,count);
                    }
                } finally {
                    log.close();
                }
                zipStream.closeEntry();
            }
        }
        } finally {
            // Closing the zip stream writes the archive's central directory; without it the file
            // is not a readable archive.
            zipStream.close();
            fos.close();
        }
    }
    
	/**
	 * @param log
	 * @throws IOException
	 * Отправляет логи в письме
	 */
	public static void LogToEmail(String log[]) throws IOException{	
		// Does nothing unless an activity or context is set and log has at least one element.
		if ((Utils.activity != null || Utils.context != null) && log != null && log.length > 0) {
			// A single element starting with "/" is taken as a file path: the archive is written
			// there and no mail is sent. Otherwise the elements are recipient addresses.
			if (log.length == 1 && log[0].startsWith("/"))
	    		Utils.LogToFile(log[0]);
			else{
				String deviceInfo = GetDeviceInfo();
	    		// The archive goes to the log directory under LOG_ZIP_NAME, replacing the previous
	    		// one.
	    		String fileLogsZip = Utils.getFilePath().getPath() + "/" + Utils.LOG_ZIP_NAME;
	            Utils.LogToFile(fileLogsZip);
	            File file = new File(fileLogsZip);
	            file.setReadable(true, false);
	            Uri URI = Uri.parse("file://" + file.getPath());
	        	Intent i = new Intent(Intent.ACTION_SEND);
	            // Needed when an activity is started from a non-Activity context.
	            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            i.setType("message/rfc822");
	            i.putExtra(Intent.EXTRA_EMAIL, log);
	            i.putExtra(Intent.EXTRA_SUBJECT, "android connector logs");
	            i.putExtra(Intent.EXTRA_TEXT, deviceInfo);
	            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	            i.putExtra(Intent.EXTRA_STREAM, URI);
	            // Replaces the earlier message/rfc822 type, so the chooser is offered for
	            // application/zip.
	            i.setType("application/zip");
	            // The activity is preferred; the context is used only when no activity is set.
	            if(Utils.activity != null)
	            	Utils.activity.startActivity(Intent.createChooser(i, "Send mail..."));
	            else if(Utils.context != null)
	            	Utils.context.startActivity(Intent.createChooser(i, "Send mail..."));
			}
		}
    }
    
    private static String[] getLogsList(){
    	// Returns bare file names, not paths, in listFiles order, growing the array by one copy
    	// per match.
    	String logList[] = new String[0];
    	if (Utils.getFilePath() !=  null){
            File[] fileList;
            String fName;
            fileList = Utils.getFilePath().listFiles();
            for (int i = 0; i < fileList.length; i++) {
                fName = fileList[i].getName();
                // Prefix, suffix and total length must all match, so "dc.log.zip" and names with
                // other date lengths are skipped.
                if (fName.startsWith(LOG_PREFF) && fName.endsWith(LOG_SUFF)
                        && fName.length() == (LOG_PREFF + LOG_SUFF + LOG_MID)
                                .length()) {
                    if (logList.length < 1) {
                        String ar[] = { fName };
                        logList = ar;
                    } else {
                        String ar[] = new String[logList.length + 1];
                        System.arraycopy(logList, 0, ar, 0, logList.length);
                        ar[logList.length] = fName;
                        logList = ar;
                    }
                }
            }
    	}	
        return logList;
    }
    
	private static void logWrite(PosExchange.LogMode writeLogMode, String text) {
    	try {
	    	// Writes only when the current mode is not DISABLED and its value is at least that of
	    	// writeLogMode.
	    	if (text != null &&
	                logMode != PosExchange.LogMode.DISABLED && 
	                logMode.getValue() >= writeLogMode.getValue()) {
		    	// Removes trailing characters while the text ends with the line separator, so no
		    	// empty stamped line closes the entry; text that becomes empty is not written.
		    	while(text.endsWith(System.lineSeparator())){
		    		text = text.substring(0, text.length() - 1); 
				}
		    	if(text.length() > 0){
		    		// One file per day, named from today's date, so logs roll over to a new file
		    		// when the date changes.
		    		File file = new File(Utils.getFilePath().getPath() + "/" + LOG_PREFF + LOG_SDF_FILE.format(new Date()) + LOG_SUFF);
					Boolean append = true;
					// append records whether the file already existed; a new file starts without
					// the leading separator and stamp.
					if (!file.exists()) {
						file.createNewFile();
						append = false;
					}
					FileWriter fileWritter = new FileWriter(file.getAbsoluteFile(),append);
					BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
					String addTime = System.lineSeparator() + LOG_SDF_TEXT.format(new Date());
					if(writeLogMode == PosExchange.LogMode.ERROR)
						addTime += "E";
					else if(writeLogMode == PosExchange.LogMode.ADVANCED)
						addTime += "I";
					else if(writeLogMode == PosExchange.LogMode.DEBUG)
						addTime += "D";
					addTime += "> ";
					if(append){
						// Each inner line break is replaced by the stamp, so "a\nb" at ERROR is
						// appended as two lines, each starting "HH:mm:ss E> ".
						text = addTime + text.replace(System.lineSeparator(), addTime);
						bufferWritter.write(text);
					}
					else
						bufferWritter.write(text.replace(System.lineSeparator(), addTime));
					// Closing the buffered writer also closes the FileWriter under it.
					bufferWritter.close();
		    	}
			}
		}
		catch (IOException e) {
        	// I/O and other failures go only to Logcat; logging never throws to the caller.
        	Log.e(Utils.logTag, e.getMessage());
		} 
		catch (Exception e) {
        	Log.e(Utils.logTag, e.getMessage());
		}
	}
	
	public static InetSocketAddress parseInetSocketAddress(String adress) throws UnknownHostException, java.text.ParseException
    {
        if (adress == null) {
            throw new java.text.ParseException ("Invalid parameters.", 0);
        }
        String[] pars = adress.split(";");
        if (pars == null || pars.length < 2){
            throw new java.text.ParseException ("Invalid parameters.", pars != null ? 2 : 0);
        }

        String  host = pars[0];
        // A non-numeric port throws NumberFormatException, and a port outside 0..65535 makes the
        // InetSocketAddress constructor throw IllegalArgumentException.
        int port = Integer.parseInt(pars[1]);

        return new InetSocketAddress(host, port);     
    }
	
	public static boolean isInetAddress(String ip){
		final Pattern pattern = Pattern.compile(IPADDRESS_PATTERN);
		final Matcher matcher = pattern.matcher(ip);
	    return matcher.matches();	         
	}

	/**
	 * @return Путь к папке с логами
	 */
	public static File getCacheDir() {
		// Returns the field as is, without the lazy default getFilePath applies, so the result can
		// be null.
		return cacheDir;
	}

	public static String getLogTag() {
		return logTag;
	}
	public static void setLogTag(String logTag) {
		if (logTag != null)
			Utils.logTag = logTag;
	}
	public static Charset defaultCharset() {
		return charset;
	}
	
	public static boolean isNumeric(String str)  {  
		if(str == null) return false;
		  try  {  
		    // Accepts anything Double.parseDouble does, including surrounding spaces, "1e3", "NaN"
		    // and "12f".
		    Double.parseDouble(str);  
		  } catch(NumberFormatException nfe)  {  
		    return false;  
		  }  
		  return true;  
	}

	public static String getLogZipName() {
		// Name of the archive that LogToEmail builds in the log directory and LogClear deletes.
		return LOG_ZIP_NAME;
	}	
}
