/*
 * Common parent for the list item models; each subclass overrides type() to return one fixed
 * LayoutType constant identifying its kind.
 */
package com.smaato.sdk.cmp.view.model;

public abstract class BaseModel {

    public enum LayoutType {
        TYPE_PURPOSE_HEADER,
        TYPE_PURPOSE_SUB_HEADER,
        TYPE_PURPOSE_ITEM,
        TYPE_VENDOR_HEADER,
        TYPE_VENDOR_ITEM,
        TYPE_WELCOME_ITEM,
        TYPE_NO_PURPOSE_MESSAGE,
        TYPE_NO_VENDOR_MESSAGE,
        TYPE_TEXT_VIEW
    }

    public abstract LayoutType type();
}
