package platform;

import app.handlers.BillingAdsFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The app's merged completion callback; the kind selects what happens when the task ends.
 */
public final class CompletionHandler implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public CompletionHandler(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 8:
                // A subscription was undone from its snackbar (ClickHandler case 1): the topic,
                // with underscores as it was stored, leaves the stored subscriptions.
                ((BillingAdsFragment) target).updateSubscription(((String) data).replaceAll(" ", "_"), false);
                break;
        }
    }
}
