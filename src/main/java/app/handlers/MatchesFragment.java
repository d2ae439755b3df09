/*
 * Shows a list whose visibility follows the static BillingAdsFragment.pendingQueue, switching
 * between the list and an empty layout, with several buttons and a progress indicator.
 * onCreateView checks every required child view and stores ten of them in a MatchesBinding.
 * onViewCreated then wires the OffersAdapter, the click listeners and a back-press handler, and
 * calls updateEmptyState. onListLoaded hands loaded data to a UiTask on the UI thread, and
 * hideLoadingIndicator hides the progress bar. binding must be set by onCreateView before any
 * other method touches the views.
 */
package app.handlers;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

import databinding.MatchesBinding;
import app.platform.UiTask;
import views.ViewFinder;

public class MatchesFragment extends BillingAdsFragment {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Null until onCreateView finds every required view.
     */
    public MatchesBinding binding;
    /**
     * Created in onViewCreated; updateEmptyState needs it to be set whenever the queue is not
     * empty.
     */
    public OffersAdapter adapter;

    @Override
    public final void hideLoadingIndicator() {
        // Acts only while the fragment is added; otherwise the indicator is left as it is.
        if (isAdded()) {
            LinearProgressIndicator indicator = (LinearProgressIndicator) this.binding.progressIndicator;
            // 0 is VISIBLE. When not shown, only callback t is removed and nothing is hidden.
            // Either way the indicator is then set to end as GONE (8).
            // Shown, it hides now once the minimum show time has passed, otherwise once it ends.
            // Example: elapsed 200 with minHideDelay 500 posts the hide 300 ms later, and
            // elapsed 600 hides at once.
            indicator.hide();
            ((LinearProgressIndicator) this.binding.progressIndicator).setVisibilityAfterHide(8);
        }
    }

    @Override
    public final void onListLoaded(ArrayList arrayList) {
        // Data may arrive after the fragment is detached; the check avoids requireActivity, which
        // throws when there is no activity.
        if (isAdded()) {
            // UiTask kind 27 receives this fragment and the list and runs on the main thread,
            // where views may be changed.
            requireActivity().runOnUiThread(new UiTask(27, this, arrayList));
        }
    }

    /**
     * Reads the static pendingQueue, so the result depends on shared state rather than on this
     * fragment's adapter. Empty shows only the empty layout; otherwise only the list is shown,
     * refreshed in full.
     */
    public final void updateEmptyState() {
        if (BillingAdsFragment.pendingQueue.isEmpty()) {
            ((RecyclerView) this.binding.recyclerView).setVisibility(8);
            ((LinearLayout) this.binding.emptyLayout).setVisibility(0);
            return;
        }
        ((LinearLayout) this.binding.emptyLayout).setVisibility(8);
        ((RecyclerView) this.binding.recyclerView).setVisibility(0);
        // notifyDataSetChanged redraws every row, because the change is not tracked item by item.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each lookup below first sets i to the id being checked, so the exception at the end
        // names the first missing view; for example, when the recycler view is absent, i holds its
        // id and the message shows that id's resource name.
        View inflate = layoutInflater.inflate(2131558465, viewGroup, false);
        int i = 2131361920;
        // The first LinearLayout and the four ImageViews are only checked for presence and are not
        // stored in the binding.
        if ((LinearLayout) ViewFinder.findChildView(inflate, 2131361920) != null) {
            i = 2131361928;
            if ((ImageView) ViewFinder.findChildView(inflate, 2131361928) != null) {
                i = 2131361929;
                if ((ImageView) ViewFinder.findChildView(inflate, 2131361929) != null) {
                    i = 2131361930;
                    if ((ImageView) ViewFinder.findChildView(inflate, 2131361930) != null) {
                        i = 2131361931;
                        if ((ImageView) ViewFinder.findChildView(inflate, 2131361931) != null) {
                            i = 2131361935;
                            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildView(inflate, 2131361935);
                            if (materialButton != null) {
                                i = 2131361957;
                                MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildView(inflate, 2131361957);
                                if (materialButton2 != null) {
                                    i = 2131362124;
                                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewFinder.findChildView(inflate, 2131362124);
                                    if (linearProgressIndicator != null) {
                                        i = 2131362144;
                                        MaterialButton materialButton3 = (MaterialButton) ViewFinder.findChildView(inflate, 2131362144);
                                        if (materialButton3 != null) {
                                            i = 2131362228;
                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(inflate, 2131362228);
                                            if (linearLayout != null) {
                                                i = 2131362302;
                                                MaterialButton materialButton4 = (MaterialButton) ViewFinder.findChildView(inflate, 2131362302);
                                                if (materialButton4 != null) {
                                                    i = 2131362304;
                                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(inflate, 2131362304);
                                                    if (recyclerView != null) {
                                                        i = 2131362319;
                                                        MaterialButton materialButton5 = (MaterialButton) ViewFinder.findChildView(inflate, 2131362319);
                                                        if (materialButton5 != null) {
                                                            i = 2131362320;
                                                            MaterialButton materialButton6 = (MaterialButton) ViewFinder.findChildView(inflate, 2131362320);
                                                            if (materialButton6 != null) {
                                                                // All fourteen lookups passed; the root is cast to
                                                                // FrameLayout, so the layout's root must be one.
                                                                FrameLayout root = (FrameLayout) inflate;
                                                                MatchesBinding matchesBinding = new MatchesBinding();
                                                                matchesBinding.root = root;
                                                                matchesBinding.firstButton = materialButton;
                                                                matchesBinding.secondButton = materialButton2;
                                                                matchesBinding.progressIndicator = linearProgressIndicator;
                                                                matchesBinding.thirdButton = materialButton3;
                                                                matchesBinding.emptyLayout = linearLayout;
                                                                matchesBinding.fourthButton = materialButton4;
                                                                matchesBinding.recyclerView = recyclerView;
                                                                matchesBinding.fifthButton = materialButton5;
                                                                matchesBinding.sixthButton = materialButton6;
                                                                // binding is assigned only after every field is
                                                                // filled, so later methods never see a partly filled
                                                                // binding.
                                                                this.binding = matchesBinding;
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns i into the name of the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // After the base setup, the adapter is attached with the progress indicator hidden (8 is
        // GONE). Five buttons each get a MatchesClickListener whose kind selects its action: the
        // second button gets kind 0, the fourth 1, the first 2, the fifth 3 and the sixth 4.
        super.onViewCreated(view, bundle);
        // Built before updateEmptyState below, which refreshes the adapter whenever the queue is not
        // empty.
        this.adapter = new OffersAdapter(this);
        ((LinearProgressIndicator) this.binding.progressIndicator).setVisibility(8);
        ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
        ((MaterialButton) this.binding.secondButton).setOnClickListener(new MatchesClickListener(this, 0));
        ((MaterialButton) this.binding.fourthButton).setOnClickListener(new MatchesClickListener(this, 1));
        ((MaterialButton) this.binding.firstButton).setOnClickListener(new MatchesClickListener(this, 2));
        ((MaterialButton) this.binding.fifthButton).setOnClickListener(new MatchesClickListener(this, 3));
        ((MaterialButton) this.binding.sixthButton).setOnClickListener(new MatchesClickListener(this, 4));
        updateEmptyState();
        // Tied to the view's lifecycle owner, so the dispatcher drops the callback when the view
        // is destroyed and a recreated view adds a fresh one; BackPressedHandler kind 4 holds this
        // fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedHandler(this, 4));
    }
}
