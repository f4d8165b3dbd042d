/*
 * Opens a connection, waits for the response code and reads the whole body into one string. The
 * connection is disconnected afterwards, whether the read succeeded or threw.
 */
package com.smaato.sdk.core.network.simplehttp;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A blocking GET that returns the body as UTF-8 text; any failure is an IOException.
 */
public class SimpleHttpClient {
    /**
     * Applied separately to connecting and to each read, so a slowly arriving body can take longer
     * than this in total.
     */
    private static final int TIMEOUT_MS = 10_000;

    public String readString(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            int code = connection.getResponseCode();
            // Only 200 counts as success; any other code, 204 included, throws.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
