package bindings;

import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.platform.ResultsStateBinding;

/**
 * Views of the live section (fragment_live): banner frame, toolbar with its two buttons, the
 * search results panel, the tabs and their pager.
 */
public final class LiveSectionBinding {
    public FrameLayout contentFrame;
    public MaterialToolbar toolbar;
    public ResultsStateBinding resultsState;
    public MaterialButton firstButton;
    public MaterialButton secondButton;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
}
