/*
 * Declared from least to most severe; Logger compares ordinals, so DEBUG lets every level through.
 */
package com.smaato.sdk.core.log;

public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
