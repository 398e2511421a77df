package com.scx.base.db;

import org.litepal.crud.LitePalSupport;

/**
 * A record kept in the local LitePal database as the only one of its kind: saveUnique() replaces
 * what was stored, getModelFirst() reads it back.
 *
 * @param <T> the record class itself
 */
public abstract class BaseExe<T> extends LitePalSupport {

    /** The stored record, or null when none is stored. */
    public abstract T getModelFirst();

    /** Stores this record in place of any stored before; true when it was stored. */
    public abstract boolean saveUnique();
}
