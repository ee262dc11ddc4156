package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Counts a running {@link BottomAppBar} animation and clears its animator when it ends. */
public class ShowAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public ShowAnimListener(BottomAppBar bab) {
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
    public void onAnimationEnd(@NonNull Animator animator) {
        BottomAppBar.z(bottomAppBar);
        bottomAppBar.j0 = null;
    }
}
