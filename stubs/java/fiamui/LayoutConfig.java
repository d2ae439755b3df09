package fiamui;

/**
 * Stand-in for Firebase In-App Messaging's window layout of a message (read by ScheduledTask's case
 * 5, merged there by the shrinker). Nothing in the app creates one.
 */
public class LayoutConfig {
    public Integer windowWidth;
    public Integer windowHeight;
    public Integer windowFlags;
    public Integer windowGravity;
    public boolean animate;
}
