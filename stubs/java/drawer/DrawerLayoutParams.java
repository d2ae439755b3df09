package drawer;

/**
 * Stand-in for a drawer child's layout params with the peeking flag that ScheduledTask's case 4
 * (merged there by the shrinker) sets. Nothing in the app creates one.
 */
public class DrawerLayoutParams extends androidx.drawerlayout.widget.DrawerLayout.LayoutParams {
    public boolean peeking;

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }
}
