package com.google.android.material.snackbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dalvelor.madsmaniaadvisor.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesSnackbarTest {
    private final List<String> events = new ArrayList<>();
    private Snackbar bar;
    private SnackbarContentLayout content;

    @Before
    public void makeBar() {
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        bar = Snackbar.make(parent, "Saved", Snackbar.LENGTH_LONG).setAction("Undo", v -> { });
        bar.addCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar sb) {
                events.add("shown");
            }

            @Override
            public void onDismissed(Snackbar sb, int event) {
                events.add("dismissed " + event);
            }
        });
        content = (SnackbarContentLayout) bar.view.getChildAt(0);
    }

    private void run(android.animation.Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(250);
        animator.addListener(listener);
        animator.start();
    }

    @Test
    public void showListenerFadesTheTextInAndReportsShown() {
        run(new SnackbarShowListener(bar));
        assertEquals(0f, content.getMessageView().getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, content.getMessageView().getAlpha(), 0f);
        assertEquals(1f, content.getActionView().getAlpha(), 0f);
        assertEquals(List.of("shown"), events);
    }

    @Test
    public void hideListenerFadesTheTextOutAndReportsTheDismissEvent() {
        run(new SnackbarHideListener(bar, Snackbar.Callback.DISMISS_EVENT_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, content.getMessageView().getAlpha(), 0f);
        assertEquals(List.of("dismissed " + Snackbar.Callback.DISMISS_EVENT_ACTION), events);
    }

    @Test
    public void endListenerReportsShown() {
        run(new SnackbarEndListener(bar));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("shown"), events);
    }
}
