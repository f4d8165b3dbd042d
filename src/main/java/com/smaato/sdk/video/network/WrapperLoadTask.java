/*
 * Fetches one VAST wrapper URL and hands the raw response bytes, with their content encoding, to a
 * consumer that reports a ParseResult of VastTree or a NetworkClient.Error to the listener. The
 * constructor gives the base NetworkTask a lambda that builds the runnable from the client,
 * request, API context, a connection step and that consumer.
 */
package com.smaato.sdk.video.network;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.network.NetworkClient;
import com.smaato.sdk.core.network.NetworkRequest;
import com.smaato.sdk.core.network.execution.NetworkActions;
import com.smaato.sdk.core.network.execution.NetworkTask;
import com.smaato.sdk.core.network.execution.TaskStepResult;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;

class WrapperLoadTask extends NetworkTask<BodyEncodingPair> {

    WrapperLoadTask(@NonNull NetworkActions networkClient,
                           @NonNull NetworkRequest networkRequest,
                           @NonNull VastParsingConsumerFactory consumerFactory,
                           @NonNull ExecutorService uiExecutor,
                           @NonNull SomaApiContext somaApiContext,
                           @NonNull Task.Listener<ParseResult<VastTree>, NetworkClient.Error> taskListener) {
        // The lambda receives the task itself, so the consumer from the factory is bound to this
        // same task and to the listener.
        super(uiExecutor, (NetworkTask<BodyEncodingPair> networkTask) ->
                createRunnable(networkTask,
                        networkClient,
                        networkRequest,
                        somaApiContext, connection -> {
                            // Only status 200 counts as success. Any other code, even another 2xx,
                            // becomes an error step carrying an IOException with no message.
                            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                                // The input stream is closed after the full read, even when
                                // reading throws. The IOException then leaves the lambda.
                                try (final InputStream inputStream = connection.getInputStream()) {
                                    // getContentEncoding gives null when the header is absent,
                                    // which BodyEncodingPair accepts.
                                    return TaskStepResult.success(new BodyEncodingPair(getResponseBody(inputStream), connection.getContentEncoding()));
                                }
                            } else {
                                return TaskStepResult.error(new IOException());
                            }
                        },
                        consumerFactory.newVastResponseConsumer(
                                networkTask,
                                taskListener
                        )));
    }

    @NonNull
    private static byte[] getResponseBody(@NonNull InputStream inputStream) throws IOException {
        try (InputStream responseStream = new BufferedInputStream(inputStream);
             ByteArrayOutputStream tmp = new ByteArrayOutputStream()) {
            final byte[] data = new byte[4096];

            int nRead;
            // read may fill less than the 4096-byte buffer, so only nRead bytes are copied each
            // pass. For example, reads of 4096, 4096 and 1808 bytes give a 10000-byte array. An
            // empty body yields an empty array, not null.
            while ((nRead = responseStream.read(data)) != -1) {
                tmp.write(data, 0, nRead);
            }
            return tmp.toByteArray();
        }
    }
}
