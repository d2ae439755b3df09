package app.predictions;

/**
 * The screen that PredictionLoader's tips mode reports to (Tips).
 */
public interface TipsRef {
}
