/*
 * Encodes and decodes the frames of a card-terminal protocol: a two-character message code, a
 * ten-digit tid, two hex digits giving the data length, then the data. Request classes supply
 * their data through getDataBytes and are serialized by getMessageBytes. Incoming bytes go through
 * fromBytes, which reads the header, picks a nested subclass by code and lets its fill method
 * decode the data. In each subclass at most one of those two methods does real work; the other
 * returns an empty array or just returns this. Text read from data is decoded as cp1251.
 */
package ru.evvitra.devices.pay.ucs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import ru.evvitra.devices.utils.DevicesUtils;

import timber.log.Timber;

/**
 * The constructors are private, so only the nested classes here can extend this type. Inside this
 * file the nested Error and Void hide java.lang.Error and java.lang.Void, so those JDK types need
 * their full names here.
 */
public abstract class EftPosMessage {
  protected static final Charset TEXT_CHARSET = Charset.forName("cp1251");
  public String messageCode;
  /**
   * Written as ten zero-padded digits, so only values from 0 to 9999999999 keep the frame layout;
   * 42 becomes "0000000042".
   */
  public long tid;

  private EftPosMessage(String messageCode, long tid) {
    this.messageCode = messageCode;
    this.tid = tid;
  }

  private EftPosMessage() {
  }

  /**
   * Any failure while reading is rethrown as one "Parse error" exception carrying the original
   * cause. This covers a frame shorter than its header or declared length, a non-numeric tid or
   * length, and data too short for a subclass's fill.
   */
  public static EftPosMessage fromBytes(byte[] bytes) throws Exception {
    try {
      return parseMessage(ByteBuffer.wrap(bytes));
    } catch (Exception e) {
      throw new Exception("Parse error", e);
    }
  }

  // Layout: 2-char code, 10-digit tid, 2-hex-digit data length, data
  private static EftPosMessage parseMessage(ByteBuffer byteBuffer) throws Exception {
    char firstCode = (char) byteBuffer.get();
    char secondCode = (char) byteBuffer.get();
    String messageCode = String.valueOf(firstCode) + secondCode;
    byte[] tidBytes = new byte[10];
    byteBuffer.get(tidBytes);
    long tid = Long.valueOf(new String(tidBytes));
    char firstLength = (char) byteBuffer.get();
    char secondLength = (char) byteBuffer.get();
    String dataLengthHex = String.valueOf(firstLength) + secondLength;
    // The two characters are read as hex, so "1F" gives 31 data bytes and the largest declarable
    // length is "FF", 255. Bytes after the data field are left unread.
    int dataLength = new BigInteger(dataLengthHex, 16).intValue();
    byte[] data = new byte[dataLength];
    byteBuffer.get(data);
    // Only the thirteen response codes below are recognised. A frame with any other code,
    // including the request codes, becomes an UnknownMessage whose messageCode is empty and whose
    // data is discarded.
    switch (messageCode) {
      case Codes.LOGIN_RES:
        return new LoginRes(tid).fill(data);
      case Codes.BREAK_RES:
        return new BreakRes(tid).fill(data);
      case Codes.INITIAL_RESPONSE_OK:
        return new InitialResponseOk(tid).fill(data);
      case Codes.INITIAL_RESPONSE_ERROR:
        return new InitialResponseError(tid).fill(data);
      case Codes.PRINT_LINE:
        return new PrintLine(tid).fill(data);
      case Codes.AUTHORIZATION_RESPONSE:
        return new AuthorizationResponse(tid).fill(data);
      case Codes.FINALIZE_DAY_RES:
        return new FinalizeDayRes(tid).fill(data);
      case Codes.HOLD:
        return new Hold(tid).fill(data);
      case Codes.REF_ERROR:
        return new RefError(tid).fill(data);
      case Codes.ERROR:
        return new Error(tid).fill(data);
      case Codes.INITIAL_RESPONSE_ONLINE_AUTHORISATION_REQUIRED:
        return new OnlineAuthorisationRequired(tid).fill(data);
      case Codes.INITIAL_RESPONSE_PIN_ENTRY_REQUIRED:
        return new PinEntryRequired(tid).fill(data);
      case Codes.CONSOLE_MESSAGE:
        return new ConsoleMessage(tid).fill(data);
      default:
        return new UnknownMessage(tid);
    }
  }

  @Override
  public String toString() {
    // Used by every subclass except Error, which also prints its decoded fields.
    return getClass().getSimpleName() + " {" +
        "messageCode='" + messageCode + '\'' +
        ", tid=" + tid +
        '}';
  }

  /**
   * Writes, in order, the code bytes, the tid as ten zero-padded digits, the data length as two
   * uppercase hex digits, and the data. For a Sale with tid 7 and amount 1500 this yields "10",
   * "0000000007", "0C" and "000000001500". Data over 255 bytes would print three hex digits and
   * shift the layout. An IOException leaves an empty array.
   */
  public byte[] getMessageBytes() {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      baos.write(messageCode.getBytes());
      baos.write(String.format("%010d", tid).getBytes());
      byte[] dataBytes = getDataBytes();
      baos.write(String.format("%02X", dataBytes.length).getBytes());
      baos.write(dataBytes);
      return baos.toByteArray();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return new byte[0];
  }

