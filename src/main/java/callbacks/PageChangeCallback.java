package callbacks;

import androidx.viewpager2.widget.ViewPager2;

import app.handlers.BaseMatchesF;

/**
 * The live section's pager callback (kind 2, the only one built): remembers the page now shown.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public PageChangeCallback(Object host, int kind) {
    }

    @Override
    public final void onPageSelected(int position) {
        BaseMatchesF.selectedTab = position;
    }
}
