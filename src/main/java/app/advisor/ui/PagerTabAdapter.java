package app.advisor.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.income.IncomeFragment;
import app.income.PopulationFragment;
import app.income.RewardsFragment;

/**
 * Supplies the pages of a tabbed pager: position 0 builds a PopulationFragment, position 1 an
 * IncomeFragment, and any later position a RewardsFragment.
 */
public class PagerTabAdapter extends FragmentPagerAdapter {
    public int count;

    public PagerTabAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager, count);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new PopulationFragment() : position == 1 ? new IncomeFragment() : new RewardsFragment();
    }

    @Override
    public int getCount() {
        // The page count is the value given at construction; it is not taken from the three
        // fragment types.
        return count;
    }





}
