package navigation;

import com.google.android.material.navigation.NavigationView;

/**
 * A drawer's item listener under the name the app's code uses: Material's NavigationView listener.
 */
public interface SelectionListener extends NavigationView.OnNavigationItemSelectedListener {
}
