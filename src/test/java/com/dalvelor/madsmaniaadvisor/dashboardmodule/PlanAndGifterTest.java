/*
 * Robolectric tests for two dashboard screens. The first checks that the plan screen's pager turns
 * pages by itself, driven by a live thread whose name starts with "Timer-", and that this thread
 * ends once the activity is destroyed. The second checks that the gifter-linking screen refuses
 * empty input and input equal to its hint, and stores a real ID under linkGiftr in the MySP
 * preferences. Both tests read threads and preferences through the shared Robolectric application.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.dalvelor.madsmaniaadvisor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PlanAndGifterTest {

    /**
     * Counts live threads whose names start with "Timer-", the default naming for java.util.Timer
     * threads; comparing the count before and after isolates the screen's own timer from any
     * timers already running.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void planPagerAdvancesByItselfAndItsTimerStopsWhenTheScreenCloses() {
        // The baseline is taken before the activity exists, so the +1 check and the final equality
        // refer only to the timer this screen starts.
        long before = timerThreads();
        ActivityController<PlanPage> controller = Robolectric.buildActivity(PlanPage.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(before + 1, timerThreads());

        int first = pager.getCurrentItem();
        // The page must change with no user input, which shows the timer drives the pager.
        TestSupport.waitFor(() -> pager.getCurrentItem() != first);

        // Tears the activity down through its full lifecycle; the wait below passes only when the
        // count is back at the baseline, so it never passes if a timer outlives destroy.
        controller.pause().stop().destroy();
        TestSupport.waitFor(() -> timerThreads() == before);
    }

    @Test
    public void linkGifterRefusesTheHintTextAndStoresAGifterId() {
        LinkGifter screen = AccountMessagesLeadsTest.open(LinkGifter.class, new android.content.Intent());
        EditText input = screen.findViewById(R.id.edtxGifter);
        assertEquals("Enter Gifter ID", input.getHint().toString());
        Context context = RuntimeEnvironment.getApplication();

        // This is the hint in lower case, so the refusal shows the comparison ignores case.
        input.setText("enter gifter id");
        screen.findViewById(R.id.btnLinkGifter).performClick();
        assertEquals("Please enter Gifter Id", ShadowToast.getTextOfLatestToast());
        assertNull(context.getSharedPreferences("MySP", 0).getString("linkGiftr", null));
        // Empty input must also leave nothing stored under linkGiftr.
        input.setText("");
        screen.findViewById(R.id.btnLinkGifter).performClick();
        assertNull(context.getSharedPreferences("MySP", 0).getString("linkGiftr", null));

        input.setText("GF-2048");
        screen.findViewById(R.id.btnLinkGifter).performClick();
        assertEquals("Gifter Id linked successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("GF-2048", context.getSharedPreferences("MySP", 0).getString("linkGiftr", null));
    }
}
