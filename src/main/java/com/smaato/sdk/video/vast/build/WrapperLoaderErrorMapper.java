/*
 * Converts a network error from loading a VAST wrapper into the exception used to report the
 * wrapper failure.
 */
package com.smaato.sdk.video.vast.build;

import com.smaato.sdk.core.network.NetworkClient;
import com.smaato.sdk.video.vast.exceptions.wrapper.GeneralWrapperErrorException;
import com.smaato.sdk.video.vast.exceptions.wrapper.WrapperRequestTimeoutException;

public class WrapperLoaderErrorMapper {
    /**
     * TIMEOUT, IO_ERROR, IO_TOO_MANY_REDIRECTS and NO_NETWORK_CONNECTION all count as request
     * timeouts, and every other constant is a general error. A null error throws
     * NullPointerException at the switch.
     */
    Exception map(NetworkClient.Error error, String message) {
        switch (error) {
            case TIMEOUT:
            case IO_ERROR:
            case IO_TOO_MANY_REDIRECTS:
            case NO_NETWORK_CONNECTION:
                return new WrapperRequestTimeoutException(message);
            default:
                return new GeneralWrapperErrorException(message);
        }
    }
}
