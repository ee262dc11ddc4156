/*
 * Shows a two-image plan carousel that advances on a timer. onCreate builds one BannerItem per
 * drawable in planImages, hands the list to a pager adapter, and binds a circle indicator to the
 * pager. It then starts a Timer, passing this activity to the timer task, the auto-scroll runnable
 * and the page-change listener. The pager, the page count and the selected page are static, so
 * they are shared across instances and reachable from other classes. onDestroy cancels the timer.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvelor.madsmaniaadvisor.R;
import com.viewpagerindicator.CirclePageIndicator;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;

import app.advisor.ui.PlanImagePagerAdapter;

import app.nav.NavClickListener;

import app.dashboard.listeners.PlanPageAutoScrollRunnable;
import app.dashboard.listeners.PlanPageAutoScrollTask;
import app.dashboard.listeners.PlanPageChangeListener;

import model.BannerItem;

public class PlanPage extends BaseActivity {
    public ImageView backButton;
    public TextView headerText;
    /**
     * Static, so each new onCreate overwrites it and it points at the pager of the most recently
     * created screen.
     */
    public static ViewPager pagerView;
    public static int pageCount;
    public static int selectedPage = 0;
    public ArrayList<BannerItem> planItems;
    public final int[] planImages = {R.drawable.plan, R.drawable.plana};
    public Timer timer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops further scheduled runs. The timer is created in onCreate, so this relies on
        // onCreate having run.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_page);
        this.planItems = new ArrayList<>();
        ArrayList<BannerItem> list = new ArrayList<>();
        // The bound 2 matches the length of planImages; adding an image needs this bound changed
        // as well.
        for (int i = 0; i < 2; i++) {
            BannerItem item = new BannerItem();
            item.imageResId = this.planImages[i];
            list.add(item);
        }
        this.planItems = list;
        this.headerText = findViewById(R.id.txtheader);
        pagerView = findViewById(R.id.pager);
        this.backButton = findViewById(R.id.imgbackbtn);
        this.headerText.setText("Advisor Plan");
        this.backButton.setOnClickListener(new NavClickListener(this));
        pagerView.setAdapter(new PlanImagePagerAdapter(getApplicationContext(), this.planItems));
        pagerView.setElevation(10.0f);
        CirclePageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(pagerView);
        // Converts 5 dp to pixels; for example, a density of 2.0 gives a radius of 10 px.
        indicator.setRadius(5.0f * getResources().getDisplayMetrics().density);
        // pageCount is 2 here. The timer below first runs after 3000 ms, then every 3000 ms on its
        // own background thread. Its Handler is created here on the main thread.
        pageCount = this.planItems.size();
        (timer = new Timer()).schedule(new PlanPageAutoScrollTask(this, new Handler(), new PlanPageAutoScrollRunnable(this)), 3000, 3000);
        indicator.setOnPageChangeListener(new PlanPageChangeListener(this));
    }
}
