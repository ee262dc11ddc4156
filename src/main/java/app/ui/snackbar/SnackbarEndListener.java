package app.ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Only the end of the animation matters here; start, cancel and repeat keep the adapter's empty
 * defaults.
 */
public class SnackbarEndListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;
    public SnackbarEndListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        snackbar.e();
    }
}
