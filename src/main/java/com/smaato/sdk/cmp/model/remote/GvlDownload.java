/*
 * Fetches the text at the download URL of the chosen GVL language through the injected HTTP client
 * and returns it as a string. The URL is logged before the request, and network failures reach the
 * caller as IOException.
 */
package com.smaato.sdk.cmp.model.remote;

import com.smaato.sdk.core.network.simplehttp.SimpleHttpClient;
import com.smaato.sdk.log.Logger;

import java.io.IOException;

public class GvlDownload {

    private final SimpleHttpClient simpleHttpClient;

    public GvlDownload(SimpleHttpClient simpleHttpClient) {
        this.simpleHttpClient = simpleHttpClient;
    }

    public String download(SupportedGvlLanguages supportedGvlLanguages) throws IOException {
        Logger.d("Request GVL URL:" + supportedGvlLanguages.downloadUrl);
        return this.simpleHttpClient.readString(supportedGvlLanguages.downloadUrl);
    }
}