  protected abstract byte[] getDataBytes();

  /**
   * Called by parseMessage right after construction, with exactly the declared data bytes. It
   * returns this so the switch can return the filled object directly.
   */
  protected abstract EftPosMessage fill(byte[] dataBytes);

  /**
   * Message codes shared by both directions, two characters each. UNKNOWN is the empty code given
   * to frames that parseMessage does not recognise.
   */
  public interface Codes {
    String LOGIN_REQ = "30";
    String LOGIN_RES = "31";
    String PRINT_LINE = "32";
    String BREAK = "33";
    String BREAK_RES = "34";
    String INITIAL_RESPONSE_OK = "50";
    String INITIAL_RESPONSE_ERROR = "51";
    String INITIAL_RESPONSE_PIN_ENTRY_REQUIRED = "52";
    String INITIAL_RESPONSE_ONLINE_AUTHORISATION_REQUIRED = "53";
    String REF_ERROR = "54";
    String HOLD = "55";
    String ERROR = "5X";
    String CONSOLE_MESSAGE = "5M";
    String GET_TRANSACTION_DETAILS = "20";
    String FINALIZE_DAY_REQ = "21";
    String FINALIZE_DAY_RES = "22";
    String UNKNOWN = "";
    String SALE = "10";
    String CREDIT = "14";
    String REVERSAL_OF_SALE = "1A";
    String VOID = "19";
    String COMMIT = "26";
    String AUTHORIZATION_RESPONSE = "60";
  }

  public static class PrintLine extends EftPosMessage {
    public boolean isLastLine;
    public String message;

    public PrintLine(long tid) {
      super(Codes.PRINT_LINE, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      // The first data byte is a flag, with '1' marking the last line; the rest is the line text.
      // Empty data makes dataBytes[0] throw, which fromBytes reports as a parse error.
      isLastLine = (char) dataBytes[0] == '1';
      message = new String(Arrays.copyOfRange(dataBytes, 1, dataBytes.length), TEXT_CHARSET);
      return this;
    }
  }

  public static class Sale extends EftPosMessage {
    private final long amount;

    public Sale(long tid, long amount) {
      super(Codes.SALE, tid);
      this.amount = amount;
    }

