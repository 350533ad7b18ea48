/*
 * Merges file entries from several sources into one path-ordered map, refusing a path that a later
 * source claims unless both values are empty, and can collapse the result into a DataDescriptor.
 * Each entry maps a path to a pair of its value and the FileSource that installed it. install also
 * records descriptor hashes and plugin descriptors taken in; downToDataDescriptor hashes the
 * current entries with SHA-256 and drops the sources. Install order matters, because LinkedHashMap
 * iteration order feeds the hash.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.data;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class DataHierarchy {
    /**
     * One lazily created digest shared by all instances; sha256 synchronizes on it because
     * MessageDigest keeps state between calls.
     */
    public static final Lazy<MessageDigest> sharedDigest = LazyKt.lazy(DataHierarchy::newDigest);
    public final LinkedHashMap files = new LinkedHashMap();
    public final LinkedHashSet descriptorSHA256 = new LinkedHashSet();
    public final LinkedHashSet plugins = new LinkedHashSet();

    /**
     * The returned map keeps the entry order of files, so it iterates in the same order that was
     * hashed.
     */
    public final DataDescriptor downToDataDescriptor() {
        String sha256 = sha256(this);

        LinkedHashMap linkedHashMap = this.files;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            linkedHashMap2.put(entry.getKey(), (String) ((Pair) entry.getValue()).getFirst());
        }
        return new DataDescriptor(sha256, linkedHashMap2);
    }

    public final void install(DataDescriptor dataDescriptor, FileSource fileSource) throws Conflict {
        Intrinsics.checkNotNullParameter(dataDescriptor, "descriptor");
        Map map = dataDescriptor.files;
        // Entries are staged here, so a Conflict thrown midway leaves files, plugins and
        // descriptorSHA256 unchanged.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            String path = (String) entry.getKey();
            String value = (String) entry.getValue();
            Pair pair = (Pair) this.files.get(path);
            boolean existingNonEmpty = true;
            if (pair != null) {
                if (((CharSequence) pair.getFirst()).length() <= 0) {
                    existingNonEmpty = false;
                }
                // an entry may only replace an existing one when both are empty
                if (existingNonEmpty || value.length() > 0) {
                    throw new Conflict(path, (FileSource) pair.getSecond());
                }
            }
            linkedHashMap.put(key, new Pair(value, fileSource));
        }
        // Re-putting an existing empty path keeps its original position in the LinkedHashMap, but
        // its pair now names the newer source.
        this.files.putAll(linkedHashMap);
        if (fileSource instanceof FileSource.Plugin) {
            this.plugins.add(((FileSource.Plugin) fileSource).descriptor);
        }
        this.descriptorSHA256.add(dataDescriptor.sha256);
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this wrap guards a case the
            // standard rules out.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case hex SHA-256 over each path and its value, in the order the paths were installed.
     */
    private static String sha256(DataHierarchy hierarchy) {
        MessageDigest digest = sharedDigest.getValue();
        synchronized (digest) {
            digest.reset();
            for (Object o : hierarchy.files.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                digest.update(((String) entry.getKey()).getBytes(StandardCharsets.UTF_8));
                // A zero byte after each path and value keeps fields apart, so path "ab" with
                // value "c" hashes differently from "a" with "bc".
                digest.update((byte) 0);
                digest.update(((String) ((Pair) entry.getValue()).getFirst()).getBytes(StandardCharsets.UTF_8));
                digest.update((byte) 0);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x pads every byte to two lower-case digits, giving 64 characters for the
                // 32-byte digest.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        }
    }

    /**
     * Carries the contested path and the source that installed the earlier entry for it.
     */
    public static final class Conflict extends Exception {
        public final String path;
        public final FileSource src;

        public Conflict(String path, FileSource src) {
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(src, "src");
            this.path = path;
            this.src = src;
        }
    }
}
