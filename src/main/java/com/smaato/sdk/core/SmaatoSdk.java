package com.smaato.sdk.core;

import android.app.Application;

/**
 * The SDK's entry point: init with the publisher id, and the targeting values that ad requests
 * carry.
 */
public final class SmaatoSdk {
    private static final String VERSION = "21.0.0";

    private static Application application;
    private static Config config;
    private static String publisherId;
    private static String keywords;
    private static String searchQuery;
    private static Integer age;
    private static Gender gender;
    private static boolean coppa;

    private SmaatoSdk() {
    }

    public static void init(Application application, Config config, String publisherId) {
        SmaatoSdk.application = application;
        SmaatoSdk.config = config;
        SmaatoSdk.publisherId = publisherId;
    }

    public static boolean isSmaatoSdkInitialised() {
        return application != null;
    }

    public static String getPublisherId() {
        return publisherId;
    }

    public static Config getConfig() {
        return config;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static String getKeywords() {
        return keywords;
    }

    public static void setKeywords(String keywords) {
        SmaatoSdk.keywords = keywords;
    }

    public static String getSearchQuery() {
        return searchQuery;
    }

    public static void setSearchQuery(String searchQuery) {
        SmaatoSdk.searchQuery = searchQuery;
    }

    public static Integer getAge() {
        return age;
    }

    public static void setAge(Integer age) {
        SmaatoSdk.age = age;
    }

    public static Gender getGender() {
        return gender;
    }

    public static void setGender(Gender gender) {
        SmaatoSdk.gender = gender;
    }

    public static boolean getCoppa() {
        return coppa;
    }

    public static void setCoppa(boolean coppa) {
        SmaatoSdk.coppa = coppa;
    }
}
