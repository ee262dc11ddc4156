/*
 * Click handler tied to one GifterListing activity: a click calls that activity's onBackPressed,
 * so whatever back handling the activity defines runs, as it does for the system back key.
 */
package app.nav;

import android.view.View;

import com.dalvelor.madsmaniaadvisor.creategiftpage.GifterListing;

public final class GifterListingClickListener implements View.OnClickListener {
    public final int mode;
    public final GifterListing listing;

    @Override
    public final void onClick(View view) {
        // Every mode, including 0, goes back; mode changes nothing here.
        switch (this.mode) {
            case 0:
                this.listing.onBackPressed();
                return;
            default:
                this.listing.onBackPressed();
                return;
        }
    }

    public GifterListingClickListener(GifterListing gifterListing, int mode) {
        this.mode = mode;
        this.listing = gifterListing;
    }

}
