/*
 * Shows a Toast with the given text and duration, using the Context that the Toaster was
 * constructed with.
 */
package com.smaato.sdk.core.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

public class Toaster {

    @NonNull
    private final Context context;

    public Toaster(@NonNull Context context) {
        this.context = Objects.requireNonNull(context);
    }

    public void showToast(@NonNull CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
