/*
 * Opens the consent info screen from the home screen and uses the settle helper from the SDK's
 * consent screen tests to let its background work finish. With no consent stored, the screen shows
 * the vendor entry 82 as NO and starts the welcome screen. After accept-all and a returned result,
 * it shows YES along with the CMP SDK id text. The tool button opens the privacy centre, and
 * removing consent puts both values back.
 */
package com.smaato.sdk.demoapp.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.smaato.sdk.cmp.view.CmpPrivacyCentreActivity;
import com.smaato.sdk.cmp.view.CmpWelcomeScreenActivity;
import com.smaato.sdk.cmp.view.ConsentScreensTest;
import com.smaato.sdk.demoapp.HomeActivity;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.cmp.info.CMPInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CMPInfoActivityTest {

    /** Twice: the screen's answer to one background task starts another. */
    private static void settle() throws InterruptedException {
        ConsentScreensTest.settle();
        ConsentScreensTest.settle();
    }

    private static String shown(Activity activity) {
        // All stored values appear in one text view, so every check is a substring match.
        return ((TextView) activity.findViewById(R.id.cmp_data)).getText().toString();
    }

    @Test
    public void showsTheStoredValuesOpensTheToolAndClearsThem() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.gdpr_consent_dialogue).performClick();
        CMPInfoActivity info = Robolectric.buildActivity(CMPInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(shown(info).contains("82 = NO"));

        // no consent yet: the welcome screen is up; accepting there makes the values appear
        Intent toWelcome = shadowOf(info).getNextStartedActivity();
        assertEquals(CmpWelcomeScreenActivity.class.getName(), toWelcome.getComponent().getClassName());
        CmpWelcomeScreenActivity welcome = Robolectric.buildActivity(CmpWelcomeScreenActivity.class, toWelcome).setup().get();
        settle();
        welcome.findViewById(R.id.btnAcceptAll).performClick();
        // The refresh the following assertions rely on happens after a cancelled result with no
        // data.
        shadowOf(info).receiveResult(toWelcome, Activity.RESULT_CANCELED, null);
        settle();
        assertTrue(shown(info).contains(info.getString(R.string.consent_for_vendor) + ": 82 = YES"));
        // The SDK id is expected to be shown in the form optional("364").
        assertTrue(shown(info).contains(info.getString(R.string.cmp_sdk_id) + ": optional(\"364\")"));

        info.findViewById(R.id.show_cmp_tool).performClick();
        assertEquals(CmpPrivacyCentreActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // No settle is run here, so the removal and the redisplay happen synchronously within the
        // click.
        info.findViewById(R.id.remove_consent_information).performClick();
        assertTrue(shown(info).contains("82 = NO"));
        assertFalse(shown(info).contains("364"));
    }
}
