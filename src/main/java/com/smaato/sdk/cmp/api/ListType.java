package com.smaato.sdk.cmp.api;

/**
 * How a configured id list is read: the ids to show, or the ids to leave out of all known ones.
 */
public enum ListType {
    POSITIVE_LIST,
    NEGATIVE_LIST
}
