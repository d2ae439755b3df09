package app.handlers;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.platform.TopicContinuation;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import widget.DropDownList;
import widget.PopupList;

/**
 * Selection listener for three unrelated widgets; kind selects the branch and how target is cast.
 */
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
                // Position 0 is skipped, so the first entry never subscribes.
                if (position > 0) {
                    String topic = (String) adapterView.getItemAtPosition(position);
                    FirebaseMessaging instance = FirebaseMessaging.c();
                    // A topic "Top News" with languageCode "en" becomes "Top_News_en".
                    String topicCode = topic.replaceAll(" ", "_") + "_" + BillingAdsFragment.languageCode;
                    instance.getClass();
                    TopicSubscribeListener listener =
                            new TopicSubscribeListener(this, topic);
                    // The listener receives the display topic with spaces, not topicCode.
                    TopicContinuation continuation = new TopicContinuation(topicCode, 1);
                    Task taskComplete = instance.h.onSuccessTask(continuation);
                    taskComplete.addOnCompleteListener(listener);
                }
                return;
            }
            case 1: {
                // -1 is AdapterView.INVALID_POSITION; any real selection makes the dropdown's
                // selection visible again.
                if (position != -1) {
                    PopupList holder = (PopupList) this.target;
                    DropDownList popup = holder.dropDownList;
                    if (popup != null) {
                        popup.setListSelectionHidden(false);
                    }
                }
                return;
            }
            default: {
                ((SearchView) this.target).q(position);
            }
        }
    }

    /**
     * Nothing-selected is ignored for every kind.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int i = this.kind;
    }
}
