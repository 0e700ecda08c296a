// Stand-in for xerces-for-android's Base64 (mf.org.apache.xerces), which is not served: only the member this app calls.
package mf.org.apache.xerces.impl.dv.util;

public final class Base64 {
    /**
     * Standard Base64 without line breaks; null for null input.
     */
    public static String encode(byte[] binaryData) {
        return binaryData == null ? null : java.util.Base64.getEncoder().encodeToString(binaryData);
    }
}
