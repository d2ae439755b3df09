package app.predictions;

/**
 * The home screen as the tips loader and the notification choice see it.
 */
public interface NotificationToggleListener {
    void onNotificationToggled(boolean enabled);
}
