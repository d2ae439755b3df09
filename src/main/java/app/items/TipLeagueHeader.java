package app.items;

/**
 * League header of the Tips list.
 */
public class TipLeagueHeader {
    public String name;
}
