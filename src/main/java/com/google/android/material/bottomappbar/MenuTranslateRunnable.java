package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

/**
 * Holds the arguments so that BottomAppBar.getActionMenuViewTranslationX is evaluated when run,
 * which may be after a post, against the view state at that moment.
 */
public class MenuTranslateRunnable implements Runnable {
    public final BottomAppBar bottomAppBar;
    public final boolean animate;
    public final ActionMenuView menuView;
    public final int offset;

    public MenuTranslateRunnable(BottomAppBar  bab, ActionMenuView amv, int i, boolean b) {
        bottomAppBar = bab;
        menuView = amv;
        offset = i;
        animate = b;
    }

    @Override
    public void run() {
        menuView.setTranslationX(bottomAppBar.getActionMenuViewTranslationX(menuView, offset, animate));
    }
}
