/*
 * A fragment that estimates market size and advisor income from numbers typed into a form. The
 * view is inflated once, its widgets are stored in public fields, and each of two buttons gets a
 * click listener. The derive listener reads ten whole-number fields and takes 30% of the
 * population as the app market and a quarter of that as the kit market. It shows the results only
 * if every count and percent check passes. The estimate listener reads the same fields, runs a
 * download, registration and annual funnel, picks a rate from the spinners and shows yearly and
 * monthly income. Both listeners overwrite the same int fields on each click, and each result goes
 * through formatNumber.
 */
package app.income;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalvelor.madsmaniaadvisor.R;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Holds the bound widgets and the last parsed inputs, all in public fields that the two click
 * listeners read and write directly.
 */
public class PopulationFragment extends Fragment {
    /**
     * These are assigned in onCreateView and stay null until that has run.
     */
    public Spinner advisorTypeSpinner, genderSpinner;
    public Spinner membershipTypeSpinner;
    public EditText addressablePopulationInput, downloadPercentInput, registrationPercentInput;
    public EditText appSubscriptionValueInput, appsLaunchedInput, averageKitInput, kitsLaunchedInput;
    public EditText annualPercentInput, targetAppsInput, targetKitsInput;
    public Button deriveOpportunitiesButton;
    public TextView operateMarketApp, overallOperatableMarketForApps, operatableMarketKit;
    public TextView overallOperatableMarketForKits, overallServiceableOpportunityForApps;
    public TextView overallServiceableOpportunityForKits, giftingOpportunityForApps;
    public LinearLayout deriveOpportunitiesLayout;
    public Button estimateIncomeButton;
    public LinearLayout estimateIncomeLayout;
    public TextView expectedDownloadsSubscription, expectedRegistrationSubscription;
    public TextView expectedAnnualSubscription, estimateYearlyIncome, averageMonthlyIncome;
    /**
     * Whole-number inputs cached by whichever button was clicked last, so they always reflect the
     * most recent successful parse.
     */
    public int addressablePopulation, registrationPercent, annualPercent, targetApps, targetKits,
        appsLaunched, kitsLaunched;
    /**
     * Set to the same value as incomeRate on each estimate click. In the default spinner cases it
     * is not assigned, so it keeps the rate from an earlier click.
     */
    public float subscriptionRate;

    /**
     * Money inputs per app subscription and per reusable kit, multiplied into long revenue totals
     * in the estimate listener.
     */
    public int appSubscriptionValue, averageReusableKit;

