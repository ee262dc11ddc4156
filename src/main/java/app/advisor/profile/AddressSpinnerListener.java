/*
 * Writes the chosen proof of address label into a public field of the page it was built with, so
 * the spinner and the page share that one value.
 */
package app.advisor.profile;

import android.view.View;
import android.widget.AdapterView;

import com.dalvelor.madsmaniaadvisor.myprofilesection.KycDocPage;

/**
 * Stores the chosen proof of address type (saved as poadocname) in KycDocPage.addressDocName.
 * Entry 0 of the array is the prompt and stores "", so KycDocClickListener asks for a choice.
 */
public final class AddressSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final KycDocPage page;

    public AddressSpinnerListener(KycDocPage page) {
        this.page = page;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns the adapter's entry and toString turns it into the label:
        // position 2 stores the third entry, and position 0 resets the field to empty.
        page.addressDocName = position == 0 ? "" : parent.getItemAtPosition(position).toString();
    }

    /**
     * Leaves the last stored value in place when the selection goes away.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
