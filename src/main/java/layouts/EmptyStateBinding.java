package layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import sure.bet.predictions.taibet.R;

/**
 * The empty state included in a list screen (layout empty_state): its container and its message.
 */
public final class EmptyStateBinding {
    public LinearLayout root;
    public TextView messageText;

    public static EmptyStateBinding bind(View view) {
        EmptyStateBinding binding = new EmptyStateBinding();
        binding.root = (LinearLayout) view;
        binding.messageText = view.findViewById(R.id.empty_state_message);
        return binding;
    }
}
