/*
 * main runs this class's one test through JUnitCore, prints every failure's trace, stops the
 * server and exits with 0 on success or 1 otherwise. The test installs WorkManager by hand, builds
 * FirstPage, lets the main looper run repeatedly so answers from network threads can land, and
 * only then walks the window's view tree with print().
 */
package app.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.welnonex.FirstPage;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * Starts the app as its host: the backend stand-in on port 8080 with the data folder given as the
 * first argument (stubs/data by default), then FirstPage through MyApplication under Robolectric,
 * and prints the texts that the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    public static void main(String[] args) throws Exception {
        // The port is fixed at 8080 because the manifest's URLs point there; a relative folder
        // argument is resolved against the working directory.
        BackendServer backend = BackendServer.start(Paths.get(args.length > 0 ? args[0] : "stubs/data").toAbsolutePath(), 8080);
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void showFirstScreen() throws InterruptedException {
        // WorkManager as the manifest's androidx.startup provider makes it on a device.
        Configuration conf = new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), conf,
                new WorkManagerTaskExecutor(conf.getTaskExecutor()), true));
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        // 100 rounds of idling with 20 ms sleeps give other threads at least two seconds to post
        // their answers to the main thread.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("First screen of " + page.getClass().getName() + ":");
        print(page.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Any flag other than VISIBLE, INVISIBLE or GONE alike, skips the view together with its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Only text views with non-empty text are printed, indented two spaces per level of
            // depth.
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
