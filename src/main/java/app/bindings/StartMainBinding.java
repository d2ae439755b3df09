/*
 * Holds the home screen's views as final fields, all set once by the constructor so the fragment
 * reaches them without repeated lookups. rootView is the DrawerLayout at the root of the layout,
 * and cardViewBinding and cardListBinding are nested bindings whose own fields reach their
 * children. Because every field is final and taken from the constructor, adding or removing a view
 * means changing this class and the code that builds it together.
 */
package app.bindings;

import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.platform.CardListBinding;
import app.widgets.CardViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

/**
 * Views of the home screen (StartMainFragment): the drawer that is its root, the bottom app bar,
 * the five buttons, the header image, the card of today's tips with its list, the drawer's
 * navigation view, the scroll view and the two small cards.
 */
public final class StartMainBinding {
    /**
     * Typed as DrawerLayout, so the drawer holding navigationView is opened and closed through
     * this root.
     */
    public final DrawerLayout rootView;
    public final BottomAppBar toolbar;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final ImageView imageView;
    public final MaterialCardView cardView;
    public final NavigationView navigationView;
    public final MaterialButton fifthButton;
    /**
     * A binding, not a view; reach its children through its own fields.
     */
    public final CardViewBinding cardViewBinding;
    public final NestedScrollView scrollView;
    public final CardListBinding cardListBinding;
    public final RecyclerView recyclerView;

    /**
     * Many arguments share the type MaterialButton, so swapping two of them compiles yet binds,
     * say, firstButton to the second button; keep the argument order in step with the caller.
     */
    public StartMainBinding(DrawerLayout rootView, BottomAppBar toolbar, DrawerLayout drawerLayout,
            MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
            MaterialButton fourthButton, ImageView imageView, MaterialCardView cardView,
            NavigationView navigationView, MaterialButton fifthButton, CardViewBinding cardViewBinding,
            NestedScrollView scrollView, CardListBinding cardListBinding, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.imageView = imageView;
        this.cardView = cardView;
        this.navigationView = navigationView;
        this.fifthButton = fifthButton;
        this.cardViewBinding = cardViewBinding;
        this.scrollView = scrollView;
        this.cardListBinding = cardListBinding;
        this.recyclerView = recyclerView;
    }
}
