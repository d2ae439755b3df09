package com.zalnevan;

import app.testing.AppTestBase;
import org.junit.Test;
import sure.bet.predictions.taibet.R;

public class PredDebugTest extends AppTestBase {
    @Test
    public void debug() throws Exception {
        serve("predictions_android.php", "[]");
        launch(null);
        controller.get().findViewById(R.id.home_button_predictions).performClick();
        idle();
        Predictions f = (Predictions) currentScreen();
        f.binding.resultsState.searchView.setVisibility(android.view.View.GONE);
        f.binding.resultTypeButton.performClick();
        for (int i = 0; i < 20; i++) { idle(); Thread.sleep(50); }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("SV vis=" + f.binding.resultsState.searchView.getVisibility() + " showing=" + f.binding.resultsState.searchView.isShowing());
        f.binding.resultsState.searchView.hide();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("SV vis=" + f.binding.resultsState.searchView.getVisibility() + " showing=" + f.binding.resultsState.searchView.isShowing());
    }
}
