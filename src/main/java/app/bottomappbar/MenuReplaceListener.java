package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.MenuTranslateRunnable;

/** Animation listener for replacing {@link BottomAppBar} menus. */
public class MenuReplaceListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final int fabAlignmentMode;
    public final boolean fabAttached;
    public final ActionMenuView menuView;
    /**
     * Stays true once set. After a cancel the Animator still calls onAnimationEnd, and this flag
     * makes it skip the menu swap and the translation.
     */
    public boolean cancelled;
    /** Menu resource to swap in when the fade-out ends; 0 keeps the current menu. */
    public int pendingMenuResId;

    public MenuReplaceListener(BottomAppBar bab, ActionMenuView amv, int fabAlignmentMode, boolean fabAttached) {
        bottomAppBar = bab;
        menuView = amv;
        this.fabAlignmentMode = fabAlignmentMode;
        this.fabAttached = fabAttached;
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animator) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        if (!cancelled) {
            int menuResId = pendingMenuResId;
            boolean menuReplaced = menuResId != 0;
            if (menuResId != 0) {
                // pendingMenuResId is zeroed before inflateMenu rebuilds the menu, so the pending value is
                // consumed only once.
                pendingMenuResId = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.inflateMenu(menuResId);
            }
            MenuTranslateRunnable runnable = new MenuTranslateRunnable(bottomAppBar, menuView, fabAlignmentMode, fabAttached);
            // After a menu swap the translation is applied on the next layout pass
            if (menuReplaced) {
                menuView.post(runnable);
            } else {
                // Without a swap the translation is applied at once, inside onAnimationEnd.
                runnable.run();
            }
        }
    }
}
