package com.zalnevan;

import android.widget.TextView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.testing.AppTestBase;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import sure.bet.predictions.taibet.R;

public class ZzTransfersDebugTest extends AppTestBase {
    @Test
    public void debug() throws Exception {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
        serve("gossip.php?lang=en&" + today, "{\"siku\":\"" + today + "\",\"title\":\"T\",\"body\":\"B\"}");
        launch(null);
        predictions.RequestHub.getInstance(RuntimeEnvironment.getApplication()).addRequestEventListener((r, e) -> System.out.println("DBG req " + e + " " + r.getUrl()));
        controller.get().findViewById(R.id.home_button_transfers).performClick();
        idle();
        System.out.println("DBG screen=" + currentScreen());
        TransfersF f = (TransfersF) currentScreen();
        for (int i = 0; i < 50; i++) { idle(); Thread.sleep(100); }
        System.out.println("DBG date=" + f.currentDate + " label=" + ((TextView) f.requireView().findViewById(R.id.label)).getText() + " body=" + ((TextView) f.requireView().findViewById(R.id.body_text)).getText());
        for (WorkInfo info : WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(com.util.CheckInternet.class.getName()).get()) {
            System.out.println("DBG work " + info.getState() + " " + info.getOutputData());
        }
    }
}
