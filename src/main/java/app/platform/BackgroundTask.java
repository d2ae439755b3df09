package app.platform;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Work that a screen runs on its own thread; the kind selects it. Kind 28 (the home screen) starts
 * the ads SDK with the context captured before the thread, as AdLoadTask does at start.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public BackgroundTask(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 28:
                MobileAds.initialize(context);
                break;
        }
    }
}
