package app.platform;

import com.zalnevan.LiveSectionF;

/**
 * The live section's posted task (kind 23, the only one built): loads the banner into its frame
 * once the frame is laid out.
 */
public final class LiveSectionRunnable implements Runnable {
    public final LiveSectionF fragment;

    public LiveSectionRunnable(LiveSectionF fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.loadBannerAd(fragment.binding.contentFrame, false, 20, 0, "ca-app-pub-0000000000000000/3333333333");
    }
}
