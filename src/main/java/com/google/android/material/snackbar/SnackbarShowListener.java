package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Fades the Snackbar's message and action in when its show animation starts. */
public class SnackbarShowListener extends AnimatorListenerAdapter {
    /**
     * Held only to reach its content view when the show animation starts and to call onViewShown()
     * when it ends.
     */
    public final BaseTransientBottomBar snackbar;
    /**
     * The constructor just stores the bar. The fades start from onAnimationStart, so this must be
     * added as a listener on the show animator.
     */
    public SnackbarShowListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }
    @Override
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout layout = (SnackbarContentLayout) snackbar.view.getChildAt(0);

        // Alpha is forced to 0 first so the fade always starts from transparent, even if the view
        // was left opaque. With a 70 ms delay and 180 ms duration it finishes 250 ms after the
        // show begins.
        layout.getMessageView().setAlpha(0);
        layout.getMessageView()
                .animate()
                .alpha(1)
                .setDuration(180)
                .setStartDelay(70)
                .start();

        // The second view fades only when visible; otherwise its alpha is left untouched.
        if (layout.getActionView().getVisibility() == View.VISIBLE) {
            layout.getActionView().setAlpha(0);
            layout.getActionView()
                    .animate()
                    .alpha(1)
                    .setDuration(180)
                    .setStartDelay(70)
                    .start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Runs when the show animator ends, independent of the two child fades, which may still be
        // running.
        snackbar.onViewShown();
    }
}
