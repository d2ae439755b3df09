package com.zalnevan;

import android.view.View;
import app.testing.AppTestBase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import predictions.RequestHub;
import sure.bet.predictions.taibet.R;

public class PredDebugTest extends AppTestBase {
    @Test
    public void debug() throws Exception {
        androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
        serve("predictions_android.php", "[{\"name\":\"PL\",\"matches\":[{\"hteam\":\"A\",\"ateam\":\"B\",\"hicon\":\"\",\"aicon\":\"\",\"start_time\":\"18:30\",\"prediction\":\"1\",\"home_form\":\"W\",\"away_form\":\"L\",\"tip_reasoning\":\"r\",\"details\":\"d\"}]}]");
        launch(null);
        RequestHub.getInstance(RuntimeEnvironment.getApplication()).addRequestEventListener((request, event) -> System.out.println("REQ " + event + " " + request.getUrl()));
        controller.get().findViewById(R.id.home_button_predictions).performClick();
        idle();
        System.out.println("SCREEN " + currentScreen());
        Predictions f = (Predictions) currentScreen();
        for (int i = 0; i < 50; i++) { idle(); Thread.sleep(100); }
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        System.out.println("NET " + cm.getActiveNetwork() + " caps " + cm.getNetworkCapabilities(cm.getActiveNetwork()));
        System.out.println("STATE " + f.binding.emptyState.root.getVisibility() + " offline " + f.binding.offlineLayout.getVisibility() + " n=" + f.allMatches.size());
    }
}