    /**
     * Parses the string as a double and formats it with US grouping, so "1234567" becomes
     * "1,234,567" and an empty string gives "0". Text that is not numeric throws
     * NumberFormatException.
     */
    public static String formatNumber(String number) {
        String value = "0";
        if (!number.isEmpty()) {
            double doubleValue = Double.parseDouble(number);
            // The number instance keeps at most three fraction digits and drops trailing zeros, so
            // "1234.50" comes out as "1,234.5".
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            value = formatter.format(doubleValue);
        }
        return value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view
            = inflater.inflate(
            R.layout.fragment__population,
            container, false);

        // Every lookup below must match an id in the inflated layout; a missing id leaves the
        // field null and the later setText or setOnClickListener calls fail.
        advisorTypeSpinner = view.findViewById(R.id.spinner_advisor_type);
        genderSpinner = view.findViewById(R.id.spinner_gender);
        membershipTypeSpinner = view.findViewById(R.id.spinner_membership_type);
        addressablePopulationInput = view.findViewById(R.id.et_Addressable_Population);
        downloadPercentInput = view.findViewById(R.id.et_expected_download_percent);
        registrationPercentInput = view.findViewById(R.id.et_expected_registration_percent);
        appSubscriptionValueInput = view.findViewById(R.id.et_App_Subscription_Value);
        appsLaunchedInput = view.findViewById(R.id.et_Number_of_Apps_Launched);
        averageKitInput = view.findViewById(R.id.et_Average_Reusable_Kit);
        kitsLaunchedInput = view.findViewById(R.id.et_Number_of_Reusable_Kits_Launched);
        annualPercentInput = view.findViewById(R.id.et_expected_annual_percent);
        targetAppsInput = view.findViewById(R.id.et_Target_Number_of_Apps);
        targetKitsInput = view.findViewById(R.id.et_Target_Number_of_Kits);
        deriveOpportunitiesButton = view.findViewById(R.id.btn_Click_to_Derive_Opportunities);
        operateMarketApp = view.findViewById(R.id.tv_Operate_Market_App);
        overallOperatableMarketForApps = view.findViewById(R.id.tv_overall_Operatable_Market_for_Apps);
        operatableMarketKit = view.findViewById(R.id.tv_Operatable_Market_Kit);
        overallOperatableMarketForKits = view.findViewById(R.id.tv_Overall_Operatable_Market_for_Kits);
        overallServiceableOpportunityForApps = view.findViewById(R.id.tv_Overall_Serviceable_Opportunity_for_Apps);
        overallServiceableOpportunityForKits = view.findViewById(R.id.tv_Overall_Serviceable_Opportunity_for_Kits);
        giftingOpportunityForApps = view.findViewById(R.id.tv_Gifting_Opportunity_for_Apps);
        deriveOpportunitiesLayout = view.findViewById(R.id.ll_derive_opportunities);
        estimateIncomeButton = view.findViewById(R.id.btn_Click_to_Estimate_Income);
        estimateIncomeLayout = view.findViewById(R.id.ll_estimate_income);
        expectedDownloadsSubscription = view.findViewById(R.id.tv_Expected_Downloads_Subscription);
        expectedRegistrationSubscription = view.findViewById(R.id.tv_Expected_Registration_Subscription);
        expectedAnnualSubscription = view.findViewById(R.id.tv_Expected_Annual_Subscription);
        estimateYearlyIncome = view.findViewById(R.id.tv_Estimate_Yearly_Income);
        averageMonthlyIncome = view.findViewById(R.id.tv_Average_Monthly_Income);

        // Checks the inputs and shows the market breakdown, without any income figures.
        deriveOpportunitiesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hide any earlier income estimate
                estimateIncomeLayout.setVisibility(View.INVISIBLE);
                // Get input value
                int downloadPercent;
                // All ten fields are parsed again on each click, so edits made since the last
                // click always take effect.
                try {
                    addressablePopulation = EditTextUtils.parseIntText(addressablePopulationInput);
                    appSubscriptionValue = EditTextUtils.parseIntText(appSubscriptionValueInput);
                    appsLaunched = EditTextUtils.parseIntText(appsLaunchedInput);
                    averageReusableKit = EditTextUtils.parseIntText(averageKitInput);
                    kitsLaunched = EditTextUtils.parseIntText(kitsLaunchedInput);
                    targetApps = EditTextUtils.parseIntText(targetAppsInput);
                    targetKits = EditTextUtils.parseIntText(targetKitsInput);
                    downloadPercent = EditTextUtils.parseIntText(downloadPercentInput);
                    registrationPercent = EditTextUtils.parseIntText(registrationPercentInput);
                    annualPercent = EditTextUtils.parseIntText(annualPercentInput);
                } catch (NumberFormatException e) {
                    // Fields parsed before the failing one already hold their new values, and
                    // nothing on screen is updated.
                    Toast.makeText(getActivity(), "Please enter a whole number in every field", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The 30L forces long arithmetic so a large population cannot overflow int.
                // Integer division truncates: 1000 gives 300, and 7 gives 210 / 100 = 2.
                long operatableMarketApp = addressablePopulation * 30L / 100;
                // With 2 apps and 300 people this gives 600; the long operand keeps the product in
                // long.
                long overallOperatableMarketForApp = appsLaunched * operatableMarketApp;
                // A quarter of the app market, truncated: 300 gives 75, 10 gives 2.
                long operatableMarketKit = operatableMarketApp * 25 / 100;
                // This uses the target kit count, not the launched count: 2 target kits times 75
                // gives 150.
                long overallOperatableMarketForKit = targetKits * operatableMarketKit;
                // 90% of the overall app market, truncated: 600 gives 540.
                long overallServiceableOpportunityForApps = overallOperatableMarketForApp * 90 / 100;
                // Shown as the same number as the serviceable app figure.
                long giftingOpportunityForApp = overallServiceableOpportunityForApps;

                // The checks run in a fixed order, and only the first one that fails is reported.
                // Targets must not exceed launched counts, counts must be at most 5 and percents
                // at most 100. Results appear only when all of them pass.
                if (targetApps <= appsLaunched) {
                    if (appsLaunched <= 5) {
                        if (targetApps <= 5) {
                            if (targetKits <= kitsLaunched) {
                                if (kitsLaunched <= 5) {
                                    if (targetKits <= 5) {
                                        if (downloadPercent <= 100) {
                                            if (registrationPercent <= 100) {
                                                if (annualPercent <= 100) {
                                                    // The derive layout stays visible after this, even
                                                    // if a later click fails a check, so older figures
                                                    // can remain on screen.
                                                    deriveOpportunitiesLayout.setVisibility(View.VISIBLE);
                                                    operateMarketApp.setText(PopulationFragment.formatNumber(String.valueOf(operatableMarketApp)));
                                                    overallOperatableMarketForApps.setText(PopulationFragment.formatNumber(String.valueOf(overallOperatableMarketForApp)));
                                                    // The qualified name is needed here because the
                                                    // local long operatableMarketKit hides the TextView
                                                    // field of the same name.
                                                    PopulationFragment.this.operatableMarketKit.setText(PopulationFragment.formatNumber(String.valueOf(operatableMarketKit)));
                                                    overallOperatableMarketForKits.setText(PopulationFragment.formatNumber(String.valueOf(overallOperatableMarketForKit)));
                                                    PopulationFragment.this.overallServiceableOpportunityForApps.setText(PopulationFragment.formatNumber(String.valueOf(overallServiceableOpportunityForApps)));
                                                    overallServiceableOpportunityForKits.setText(PopulationFragment.formatNumber(String.valueOf(overallOperatableMarketForKit)));
                                                    giftingOpportunityForApps.setText(PopulationFragment.formatNumber(String.valueOf(giftingOpportunityForApp)));
                                                } else {
                                                    // setError marks the field in the form; for the two
                                                    // target-against-launched checks a Toast is used
                                                    // instead.
                                                    annualPercentInput.setError("Max Percent 100");
                                                }
                                            } else {
                                                registrationPercentInput.setError("Max Percent 100");
                                            }
                                        } else {
                                            downloadPercentInput.setError("Max Percent 100");
                                        }
                                    } else {
                                        targetKitsInput.setError("Target Number of Kits/Learner Max up to 5");
                                    }
                                } else {
                                    kitsLaunchedInput.setError("Number of Reusable Kits Launched Max up to 5");
                                }
                            } else {
                                Toast.makeText(getActivity(), "Target Number of Kits/Learner must be either less than or equal to Number of Reusable Kits Launched", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            targetAppsInput.setError("Target Number Of Apps/Learner must be either less than or equal to Number of Apps Launched");
                        }
                    } else {
                        appsLaunchedInput.setError("Number Of Apps Launched Max Up to 5");
                    }
                } else {
                    Toast.makeText(getActivity(), "Target Number Of Apps/Learner must be either less than or equal to Number of Apps Launched", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Computes income straight from the inputs. It does not run the derive checks, so
        // out-of-range counts or percents still produce figures.
        estimateIncomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get input value
                int downloadPercent;
                try {
                    // The parsing mirrors the derive listener, including the early return on a
                    // non-numeric field.
                    addressablePopulation = EditTextUtils.parseIntText(addressablePopulationInput);
                    appSubscriptionValue = EditTextUtils.parseIntText(appSubscriptionValueInput);
                    appsLaunched = EditTextUtils.parseIntText(appsLaunchedInput);
                    averageReusableKit = EditTextUtils.parseIntText(averageKitInput);
                    kitsLaunched = EditTextUtils.parseIntText(kitsLaunchedInput);
                    targetApps = EditTextUtils.parseIntText(targetAppsInput);
                    targetKits = EditTextUtils.parseIntText(targetKitsInput);
                    downloadPercent = EditTextUtils.parseIntText(downloadPercentInput);
                    registrationPercent = EditTextUtils.parseIntText(registrationPercentInput);
                    annualPercent = EditTextUtils.parseIntText(annualPercentInput);
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "Please enter a whole number in every field", Toast.LENGTH_SHORT).show();
                    return;
                }

                // These use the same 30% and 25% truncating formulas as the derive listener, so
                // both screens agree on the market sizes.
                long operatableMarketApp = addressablePopulation * 30L / 100;
                long operatableMarketKit = operatableMarketApp * 25 / 100;
                // Example with 1000 people, 2 apps and a 50% download rate: 2 * 300 * 90 / 100 =
                // 540, then 270 after the download percent, 216 registered at an 80% registration
                // rate, and 108 annual at a 50% annual rate.
                long ExpectedDownloadsSubscription = appsLaunched * operatableMarketApp * 90 / 100;
                // Each funnel step multiplies before dividing by 100, so long truncation happens
                // once per step rather than turning small rates into zero.
                long ExpectedDownloadsSubscriptionFinal = ExpectedDownloadsSubscription * downloadPercent / 100;
                long ExpectedRegistrationSubscription = ExpectedDownloadsSubscriptionFinal * registrationPercent / 100;
                long ExpectedAnnualSubscription = ExpectedRegistrationSubscription * annualPercent / 100;
                float incomeRate;
                // The labels are compared as exact strings, so a spinner label that differs in
                // spelling or case falls to the default branch with a zero rate.
                String advisorType = advisorTypeSpinner.getSelectedItem().toString();
                String membershipType = membershipTypeSpinner.getSelectedItem().toString();

                // Income rate depends on membership, advisor type and, for advisors, gender
                if (membershipType.equals("Free")) {
                    // Free membership rates are lower than the rates in the else branch for every
                    // advisor type.
                    switch (advisorType) {
                        case "Super Advisor":
                            incomeRate = 0.04f;
                            subscriptionRate = incomeRate;
                            break;
                        case "TP":
                            incomeRate = 0.02f;
                            subscriptionRate = incomeRate;
                            break;
                        case "BDP":
                            incomeRate = 0.03f;
                            subscriptionRate = incomeRate;
                            break;
                        case "Advisor":
                            // Only the exact label "Male" gets the higher rate; any other gender
                            // selection gets the lower one.
                            if (genderSpinner.getSelectedItem().toString().equals("Male")) {
                                incomeRate = 0.11f;
                                subscriptionRate = incomeRate;
                            } else {
                                incomeRate = 0.1f;
                                subscriptionRate = incomeRate;
                            }
                            break;
                        default:
                            // A zero rate makes both income figures 0.00 for an unknown advisor
                            // type.
                            incomeRate = 0;
                    }
                } else {
                    // Any membership label other than "Free" takes these higher rates.
                    switch (advisorType) {
                        case "Super Advisor":
                            incomeRate = 0.06f;
                            subscriptionRate = incomeRate;
                            break;
                        case "TP":
                            incomeRate = 0.04f;
                            subscriptionRate = incomeRate;
                            break;
                        case "BDP":
                            incomeRate = 0.05f;
                            subscriptionRate = incomeRate;
                            break;
                        case "Advisor":
                            if (genderSpinner.getSelectedItem().toString().equals("Male")) {
                                incomeRate = 0.2f;
                                subscriptionRate = incomeRate;
                            } else {
                                incomeRate = 0.18f;
                                subscriptionRate = incomeRate;
                            }
                            break;
                        default:
                            incomeRate = 0;
                    }
                }

                // Example: 2 target kits times a kit market of 75 gives 150 kits.
                long OverAllOperatableMarketForKit = targetKits * operatableMarketKit;
                // Continuing the example above, 108 annual subscriptions at a value of 100 give
                // 10800.
                long Revenue_From_Subscription = appSubscriptionValue * ExpectedAnnualSubscription;
                long Revenue_From_Reusable_Kits = averageReusableKit * OverAllOperatableMarketForKit;
                // The long sum is converted to float before the rate is applied. With 150 kits at
                // 50 (7500) plus 10800, and the 0.2 rate, the result is about 3660.
                float Annual_Revenue = (Revenue_From_Reusable_Kits + Revenue_From_Subscription) * incomeRate;
                // With the example above, 3660 divided over 12 months gives 305.
                float MonthlyIncome = Annual_Revenue / 12;

                // The estimate layout is made visible here and hidden again by the next derive
                // click.
                estimateIncomeLayout.setVisibility(View.VISIBLE);
                expectedDownloadsSubscription.setText(PopulationFragment.formatNumber(String.valueOf(ExpectedDownloadsSubscriptionFinal)));
                expectedRegistrationSubscription.setText(PopulationFragment.formatNumber(String.valueOf(ExpectedRegistrationSubscription)));
                expectedAnnualSubscription.setText(PopulationFragment.formatNumber(String.valueOf(ExpectedAnnualSubscription)));
                // The number is first rounded to two decimals and then regrouped by formatNumber,
                // which drops trailing zeros: 3660 shows as "3,660" and 1234.5 as "1,234.5".
                estimateYearlyIncome.setText(PopulationFragment.formatNumber(String.valueOf(String.format(Locale.US, "%.2f", Annual_Revenue))));
                averageMonthlyIncome.setText(PopulationFragment.formatNumber(String.valueOf(String.format(Locale.US, "%.2f", MonthlyIncome))));
            }
        });

        // The returned view is the one inflated above, with both listeners already attached.
        return view;
    }
}
