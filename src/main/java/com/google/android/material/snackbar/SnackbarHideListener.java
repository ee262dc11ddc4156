package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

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
     * This code is passed through unchanged to onViewHidden() once the hide animation ends.
     */
    public final int dismissEvent;
    public SnackbarHideListener(BaseTransientBottomBar snackbar, int dismissEvent) {
        this.snackbar = snackbar;
        this.dismissEvent = dismissEvent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbar.view.getChildAt(0);

        // Alpha is forced to 1 so the fade-out always starts fully opaque. There is no delay, so
        // both views reach 0 after 180 ms.
        snackbarContentLayout.getMessageView().setAlpha(1);
        snackbarContentLayout.getMessageView()
                .animate()
                .alpha(0)
                .setDuration(180)
                .setStartDelay(0)
                .start();

        // As on show, a view that is not visible is skipped and keeps its current alpha.
        if (snackbarContentLayout.getActionView().getVisibility() == View.VISIBLE) {
            snackbarContentLayout.getActionView().setAlpha(1);
            snackbarContentLayout.getActionView()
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
        snackbar.onViewHidden(dismissEvent);
    }
}
