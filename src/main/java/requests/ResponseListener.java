package requests;

import com.android.volley.Response;

/**
 * A request's answer listener under the name the app's code uses: Volley's Response.Listener.
 */
public interface ResponseListener<T> extends Response.Listener<T> {
}
