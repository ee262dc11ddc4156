/*
 * Builds an income target calculator. onCreateView inflates the form, binds its views to public
 * fields and installs a click listener. Each click parses the integer inputs and takes a
 * commission rate and an advisor multiplier from the selected spinner text. It then chains rounded
 * float steps from the target income down to a total market figure, reveals the results layout and
 * fills each text view through formatNumber. Spinner checks compare exact item strings, so an item
 * text matching no case falls to the default paths.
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

public class IncomeFragment extends Fragment {

	public Spinner advisorTypeSpinner, genderSpinner, membershipSpinner;
	public EditText targetIncomeInput, subscriptionInput, reusableKitSubscriptionInput, appsAvailableInput, reusableKitsInput, conversionInput, maxAppsInput;
	public Button calculateButton;
	public TextView incentiveText, customersText, paidSubText, reusableKitText, overallGiftingText, giftingAppText, marketSizeText, tamText;
	public LinearLayout resultsLayout;

	/**
	 * Filled from the inputs on each successful click and read by the calculation that follows;
	 * commissionRate keeps the rate last chosen by getCommissionRate.
	 */
	public int targetMonthlyIncome,subscriptionValue,appsAvailable,conversionRate;
	public float commissionRate;



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment__income, container, false);

		// Initialize Views
		advisorTypeSpinner = view.findViewById(R.id.spinner_advisor_type);
		genderSpinner = view.findViewById(R.id.spinner_gender);
		membershipSpinner = view.findViewById(R.id.spinner_membership_type);
		targetIncomeInput = view.findViewById(R.id.et_Target_Monthly_Income);
		subscriptionInput = view.findViewById(R.id.et_App_Subscription_Value);
		EditText averageKitPriceInput = view.findViewById(R.id.et_Average_Reusable_kit_Price);
		reusableKitSubscriptionInput = view.findViewById(R.id.et_Reusable_Kit_of_Apps_Subscription);
		appsAvailableInput = view.findViewById(R.id.et_Number_of_Apps_available);
		reusableKitsInput = view.findViewById(R.id.et_Number_of_Reusable_Kits_Available);
		conversionInput = view.findViewById(R.id.et_Free_to_Paid_Subscription_Conversion);
		maxAppsInput = view.findViewById(R.id.et_Max_Apps_Subscription_by_a_Learner);
		calculateButton = view.findViewById(R.id.btn_Click_to_Know_Target);

		incentiveText = view.findViewById(R.id.tv_Incentive_Amount_Subscription_or_sales);
		customersText = view.findViewById(R.id.tv_Number_of_customers_required);
		paidSubText = view.findViewById(R.id.tv_Number_of_Paid_Sub_required);
		reusableKitText = view.findViewById(R.id.tv_Number_of_Reusable_Kit);
		overallGiftingText = view.findViewById(R.id.tv_Number_of_overall_App_gifting_required);
		giftingAppText = view.findViewById(R.id.tv_Gifting_App_required);
		marketSizeText = view.findViewById(R.id.tv_Operatable_Market_Size_Required);
		tamText = view.findViewById(R.id.tv_TAM);
		resultsLayout = view.findViewById(R.id.ll_derive_opportunities);


		// Every click rereads all inputs. An empty or non-integer field throws
		// NumberFormatException in parseIntText: a toast asks for whole numbers and no result is
		// shown.
		calculateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Get values from EditTexts
				try {
					// If a parse fails, fields assigned before it keep their new values, and the
					// early return leaves any earlier results on screen unchanged.
					targetMonthlyIncome = EditTextUtils.parseIntText(targetIncomeInput);
					subscriptionValue = EditTextUtils.parseIntText(subscriptionInput);
					int kitValue = EditTextUtils.parseIntText(subscriptionInput); //TODO it is never used
					int kitSubPrice = EditTextUtils.parseIntText(reusableKitSubscriptionInput); //TODO it is never used
					appsAvailable = EditTextUtils.parseIntText(appsAvailableInput);
					int numKits = EditTextUtils.parseIntText(reusableKitsInput); //TODO: it is never used.
					conversionRate = EditTextUtils.parseIntText(conversionInput);
					int maxAppSub = EditTextUtils.parseIntText(maxAppsInput); //TODO it is never used
				} catch (NumberFormatException e) {
					Toast.makeText(getActivity(), "Please enter a whole number in every field", Toast.LENGTH_SHORT).show();
					return;
				}

				// Calculate commission rate
				getCommissionRate();

				// Calculate advisor type value
				getAdvisorTypeValue();

				// Worked example: a subscription of 1000 for a paid Male Advisor gives rate 0.20
				// and incentive 200. A target of 20000 gives 100 customers, split into 75 paid and
				// 25 kits. Conversion 4 gives 300 giftings, 10 apps gives 30 per app, multiplier 1
				// gives a market of 120, and 120 / 0.30 gives 400.
				float incentiveAmount = subscriptionValue * getCommissionRate();
				// int divided by float is float division. A zero incentive, as when the rate is 0,
				// yields Infinity, which Math.round(float) turns into Integer.MAX_VALUE; the int
				// result is widened back to float.
				float customersRequired = Math.round(targetMonthlyIncome/incentiveAmount);
				float paidSubRequired = Math.round(75.0f * customersRequired / 100.0f);
				float reusableKitRequired = Math.round(25.0f * customersRequired / 100.0f);
				float overallGifting = Math.round(conversionRate* paidSubRequired);
				// appsAvailable of 0 gives Infinity here, or NaN when overallGifting is also 0,
				// which Math.round maps to 0.
				float giftingAppRequired = Math.round(overallGifting/appsAvailable);
				float marketSizeRequired = Math.round(4 * giftingAppRequired * getAdvisorTypeValue());
				// Dividing by the double 0.30 makes this step double arithmetic;
				// Math.round(double) returns a long, stored back as float.
				float tamRequired = Math.round(marketSizeRequired / (0.30));

				resultsLayout.setVisibility(View.VISIBLE);
				// These four round to whole numbers again before formatting. The last four pass
				// the float's text, such as "300.0" or "1.0E7", which formatNumber parses back and
				// prints without the trailing fraction.
				incentiveText.setText(formatNumber(String.valueOf(Math.round(incentiveAmount))));
				customersText.setText(formatNumber(String.valueOf(Math.round(customersRequired))));
				paidSubText.setText(formatNumber(String.valueOf(Math.round(paidSubRequired))));
				reusableKitText.setText(formatNumber(String.valueOf(Math.round(reusableKitRequired))));
				overallGiftingText.setText(formatNumber(String.valueOf(overallGifting)));
				giftingAppText.setText(formatNumber(String.valueOf(giftingAppRequired)));

				marketSizeText.setText(formatNumber(String.valueOf(marketSizeRequired)));
				tamText.setText(formatNumber(String.valueOf(tamRequired)));
			}
		});

		return view;
	}


	/**
	 * Chooses the rate from the advisor type, from membership "Free" versus any other item, and,
	 * for Advisor only, from gender "Male" versus any other; a free female Advisor gets 0.10. A
	 * type matching no case leaves commissionRate at its previous value, 0 before any match.
	 */
	public float getCommissionRate() {
		String advisorType = advisorTypeSpinner.getSelectedItem().toString();
		boolean isFreeMembership = membershipSpinner.getSelectedItem().toString().equals("Free");

		switch (advisorType) {
			case "Super Advisor":
				commissionRate = isFreeMembership ? 0.04f : 0.06f;
				break;
			case "TP":
				commissionRate = isFreeMembership ? 0.02f : 0.04f;
				break;
			case "BDP":
				commissionRate = isFreeMembership ? 0.03f : 0.05f;
				break;
			case "Advisor":
				commissionRate = isFreeMembership ? (genderSpinner.getSelectedItem().toString().equals("Male") ? 0.11f : 0.10f)
						: (genderSpinner.getSelectedItem().toString().equals("Male") ? 0.20f : 0.18f);
				break;
		}
		return commissionRate;
	}

	/**
	 * Multiplier used in the market size step. An unmatched type returns 0, which makes both
	 * market size and the total market 0.
	 */
	public int getAdvisorTypeValue() {
		String selectedAdvisorType = advisorTypeSpinner.getSelectedItem().toString();
		switch (selectedAdvisorType) {
			case "Advisor":
				return 1;
			case "BDP":
				return 50;
			case "TP":
				return 250;
			case "Super Advisor":
				return 10;
			default:
				return 0;
		}
	}

	/**
	 * Non-numeric text throws NumberFormatException. The US number instance keeps at most three
	 * fraction digits, so 1234.5678 prints as 1,234.568.
	 */
	public static String formatNumber(String numberString) { // This function accepts a String as input and returns a String.
		if (!numberString.isEmpty()) { // Checks if the string is not empty.
			double number = Double.parseDouble(numberString); // Converts the string to a double.
			NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US); // Creates a NumberFormat instance with comma separator.
			return formatter.format(number); // Formats and returns the number as a string.
		} else {
			return "0"; // Returns "0" if the string is empty.
		}
	}
}
