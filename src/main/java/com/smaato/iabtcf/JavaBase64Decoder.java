/*
 * Decodes URL-safe Base64 text into bytes, choosing the decoder by platform level.
 */
package com.smaato.iabtcf;

import android.os.Build;

import java.util.Base64;

public class JavaBase64Decoder implements Base64Decoder {
    @Override
    public byte[] decode(final String input) {
        // java.util.Base64 exists only from API level 26 (O), so older releases use
        // android.util.Base64.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getUrlDecoder().decode(input);
        }
        return android.util.Base64.decode(input, android.util.Base64.URL_SAFE);
    }
}
