/*
 * Hosts the advisor income calculator as tabs over a ViewPager. The PagerTabAdapter is sized from
 * the number of tabs the layout declares. Tab selection goes to AdvisorIncomeTabListener, and page
 * swipes move the selected tab through TabLayoutOnPageChangeListener. The back arrow finishes the
 * activity.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.advisor.ui.PagerTabAdapter;
import app.dashboard.listeners.AdvisorIncomeTabListener;

public class Advisor_Income_Calculator extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public PagerTabAdapter pagerAdapter;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_income_income_calculator_version1);

        backButton = findViewById(R.id.backArrow);
        tabLayout = findViewById(R.id.tabLayout);
        TabItem TableItemPopulation1 = findViewById(R.id.TableItemPopulation1);
        TabItem TableItemIncome = findViewById(R.id.TableItemIncome);
        TabItem TableItemIncomeAndReward = findViewById(R.id.TableItemIncomeAndReward);
        viewPager = findViewById(R.id.ViewPager);
        // The page count is read from the inflated TabLayout; for example, a layout with three tab
        // items passes 3 to the adapter.
        pagerAdapter = new PagerTabAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setOnTabSelectedListener(new AdvisorIncomeTabListener(this));
        // Keeps the tab indicator following swipes; without this listener the selected tab would
        // stay put while the pages change.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
