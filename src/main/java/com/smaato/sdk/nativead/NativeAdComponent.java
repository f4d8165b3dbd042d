/*
 * Empty abstract class marked as the native ad injection component.
 */
package com.smaato.sdk.nativead;

import com.smaato.sdk.inject.Component;

@Component
public abstract class NativeAdComponent {
}
