/*
 * Holds the inflated views of either fragment layout in one immutable object, and layoutKind tells
 * which layout the views came from.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding shared by fragment_first (kind 0, used by FirstFragment) and fragment_second
 * (kind 1, used by SecondFragment). The fragments inflate the layout and hand in its views.
 */
public final class FragmentFirstBinding {
    public final ConstraintLayout root;
    public final Button buttonFirst;
    public final Button button;
    public final TextView textView;
    public final int layoutKind;

    /**
     * The single button argument fills both buttonFirst and button, so the two fields always name
     * the same view.
     */
    public FragmentFirstBinding(ConstraintLayout root, Button button, TextView textView, int layoutKind) {
        this.root = root;
        this.buttonFirst = button;
        this.button = button;
        this.textView = textView;
        this.layoutKind = layoutKind;
    }
}
