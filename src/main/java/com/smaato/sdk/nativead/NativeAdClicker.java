/*
 * Holds one shared Subject of NativeAd clicks, created with replay(1) when the clicker is
 * constructed.
 */
package com.smaato.sdk.nativead;

import com.smaato.sdk.flow.Subject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NativeAdClicker {

    public final Subject<NativeAd> clicks;

    @Inject
    public NativeAdClicker() {
        clicks = Subject.replay(1);
    }
}
