package gossip;

/**
 * One day's transfer gossip from the feed at G_URL, as TransfersF caches it in the preferences
 * (gossip_siku, gossip_title, gossip_body, gossip_button_text, gossip_link).
 */
public final class Gossip {
    public String siku;
    public String title;
    public String body;
    public String buttonText;
    public String link;
}
