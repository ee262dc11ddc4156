package app.advisor.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

public class PagerTabAdapter extends f0_2 {
    public int count;

    public PagerTabAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager, count);
        this.count = count;
    }




    /**
     * Returns the same count that was passed to the superclass constructor.
     */
    @Override
    public int c() {
        return count;
    }





}
