package app.dashboard.listeners;

import androidx.viewpager.widget.ViewPager;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.PlanPage;

/**
 * Only c() acts; a() and b() are empty.
 */
public class PlanPageChangeListener implements ViewPager.i_2 {

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int state) {
    }

    public PlanPageChangeListener(PlanPage planPage) {
    }

    @Override
    public void c(int page) {
        // The auto-scroll runnable reads this same static, so it carries on from this page.
        PlanPage.selectedPage = page;
    }
}
