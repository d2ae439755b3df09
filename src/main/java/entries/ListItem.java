package entries;

/**
 * A row of the live and watch lists: a league header or a searchable row.
 */
public class ListItem {
}
