/*
 * Supplies the live section's ViewPager2 pages straight from a list of fragments that the caller
 * hands in.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages of the live section: the given fragments, in their order.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * The list is untyped, so each element must be a Fragment or the cast when a page is created
     * fails.
     */
    public final ArrayList pages;

    public TabPagerAdapter(Fragment host, ArrayList pages) {
        super(host);
        this.pages = pages;
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
