/*
 * Immutable NativeAd value holding a request, its response and a state machine, each checked for
 * null at construction so the accessors, equals, hashCode and toString never meet a null field.
 * Equality and hash are based on all three components.
 */
package com.smaato.sdk.nativead;

import com.smaato.sdk.ad.StateMachine;

public final class AutoValue_NativeAd extends NativeAd {

    public final NativeAdRequest request;
    public final NativeAdResponse response;
    public final StateMachine<Event, State> states;

    public AutoValue_NativeAd(
            NativeAdRequest request,
            NativeAdResponse response,
            StateMachine<Event, State> states) {
        // The checks run in field order, so when several arguments are null the message names the
        // first of request, response and states.
        if (request == null) {
            throw new NullPointerException("Null request");
        }
        this.request = request;
        if (response == null) {
            throw new NullPointerException("Null response");
        }
        this.response = response;
        if (states == null) {
            throw new NullPointerException("Null states");
        }
        this.states = states;
    }

    @Override
    public NativeAdRequest request() {
        return request;
    }

    @Override
    public NativeAdResponse response() {
        return response;
    }

    @Override
    public StateMachine<Event, State> states() {
        return states;
    }

    @Override
    public String toString() {
        return "NativeAd{"
                + "request=" + request + ", "
                + "response=" + response + ", "
                + "states=" + states
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any NativeAd, not only this class, can compare equal, because the other object's
        // components are read through its accessors.
        if (o instanceof NativeAd) {
            NativeAd that = (NativeAd) o;
            return (this.request.equals(that.request()))
                    && (this.response.equals(that.response()))
                    && (this.states.equals(that.states()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing the
        // field's hash, so the result depends on field order; int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= request.hashCode();
        h$ *= 1000003;
        h$ ^= response.hashCode();
        h$ *= 1000003;
        h$ ^= states.hashCode();
        return h$;
    }

}
