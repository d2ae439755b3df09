package widget;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar's menu item listener under the name the app's code uses: AppCompat's Toolbar listener.
 */
public interface MenuItemClickListener extends Toolbar.OnMenuItemClickListener {
}
