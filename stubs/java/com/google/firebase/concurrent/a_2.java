package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase's executors, under the name the app's code calls: a() runs each task at
 * once on the calling thread.
 */
public final class a_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
