/*
 * Assembles a CampaignMessage protobuf for one in-app message event: message ID, campaign name,
 * timestamp, action, and the dismiss type, event type or render error reason. Every setter follows
 * the same pattern. It calls copyOnWrite so that a previously built or shared instance is not
 * changed in place, then delegates to a static setter on CampaignMessage.
 */
package app.inappmessaging.model;

import com.google.firebase.inappmessaging.DismissType;
import com.google.firebase.inappmessaging.EventType;
import com.google.firebase.inappmessaging.RenderErrorReason;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.h1_2;

public final class CampaignMessageBuilder extends GeneratedMessageLite.Builder implements h1_2 {
    public final void setMessageId(String str) {
        copyOnWrite();
        CampaignMessage.setMessageId((CampaignMessage) this.instance, str);
    }

    public final void setAction(ActionBuilder actionBuilder) {
        copyOnWrite();
        // The passed builder is built at this point, so the stored Action is a snapshot. Changes
        // made to actionBuilder afterwards do not reach this message unless setAction is called
        // again.
        CampaignMessage.setAction((CampaignMessage) this.instance, (Action) actionBuilder.build());
    }

    public final void setTimestamp(long timestamp) {
        copyOnWrite();
        CampaignMessage.setTimestamp((CampaignMessage) this.instance, timestamp);
    }

    public final void setDismissType(DismissType dismissType) {
        copyOnWrite();
        CampaignMessage.setDismissType((CampaignMessage) this.instance, dismissType);
    }

    public final void setEventType(EventType eventType) {
        copyOnWrite();
        CampaignMessage.setEventType((CampaignMessage) this.instance, eventType);
    }

    public final void clearContent() {
        copyOnWrite();
        CampaignMessage.clearContent((CampaignMessage) this.instance);
    }

    public final void setCampaignName(String str) {
        copyOnWrite();
        CampaignMessage.setCampaignName((CampaignMessage) this.instance, str);
    }

    public final void setRenderErrorReason(RenderErrorReason renderErrorReason) {
        copyOnWrite();
        CampaignMessage.setRenderErrorReason((CampaignMessage) this.instance, renderErrorReason);
    }

    public CampaignMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
