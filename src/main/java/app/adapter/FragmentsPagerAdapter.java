/*
 * Backs a ViewPager with a fixed list of StreetViewFragment pages. getItem returns the instance
 * already in the list rather than creating one, and getCount is the list size.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.streetview.StreetViewFragment;

/**
 * Pages of one street views tab, one StreetViewFragment per place. A new adapter is set on each
 * tab switch, so pages are built from the list handed in, not looked up by position.
 */
public class FragmentsPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<StreetViewFragment> list;

    public FragmentsPagerAdapter(FragmentManager fm, ArrayList<StreetViewFragment> list) {
        // With this behavior only the page on screen reaches RESUMED; neighbouring pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
