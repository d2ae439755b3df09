package app.background;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * The ad-loading thread's work: starts the ads SDK (kind 1 from FirstPage once consent allows
 * ads, 2 from MyApplication).
 */
public final class AdLoadTask implements Runnable {
    public final Context context;

    public AdLoadTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        MobileAds.initialize(context);
    }
}
