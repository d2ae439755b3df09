package app.adapters;

/**
 * A screen that keeps the topics the user follows ("a/b/" in the "subscriptions" preference).
 */
public interface SubscriptionListener {
    void updateSubscription(String topic, boolean subscribing);
}
