/*
 * Rebuilds a ConfigString from a parcel and allocates null-filled arrays of it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.config

import android.os.Parcel
import android.os.Parcelable

class ConfigStringCreator : Parcelable.Creator<ConfigDescriptor.ConfigString> {
    override fun createFromParcel(parcel: Parcel): ConfigDescriptor.ConfigString {
        // The four strings are read in sequence, so their order must match the order they were
        // written in; any of them may be null.
        return ConfigDescriptor.ConfigString(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<ConfigDescriptor.ConfigString?> {
        return arrayOfNulls(size)
    }
}
