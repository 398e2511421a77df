package org.litepal.crud;

import android.util.Log;

/**
 * Stand-in for LitePal's org.litepal.crud.LitePalSupport, which no registry serves: the base of a
 * bean stored as a row of its own table (see TableStore); save() writes the row.
 */
public abstract class LitePalSupport {

    /** The row's id once saved, 0 before. */
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts this bean as a new row, or updates its row when it was saved or read before.
     * Returns whether the row was written; a failure is logged, not thrown.
     */
    public boolean save() {
        try {
            TableStore.save(this);
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed for " + getClassName(), e);
            return false;
        }
    }

    protected String getClassName() {
        return getClass().getName();
    }
}
