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
    public final int offset;
    public final boolean animate;
    public final ActionMenuView menuView;
    /**
     * Stays true once set. After a cancel the Animator still calls onAnimationEnd, and this flag
     * makes it skip the menu swap and the translation.
     */
    public boolean cancelled;
    /** Menu resource to swap in when the fade-out ends; 0 keeps the current menu. */
    public int pendingMenuResId;

    public MenuReplaceListener(BottomAppBar bab, ActionMenuView amv, int i, boolean b) {
        bottomAppBar = bab;
        menuView = amv;
        offset = i;
        animate = b;
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animator) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        if (!cancelled) {
            BottomAppBar babm = bottomAppBar;
            int nam = pendingMenuResId;
            boolean sms = nam != 0;
            if (nam != 0) {
                // pendingMenuResId is zeroed before inflateMenu rebuilds the menu, so the pending value is
                // consumed only once.
                pendingMenuResId = 0;
                babm.getMenu().clear();
                babm.inflateMenu(nam);
            }
            MenuTranslateRunnable runnable = new MenuTranslateRunnable(bottomAppBar, menuView, offset, animate);
            // After a menu swap the translation is applied on the next layout pass
            if (sms) {
                menuView.post(runnable);
            } else {
                // Without a swap the translation is applied at once, inside onAnimationEnd.
                runnable.run();
            }
        }
    }
}
