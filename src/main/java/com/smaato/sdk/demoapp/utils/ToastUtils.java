/*
 * Shows a short toast with the not_implemented_yet string resource in the given context.
 */
package com.smaato.sdk.demoapp.utils;

import android.content.Context;
import android.widget.Toast;

import com.smaato.sdk.demoapp.R;

public class ToastUtils {
    public static void showNotImplementedYet(Context context) {
        Toast.makeText(context, R.string.not_implemented_yet, Toast.LENGTH_SHORT).show();
    }
}
