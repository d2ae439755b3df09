package entries;

/**
 * A row that the search matches by its title.
 */
public class SearchableItem extends ListItem {
    public String title;
}
