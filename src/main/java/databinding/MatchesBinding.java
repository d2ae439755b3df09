/*
 * Holds the offers screen's views as public, mutable fields with no bind method of its own, so
 * whatever builds it must assign each field before use.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of the offers screen (layout fragment_offers).
 */
public final class MatchesBinding {
    /**
     * Every field stays null until set; code reading one must run after the binding is filled.
     */
    public FrameLayout root;
    public MaterialButton firstButton;
    public MaterialButton secondButton;
    public LinearProgressIndicator progressIndicator;
    public MaterialButton thirdButton;
    public LinearLayout emptyLayout;
    public MaterialButton fourthButton;
    public RecyclerView recyclerView;
    public MaterialButton fifthButton;
    public MaterialButton sixthButton;
}
