/*
 * Parcelable description of a page to open: title, target, a numeric id and cover, an extras
 * bundle and two display flags. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, and CREATOR lets the platform rebuild an instance from a parcel.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class WebRequest implements Parcelable {

    public long id;

    public final String title;

    public final String target;

    public long cover;

    public Bundle extras;

    // 是否插入语言参数
    public boolean isLang = false;

    /**
     * Defaults to true both for new requests and before the parcel value is read.
     */
    public boolean isShowBar = true;

    public WebRequest(String title, String target, boolean isLang) {
        this.title = title;
        this.target = target;
        this.isLang = isLang;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: id, title, target, isLang
        // (only on Q and later), cover, extras, then isShowBar.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(target);
        // writeBoolean exists only from API 29. Below that the flag is neither written nor read,
        // so it comes back false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(isLang);
        }
        dest.writeLong(cover);
        dest.writeBundle(extras);
        // Stored as a byte: 1 for true, 0 for false.
        dest.writeByte(isShowBar ? (byte) 1 : (byte) 0);
    }

    public WebRequest(Parcel in) {
        id = in.readLong();
        title = in.readString();
        target = in.readString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isLang = in.readBoolean();
        }
        cover = in.readLong();
        // Uses this class's loader so that Parcelables inside the bundle can be rebuilt.
        extras = in.readBundle(getClass().getClassLoader());
        isShowBar = in.readByte() != 0;
    }

    public static final Creator<WebRequest> CREATOR = new Creator<WebRequest>() {
        @Override
        public WebRequest createFromParcel(Parcel in) {
            return new WebRequest(in);
        }

        @Override
        public WebRequest[] newArray(int size) {
            return new WebRequest[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        // Leaves out extras, isLang and isShowBar.
        return "WebRequest{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", target='" + target + '\'' +
                ", cover='" + cover + "}";
    }
}
