/*
 * Fills in an Action protobuf message's name and URL; each setter first calls copyOnWrite on the
 * held instance, then delegates the write to Action's static setters.
 */
package app.inappmessaging.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.h1_2;

public final class ActionBuilder extends GeneratedMessageLite.Builder implements h1_2 {
    public final void setActionName(String str) {
        copyOnWrite();
        Action.setActionName((Action) this.instance, str);
    }

    public final void setActionUrl(String str) {
        copyOnWrite();
        Action.setActionUrl((Action) this.instance, str);
    }

    public ActionBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
