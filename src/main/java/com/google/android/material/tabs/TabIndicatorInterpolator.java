/*
 * Static helper giving each tab's indicator rectangle, always the tab's full height; subclasses
 * move the drawable between two such rectangles as the scroll offset runs from 0 to 1.
 */
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/** Moves or redraws a TabLayout's selection indicator while the tabs scroll from one to the next. */
public abstract class TabIndicatorInterpolator {

  /**
   * The indicator's bounds under tab: the whole tab when the indicator is full width, else the
   * tab's visible content, centred in the tab and at least 24dp wide.
   */
  public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
    // Any view that is not a TabView takes the whole-tab branch, even when the indicator is not
    // full width.
    if (tabLayout.isTabIndicatorFullWidth() || !(tab instanceof TabLayout.TabView)) {
      return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }
    ViewGroup tabView = (ViewGroup) tab;
    int left = Integer.MAX_VALUE;
    int right = 0;
    for (int i = 0; i < tabView.getChildCount(); i++) {
      View child = tabView.getChildAt(i);
      if (child.getVisibility() == View.VISIBLE) {
        left = Math.min(left, child.getLeft());
        right = Math.max(right, child.getRight());
      }
    }
    float minWidth = 24 * tab.getResources().getDisplayMetrics().density;
    // The 24dp floor is converted to pixels by density. With no visible child, left stays
    // Integer.MAX_VALUE and right 0, so the width is 0 and the floor wins. For example, at density
    // 2 the floor is 48px, children spanning 10..70 give 60px, and a tab at 100..300 yields
    // 170..230.
    float width = Math.max(right - Math.min(left, right), minWidth);
    float center = (tab.getLeft() + tab.getRight()) / 2f;
    return new RectF(center - width / 2, tab.getTop(), center + width / 2, tab.getBottom());
  }

  /** Updates indicator for a scroll positionOffset (0..1) of the way from startTitle to endTitle. */
  public abstract void updateIndicatorForOffset(
      TabLayout tabLayout, View startTitle, View endTitle, float positionOffset, Drawable indicator);
}
