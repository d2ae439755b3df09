package app.handlers;

import app.testing.AppTestBase;
import com.zalnevan.LiveSectionF;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import sure.bet.predictions.taibet.R;

public class LiveDebugTest extends AppTestBase {
    @Test
    public void debug() throws Exception {
        java.lang.reflect.Field fld = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        fld.setAccessible(true);
        fld.set(null, null);
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().setDefaultProcessName("sure.bet.predictions.taibet").build());
        serve("scheduled.php", "[]");
        System.out.println("DBG proc=" + android.app.Application.getProcessName() + " info=" + RuntimeEnvironment.getApplication().getApplicationInfo().processName);
        System.out.println("DBG schedulers=" + ((androidx.work.impl.WorkManagerImpl) androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication())).getSchedulers());
        launch(null);
        controller.get().findViewById(R.id.home_button_live).performClick();
        idle();
        LiveSectionF f = (LiveSectionF) currentScreen();
        ScheduledMatchesF s = (ScheduledMatchesF) f.getChildFragmentManager().findFragmentByTag("f0");
        for (int k = 0; k < 30; k++) {
            idle(); Thread.sleep(200);
            System.out.println("DBG " + k + " handler=" + s.handler + " works=" + androidx.work.WorkManager.getInstance(f.requireContext()).getWorkInfosByTag(com.util.CheckInternet.class.getName()).get()
                + " state=" + s.getViewLifecycleOwner().getLifecycle().getCurrentState());
        }
    }
}
