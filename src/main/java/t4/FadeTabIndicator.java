/*
 * Fades the tab indicator out over the start tab and back in over the end tab, switching between
 * them at the halfway point instead of sliding. The horizontal bounds come from whichever tab is
 * nearer, and the vertical bounds are kept from the drawable.
 */
package t4;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import t3.MotionUtils;

/**
 * Fades the tab indicator out of one tab and into the other.
 */
public class FadeTabIndicator extends TabIndicatorInterpolator {

  @Override
  public void updateIndicatorForOffset(
      TabLayout tabLayout, View startTitle, View endTitle, float positionOffset, Drawable indicator) {
    RectF targetIndicator =
        calculateIndicatorWidthForTab(
            tabLayout, positionOffset < 0.5f ? startTitle : endTitle);

    // Example: an offset of 0.25 gives alpha 0.5 over the start tab; 0.5 switches to the end tab
    // at alpha 0; 0.75 gives 0.5 again.
    float alpha =
        positionOffset < 0.5f
            ? MotionUtils.lerpInRange(1f, 0f, 0f, 0.5f, positionOffset)
            : MotionUtils.lerpInRange(0f, 1f, 0.5f, 1f, positionOffset);
    indicator.setBounds(
        (int) targetIndicator.left, indicator.getBounds().top, (int) targetIndicator.right, indicator.getBounds().bottom);
    // Scales the alpha to the Drawable's 0–255 range, and the cast truncates, so 0.5 becomes 127.
    indicator.setAlpha((int) (alpha * 255));
  }
}
