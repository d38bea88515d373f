/*
 * Text holder that is both Serializable and Parcelable: str is a string, and colorPos is a list of
 * FontStyle spans, each with a start, a length and a url. The Parcel form writes str and then the
 * typed list, and the Parcel constructor reads them back in that same order, so both sides must
 * change together. FontStyle follows the same pattern for its own three fields. Both writeToParcel
 * methods ask PatchProxy first and write nothing when a replacement handles the call.
 */
package com.dangdang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class ColorFontPosition implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<ColorFontPosition> CREATOR = new ColorFontPosition$1();
    public String str;
    public List<FontStyle> colorPos;

    public ColorFontPosition() {
    }

    public ColorFontPosition(Parcel parcel) {
        this.str = parcel.readString();
        // Reads the item count that writeTypedList stored, then builds each element through
        // FontStyle.CREATOR.
        this.colorPos = parcel.createTypedArrayList(FontStyle.CREATOR);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, i}, this, changeQuickRedirect, false, 31796, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeString(this.str);
        parcel.writeTypedList(this.colorPos);
    }

    public static class FontStyle implements Parcelable, Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Parcelable.Creator<FontStyle> CREATOR = new ColorFontPosition$FontStyle$1();
        public int length;
        public int start;
        public String url;

        public FontStyle() {
        }

        /**
         * Sets only start and length and leaves url null.
         */
        public FontStyle(int start, int length) {
            this.start = start;
            this.length = length;
        }

        public FontStyle(Parcel parcel) {
            // Reads in the exact order writeToParcel writes: start, then length, then url;
            // swapping any two would misread the parcel.
            this.start = parcel.readInt();
            this.length = parcel.readInt();
            this.url = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            if (PatchProxy.proxy(new Object[]{parcel, i}, this, changeQuickRedirect, false, 31798, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Writes the two ints before the string to match the reading constructor.
            parcel.writeInt(this.start);
            parcel.writeInt(this.length);
            parcel.writeString(this.url);
        }
    }
}
