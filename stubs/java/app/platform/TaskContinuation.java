package app.platform;

import app.remoteconfig.RemoteConfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

/**
 * Part of the Firebase Remote Config replacement: the activation that runs once the fetched and
 * the active values are both read (the only case, 1, of the merged class). Fetched values become
 * the active ones; the result says whether anything was activated.
 */
public final class TaskContinuation implements Continuation<Object, Task<Boolean>> {
    private final RemoteConfig config;
    private final Task<JSONObject> fetched;

    public TaskContinuation(RemoteConfig config, Task<JSONObject> fetched, Task<JSONObject> active, int kind) {
        this.config = config;
        this.fetched = fetched;
    }

    @Override
    public Task<Boolean> then(Task<Object> all) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return Tasks.forResult(false);
        }
        config.activateTask.set(fetched);
        return Tasks.forResult(true);
    }
}
