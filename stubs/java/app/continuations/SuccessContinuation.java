package app.continuations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Part of the Firebase Remote Config replacement: the continuation that ends a fetch with no
 * result, whatever was fetched (the only case, 5, of the merged class).
 */
public final class SuccessContinuation implements com.google.android.gms.tasks.SuccessContinuation<Object, Void> {
    public SuccessContinuation(int kind) {
    }

    @Override
    public Task<Void> then(Object fetched) {
        return Tasks.forResult(null);
    }
}
