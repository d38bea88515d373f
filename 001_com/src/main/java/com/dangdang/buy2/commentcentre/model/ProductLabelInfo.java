package com.dangdang.buy2.commentcentre.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Carries a product label's id and describe strings between Android components through a Parcel.
 * CREATOR rebuilds an instance through the Parcel constructor, and writeToParcel writes id and
 * then describe, the same order in which the constructor reads them. Both methods defer to
 * PatchProxy first and return early when a patch handles the call.
 */
public class ProductLabelInfo implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<ProductLabelInfo> CREATOR = new Creator<ProductLabelInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ProductLabelInfo createFromParcel(Parcel in) {
            Class<?>[] clsArr = {Parcel.class};
            // When a patch supports this call, its result is returned without reading the Parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 11699, clsArr, ProductLabelInfo.class);
            if (result.isSupported) {
                return (ProductLabelInfo) result.result;
            }
            return new ProductLabelInfo(in);
        }

        public ProductLabelInfo[] newArray(int size) {
            return new ProductLabelInfo[size];
        }
    };
    private String describe;
    private String id;

    public ProductLabelInfo() {
    }

    /**
     * The order must match writeToParcel: id first, then describe. Since both are strings, a
     * mismatch would silently swap them rather than fail.
     */
    public ProductLabelInfo(Parcel in) {
        this.id = in.readString();
        this.describe = in.readString();
    }

    public String getId() {
        return this.id;
    }

    public String getDescribe() {
        return this.describe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the write, this body is skipped entirely, and the patch must then
        // write id before describe.
        if (PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 11698, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.id);
        dest.writeString(this.describe);
    }
}