    @Override
    protected byte[] getDataBytes() {
      // The amount is sent as twelve zero-padded digits, so 1500 becomes "000000001500"; values
      // needing more digits widen the field. Credit uses the same layout under its own code.
      return String.format("%012d", amount).getBytes();
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class ReversalOfSale extends EftPosMessage {
    private final long ern;
    private final long originalAmount;

    public ReversalOfSale(long tid, long ern, long originalAmount) {
      super(Codes.REVERSAL_OF_SALE, tid);
      this.ern = ern;
      this.originalAmount = originalAmount;
    }

    @Override
    protected byte[] getDataBytes() {
      // The data is 24 bytes: the ern's twelve digits followed by the original amount's twelve
      // digits, in the order they are passed to DevicesUtils.concat.
      return DevicesUtils.concat(
          String.format("%012d", ern).getBytes(),
          String.format("%012d", originalAmount).getBytes()
      );
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class Credit extends EftPosMessage {
    private final long amount;

    public Credit(long tid, long amount) {
      super(Codes.CREDIT, tid);
      this.amount = amount;
    }

    @Override
    protected byte[] getDataBytes() {
      return String.format("%012d", amount).getBytes();
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class Void extends EftPosMessage {
    private final long ern;

    public Void(long tid, long ern) {
      super(Codes.VOID, tid);
      this.ern = ern;
    }

    @Override
    protected byte[] getDataBytes() {
      // Void, Commit and GetTransactionDetails all send only the ern as twelve zero-padded digits
      // and differ only in message code.
      return String.format("%012d", ern).getBytes();
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class Commit extends EftPosMessage {
    private final long ern;

    public Commit(long tid, long ern) {
      super(Codes.COMMIT, tid);
      this.ern = ern;
    }

    @Override
    protected byte[] getDataBytes() {
      return String.format("%012d", ern).getBytes();
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class GetTransactionDetails extends EftPosMessage {
    private final long ern;

    public GetTransactionDetails(long tid, long ern) {
      super(Codes.GET_TRANSACTION_DETAILS, tid);
      this.ern = ern;
    }

    @Override
    protected byte[] getDataBytes() {
      return String.format("%012d", ern).getBytes();
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class AuthorizationResponse extends EftPosMessage {
    public char operationType;
    public String resCode;
    public String uniqueReferenceNumber;
    public String message;

    public AuthorizationResponse(long tid) {
      super(Codes.AUTHORIZATION_RESPONSE, tid);
    }

    /**
     * Fields sit at fixed offsets: byte 0 is operationType, bytes 45 to 56 are the twelve-byte
     * uniqueReferenceNumber, and bytes 57 and 58 are resCode. The absolute reads at 57 and 58
     * throw unless the data has at least 59 bytes, which fromBytes then reports as a parse error.
     */
    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      ByteBuffer byteBuffer = ByteBuffer.wrap(dataBytes);
      char f = (char) byteBuffer.get(57);
      char s = (char) byteBuffer.get(58);
      operationType = dataBytes.length > 0 ? (char) dataBytes[0] : '0';
      resCode = String.valueOf(f) + s;
      uniqueReferenceNumber = new String(Arrays.copyOfRange(dataBytes,45,57), TEXT_CHARSET);
      try {
        // The data goes to DevicesUtils.tokens with the single byte 0x1B as separator. When more
        // than two pieces come back, the next-to-last becomes message; with four pieces that is
        // the third. A failure here is only logged, leaving the fixed-offset fields set and
        // message null.
        List<byte[]> lines = DevicesUtils.tokens(dataBytes, new byte[]{0x1b});
        if (lines != null && lines.size() > 2) {
          this.message = new String(lines.get(lines.size() - 2), TEXT_CHARSET);
        }
      } catch (Exception e) {
        Timber.e(e);
      }
      return this;
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

  }

  public static class Hold extends EftPosMessage {
    public Hold(long tid) {
      super(Codes.HOLD, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class Error extends EftPosMessage {
    public String message;
    public String errorCode;

    public Error(long tid) {
      super(Codes.ERROR, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      // The data is a two-character errorCode followed by the message text. Fewer than two bytes
      // makes copyOfRange throw, which fromBytes reports as a parse error.
      message = new String(Arrays.copyOfRange(dataBytes, 2, dataBytes.length), TEXT_CHARSET);
      char f = (char) dataBytes[0];
      char s = (char) dataBytes[1];
      errorCode = String.valueOf(f) + s;
      return this;
    }

    @Override
    public String toString() {
      return "Error{" +
          "messageCode='" + messageCode + '\'' +
          ", tid=" + tid +
          ", message='" + message + '\'' +
          ", errorCode='" + errorCode + '\'' +
          '}';
    }
  }

  /**
   * Like InitialResponseError, PinEntryRequired, OnlineAuthorisationRequired, RefError, Hold,
   * FinalizeDayRes and LoginRes, this keeps only the code and tid; its data is read past and
   * dropped.
   */
  public static class InitialResponseOk extends EftPosMessage {

    public InitialResponseOk(long tid) {
      super(Codes.INITIAL_RESPONSE_OK, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class InitialResponseError extends EftPosMessage {

    public InitialResponseError(long tid) {
      super(Codes.INITIAL_RESPONSE_ERROR, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class ConsoleMessage extends EftPosMessage {

    public String message;

    public ConsoleMessage(long tid) {
      super(Codes.CONSOLE_MESSAGE, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      // The whole data field is the text, so empty data gives an empty message rather than an
      // error.
      message = new String(dataBytes, TEXT_CHARSET);
      return this;
    }
  }

  public static class PinEntryRequired extends EftPosMessage {

    public PinEntryRequired(long tid) {
      super(Codes.INITIAL_RESPONSE_PIN_ENTRY_REQUIRED, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class OnlineAuthorisationRequired extends EftPosMessage {

    public OnlineAuthorisationRequired(long tid) {
      super(Codes.INITIAL_RESPONSE_ONLINE_AUTHORISATION_REQUIRED, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class RefError extends EftPosMessage {

    public RefError(long tid) {
      super(Codes.REF_ERROR, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class BreakRes extends EftPosMessage {
    public boolean isSuccess;

    public BreakRes(long tid) {
      super(Codes.BREAK_RES, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      // A '0' in the first data byte means success, and any other character means failure. Empty
      // data throws and becomes a parse error.
      isSuccess = (char) dataBytes[0] == '0';
      return this;
    }
  }

  /**
   * Break, FinalizeDayReq and LoginReq carry no data, so each frame ends with the length "00"
   * right after the tid.
   */
  public static class Break extends EftPosMessage {

    public Break(long tid) {
      super(Codes.BREAK, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class FinalizeDayRes extends EftPosMessage {

    public FinalizeDayRes(long tid) {
      super(Codes.FINALIZE_DAY_RES, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class FinalizeDayReq extends EftPosMessage {

    public FinalizeDayReq(long tid) {
      super(Codes.FINALIZE_DAY_REQ, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class LoginRes extends EftPosMessage {

    public LoginRes(long tid) {
      super(Codes.LOGIN_RES, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  public static class LoginReq extends EftPosMessage {

    public LoginReq(long tid) {
      super(Codes.LOGIN_REQ, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }
  }

  /**
   * Serializing this message would emit only the tid and the length "00", since both its code and
   * its data are empty.
   */
  public static class UnknownMessage extends EftPosMessage {

    public UnknownMessage(long tid) {
      super(Codes.UNKNOWN, tid);
    }

    @Override
    protected byte[] getDataBytes() {
      return new byte[0];
    }

    @Override
    protected EftPosMessage fill(byte[] dataBytes) {
      return this;
    }

  }


}
