package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.data;

import arrow.core.continuations.OptionEffectScope$bind$2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Pair;
import kotlin.SynchronizedLazyImpl;
import kotlin.UByte$Companion;
import kotlin.text.UStringsKt;

import okio._Util;

/**
 * Merges descriptors into one path map. Each path holds a value paired with the FileSource that
 * supplied it, and descriptor hashes and plugin descriptors are tracked alongside.
 */
public final class DataHierarchy {
    public static final SynchronizedLazyImpl digest$delegate = new SynchronizedLazyImpl(OptionEffectScope$bind$2.INSTANCE$4);
    public final LinkedHashMap files = new LinkedHashMap();
    public final LinkedHashSet descriptorSHA256 = new LinkedHashSet();
    public final LinkedHashSet plugins = new LinkedHashSet();

    public final DataDescriptor downToDataDescriptor() {
        String sha256 = UByte$Companion.sha256(this);

        LinkedHashMap linkedHashMap = this.files;
        // The export keeps only the value string per path, dropping sources, in insertion order.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(_Util.mapCapacity(linkedHashMap.size()));
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            linkedHashMap2.put(entry.getKey(), (String) ((Pair) entry.getValue()).first);
        }
        return new DataDescriptor(sha256, linkedHashMap2);
    }

    public final void install(DataDescriptor dataDescriptor, FileSource fileSource) throws DataHierarchy$Conflict {
        UStringsKt.checkNotNullParameter(dataDescriptor, "descriptor");
        Map map = dataDescriptor.files;
        // Entries are staged and applied only after all of them pass the conflict check. A
        // conflict therefore leaves files, plugins and hashes unchanged.
        LinkedHashMap linkedHashMap = new LinkedHashMap(_Util.mapCapacity(map.size()));
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            String path = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Examples: "" over "" is accepted, "" over "a" conflicts, and "a" over "" conflicts.
            Pair pair = (Pair) this.files.get(path);
            boolean existingNonEmpty = true;
            if (pair != null) {
                if (((CharSequence) pair.first).length() <= 0) {
                    existingNonEmpty = false;
                }
                // an entry may only replace an existing one when both are empty
                if (existingNonEmpty || value.length() > 0) {
                    throw new DataHierarchy$Conflict(path, (FileSource) pair.second);
                }
            }
            linkedHashMap.put(key, new Pair(value, fileSource));
        }
        this.files.putAll(linkedHashMap);
        if (fileSource instanceof FileSource$Plugin) {
            this.plugins.add(((FileSource$Plugin) fileSource).descriptor);
        }
        // Installing the same descriptor hash twice leaves one entry, since the set removes
        // duplicates.
        this.descriptorSHA256.add(dataDescriptor.sha256);
    }
}
