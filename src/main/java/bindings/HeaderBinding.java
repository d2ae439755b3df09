package bindings;

import android.view.View;
import android.widget.TextView;

import sure.bet.predictions.taibet.R;

/**
 * Binding of the Transfers header: the label that shows the screen's title and day.
 */
public final class HeaderBinding {
    public TextView label;

    public static HeaderBinding bind(View header) {
        HeaderBinding binding = new HeaderBinding();
        binding.label = header.findViewById(R.id.label);
        return binding;
    }
}
