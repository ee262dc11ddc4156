package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Listener for a {@link BottomAppBar} animation. The bar's animation counter, its end dispatch and
 * its animator fields are private to it, so this listener has nothing of the bar's to count or clear.
 */
public class HideAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public HideAnimListener(BottomAppBar bab) {
        bottomAppBar = bab;
    }

    /**
     * Paired with onAnimationEnd, which runs after every start.
     */
    @Override
    public void onAnimationStart(@NonNull Animator animator) {
    }

    /**
     * Also runs after a cancel, since Animator follows onAnimationCancel with onAnimationEnd.
     */
    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
    }
}
