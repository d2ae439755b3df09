package app.platform;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Case 12 (FirstPage): once the review flow is granted, it is launched over the activity.
 */
public final class TaskSuccessHandler implements OnSuccessListener<ReviewInfo> {
    public final Activity activity;
    public final ReviewManager manager;

    public TaskSuccessHandler(int kind, Activity activity, ReviewManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onSuccess(ReviewInfo reviewInfo) {
        manager.launchReviewFlow(activity, reviewInfo);
    }
}
