/*
 * Drives the three tabs of Advisor_Income_Calculator: a population page that derives market
 * opportunity and estimates income, an income page that works back from a target monthly income to
 * the customers and market needed, and a rewards list read from an asset. Tests type whole
 * numbers, set advisor type, gender and membership on spinners, click a button and read results
 * formatted with grouping commas. Validation reports only the first broken rule, either as a toast
 * or as an error on the field.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import static com.dalvelor.madsmaniaadvisor.dashboardmodule.AccountMessagesLeadsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.income.IncomeFragment;
import app.income.PopulationFragment;
import app.income.RewardsFragment;

@RunWith(RobolectricTestRunner.class)
public class IncomeCalculatorTest {

    /**
     * JUnit creates a new instance for each test, so each test opens its own calculator.
     */
    private final Advisor_Income_Calculator screen =
            AccountMessagesLeadsTest.open(Advisor_Income_Calculator.class, new Intent());

    /** The page view of the calculator's fragment of this type, after choosing its tab. */
    private View page(int tab, Class<? extends Fragment> type) {
        // Selecting the tab and idling the looper lets the change take effect; the page is then
        // found by fragment class, and a missing one fails the test.
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        tabs.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Ids and values alternate. String.valueOf lets both numbers and raw text be typed.
     */
    private static void type(View page, Object... idsAndValues) {
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((EditText) page.findViewById((Integer) idsAndValues[i])).setText(String.valueOf(idsAndValues[i + 1]));
        }
    }

    /**
     * The three positions together set the incentive percent used by the income figures.
     */
    private static void choose(View page, int advisorType, int gender, int membership) {
        ((Spinner) page.findViewById(R.id.spinner_advisor_type)).setSelection(advisorType);
        ((Spinner) page.findViewById(R.id.spinner_gender)).setSelection(gender);
        ((Spinner) page.findViewById(R.id.spinner_membership_type)).setSelection(membership);
    }

    /**
     * Addressable population 1000, subscription value 100, kit price 40 and download percent 50
     * are fixed; the other fields come from the arguments.
     */
    private static void population(View page, int targetApps, int appsLaunched, int targetKits, int kitsLaunched,
                                   int registrationPercent, int annualPercent) {
        type(page, R.id.et_Addressable_Population, 1000, R.id.et_App_Subscription_Value, 100,
                R.id.et_Number_of_Apps_Launched, appsLaunched, R.id.et_Average_Reusable_Kit, 40,
                R.id.et_Number_of_Reusable_Kits_Launched, kitsLaunched, R.id.et_Target_Number_of_Apps, targetApps,
                R.id.et_Target_Number_of_Kits, targetKits, R.id.et_expected_download_percent, 50,
                R.id.et_expected_registration_percent, registrationPercent,
                R.id.et_expected_annual_percent, annualPercent);
    }

    private static String error(View page, int id) {
        // Returns the field's error text, or null when the field shows none.
        CharSequence error = ((EditText) page.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void theThreeTabsShowPopulationIncomeAndTheRewardsListFromTheAsset() {
        // The first two pages are only opened; page throws if a fragment is missing, so reaching
        // the next line proves both exist.
        page(0, PopulationFragment.class).findViewById(R.id.btn_Click_to_Derive_Opportunities);
        page(1, IncomeFragment.class).findViewById(R.id.btn_Click_to_Know_Target);
        View rewards = page(2, RewardsFragment.class);
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tabLayout)).getSelectedTabPosition());

        RecyclerView titles = rewards.findViewById(R.id.recyclerView);
        // The asset gives two titles, and each title row holds its own nested list of points under
        // the same recyclerView id.
        assertEquals(2, titles.getAdapter().getItemCount());
        View first = titles.getChildAt(0);
        assertEquals("Income", text(first, R.id.tv_desc));
        ViewGroup points = first.findViewById(R.id.recyclerView);
        assertEquals(2, points.getChildCount());
        assertEquals("1", text(points.getChildAt(0), R.id.tv_heading));
        assertEquals("Earn a share of every reusable kit sold through you.", text(points.getChildAt(1), R.id.tv_desc));
        assertEquals("Rewards", text(titles.getChildAt(1), R.id.tv_desc));
    }

    @Test
    public void opportunityAndEstimateFollowTheEnteredPercents() {
        View page = page(0, PopulationFragment.class);
        choose(page, 0, 0, 0); // Advisor, Male, Free: 11%
        population(page, 2, 2, 2, 3, 60, 40);

        page.findViewById(R.id.btn_Click_to_Derive_Opportunities).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_derive_opportunities).getVisibility());
        assertEquals("300", text(page, R.id.tv_Operate_Market_App));
        assertEquals("600", text(page, R.id.tv_overall_Operatable_Market_for_Apps));
        assertEquals("75", text(page, R.id.tv_Operatable_Market_Kit));
        assertEquals("150", text(page, R.id.tv_Overall_Operatable_Market_for_Kits));
        assertEquals("540", text(page, R.id.tv_Overall_Serviceable_Opportunity_for_Apps));
        assertEquals("540", text(page, R.id.tv_Gifting_Opportunity_for_Apps));

        page.findViewById(R.id.btn_Click_to_Estimate_Income).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_estimate_income).getVisibility());
        // Downloads are 50% of the 540 serviceable apps, registrations are 60% of 270, and annual
        // subscriptions are 40% of 162, which is 64.8 with the fraction dropped.
        assertEquals("270", text(page, R.id.tv_Expected_Downloads_Subscription));
        assertEquals("162", text(page, R.id.tv_Expected_Registration_Subscription));
        assertEquals("64", text(page, R.id.tv_Expected_Annual_Subscription));
        // (40 * 2 * 75 + 100 * 64) * 0.11
        assertEquals("1,364", text(page, R.id.tv_Estimate_Yearly_Income));
        // 12,400 × 0.11 = 1,364 a year, and 1,364 / 12 = 113.666…, shown to two decimals.
        assertEquals("113.67", text(page, R.id.tv_Average_Monthly_Income));

        choose(page, 1, 0, 1); // BDP, paid: 5%
        page.findViewById(R.id.btn_Click_to_Estimate_Income).performClick();
        // The same inputs at 5% give 12,400 × 0.05 = 620.
        assertEquals("620", text(page, R.id.tv_Estimate_Yearly_Income));

        type(page, R.id.et_Addressable_Population, 50000000); // counts past the int range
        page.findViewById(R.id.btn_Click_to_Derive_Opportunities).performClick();
        // 27,000,000 is 50,000 times the 540 seen at population 1000, and downloads stay at half
        // of it.
        assertEquals("27,000,000", text(page, R.id.tv_Overall_Serviceable_Opportunity_for_Apps));
        page.findViewById(R.id.btn_Click_to_Estimate_Income).performClick();
        assertEquals("13,500,000", text(page, R.id.tv_Expected_Downloads_Subscription));
    }

    @Test
    public void deriveReportsOnlyTheFirstBrokenRule() {
        View page = page(0, PopulationFragment.class);
        View derive = page.findViewById(R.id.btn_Click_to_Derive_Opportunities);

        // Target apps of 3 exceed the 2 launched, so this rule fails first, with a toast.
        population(page, 3, 2, 2, 3, 60, 40);
        derive.performClick();
        assertEquals("Target Number Of Apps/Learner must be either less than or equal to Number of Apps Launched",
                ShadowToast.getTextOfLatestToast());

        // Launched apps may not exceed 5, and this rule reports on its field instead of by toast.
        population(page, 2, 6, 2, 3, 60, 40);
        derive.performClick();
        assertEquals("Number Of Apps Launched Max Up to 5", error(page, R.id.et_Number_of_Apps_Launched));

        // The kit rule and the registration limit break together, but only the kit toast appears
        // and the registration field stays clear.
        population(page, 2, 2, 4, 3, 120, 40);
        derive.performClick();
        assertEquals("Target Number of Kits/Learner must be either less than or equal to Number of Reusable Kits Launched",
                ShadowToast.getTextOfLatestToast());
        assertNull(error(page, R.id.et_expected_registration_percent));

        // Once only a percent is over 100, that percent's own field gets the error.
        population(page, 2, 2, 2, 3, 120, 40);
        derive.performClick();
        assertEquals("Max Percent 100", error(page, R.id.et_expected_registration_percent));

        population(page, 2, 2, 2, 3, 60, 101);
        derive.performClick();
        assertEquals("Max Percent 100", error(page, R.id.et_expected_annual_percent));
        // No click in this test passed validation, so the results panel was never shown.
        assertEquals(View.GONE, page.findViewById(R.id.ll_derive_opportunities).getVisibility());

        // A field that is not a whole number gives the general toast.
        type(page, R.id.et_Addressable_Population, "");
        derive.performClick();
        assertEquals("Please enter a whole number in every field", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomeTargetGivesTheCustomersAndMarketNeeded() {
        View page = page(1, IncomeFragment.class);
        type(page, R.id.et_Target_Monthly_Income, 25000, R.id.et_App_Subscription_Value, 500,
                R.id.et_Average_Reusable_kit_Price, 40, R.id.et_Reusable_Kit_of_Apps_Subscription, 2,
                R.id.et_Number_of_Apps_available, 4, R.id.et_Number_of_Reusable_Kits_Available, 3,
                R.id.et_Free_to_Paid_Subscription_Conversion, 3, R.id.et_Max_Apps_Subscription_by_a_Learner, 2);
        View know = page.findViewById(R.id.btn_Click_to_Know_Target);

        choose(page, 0, 0, 0); // Advisor, Male, Free: the same 11% as the population estimate
        know.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_derive_opportunities).getVisibility());
        // 55 is 11% of the 500 subscription value, and 25,000 / 55 = 454.5 is taken up to 455
        // whole customers.
        assertEquals("55", text(page, R.id.tv_Incentive_Amount_Subscription_or_sales));
        assertEquals("455", text(page, R.id.tv_Number_of_customers_required));
        // Here 341 + 114 = 455, and 1,023 = 3 × 341.
        assertEquals("341", text(page, R.id.tv_Number_of_Paid_Sub_required));
        assertEquals("114", text(page, R.id.tv_Number_of_Reusable_Kit));
        assertEquals("1,023", text(page, R.id.tv_Number_of_overall_App_gifting_required));
        assertEquals("256", text(page, R.id.tv_Gifting_App_required));
        assertEquals("1,024", text(page, R.id.tv_Operatable_Market_Size_Required));
        assertEquals("3,413", text(page, R.id.tv_TAM));

        choose(page, 2, 1, 1); // TP, paid: 4%, market factor 250
        know.performClick();
        // At 4% the incentive is 20, and 25,000 / 20 = 1,250 customers exactly, so nothing is
        // rounded.
        assertEquals("20", text(page, R.id.tv_Incentive_Amount_Subscription_or_sales));
        assertEquals("1,250", text(page, R.id.tv_Number_of_customers_required));
        assertEquals("704,000", text(page, R.id.tv_Operatable_Market_Size_Required));

        // A decimal target is refused with the whole-number toast, and the results of the previous
        // click stay on screen.
        type(page, R.id.et_Target_Monthly_Income, "2500.5");
        know.performClick();
        assertEquals("Please enter a whole number in every field", ShadowToast.getTextOfLatestToast());
        assertEquals("1,250", text(page, R.id.tv_Number_of_customers_required));
    }
}
