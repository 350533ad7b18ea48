/*
 * Pairs a cached value of any type with its last-modified time as a value object whose equality
 * and hash cover both fields. A null value is allowed: equals compares it null-safely and hashCode
 * counts it as 0.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache;

import kotlin.jvm.internal.Intrinsics;

public final class TypedCacheModel<T> {
    public final T t;
    public final long lastModified;

    public TypedCacheModel(long lastModified, T t) {
        this.t = t;
        this.lastModified = lastModified;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Generic types are erased, so instanceof cannot check T; any TypedCacheModel passes, and
        // t is compared only through equals.
        if (!(o instanceof TypedCacheModel)) return false;
        @SuppressWarnings("unchecked") TypedCacheModel<T> model = (TypedCacheModel<T>) o;
        // areEqual is null-safe: two null values count as equal.
        if (!Intrinsics.areEqual(t, model.t)) return false;
        return lastModified == model.lastModified;
    }

    @Override
    public final int hashCode() {
        int result = t != null ? t.hashCode() : 0;
        // Folds the 64-bit time into 32 bits by XORing its halves; for example 2^32 + 1 gives
        // (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (lastModified ^ (lastModified >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        return "TypedCacheModel(t=" + t + ", lastModified=" + lastModified + ")";
    }
}
