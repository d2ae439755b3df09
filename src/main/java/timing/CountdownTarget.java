package timing;

/**
 * Told by AppCountdownTimer when its countdown ends.
 */
public interface CountdownTarget {
    void onCountdownFinished();
}
