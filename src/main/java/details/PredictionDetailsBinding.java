/*
 * Holds the prediction details views as final references that are set once, in the constructor.
 * The binding does no lookup itself: the caller finds each view and passes it in, and the binding
 * only carries them to the code that fills in the texts and images.
 */
package details;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of fragment_prediction_details, in the order that PredictionDetailsFragment finds
 * them: the away form, away team, details, home form and home team texts, the two logos, the
 * toolbar, then start time, prediction and tip reasoning.
 */
public final class PredictionDetailsBinding {
    public final RelativeLayout root;
    /**
     * There are six form slots per side, and the binding itself never decides how many of them are
     * shown.
     */
    public final TextView awayForm1;
    public final TextView awayForm2;
    public final TextView awayForm3;
    public final TextView awayForm4;
    public final TextView awayForm5;
    public final TextView awayForm6;
    public final TextView awayScore;
    public final TextView league;
    public final TextView homeForm1;
    public final TextView homeForm2;
    public final TextView homeForm3;
    public final TextView homeForm4;
    public final TextView homeForm5;
    public final TextView homeForm6;
    public final TextView homeTeam;
    public final ImageView awayLogo;
    public final ImageView homeLogo;
    public final MaterialToolbar toolbar;
    public final TextView date;
    public final TextView result;
    public final TextView stadium;

    /**
     * The parameter order is the contract with the caller. Most parameters share the TextView
     * type, so swapping two of them still compiles and simply shows text in the wrong place. Each
     * argument is stored unchanged in the field of the same name, in the same order.
     */
    public PredictionDetailsBinding(RelativeLayout root, TextView awayForm1, TextView awayForm2, TextView awayForm3,
            TextView awayForm4, TextView awayForm5, TextView awayForm6, TextView awayScore, TextView league,
            TextView homeForm1, TextView homeForm2, TextView homeForm3, TextView homeForm4, TextView homeForm5,
            TextView homeForm6, TextView homeTeam, ImageView awayLogo, ImageView homeLogo, MaterialToolbar toolbar,
            TextView date, TextView result, TextView stadium) {
        this.root = root;
        this.awayForm1 = awayForm1;
        this.awayForm2 = awayForm2;
        this.awayForm3 = awayForm3;
        this.awayForm4 = awayForm4;
        this.awayForm5 = awayForm5;
        this.awayForm6 = awayForm6;
        this.awayScore = awayScore;
        this.league = league;
        this.homeForm1 = homeForm1;
        this.homeForm2 = homeForm2;
        this.homeForm3 = homeForm3;
        this.homeForm4 = homeForm4;
        this.homeForm5 = homeForm5;
        this.homeForm6 = homeForm6;
        this.homeTeam = homeTeam;
        this.awayLogo = awayLogo;
        this.homeLogo = homeLogo;
        this.toolbar = toolbar;
        this.date = date;
        this.result = result;
        this.stadium = stadium;
    }
}
