/*
 * kotlinx.serialization serializer for DataDescriptor with two required elements: index 0 is
 * sha256 as a string, index 1 is files as a string-to-string map. serialize writes both in index
 * order; deserialize accepts them in whatever order the decoder reports, marks each in a bit mask,
 * and passes the mask to DataDescriptor's checking constructor, which rejects incomplete input.
 * The single INSTANCE and its descriptor are built once in the static initializer and handed out
 * by DataDescriptor.Companion.serializer().
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.data;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class DataDescriptor$$serializer implements GeneratedSerializer {
    public static final DataDescriptor$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DataDescriptor$$serializer dataDescriptor$$serializer = new DataDescriptor$$serializer();
        INSTANCE = dataDescriptor$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.data.DataDescriptor", dataDescriptor$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("sha256", false);
        pluginGeneratedSerialDescriptor.addElement("files", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // Index 0 uses StringSerializer directly because DataDescriptor.$childSerializers holds
        // null in that slot.
        return new KSerializer[]{StringSerializer.INSTANCE, DataDescriptor.$childSerializers[1]};
    }

    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] childSerializers = DataDescriptor.$childSerializers;
        // The result is ignored, so the indexed loop below always runs, even for decoders that
        // support sequential reads.
        beginStructure.decodeSequentially();
        String sha256 = null;
        // Bit 1 marks sha256 and bit 2 marks files, so complete input leaves seen at 3.
        int seen = 0;
        boolean decoding = true;
        Object files = null;
        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index other than 0 or 1
            // throws UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                sha256 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                // Passing the earlier files value lets a repeated files element be decoded with
                // the previous map as its starting value.
                files = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, childSerializers[1], files);
                seen |= 2;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // If only sha256 arrived, seen is 1 and the constructor throws a missing-field exception
        // for files.
        return new DataDescriptor(seen, sha256, (Map) files);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        DataDescriptor dataDescriptor = (DataDescriptor) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(dataDescriptor, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, dataDescriptor.sha256);
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, DataDescriptor.$childSerializers[1], dataDescriptor.files);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
