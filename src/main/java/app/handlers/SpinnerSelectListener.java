/*
 * Reacts to a spinner selection. Only kind 0 does anything: it unsubscribes the device from the
 * Firebase Cloud Messaging topic picked in the list. The task's outcome goes to
 * TopicSubscribeListener, which casts target to StartMainFragment, so target must be one for kind
 * 0.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;


import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;


public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerSelectListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onNothingSelectedTopic(AdapterView adapterView) {}

    private final void onNothingSelectedPopup(AdapterView adapterView) {}

    private final void onNothingSelectedQuery(AdapterView adapterView) {}

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                // Position 0 is skipped, so the first entry never triggers an unsubscribe. The
                // topic code turns spaces into underscores and appends the language code: "Top
                // Leagues" with languageCode "en" becomes "Top_Leagues_en".
                if (position > 0) {
                    String topic = (String) adapterView.getItemAtPosition(position);
                    FirebaseMessaging instance = FirebaseMessaging.getInstance();
                    String topicCode = topic.replaceAll(" ", "_") + "_" + BillingAdsFragment.languageCode;
                    instance.getClass();
                    TopicSubscribeListener listener =
                            new TopicSubscribeListener(this, topic);
                    Task taskComplete = instance.unsubscribeFromTopic(topicCode);
                    taskComplete.addOnCompleteListener(listener);
                }
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int i = this.kind;
    }
}
