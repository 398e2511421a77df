package org.litepal;

import android.content.Context;

import org.litepal.crud.TableStore;

/**
 * Stand-in for LitePal's entry point (org.litepal.LitePal), which no registry serves: set up once
 * with the application, then finds and deletes the rows of beans stored through LitePalSupport in
 * the app's SQLite database.
 */
public final class LitePal {

    private LitePal() {
    }

    /** Opens the database with the application's context; call once at start-up. */
    public static void initialize(Context context) {
        TableStore.initialize(context);
    }

    /** The first stored row of modelClass (the one saved earliest), or null when there is none. */
    public static <T> T findFirst(Class<T> modelClass) {
        return TableStore.findFirst(modelClass);
    }

    /**
     * Deletes the rows of modelClass that match conditions (a where clause with ? marks, then its
     * values), or all rows when no conditions are given; returns how many went.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return TableStore.deleteAll(modelClass, conditions);
    }
}
