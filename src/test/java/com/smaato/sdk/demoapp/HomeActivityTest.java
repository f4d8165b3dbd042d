/*
 * Checks with Robolectric that the application has already started the SDK with the demo publisher
 * id before any screen is built, that the home screen's version label holds both the version the
 * SDK reports and a fixed version literal, and that the settings button starts the settings
 * screen.
 */
package com.smaato.sdk.demoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.smaato.sdk.core.SmaatoSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startsTheSdkShowsItsVersionAndOpensSettings() {
        // No activity exists yet at this point, so the SDK must have been started by the
        // application object itself.
        assertTrue(SmaatoSdk.isSmaatoSdkInitialised());
        assertEquals(DemoApplication.PUBLISHER_ID, SmaatoSdk.getPublisherId());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView version = activity.findViewById(R.id.sdk_version);
        assertTrue(version.getText().toString().contains(SmaatoSdk.getVersion()));
        // Both checks must pass, so the label has to contain the literal as well as the reported
        // version.
        assertTrue(version.getText().toString().contains("23.2.2"));

        activity.findViewById(R.id.settings).performClick();
        // The shadow only records the started intent and does not create the settings screen, so
        // the test compares the target class name alone.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
