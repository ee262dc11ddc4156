package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Counts a running {@link BottomAppBar} animation and clears its animator when it ends. */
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
        bottomAppBar.n0++;
    }

    /**
     * Also runs after a cancel, since Animator follows onAnimationCancel with onAnimationEnd.
     */
    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        BottomAppBar.z(bottomAppBar);
        bottomAppBar.i0 = null;
    }
}
