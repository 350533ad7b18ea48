/*
 * Extends HashMap to map Integer keys to String values. containsKey, containsValue, get,
 * getOrDefault and both remove methods check the argument types first. On a mismatch they return
 * false, null or the given default without touching the map. put, replace, compute, merge and the
 * other remaining methods delegate to HashMap unchecked.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input;

import android.content.Context;

import java.util.Map;

import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PackageNameCache extends HashMap implements Map {
    public final Context ctx;

    public PackageNameCache(Context ctx) {
        super();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
    }

    @Override
    public final boolean containsKey(Object key) {
        // null also fails this test, so a null key is never reported as present even though
        // HashMap can store one.
        if (!(key instanceof Integer)) {
            return false;
        }
        return super.containsKey((Integer) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof String)) {
            return false;
        }
        return super.containsValue((String) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof Integer)) {
            return null;
        }
        // If put stored a non-String value under this key, this cast throws ClassCastException.
        return (String) super.get((Integer) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof Integer)) {
            return defaultValue;
        }
        // The cast on defaultValue runs before the lookup, so with an Integer key a non-String
        // default throws even when the key is missing.
        return (String) super.getOrDefault((Integer) key, (String) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof Integer)) {
            return null;
        }
        return (String) super.remove((Integer) key);
    }

    /**
     * No type checks here. Both replace overloads accept any key and value.
     */
    @Override
    public final Object replace(Object key, Object value) {
        return super.replace(key, value);
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        return super.replace(key, oldValue, newValue);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Both checks must pass, so remove(5, 7) returns false without looking up key 5.
        if (!(key instanceof Integer)) {
            return false;
        }
        if (!(value instanceof String)) {
            return false;
        }
        return super.remove((Integer) key, (String) value);
    }

    @Override
    public final Object compute(Object key, BiFunction remappingFunction) {
        return super.compute(key, remappingFunction);
    }

    @Override
    public final Object computeIfAbsent(Object key, Function mappingFunction) {
        return super.computeIfAbsent(key, mappingFunction);
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction remappingFunction) {
        return super.computeIfPresent(key, remappingFunction);
    }

    @Override
    public final void forEach(BiConsumer action) {
        super.forEach(action);
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction remappingFunction) {
        return super.merge(key, value, remappingFunction);
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        return super.putIfAbsent(key, value);
    }

    @Override
    public final void replaceAll(BiFunction function) {
        super.replaceAll(function);
    }
}
