package entries;

/**
 * A match of the live scores: title holds the teams as "home-away".
 */
public class MatchItem extends SearchableItem {
    public String time;
    public String scores;
}
