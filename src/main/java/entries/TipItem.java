package entries;

/**
 * A tip of the Tips list.
 */
public class TipItem {
    public String homeTeam;
    public String awayTeam;
    public String startTime;
    public String tip;
    public String odds;
}
