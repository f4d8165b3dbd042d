/*
 * Paired increment and decrement callbacks that NativeAdModule requires at init.
 */
package com.smaato.sdk.nativead;

public interface NativeAdIdling {
    void increment();

    void decrement();
}
