package entries;

/**
 * A live stream: title and link, grouped under its category.
 */
public class StreamItem extends SearchableItem {
    public String link;
    public String category;
}
