/*
 * Starts the app the way a home screen does, waits out the splash delay, and reports the screen it
 * reaches. launch resolves the launcher intent's component to an activity class and runs it
 * through create, start, resume and visible. handOff advances the paused main looper by four
 * seconds and builds whichever activity the splash started. run prints the class names of the
 * screen and its visible fragment, walks the view tree printing texts or hints, and draws the
 * decor view into a PNG. NATIVE graphics mode makes that drawing produce real pixels. AppStartTest
 * reuses launch, handOff and shownFragment.
 */
package com.dalvelor.madsmaniaadvisor.registration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the manifest's launcher under Robolectric, lets the splash hand off, prints
 * the screen reached and its texts and writes target/start.png. Not a *Test, so plain mvn test skips
 * it; run it with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Starts the manifest's launcher, as the home screen does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's MAIN/LAUNCHER activity supplies this intent. If there is none, it is null
        // and show fails on it.
        return show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Creates, starts and shows the activity the intent names. */
    static Activity show(Intent intent) throws Exception {
        // asSubclass throws if the named component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent means the activity's getIntent returns it, extras included.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the splash's 4 s pass and shows the screen it started. */
    static Activity handOff(Activity splash) throws Exception {
        // idleFor moves the looper clock forward four seconds and runs the splash's delayed task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // If the splash started nothing, getNextStartedActivity returns null and show fails.
        return show(shadowOf(splash).getNextStartedActivity());
    }

    /** The fragment the user sees, or null. */
    static Fragment shownFragment(Activity activity) {
        // Only top-level fragments of the support manager are checked, not child fragments. The
        // first visible one in the manager's order wins.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        Activity screen = handOff(launch());
        // Lets the new screen's posted work run before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = shownFragment(screen);
        System.out.println("Screen: " + screen.getClass().getSimpleName()
                + (fragment == null ? "" : " / " + fragment.getClass().getSimpleName()));
        View decor = screen.getWindow().getDecorView();
        printTexts(decor);
        // createBitmap throws if the decor view has not been laid out to a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the module directory
        // under Maven.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    private static void printTexts(View view) {
        // isShown also checks the view's ancestors, so a hidden view and its whole subtree are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Non-empty text is printed as is. Otherwise a hint is printed in brackets, and a view
            // with neither prints nothing.
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            // Depth-first walk, visiting children in drawing order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
