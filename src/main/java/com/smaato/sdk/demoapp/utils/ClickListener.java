/*
 * Forwards only the first click to handleClick and ignores later clicks until reset is called on
 * the same instance.
 */
package com.smaato.sdk.demoapp.utils;

import android.view.View;

public abstract class ClickListener implements View.OnClickListener {
    private boolean enabled = true;

    @Override
    public void onClick(View v) {
        if (enabled) {
            enabled = false;
            handleClick(v);
        }
    }

    public abstract void handleClick(View v);

    public void reset() {
        enabled = true;
    }


}
