/*
 * Extracts the signal data string from an OpenRTB bid response JSON and keeps only that. Only the
 * first bid of the first seat bid is examined. Empty input, any missing piece along that path, or
 * a parse failure leaves the value null.
 */
package com.smaato.sdk.iahb;

import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.ng.models.response.Bid;
import com.smaato.sdk.ng.models.response.OpenRTBResponse;
import com.smaato.sdk.ng.models.response.SeatBid;

import org.json.JSONObject;

public class InAppBid {

    /**
     * Holds the extracted signaldata, not the raw response; null means nothing usable was found.
     */
    private String json;

    InAppBid(String json) {
        if (TextUtils.isEmpty(json)) {
            this.json = null;
        } else {
            try {
                OpenRTBResponse openRTBResponse = new OpenRTBResponse(new JSONObject(json));
                if (openRTBResponse.getSeatBids() != null && !openRTBResponse.getSeatBids().isEmpty()) {
                    SeatBid seatBid = openRTBResponse.getSeatBids().get(0);
                    if (seatBid != null && seatBid.getBids() != null && !seatBid.getBids().isEmpty()) {
                        Bid bid = seatBid.getBids().get(0);
                        if (bid != null && bid.getExt() != null && !TextUtils.isEmpty(bid.getExt().getSignaldata())) {
                            this.json = bid.getExt().getSignaldata();
                        }
                    }
                }
            } catch (Exception e) {
                // Catches any exception from JSON parsing or response mapping.
                this.json = null;
            }
        }
    }

    public static InAppBid create(String json) {
        return new InAppBid(json);
    }

    public String getJson() {
        return json;
    }
}
