package app.handlers;

/**
 * What the live section offers the pages it hosts: its search over all their items.
 */
public interface LiveSectionCallbacks {
    void performSearch();
}
