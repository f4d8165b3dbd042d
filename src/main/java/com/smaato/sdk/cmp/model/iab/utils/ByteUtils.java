/*
 * Turns a byte into its unsigned int value, so byte -1 (0xFF) becomes 255.
 */
package com.smaato.sdk.cmp.model.iab.utils;

public class ByteUtils {
    public static int toUnsignedInt(byte aByte) {
        return aByte & 0xff;
    }
}
