/*
 * Builds a BottomAppBar under the app theme with one always-shown menu item, measures and lays it
 * out at 400 by 56 pixels, and finds its ActionMenuView child. A ValueAnimator carrying a
 * MenuReplaceListener for an end-aligned FAB is started and jumped to its end, so the listener's
 * end callback runs at once. The test then checks that the menu has been shifted horizontally
 * until its left edge sits at x 0.
 */
package app.bottomappbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.animation.ValueAnimator;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ActionMenuView;

import com.dalvelor.madsmaniaadvisor.R;
import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesBottomAppBarTest {

    @Test
    public void menuMovesToTheStartWhenTheFabGoesToTheEnd() {
        BottomAppBar bar = new BottomAppBar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        bar.getMenu().add("Search").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 56);
        // Stays null if the bar has no ActionMenuView child, and the asserts then fail with a
        // NullPointerException.
        ActionMenuView menuView = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ActionMenuView) {
                menuView = (ActionMenuView) bar.getChildAt(i);
            }
        }
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1f, 0f);
        fadeOut.addListener(new MenuReplaceListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true));
        fadeOut.start();
        // end() jumps the animation to its final value and fires onAnimationEnd at once, so no
        // frames need to run.
        fadeOut.end();

        assertNotEquals(0f, menuView.getTranslationX(), 0f);
        // A translation equal to minus the left offset puts the menu's drawn left edge at x 0, the
        // bar's start.
        assertEquals(-menuView.getLeft(), menuView.getTranslationX(), 0f);
    }
}
