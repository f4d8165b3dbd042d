/*
 * Fires a GET at a beacon URL through the network layer and reports only whether the request
 * completed, never any response data. The constructor hands NetworkTask a factory that, given the
 * downstream listener, builds the runnable from a BeaconNetworkRequest for the URL, the
 * NetworkActions and the API context.
 */
package com.smaato.sdk.core.network.trackers;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.framework.SomaApiContext;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.execution.ErrorMapper;
import com.smaato.sdk.core.network.execution.NetworkActions;
import com.smaato.sdk.core.network.execution.NetworkTask;
import com.smaato.sdk.core.network.execution.TaskStepResult;
import com.smaato.sdk.core.util.Whatever;

import java.util.concurrent.ExecutorService;

/**
 * Sends a GET request to a beacon URL. The response content is ignored.
 */
class BeaconTask extends NetworkTask<Whatever> {

    BeaconTask(Logger logger,
               NetworkActions actions,
               ErrorMapper<Exception> errorMapper,
               ExecutorService callbackExecutor,
               String url,
               SomaApiContext somaApiContext,
               Task.Listener<Whatever, Exception> listener) {

        // The response step ignores the connection entirely, so a 404 here still becomes success
        // with Whatever.INSTANCE, since neither status nor body is read; the outcome then passes
        // to the handler that standardResultHandler builds from the logger, the error mapper, the
        // downstream listener and the caller's listener.
        super(callbackExecutor, downStreamListener -> NetworkTask.createRunnable(downStreamListener,
                                                                               actions,
                                                                               new BeaconNetworkRequest(url),
                                                                               somaApiContext,
                                                                               con -> TaskStepResult.success(Whatever.INSTANCE),
                                                                               NetworkTask.standardResultHandler(logger,
                                                                                                      errorMapper,
                                                                                                      downStreamListener,
                                                                                                      listener)
                ));
    }
}
