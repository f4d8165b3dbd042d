/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves and whose ad service is not
 * rebuilt: only the members the project calls. Loads answer from their input: an empty ad unit id
 * fails, any other loads a placeholder ad on the main looper.
 */
package com.applovin.mediation;

public final class MaxReward {
    private final String label;
    private final int amount;

    private MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    public static MaxReward create(int amount, String label) {
        return new MaxReward(label, amount);
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return amount + " " + label;
    }
}
