/*
 * Receives the outcome of a topic task started by SpinnerSelectListener and reports it on the
 * start fragment held in that listener's target. On completion it shows an unsubscribe snackbar
 * with an action, records the topic as unsubscribed and reopens the subscriptions dialog. On
 * success it records the topic as subscribed.
 */
package app.handlers;

import app.snackbar.ClickHandler;
import com.google.android.material.snackbar.Snackbar;

import com.zalnevan.StartMainFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import text.Strings;

import sure.bet.predictions.taibet.R;

public final class TopicSubscribeListener implements OnCompleteListener, OnSuccessListener {
    public final SpinnerSelectListener owner;
    public final String topic;

    public TopicSubscribeListener(SpinnerSelectListener owner, String topic) {
        this.owner = owner;
        this.topic = topic;
    }

    /**
     * onComplete fires for failed tasks as well as successful ones. The stored topic key uses
     * underscores in place of spaces.
     */
    @Override
    public void onComplete(Task task) {
        SpinnerSelectListener o = this.owner;
        StartMainFragment f = (StartMainFragment) o.target;
        Snackbar snackbar = Snackbar.make(f.binding.rootView, Strings.join(f.getString(R.string.unsubscribed_from), " ").append(this.topic).toString(), 0);
        snackbar.setAction(f.getString(2132017600), new ClickHandler(5, o, this.topic));
        snackbar.show();
        f.updateSubscription(this.topic.replaceAll(" ", "_"), false);
        f.showSubscriptionsDialog();
    }

    @Override
    public void onSuccess(Object ignoredResult) {
        SpinnerSelectListener o = this.owner;
        o.getClass();
        ((StartMainFragment) o.target).updateSubscription(this.topic.replaceAll(" ", "_"), true);
    }
}
