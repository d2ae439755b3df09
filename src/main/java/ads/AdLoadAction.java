package ads;

/**
 * An action run around an ad load; NoopCallback is the one that does nothing.
 */
public interface AdLoadAction {
    void execute();
}
