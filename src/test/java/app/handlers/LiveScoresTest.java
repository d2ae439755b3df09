package app.handlers;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.AppTestBase;

import com.zalnevan.LiveSectionF;

import org.junit.Test;

import sure.bet.predictions.taibet.R;

/** Job 12: live scores, with the scheduled, live and finished pages. */
public class LiveScoresTest extends AppTestBase {

    private static String league(String name, String time, String teams, String scores) {
        return "[{\"name\":\"" + name + "\",\"matches\":[{\"time\":\"" + time + "\",\"teams\":\"" + teams
                + "\",\"scores\":\"" + scores + "\"}]}]";
    }

    private LiveSectionF open() {
        launch(null);
        controller.get().findViewById(R.id.home_button_live).performClick();
        idle();
        return (LiveSectionF) currentScreen();
    }

    private BaseMatchesF page(LiveSectionF f, int position) {
        f.binding.tabLayout.getTabAt(position).select();
        idle();
        return (BaseMatchesF) f.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void eachTabListsItsMatchesFromTheBackend() throws Exception {
        serve("scheduled.php", league("Premier League", "18:00", "Arsenal-Chelsea", ""));
        serve("scores_android.php", league("La Liga", "45'", "Betis-Sevilla", "1 - 0"));
        serve("finished.php", league("Serie A", "FT", "Roma-Lazio", "2 - 2"));
        LiveSectionF f = open();

        BaseMatchesF scheduled = page(f, 0);
        waitFor(() -> scheduled.items.size() == 2);
        System.out.println("tabs " + f.binding.tabLayout.getTabAt(0).getText() + f.binding.tabLayout.getTabCount());
        BaseMatchesF live = page(f, 1);
        waitFor(() -> live.items.size() == 2);
        BaseMatchesF finished = page(f, 2);
        waitFor(() -> finished.items.size() == 2);
        assertEquals(View.GONE, finished.emptyView.getVisibility());
    }
}
