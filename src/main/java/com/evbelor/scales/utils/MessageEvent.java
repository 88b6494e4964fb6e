package com.evbelor.scales.utils;

import android.os.Bundle;

/**
 * An EventBus message: a type, and one value of each kind kept in a Bundle. The key names are the
 * same as the private constants in MessageEventKeys.kt, which Java cannot reach.
 */
public class MessageEvent {
    /**
     * Each kind has one slot, so a second put of the same kind replaces the first value.
     */
    private static final String KEY_BOOL = "key_bool";
    private static final String KEY_STRING = "key_string";
    private static final String KEY_INT = "key_int";

    private final String type;
    private final Bundle bundle = new Bundle();

    public MessageEvent(String type) {
        this.type = type;
    }

    public MessageEvent put(String value) {
        bundle.putString(KEY_STRING, value);
        return this;
    }

    public MessageEvent put(boolean value) {
        bundle.putBoolean(KEY_BOOL, value);
        return this;
    }

    public MessageEvent put(int value) {
        bundle.putInt(KEY_INT, value);
        return this;
    }

    public String getType() {
        return type;
    }

    /**
     * A value never put reads as null here, and as false or 0 from the getters below, which are
     * the Bundle defaults.
     */
    public String getString() {
        return bundle.getString(KEY_STRING);
    }

    public boolean getBoolean() {
        return bundle.getBoolean(KEY_BOOL);
    }

    public int getInt() {
        return bundle.getInt(KEY_INT);
    }
}
