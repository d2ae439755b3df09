/*
 * Records radio group choices on the start fragment, which DialogButtonListener reads when a
 * dialog button is pressed. Action 0 sets and saves the display mode; any other action records the
 * notification choice.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.zalnevan.StartMainFragment;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final StartMainFragment fragment;

    public RadioCheckListener(StartMainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        StartMainFragment f = this.fragment;
        switch (this.action) {
            case 0: {
                // The two known button ids map to 0 and 1. Any other id, including -1 when the
                // group is cleared, maps to 2, and the result is saved as the int "mode".
                if (checkedId == 2131361988) {
                    f.lastSelectedIndex = 0;
                } else if (checkedId == 2131361989) {
                    f.lastSelectedIndex = 1;
                } else {
                    f.lastSelectedIndex = 2;
                }
                SharedPreferences.Editor ed = f.requireContext().getSharedPreferences("prefss3u8893", 0).edit();
                ed.putInt("mode", f.lastSelectedIndex);
                ed.apply();
                return;
            }
            default: {
                int i = StartMainFragment.initialState;
                // loaded is true for just one button id. Setting pendingIndex to 1 marks that a
                // choice exists, so the confirm button can proceed.
                f.loaded = (checkedId == 2131362246);
                f.pendingIndex = 1;
                return;
            }
        }
    }
}
