package bindings;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import layouts.EmptyStateBinding;

/**
 * Views of the Transfers screen (layout transfers), filled in by TransfersF.onCreateView.
 */
public final class MatchesBinding {
    public RelativeLayout root;
    // The root again, under the name that the snackbar of TaskRunnable reads.
    public RelativeLayout contentLayout;
    public FrameLayout adContainer;
    public TextView bodyText;
    public MaterialButton btnRetry;
    public EmptyStateBinding emptyState;
    public MaterialButton gossipAction;
    public NestedScrollView scrollView;
    public MaterialButton prevBtn;
    public FrameLayout contentFrame;
    public MaterialToolbar toolbar;
    public HeaderBinding header;
}
