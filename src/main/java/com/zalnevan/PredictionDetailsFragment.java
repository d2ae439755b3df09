/*
 * Shows one match prediction. onCreate reads a FreeMatch from the fragment arguments, onCreateView
 * finds the twenty-one required views and stores them in a PredictionDetailsBinding, and
 * onViewCreated fills those views from the match. Team logos load through Glide with a
 * placeholder. Each recent-form letter is written into one of six slots per team and coloured by
 * setFormBackground. The calls depend on that lifecycle order, because onViewCreated reads both
 * match and binding, and only onCreate and onCreateView set them.
 */
package com.zalnevan;

import details.PredictionDetailsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.handlers.BackPressedHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.MaterialToolbar;
import app.handlers.ViewClickListener;
import com.models.FreeMatch;

import app.handlers.BillingAdsFragment;

import views.ViewBindings;

import sure.bet.predictions.taibet.R;

public class PredictionDetailsFragment
    extends BillingAdsFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreate from the argument stored under param1. A FreeMatch must be supplied there
     * before the view is created, because onViewCreated reads its fields directly.
     */
    public FreeMatch match;
    /**
     * Holds every view found in onCreateView; onViewCreated reaches views only through it.
     */
    public PredictionDetailsBinding binding;

    // Colours a form letter: draw, loss or win; other values are left as they are.
    public static void setFormBackground(TextView textView, String str) {
        // getClass serves as a null check, so a null str throws a NullPointerException at this
        // point.
        str.getClass();
        int color;
        // 65535 is the largest char value and lies outside 0 to 2, so it marks "no letter matched"
        // and leads to the default branch below.
        char index = 65535;
        // A one-character string's hash code is that character's code, so "D", "L" and "W" hash to
        // 68, 76 and 87. The equals call confirms the match, because other strings can share those
        // hash codes. For example, "W" gives 87, equals succeeds, and index becomes 2.
        switch (str.hashCode()) {
            case
                68:
                if (str.equals("D")) {
                    index = 0;
                }
                break;
            case
                76:
                if (str.equals("L")) {
                    index = 1;
                }
                break;
            case
                87:
                if (str.equals("W")) {
                    index = 2;
                }
                break;
        }
        // Maps the index to a framework colour: 0 grey, 1 dark red, 2 dark green. Any other
        // string, such as "w" (hash 119) or "DW" (hash 2195), leaves index at the marker and
        // returns without touching the background.
        switch (index) {
            case
                0:
                color = android.R.color.darker_gray;
                break;
            case
                1:
                color = android.R.color.holo_red_dark;
                break;
            case
                2:
                color = android.R.color.holo_green_dark;
                break;
            default:
                return;
        }
        // Reached only for the three known letters. color holds a colour resource id, which
        // setBackgroundResource resolves through the view's resources.
        textView.setBackgroundResource(color);
    }

    @Override
    public final View onCreateView(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        Bundle bundle
    ) {
        // Inflated without attaching, because the fragment manager places the returned view into
        // the container itself.
        View inflate = layoutInflater.inflate(
            2131558463,
            viewGroup,
            false
        );
        // id is updated before each lookup, so when one returns null, the exception names that
        // view. The lookups nest, so the binding is built only when all twenty-one views are
        // present.
        int id = 2131361871;
        TextView textView = (TextView) ViewBindings.findChildViewById(
            inflate,
            2131361871
        );
        // Each successful lookup opens the next nested level, and a null at any level jumps past
        // all the remaining levels to the throw at the end.
        if (textView != null) {
            id = 2131361872;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(
                inflate,
                2131361872
            );
            if (textView2 != null) {
                id = 2131361873;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(
                    inflate,
                    2131361873
                );
                if (textView3 != null) {
                    id = 2131361874;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(
                        inflate,
                        2131361874
                    );
                    if (textView4 != null) {
                        id = 2131361875;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(
                            inflate,
                            2131361875
                        );
                        if (textView5 != null) {
                            id = 2131361876;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(
                                inflate,
                                2131361876
                            );
                            if (textView6 != null) {
                                id = 2131361899;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(
                                    inflate,
                                    2131361899
                                );
                                if (textView7 != null) {
                                    id = 2131362065;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(
                                        inflate,
                                        2131362065
                                    );
                                    if (textView8 != null) {
                                        id = 2131362077;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(
                                            inflate,
                                            2131362077
                                        );
                                        if (textView9 != null) {
                                            id = 2131362078;
                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(
                                                inflate,
                                                2131362078
                                            );
                                            if (textView10 != null) {
                                                id = 2131362079;
                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(
                                                    inflate,
                                                    2131362079
                                                );
                                                if (textView11 != null) {
                                                    id = 2131362080;
                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(
                                                        inflate,
                                                        2131362080
                                                    );
                                                    if (textView12 != null) {
                                                        id = 2131362081;
                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(
                                                            inflate,
                                                            2131362081
                                                        );
                                                        if (textView13 != null) {
                                                            id = 2131362082;
                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(
                                                                inflate,
                                                                2131362082
                                                            );
                                                            if (textView14 != null) {
                                                                id = 2131362088;
                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(
                                                                    inflate,
                                                                    2131362088
                                                                );
                                                                if (textView15 != null) {
                                                                    id = 2131362100;
                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(
                                                                        inflate,
                                                                        2131362100
                                                                    );
                                                                    if (
                                                                        imageView !=
                                                                        null
                                                                    ) {
                                                                        id =
                                                                            2131362102;
                                                                        ImageView imageView2 =
                                                                            (ImageView) ViewBindings.findChildViewById(
                                                                                inflate,
                                                                                2131362102
                                                                            );
                                                                        if (
                                                                            imageView2 !=
                                                                            null
                                                                        ) {
                                                                            id =
                                                                                2131362273;
                                                                            // The toolbar is required because onViewCreated sets
                                                                            // its navigation click listener.
                                                                            MaterialToolbar materialToolbar =
                                                                                (MaterialToolbar) ViewBindings.findChildViewById(
                                                                                    inflate,
                                                                                    2131362273
                                                                                );
                                                                            if (
                                                                                materialToolbar !=
                                                                                null
                                                                            ) {
                                                                                id =
                                                                                    2131362296;
                                                                                TextView textView16 =
                                                                                    (TextView) ViewBindings.findChildViewById(
                                                                                        inflate,
                                                                                        2131362296
                                                                                    );
                                                                                if (
                                                                                    textView16 !=
                                                                                    null
                                                                                ) {
                                                                                    id =
                                                                                        2131362459;
                                                                                    TextView textView17 =
                                                                                        (TextView) ViewBindings.findChildViewById(
                                                                                            inflate,
                                                                                            2131362459
                                                                                        );
                                                                                    if (
                                                                                        textView17 !=
                                                                                        null
                                                                                    ) {
                                                                                        id =
                                                                                            2131362460;
                                                                                        TextView textView18 =
                                                                                            (TextView) ViewBindings.findChildViewById(
                                                                                                inflate,
                                                                                                2131362460
                                                                                            );
                                                                                        if (
                                                                                            textView18 !=
                                                                                            null
                                                                                        ) {
                                                                                            // The arguments are positional, so they must follow
                                                                                            // the constructor's parameter order. Swapping two
                                                                                            // TextViews would still compile but change which
                                                                                            // binding field holds which view.
                                                                                            this.binding =
                                                                                                new PredictionDetailsBinding(
                                                                                                    (RelativeLayout) inflate,
                                                                                                    textView,
                                                                                                    textView2,
                                                                                                    textView3,
                                                                                                    textView4,
                                                                                                    textView5,
                                                                                                    textView6,
                                                                                                    textView7,
                                                                                                    textView8,
                                                                                                    textView9,
                                                                                                    textView10,
                                                                                                    textView11,
                                                                                                    textView12,
                                                                                                    textView13,
                                                                                                    textView14,
                                                                                                    textView15,
                                                                                                    imageView,
                                                                                                    imageView2,
                                                                                                    materialToolbar,
                                                                                                    textView16,
                                                                                                    textView17,
                                                                                                    textView18
                                                                                                );
                                                                                            // The root is returned as a RelativeLayout, which
                                                                                            // the layout's root must be for the cast to succeed.
                                                                                            return (RelativeLayout) inflate;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the id left in place into a
        // resource name for the message; for example, if the eighth text view is absent, the
        // message names that view.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(id)
            )
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) this.binding.toolbar).setNavigationOnClickListener(
            new ViewClickListener(this, 1)
        );
        // Loads the home logo from match.homeLogo and shows the placeholder drawable until the
        // image arrives. requireContext throws if the fragment has no context.
        RequestBuilder homeRequest = (RequestBuilder) Glide.with(
            requireContext()
        ).load(
            this.match.homeLogo
        ).placeholder(R.drawable.placeholder);
        homeRequest.into(
            (ImageView) this.binding.homeLogo
        );
        // The away logo is loaded through its own request into the other image view, so the two
        // logos load independently.
        RequestBuilder awayRequest = (RequestBuilder) Glide.with(
            requireContext()
        ).load(
            this.match.awayLogo
        ).placeholder(R.drawable.placeholder);
        awayRequest.into(
            (ImageView) this.binding.awayLogo
        );
        this.binding.league.setText(this.match.details);
        ((TextView) this.binding.homeTeam).setText(
            this.match.homeTeam
        );
        ((TextView) this.binding.date).setText(
            this.match.startTime
        );
        // Fills up to six home form slots in order. The counter starts at 1 so that case i writes
        // element i-1; for example, i = 3 puts homeForm[2] into slot 3.
        FreeMatch freeMatch = this.match;
        // homeForm must be non-null because its length is read. An array of four fills slots 1 to
        // 4 and leaves slots 5 and 6 with their layout text and background. Entries past the sixth
        // match no case and are skipped.
        int length = freeMatch.homeForm.length;
        for (int i = 1; i < length + 1; i++) {
            switch (i) {
                case
                    1:
                    ((TextView) this.binding.homeForm1).setText(
                        freeMatch.homeForm[0]
                    );
                    // Colours the slot from the same entry just written, so a letter other than D,
                    // L or W is shown with the slot's existing background.
                    setFormBackground(
                        (TextView) this.binding.homeForm1,
                        this.match.homeForm[0]
                    );
                    break;
                case
                    2:
                    ((TextView) this.binding.homeForm2).setText(
                        freeMatch.homeForm[1]
                    );
                    setFormBackground(
                        (TextView) this.binding.homeForm2,
                        this.match.homeForm[1]
                    );
                    break;
                case
                    3:
                    ((TextView) this.binding.homeForm3).setText(
                        freeMatch.homeForm[2]
                    );
                    setFormBackground(
                        (TextView) this.binding.homeForm3,
                        this.match.homeForm[2]
                    );
                    break;
                case
                    4:
                    ((TextView) this.binding.homeForm4).setText(
                        freeMatch.homeForm[3]
                    );
                    setFormBackground(
                        (TextView) this.binding.homeForm4,
                        this.match.homeForm[3]
                    );
                    break;
                case
                    5:
                    ((TextView) this.binding.homeForm5).setText(
                        freeMatch.homeForm[4]
                    );
                    setFormBackground(
                        (TextView) this.binding.homeForm5,
                        this.match.homeForm[4]
                    );
                    break;
                case
                    6:
                    ((TextView) this.binding.homeForm6).setText(
                        freeMatch.homeForm[5]
                    );
                    setFormBackground(
                        (TextView) this.binding.homeForm6,
                        this.match.homeForm[5]
                    );
                    break;
            }
        }
        // The away form follows the same pattern into its own six slots. For example, {"W", "L"}
        // puts a green W in away slot 1 and a red L in slot 2, and leaves slots 3 to 6 unchanged.
        FreeMatch freeMatch2 = this.match;
        int length2 = freeMatch2.awayForm.length;
        for (int i = 1; i < length2 + 1; i++) {
            switch (i) {
                case
                    1:
                    ((TextView) this.binding.awayForm1).setText(
                        freeMatch2.awayForm[0]
                    );
                    // this.match is the same object as freeMatch2, so the text and the colour of
                    // each slot come from one entry.
                    setFormBackground(
                        (TextView) this.binding.awayForm1,
                        this.match.awayForm[0]
                    );
                    break;
                case
                    2:
                    ((TextView) this.binding.awayForm2).setText(
                        freeMatch2.awayForm[1]
                    );
                    setFormBackground(
                        (TextView) this.binding.awayForm2,
                        this.match.awayForm[1]
                    );
                    break;
                case
                    3:
                    ((TextView) this.binding.awayForm3).setText(
                        freeMatch2.awayForm[2]
                    );
                    setFormBackground(
                        (TextView) this.binding.awayForm3,
                        this.match.awayForm[2]
                    );
                    break;
                case
                    4:
                    ((TextView) this.binding.awayForm4).setText(
                        freeMatch2.awayForm[3]
                    );
                    setFormBackground(
                        (TextView) this.binding.awayForm4,
                        this.match.awayForm[3]
                    );
                    break;
                case
                    5:
                    ((TextView) this.binding.awayForm5).setText(
                        freeMatch2.awayForm[4]
                    );
                    setFormBackground(
                        (TextView) this.binding.awayForm5,
                        this.match.awayForm[4]
                    );
                    break;
                case
                    6:
                    ((TextView) this.binding.awayForm6).setText(
                        freeMatch2.awayForm[5]
                    );
                    setFormBackground(
                        (TextView) this.binding.awayForm6,
                        this.match.awayForm[5]
                    );
                    break;
            }
        }
        ((TextView) this.binding.stadium).setText(
            this.match.tipReasoning
        );
        ((TextView) this.binding.awayScore).setText(
            this.match.awayTeam
        );
        ((TextView) this.binding.result).setText(
            this.match.prediction
        );
        // The back callback is bound to the view lifecycle owner, so it is removed with this view
        // and a recreated view adds only its own.
        requireActivity()
            .getOnBackPressedDispatcher()
            .addCallback(
                getViewLifecycleOwner(),
                new BackPressedHandler(this, 2)
            );
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first, as the fragment lifecycle expects.
        super.onCreate(bundle);
        // Without arguments, the lookup is skipped and match stays null. With arguments but no
        // param1 entry, getParcelable returns null. Either way, match stays null, and
        // onViewCreated needs it non-null.
        if (getArguments() != null) {
            // The parcelable is cast to FreeMatch, so whatever is stored under param1 must be a
            // FreeMatch or the cast throws.
            this.match = (FreeMatch) getArguments().getParcelable("param1");
        }
    }
}
