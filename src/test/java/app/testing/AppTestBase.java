package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.welnonex.FirstPage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import sure.bet.predictions.taibet.R;

/**
 * Base of the app's tests: starts the backend stand-in on a free port with a data folder that the
 * test fills, points the manifest's URLs at it, and launches the app as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Path data;
    protected BackendServer backend;
    protected ActivityController<FirstPage> controller;

    @Before
    public void startBackend() throws IOException {
        // WorkManager as the manifest's androidx.startup provider makes it on a device (Robolectric
        // runs no providers), fresh for each test.
        Configuration conf = new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), conf,
                new WorkManagerTaskExecutor(conf.getTaskExecutor()), true));
        data = Files.createTempDirectory("backend");
        backend = BackendServer.start(data, 0);
        String base = "http://localhost:" + backend.port() + "/";
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData;
        for (String key : metaData.keySet()) {
            Object value = metaData.get(key);
            if (value instanceof String && ((String) value).startsWith("http://localhost:8080/")) {
                metaData.putString(key, base + ((String) value).substring("http://localhost:8080/".length()));
            }
        }
    }

    @After
    public void stopBackend() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** Writes a file that the backend serves for {@code name} (for example "shortp.php?siku=20261216"). */
    protected void serve(String name, String body) throws IOException {
        Files.write(data.resolve(name), body.getBytes(StandardCharsets.UTF_8));
    }

    /** Launches FirstPage through MyApplication with the given launch extras, as the launcher does. */
    protected FirstPage launch(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstPage.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        controller = Robolectric.buildActivity(FirstPage.class, intent).setup();
        idle();
        return controller.get();
    }

    /** The text of the TextView {@code id} under {@code root}. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs what is due on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until {@code done} holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    protected NavController navController() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getNavController();
    }

    /** The screen that the navigation host shows now. */
    protected Fragment currentScreen() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
