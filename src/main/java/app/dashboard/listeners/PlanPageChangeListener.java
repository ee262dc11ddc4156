/*
 * Copies the page the user lands on into the static PlanPage.selectedPage. The auto-scroll
 * runnable advances from that shared value, so after a manual swipe the scrolling goes on from the
 * new page.
 */
package app.dashboard.listeners;

import androidx.viewpager.widget.ViewPager;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.PlanPage;

/**
 * Only onPageSelected acts; onPageScrolled and onPageScrollStateChanged are empty.
 */
public class PlanPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public PlanPageChangeListener(PlanPage planPage) {
    }

    @Override
    public void onPageSelected(int page) {
        PlanPage.selectedPage = page;
    }
}
