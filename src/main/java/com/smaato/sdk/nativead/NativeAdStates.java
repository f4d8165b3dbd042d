/*
 * State machine for a native ad's lifecycle: it starts in CREATED and maps each event to the
 * sequence of states that event passes through.
 */
package com.smaato.sdk.nativead;

import com.smaato.sdk.ad.StateMachine;
import com.smaato.sdk.flow.Flow;

public class NativeAdStates extends StateMachine<NativeAd.Event, NativeAd.State> {

    /**
     * Shared instance whose initial state is DELETED; all other behaviour is inherited from
     * NativeAdStates.
     */
    public static final NativeAdStates ERROR = new NativeAdStates() {
        @Override
        public NativeAd.State initialState() {
            return NativeAd.State.DELETED;
        }
    };

    public NativeAdStates() {
        // The parent is given the number of State constants.
        super(NativeAd.State.values().length);
    }

    @Override
    public NativeAd.Event downEvent(NativeAd.Event prev, NativeAd.Event next) {
        if (prev == null) {
            throw new NullPointerException("'prev' specified as non-null is null");
        }
        if (next == null) {
            throw new NullPointerException("'next' specified as non-null is null");
        }
        // Keeps whichever event is declared later in the enum, and equal events return prev.
        // Example: with prev at ordinal 1 and next at ordinal 3, the result is next.
        return next.compareTo(prev) > 0 ? next : prev;
    }

    @Override
    public Flow<NativeAd.State> mapEventToState(NativeAd.Event event) {
        if (event == null) {
            throw new NullPointerException("'event' specified as non-null is null");
        }
        // events are matched by their declaration order
        switch (event.ordinal()) {
            case 0:
                return Flow.just(NativeAd.State.LOADED);

            case 1:
                return Flow.just(NativeAd.State.LOADED, NativeAd.State.PRESENTED);

            case 2:
                return Flow.just(NativeAd.State.PRESENTED, NativeAd.State.IMPRESSED);

            case 3:
                return Flow.just(NativeAd.State.PRESENTED, NativeAd.State.IMPRESSED, NativeAd.State.CLICKED, NativeAd.State.COMPLETED);

            case 4:
                return Flow.just(NativeAd.State.EXPIRED, NativeAd.State.DELETED);

            default:
                return Flow.just(NativeAd.State.DELETED);
        }
    }

    @Override
    public NativeAd.State initialState() {
        return NativeAd.State.CREATED;
    }
}
