package com.scx.base.router;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A screen's route: its ARouter path and the extras it is opened with. Subclasses give the path
 * and the extras' keys; the values passed to the constructor are paired with those keys by
 * position and kept with their own types (String, int, double, boolean, Parcelable...), which is
 * how the target screen reads them.
 *
 * @param <T> the route class itself
 */
public abstract class RouterPath<T extends RouterPath> {

    private final Bundle mParams = new Bundle();

    public RouterPath() {
    }

    /**
     * Pairs the values with {@link #getParamsKeyArray()} by position.
     */
    public RouterPath(Object... values) {
        putParams(getParamsKeyArray(), values);
    }

    /** The ARouter path of the target screen. */
    public abstract String getPath();

    /** Keys of the extras, in the order the constructor takes their values. */
    public String[] getParamsKeyArray() {
        return new String[0];
    }

    /**
     * Stores values under keys, pairing them by position. Values without a key are dropped; keys
     * without a value are left out.
     */
    @SuppressWarnings("unchecked")
    protected T putParams(String[] keys, Object... values) {
        if (keys == null || values == null) {
            return (T) this;
        }
        int n = Math.min(keys.length, values.length);
        for (int i = 0; i < n; i++) {
            putParam(keys[i], values[i]);
        }
        return (T) this;
    }

    /**
     * Stores one extra with the type of its value. A null value is stored as a null String.
     */
    @SuppressWarnings("unchecked")
    protected T putParam(String key, Object value) {
        if (key == null) {
            return (T) this;
        }
        if (value == null || value instanceof String) {
            mParams.putString(key, (String) value);
        } else if (value instanceof Integer) {
            mParams.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            mParams.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            mParams.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            mParams.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            mParams.putBoolean(key, (Boolean) value);
        } else if (value instanceof Short) {
            mParams.putShort(key, (Short) value);
        } else if (value instanceof Byte) {
            mParams.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            mParams.putChar(key, (Character) value);
        } else if (value instanceof CharSequence) {
            mParams.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            mParams.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            mParams.putParcelable(key, (Parcelable) value);
        } else if (value instanceof ArrayList && isParcelableList((ArrayList<?>) value)) {
            mParams.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) value);
        } else if (value instanceof Serializable) {
            mParams.putSerializable(key, (Serializable) value);
        } else {
            mParams.putString(key, String.valueOf(value));
        }
        return (T) this;
    }

    private static boolean isParcelableList(ArrayList<?> list) {
        if (list.isEmpty()) {
            return false;
        }
        for (Object o : list) {
            if (!(o instanceof Parcelable)) {
                return false;
            }
        }
        return true;
    }

    /** The extras the target screen is opened with. */
    public Bundle getParams() {
        return mParams;
    }
}
