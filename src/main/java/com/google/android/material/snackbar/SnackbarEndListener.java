/*
 * Calls onViewShown on the bar when the animation it listens to ends, whether it is a show or a
 * hide animation.
 */
package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SnackbarEndListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;
    public SnackbarEndListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        snackbar.onViewShown();
    }
}
