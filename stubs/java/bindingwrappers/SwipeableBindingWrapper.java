package bindingwrappers;

/**
 * Stand-in for Firebase In-App Messaging's binding of a message that a swipe dismisses (see
 * BindingWrapper). Nothing in the app creates one.
 */
public abstract class SwipeableBindingWrapper extends BindingWrapper {
}
