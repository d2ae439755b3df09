package app.items;

/**
 * League header of the Predictions list.
 */
public class LeagueHeader {
    public String name;
}
