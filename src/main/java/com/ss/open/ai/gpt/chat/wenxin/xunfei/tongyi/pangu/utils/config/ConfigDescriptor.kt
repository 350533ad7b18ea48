/*
 * Holds two Parcelable config types and an empty custom type. ConfigString and ConfigTopLevelDef
 * take their CREATOR from separate creator classes, which read fields in the order they are
 * written here.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.config

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable config descriptions. Each writeToParcel writes in the order its Creator reads.
 */
object ConfigDescriptor {
    class ConfigString(
        val name: String?,
        val description: String?,
        val defaultValue: String?,
        val value: String?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(description)
            parcel.writeString(defaultValue)
            parcel.writeString(value)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = ConfigStringCreator()
        }
    }

    class ConfigTopLevelDef(
        val name: String?,
        val values: List<ConfigTopLevelDef?>,
        val customTypes: List<ConfigCustomTypeDef>
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            // Each list is written as a count followed by its entries, so an empty list writes
            // only 0.
            parcel.writeInt(values.size)
            // writeParcelable puts the class name before each entry and also accepts null entries,
            // which matches readParcelable in the creator.
            values.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(customTypes.size)
            // Written inline without class names, and since these entries write nothing, only the
            // count reaches the parcel.
            customTypes.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = ConfigTopLevelDefCreator()
        }
    }

    /** A custom type of a top-level definition; it carries nothing of its own. */
    class ConfigCustomTypeDef : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ConfigCustomTypeDef> {
                // Reads nothing, matching the empty writeToParcel.
                override fun createFromParcel(parcel: Parcel) = ConfigCustomTypeDef()

                override fun newArray(size: Int) = arrayOfNulls<ConfigCustomTypeDef>(size)
            }
        }
    }
}
