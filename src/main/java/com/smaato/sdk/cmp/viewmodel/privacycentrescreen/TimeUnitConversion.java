/*
 * Splits a millisecond duration into parts held in public fields, using 365-day years and 30-day
 * months taken from the days left after whole years.
 */
package com.smaato.sdk.cmp.viewmodel.privacycentrescreen;

import java.util.concurrent.TimeUnit;

public class TimeUnitConversion {

    public int year;
    public int month;
    public int days;
    public int hours;
    public int minute;
    public int milli;

    public TimeUnitConversion(long millis) {
        convertUnit(millis);
    }

    /**
     * Example: 400 days gives year 1, month 1, days 5; seconds have no field, so 61,500 ms gives
     * minute 1 and milli 1500.
     */
    private void convertUnit(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long millisecond = (millis - TimeUnit.MINUTES.toMillis(minutes));
        long hours = minutes / 60;
        minutes = minutes % 60;
        long days = hours / 24;
        hours = hours % 24;
        long year = days / 365;
        days = days % 365;
        long month = days / 30;
        days = days % 30;

        this.year = (int) year;
        this.month = (int) month;
        this.days = (int) days;
        this.hours = (int) hours;
        this.minute = (int) minutes;
        this.milli = (int) millisecond;
    }
}
