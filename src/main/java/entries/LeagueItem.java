package entries;

/**
 * League header of the live and watch lists.
 */
public class LeagueItem extends ListItem {
    public String title;
}
