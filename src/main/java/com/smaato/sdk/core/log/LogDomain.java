/*
 * Logger appends the constant to its tag, giving for example "SmaatoSdk:CMP".
 */
package com.smaato.sdk.core.log;

public enum LogDomain {
    CORE,
    CMP
}
