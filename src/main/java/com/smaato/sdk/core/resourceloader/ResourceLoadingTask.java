/*
 * Downloads a resource over the network and turns the response body into a typed result through
 * two pluggable steps: a strategy that prepares an input stream from the connection, and a
 * function that converts that stream into a TaskStepResult. The constructor only assembles a
 * runnable factory for NetworkTask. The request, actions, context and both steps are used when
 * that factory runs, and the outcome reaches the caller's listener through standardResultHandler.
 */
package com.smaato.sdk.core.resourceloader;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkRequest;
import com.smaato.sdk.core.network.execution.ErrorMapper;
import com.smaato.sdk.core.network.execution.IoFunction;
import com.smaato.sdk.core.network.execution.NetworkActions;
import com.smaato.sdk.core.network.execution.NetworkLayerException;
import com.smaato.sdk.core.network.execution.NetworkTask;
import com.smaato.sdk.core.network.execution.TaskStepResult;
import com.smaato.sdk.core.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;

/**
 * Base class for downloading resources from server.
 *
 * @param <OutputResourceType> is the output type
 */
class ResourceLoadingTask<OutputResourceType> extends NetworkTask<OutputResourceType> {

    ResourceLoadingTask(Logger logger,
                        NetworkActions actions,
                        NetworkRequest request,
                        SomaApiContext somaApiContext,
                        ErrorMapper<NetworkLayerException> errorMapper,
                        ExecutorService launchingExecutor,
                        NetworkResourceStreamPreparationStrategy streamPreparationStrategy,
                        IoFunction<InputStream, TaskStepResult<OutputResourceType, Exception>> processingOfStream,
                        Task.Listener<OutputResourceType, NetworkLayerException> listener) {
        // Only launchingExecutor is null-checked at construction; the other requireNonNull checks
        // run when the factory lambda runs, and the checks on the two stream steps run only on an
        // HTTP 200 response.
        super(Objects.requireNonNull(launchingExecutor),
                downStreamListener -> NetworkTask.createRunnable(Objects.requireNonNull(downStreamListener),
                        Objects.requireNonNull(actions),
                        Objects.requireNonNull(request),
                        Objects.requireNonNull(somaApiContext),
                        con -> {
                            // Any other status, including other 2xx codes such as 204, yields an
                            // error carrying an IOException without a message, and the stream
                            // strategy is never consulted.
                            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                // try-with-resources closes the prepared stream as soon as
                                // processingOfStream returns or throws, so the function must
                                // finish reading inside apply.
                                try (InputStream stream = Objects.requireNonNull(streamPreparationStrategy)
                                        .prepare(con)) {
                                    return Objects.requireNonNull(processingOfStream).apply(stream);
                                }
                            } else {
                                return TaskStepResult.error(new IOException());
                            }
                        },
                        NetworkTask.standardResultHandler(
                                Objects.requireNonNull(logger),
                                Objects.requireNonNull(errorMapper),
                                downStreamListener,
                                Objects.requireNonNull(listener))));
    }
}
