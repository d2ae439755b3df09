package results;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity result callback whose implementations take the result in onResult.
 */
public interface ActivityResultListener<O> extends ActivityResultCallback<O> {
    void onResult(O result);

    @Override
    default void onActivityResult(O result) {
        onResult(result);
    }
}
