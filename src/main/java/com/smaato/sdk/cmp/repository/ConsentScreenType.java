package com.smaato.sdk.cmp.repository;

/**
 * This setting specifies on which of the consent screens the consent action has been performed.
 * 1. Welcome screen
 * 2. Privacy screen.
 */
public enum ConsentScreenType {
    /**
     * Welcome screen
     */
    WELCOME_SCREEN(1),
    /**
     * Privacy screen.
     */
    PRIVACY_SCREEN(2);

    /**
     * Fixed numeric codes, 1 for welcome and 2 for privacy, independent of constant order.
     */
    private final int value;

    ConsentScreenType(int screenValue) {
        value = screenValue;
    }

    public int getValue() {
        return value;
    }
}
