/*
 * Measures ad request latency as the gap between two wall-clock stamps and sends it, with SDK and
 * ad identifiers, as an info log through a Datadog logger that is built on demand. Callers stamp
 * the request, then the response, then call logData. logData does nothing until initialiseLogger
 * has run once.
 */
package com.smaato.sdk.demoapp.utils;

import com.datadog.android.log.Logger;
import com.smaato.sdk.core.SmaatoSdk;

import java.util.HashMap;
import java.util.Map;

public class DatadogLatencyAnalyzer {

     private  long adRequestTimeStamp;
     private   long adResponseTimeStamp;
     private Logger logger;
    /**
     * One map is reused across calls, so each logData overwrites the same keys instead of adding
     * new ones.
     */
    Map<String, Object> attributes = new HashMap<>();

    public void setAdRequestTimeStamp() {
        adRequestTimeStamp =  System.currentTimeMillis();
    }

    public void setAdResponseTimeStamp() {
        adResponseTimeStamp = System.currentTimeMillis();
    }

    public void logData(String adSpace, String sessionId, String adType){
        if(logger != null)
        {
            // For example, a request stamped at 1000 ms and a response at 1250 ms give 250.
            attributes.put("request_latency", (adResponseTimeStamp-adRequestTimeStamp));
            attributes.put("sdk_version", SmaatoSdk.getVersion());
            attributes.put("adspaceId", adSpace);
            attributes.put("publisherId", SmaatoSdk.getPublisherId());
            attributes.put("sessionId",sessionId);
            attributes.put("adType",adType);
            logger.i("sdk_logs", null, attributes);
        }
    }

    public Logger initialiseLogger(){
        // The logger is built only once, so later calls return the same instance.
        if(logger == null) {
            logger = new Logger.Builder()
                    .setServiceName("com.smaato.sdk.demoapp")
                    .setNetworkInfoEnabled(true)
                    .setLogcatLogsEnabled(true)
                    .setDatadogLogsEnabled(true)
                    .setBundleWithTraceEnabled(true)
                    .setLoggerName("SMAATO_DATADOG")
                    .build();
        }
        return logger;
    }
}
