/*
 * Gives the start script a way to run the app headlessly. start picks an intent and passes it to
 * launch, which builds the activity through create, start and resume and attaches it as visible.
 * follow then drains the main looper and moves recursively onto any screen that was started, so
 * every click acts on whichever activity ends up on top. The final screen's visible texts are
 * printed by a recursive walk, and its decor view is drawn into a bitmap; native graphics mode and
 * the fixed size qualifiers let that drawing produce real pixels at a fixed size. It makes no
 * assertions, so it fails only when a lookup, cast or file write throws.
 */
package com.smaato.sdk.demoapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (scripts/start.sh), not a test: starts the launcher activity, or the one named
 * by -Dstart.activity, clicks the views named by -Dstart.clicks (ids, comma separated; id=text
 * types into a view) following each screen they open, prints the texts the last screen shows and writes it to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "");
        // With no property set, the app's own launcher intent is used; otherwise an explicit
        // intent targets the named class. launch later loads that class with Class.forName, so the
        // name must be fully qualified.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = follow(launch(intent));
        // An unset property splits into one empty string, and adjacent commas give empty entries;
        // the check below skips both.
        for (String click : System.getProperty("start.clicks", "").split(",")) {
            if (click.isEmpty()) {
                continue;
            }
            // "id=text" types the text into that view instead of clicking it
            String[] typed = click.split("=", 2);
            // Id names are resolved at runtime in the current activity's package; getIdentifier
            // returns 0 for a name it does not know.
            int id = activity.getResources().getIdentifier(typed[0], "id", activity.getPackageName());
            System.out.println((typed.length == 2 ? "type " : "click ") + click);
            if (typed.length == 2) {
                ((TextView) activity.findViewById(id)).setText(typed[1]);
            } else {
                activity.findViewById(id).performClick();
            }
            // A click may open a new screen, so the next entry acts on whatever activity follow
            // settles on.
            activity = follow(activity);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getName() + ":");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, which follows the configuration
        // qualifiers; the view is only laid out because launch made the activity visible.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or the stream constructor throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Lets background work and the main looper settle, then follows each screen started on top. */
    private static Activity follow(Activity activity) throws Exception {
        // Drains the main looper twenty times with 50 ms sleeps in between, giving work on other
        // threads about a second to post its results back. Anything arriving later is missed.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        // When the activity started another screen, that screen is launched and settled in turn,
        // so a chain of screens ends at the last one. The original activity is returned only when
        // nothing was started.
        return next == null ? activity : follow(launch(next));
    }

    private static void printTexts(View view) {
        // A view that is not visible hides its whole subtree, so the walk returns before visiting
        // its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit texts are TextView subclasses, so their texts print too; empty texts
        // are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
