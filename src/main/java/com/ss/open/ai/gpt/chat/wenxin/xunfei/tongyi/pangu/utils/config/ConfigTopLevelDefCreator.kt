/*
 * Rebuilds a ConfigTopLevelDef from a parcel by reading a tag, then a count-prefixed list of
 * nested definitions, then a count-prefixed list of custom types, in that order.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.config

import android.os.Parcel
import android.os.Parcelable

class ConfigTopLevelDefCreator : Parcelable.Creator<ConfigDescriptor.ConfigTopLevelDef> {
    override fun createFromParcel(parcel: Parcel): ConfigDescriptor.ConfigTopLevelDef {
        val tag = parcel.readString()
        val configSize = parcel.readInt()
        // Each nested definition is read as a parcelable, so an entry may be null; a count of 0
        // gives an empty list.
        val configs: List<ConfigDescriptor.ConfigTopLevelDef?> = List(configSize) {
            parcel.readParcelable(ConfigDescriptor.ConfigTopLevelDef::class.java.classLoader)
        }
        val customTypesSize = parcel.readInt()
        val customTypes = List(customTypesSize) {
            // Custom types are read inline through their creator, not through readParcelable as
            // the nested definitions are.
            ConfigDescriptor.ConfigCustomTypeDef.CREATOR.createFromParcel(parcel)
        }

        return ConfigDescriptor.ConfigTopLevelDef(
            tag,
            configs,
            customTypes
        )
    }

    override fun newArray(size: Int): Array<ConfigDescriptor.ConfigTopLevelDef?> {
        return arrayOfNulls(size)
    }
}
