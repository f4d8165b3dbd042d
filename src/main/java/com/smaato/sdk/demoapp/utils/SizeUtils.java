package com.smaato.sdk.demoapp.utils;

import android.content.Context;
import android.util.TypedValue;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static int dpsToPixels(Context context, int dps) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics()));
    }
}
