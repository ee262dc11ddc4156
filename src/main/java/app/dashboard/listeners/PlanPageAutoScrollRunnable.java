package app.dashboard.listeners;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.PlanPage;

/**
 * The page index is kept in statics on PlanPage, so the constructor ignores its argument.
 */
public class PlanPageAutoScrollRunnable implements Runnable {
    public PlanPageAutoScrollRunnable(PlanPage planPage) {
    }

    @Override
    public void run() {
        // wrap around to the first page after the last one
        if (PlanPage.selectedPage == PlanPage.pageCount) {
            PlanPage.selectedPage = 0;
        }
        // Post-increment: with pageCount 3 and selectedPage 2, page 2 is shown and the index
        // becomes 3. The next run resets it to 0.
        PlanPage.pagerView.setCurrentItem(PlanPage.selectedPage++, true);
    }
}
