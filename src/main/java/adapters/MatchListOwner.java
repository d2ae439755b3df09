package adapters;

/**
 * A screen whose match list is shown by MatchAdapter in its match mode.
 */
public interface MatchListOwner {
}
