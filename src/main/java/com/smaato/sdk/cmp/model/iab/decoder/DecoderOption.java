/*
 * Options that tune decoding; LAZY is the only one defined.
 */
package com.smaato.sdk.cmp.model.iab.decoder;

/**
 * Decoder options
 */
public enum DecoderOption {
    LAZY
}
