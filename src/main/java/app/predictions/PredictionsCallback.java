package app.predictions;

/**
 * The Predictions screen as the target of PredictionLoader's predictions list (mode 0).
 */
public interface PredictionsCallback {
}
