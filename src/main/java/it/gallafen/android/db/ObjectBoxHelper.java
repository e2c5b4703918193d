/*
 * Holds one shared BoxStore built from MyObjectBox; get returns null until init has run, and each
 * init call builds and stores a new one.
 */
package it.gallafen.android.db;

import android.content.Context;

import io.objectbox.BoxStore;

public class ObjectBoxHelper {

    private static BoxStore instance;

    public static void init(Context context) {
        instance = MyObjectBox.builder()
                .androidContext(context.getApplicationContext())
                .build();
    }

    public static BoxStore get() {
        return instance;
    }
}
