package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input;

import android.content.Context;

import j$.util.Map;
import j$.util.Map$_CC;

import java.util.HashMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.text.UStringsKt;

/**
 * Map from Integer keys to String values. Contains checks, reads and removes return a miss for a
 * key or value of another type, without consulting the map.
 */
public final class PackageNameCache extends HashMap implements Map {
    public final Context ctx;

    /**
     * ctx is required and kept. Nothing is loaded here, so the cache starts empty.
     */
    public PackageNameCache(Context ctx) {
        super();
        UStringsKt.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
    }

    @Override
    public final boolean containsKey(Object key) {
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
        return (String) super.get((Integer) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A non-Integer key yields defaultValue as given. An absent Integer key does too.
        if (!(key instanceof Integer)) {
            return defaultValue;
        }
        return (String) Map$_CC.$default$getOrDefault(this, (Integer) key, (String) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof Integer)) {
            return null;
        }
        return (String) super.remove((Integer) key);
    }

    /**
     * The replace, compute, merge, putIfAbsent, forEach and replaceAll overrides apply no key or
     * value type check of their own.
     */
    @Override
    public final Object replace(Object key, Object value) {
        return Map$_CC.$default$replace(this, key, value);
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        return Map$_CC.$default$replace(this, key, oldValue, newValue);
    }

    /**
     * Nothing is removed, and false is returned, unless the key is an Integer and the value is a
     * String.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof Integer)) {
            return false;
        }
        if (!(value instanceof String)) {
            return false;
        }
        return Map$_CC.$default$remove(this, (Integer) key, (String) value);
    }

    @Override
    public final Object compute(Object key, BiFunction remappingFunction) {
        return Map$_CC.$default$compute(this, key, remappingFunction);
    }

    @Override
    public final Object computeIfAbsent(Object key, Function mappingFunction) {
        return Map$_CC.$default$computeIfAbsent(this, key, mappingFunction);
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction remappingFunction) {
        return Map$_CC.$default$computeIfPresent(this, key, remappingFunction);
    }

    @Override
    public final void forEach(BiConsumer action) {
        Map$_CC.$default$forEach(this, action);
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction remappingFunction) {
        return Map$_CC.$default$merge(this, key, value, remappingFunction);
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        return Map$_CC.$default$putIfAbsent(this, key, value);
    }

    @Override
    public final void replaceAll(BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }
}
