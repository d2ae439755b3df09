package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's form error (the stand-in forms never fail, so none is
 * made).
 */
public class FormError {
}
