package app.dashboard.listeners;

import android.database.DataSetObserver;

import app.pager.ObserverHolder;

import com.google.android.material.tabs.TabLayout;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.Advisor_Income_Calculator;

/**
 * Only the b() callback acts; a() and c() do nothing.
 */
public class AdvisorIncomeTabListener implements TabLayout.d_2 {
    public final Advisor_Income_Calculator calculator;
    public AdvisorIncomeTabListener(Advisor_Income_Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        // The pager always moves to the tab's index, while observers are notified only for indices
        // 0 to 3.
        calculator.viewPager.setCurrentItem(tab.d);
        if (tab.d == 0 ||
                tab.d == 1 ||
                tab.d == 2 ||
                tab.d == 3) {
            // tell the pager and its other observers that the pages changed
            ObserverHolder observerHolder = calculator.pagerAdapter;
            synchronized(observerHolder) {
                DataSetObserver observer = observerHolder.observer;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            observerHolder.observable.notifyChanged();
        }
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void c(TabLayout.g_2 tab) {
    }
}
