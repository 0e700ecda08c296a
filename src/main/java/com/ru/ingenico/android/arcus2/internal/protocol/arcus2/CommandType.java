package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;

/**
 * Each constant holds the ASCII header that starts a message of that type.
 */
enum CommandType {
  TRACE("TRACE:"), //Debug information from base station
  PRINT("PRINT:"), //Text information for user. Not supports color text
  PING("PING:"), //Base station ping PAD. In response PAD should ping back
  STATUS("STATUS:"),   //Information about PAD battery life, GPRS signal, up time, version, etc

  // Contains Base64 encoded data for storing. Only one key per command. only receiving data.
  STORERC("STORERC:"),

  DEVICE_OPEN("DEVICEOPEN:"),
  DEVICE_CLOSE("DEVICECLOSE:"),
  IOCTL("IOCTL:"),
  CONNECT("CONNECT:"),
  DISCONNECT("DISCONNECT:"),
  WRITE("WRITE:"),
  READ("READ:"),

  MENU("MENU:"),
  AMOUNT("AMOUNTENTRY:"),
  DATA_ENTRY("DATAENTRY:"),
  WARNING("WARNING:"),
  CARDREQ("CARDREQ:"),
  ENDTR("ENDTR"),
  YESNO("YESNO:"), //Display message and get answer from user
  BEGIN_TRANSACTION("BEGINTR:"), //Start new transaction
  OPERATION_CONFIRMATION("OPDET:"), //Amount for confirmation

  // Requests or sends current time with formats, necessary for TMS processing and displaying
  TIME_SYNC("TIMESYNC:"),

  // Requests or sends current TMS ID
  TMSID("TMSID:"),

  // Base station sends TMS script with script file, passing script param(s). PAD should return
  // RFU or execution result
  TMSSCRIPT("TMSSCRIPT:"),
  // Legacy mode

  DISPLAY("DISPLAY:"),
  CLR("CLEARDISP:"),
  DSPINV("DISPINV:"),
  // Legacy mode

  GETTAGS("GETTAGS:"),
  SETTAGS("SETTAGS:"),

  // Special command for other-process (like appPAYMENTS) services
  SPRESULT("SPRESULT:"),      //works only in PAYMENTS
  SPREQUEST("SPREQUEST:"),  //works only in PAYMENTS

  PAYMENT_GET_DATA("PAYMENTSGET:"), //Url and all transaction data

  KEY("KEYREQ:"), //Showing NON-PIN dialog
  WRITE_BARCODE("WRBARCODE:"),

  /**
   * Request working out of Arcus session
   * <ul>
   * <li><em><pre>START</pre></em> Start out of Arcus mode</li>
   * <li><em><pre>CHECK</pre></em> Check status of out of Arcus mode</li>
   * <li><em><pre>END</pre></em> Stop out of Arcus mode</li>
   * <li><em><pre>CONTINUE</pre></em> Continue Arcus</li>
   * <li><em><pre>STANDBY</pre></em> Stand by Arcus</li>
   * </ul>
   */
  OUT_OF_ARCUS_SESSION("OOBSESSION:"),
  /**
   * These headers have no colon, so they match any message starting with the bare word.
   */
  OUT_OF_ARCUS_START("START"),
  OUT_OF_ARCUS_CHECK("CHECK"),
  OUT_OF_ARCUS_END("END"),
  OUT_OF_ARCUS_CONTINUE("CONTINUE"),
  STANDBY("STANDBY"),

  //Request information about available APPID's with names
  APPLICATION_INFO("APPINFO:"),

  PRINT_START("STARTPRINT:"), //(PAD: 0 or Error 87)
  PRINT_END("ENDPRINT:"),  //(PAD: 0 or Error 87)

  /**
   * Support commands
   */
  NONE("NONE"),

  /**
   * Get basket header from PAD
   */
  BHEADERGET("BHEADERGET:"),

  /**
   * Get basket item from PAD
   */
  BITEMGET("BITEMGET:"),

  /**
   * Set basket item to PAD
   */
  BITEMSET("BITEMSET:");

  private final byte[] header;

  /**
   * Constructor
   *
   * @param headerPattern command type header
   */
  CommandType(String headerPattern) {
    // Headers are plain ASCII, so the default charset gives the same bytes.
    this.header = headerPattern.getBytes();
  }

  /**
   * Length in bytes, used as the offset of the data after the header.
   */
  public int length() {
    return this.header.length;
  }

  private boolean isHeaderEqual(final byte[] input, int offset) {
    return ArrayUtils.startsWith(input, offset, this.header, 0);
  }

  /**
   * Ordinals follow declaration order, so inserting or reordering constants changes what a stored
   * ordinal means. Out-of-range values give NONE.
   */
  public static CommandType getCommandType(final int ordinal) {
    if (ordinal < 0 || ordinal >= CommandType.values().length)
      return NONE;
    return CommandType.values()[ordinal];
  }

  /**
   * Matching is by prefix, and the longest matching header wins, so "ENDTR" messages do not
   * match END. Without any match the result is NONE.
   */
  public static CommandType getCommandType(final byte[] inputMessage, int offset) {
    CommandType result = NONE;
    for (CommandType commandType : CommandType.values()) {
      if (commandType.isHeaderEqual(inputMessage, offset)
          && (result == NONE || commandType.length() > result.length())) {
        result = commandType;
      }
    }
    return result;
  }

}
