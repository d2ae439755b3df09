package app.predictions;

/**
 * Tips as the loader's tips target.
 */
public interface InternetCheckListener {
}
