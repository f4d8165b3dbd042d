/*
 * Opens the resource through the context given at construction and decodes all of its bytes in one
 * go.
 */
package com.smaato.sdk.core.rawresourceloader;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads a raw resource of the app as UTF-8 text.
 */
public class RawResourceLoader {
    private final Context context;

    public RawResourceLoader(Context context) {
        this.context = context;
    }

    public String readRawTextFile(int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Wrapped as unchecked, so callers need no throws clause; an unknown id fails earlier,
            // with Resources.NotFoundException from openRawResource.
            throw new UncheckedIOException(e);
        }
    }
}
