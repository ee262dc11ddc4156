/*
 * Keeps the income calculator's pager in step with its tabs. A tab selection moves the pager to
 * the tab's index. For indices 0 to 3 it also tells the adapter that its data changed. A higher
 * index only moves the pager.
 */
package app.dashboard.listeners;

import com.google.android.material.tabs.TabLayout;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.Advisor_Income_Calculator;

/**
 * Only onTabSelected acts; onTabUnselected and onTabReselected do nothing.
 */
public class AdvisorIncomeTabListener implements TabLayout.OnTabSelectedListener {
    public final Advisor_Income_Calculator calculator;
    public AdvisorIncomeTabListener(Advisor_Income_Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        calculator.viewPager.setCurrentItem(tab.getPosition());
        if (tab.getPosition() == 0 ||
                tab.getPosition() == 1 ||
                tab.getPosition() == 2 ||
                tab.getPosition() == 3) {
            // tell the pager and its other observers that the pages changed
            calculator.pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
