/*
 * The values SmaatoSdk.setGender stores; null there means none was set.
 */
package com.smaato.sdk.core;

public enum Gender {
    FEMALE,
    MALE,
    OTHER
}
