/*
 * Click handler that ignores every click whatever its mode; the shared NO_OP instance serves views
 * that need a listener with no action, such as the gift images in GifterListingAdapter.
 */
package app.nav;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    public final int mode;

    public static final PlaceholderClickListener NO_OP = new PlaceholderClickListener(0);

    public static final PlaceholderClickListener OPEN_DASHBOARD =
            new PlaceholderClickListener(1);

    public PlaceholderClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                return;
            case 0:
                // intentionally empty
                return;
        }
    }

}
