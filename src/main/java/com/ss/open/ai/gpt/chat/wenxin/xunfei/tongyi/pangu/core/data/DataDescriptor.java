/*
 * Serializable pair of a content hash and a path-to-value map, the form DataHierarchy produces.
 * One constructor serves the generated serializer and checks which fields were present; the other
 * builds a value directly. Equality, hash and string form are value-based over both fields.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.data;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DataDescriptor {
    public static final Companion Companion = new Companion();
    public final Map files;
    public final String sha256;
    /**
     * Index 1 is the map serializer shared with DataDescriptor$$serializer; index 0 is null
     * because that serializer handles the string element itself.
     */
    public static final KSerializer[] $childSerializers = {null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};

    public DataDescriptor(int seen, String sha256, Map files) {
        // Both mask bits must be set; e.g. seen 2, files only, fails the check and raises the
        // missing-field exception.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, DataDescriptor$$serializer.descriptor);
            throw null;
        }
        this.sha256 = sha256;
        this.files = files;
    }

    public DataDescriptor(String sha256, Map<String, String> files) {
        Intrinsics.checkNotNullParameter(sha256, "sha256");
        this.sha256 = sha256;
        this.files = files;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataDescriptor)) {
            return false;
        }
        DataDescriptor dataDescriptor = (DataDescriptor) obj;
        return Intrinsics.areEqual(this.sha256, dataDescriptor.sha256) && Intrinsics.areEqual(this.files, dataDescriptor.files);
    }

    public final int hashCode() {
        // Follows Kotlin data-class hashing: sha256's hash times 31 plus the map's hash.
        return this.files.hashCode() + (this.sha256.hashCode() * 31);
    }

    public final String toString() {
        return "DataDescriptor(sha256=" + this.sha256 + ", files=" + this.files + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return DataDescriptor$$serializer.INSTANCE;
        }
    }
}
