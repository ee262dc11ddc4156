package app.ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the Snackbar's message and action out and, when the animation ends,
 * hands the dismiss event back to the Snackbar.
 */
public class SnackbarHideListener extends AnimatorListenerAdapter {
    /**
     * Both values are fixed at construction.
     */
    public final BaseTransientBottomBar snackbar;
    /**
     * This code is passed through unchanged to d() once the hide animation ends.
     */
    public final int dismissEvent;
    public SnackbarHideListener(BaseTransientBottomBar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbar.d;

        // Alpha is forced to 1 so the fade-out always starts fully opaque. There is no delay, so
        // both views reach 0 after 180 ms.
        snackbarContentLayout.n.setAlpha(1);
        snackbarContentLayout.n
                .animate()
                .alpha(0)
                .setDuration(180)
                .setStartDelay(0)
                .start();

        // As on show, a view that is not visible is skipped and keeps its current alpha.
        if (snackbarContentLayout.o.getVisibility() == View.VISIBLE) {
            snackbarContentLayout.o.setAlpha(1);
            snackbarContentLayout.o
                    .animate()
                    .alpha(0)
                    .setDuration(180)
                    .setStartDelay(0)
                    .start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The dismiss is reported only at the end, after the bar's own hide animation has
        // finished.
        snackbar.d(dismissEvent);
    }
}
