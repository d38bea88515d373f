/*
 * Carries a rule with its color-font positions, plus a link URL, between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order: rule first, then activeUrl.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dangdang.model.ColorFontPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CheckoutBindModel implements Parcelable {
    public static final Creator<CheckoutBindModel> CREATOR = new Creator<CheckoutBindModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final CheckoutBindModel createFromParcel(Parcel parcel) {
            // Rebuilds an instance through the Parcel constructor unless PatchProxy reports that
            // it supplies the result.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 8740, new Class[]{Parcel.class}, CheckoutBindModel.class);
            return result.isSupported ? (CheckoutBindModel) result.result : new CheckoutBindModel(parcel);
        }

        @Override
        public final CheckoutBindModel[] newArray(int i) {
            return new CheckoutBindModel[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public String activeUrl;
    public ColorFontPosition rule;
    public String textColor;

    @Override
    public int describeContents() {
        return 0;
    }

    public CheckoutBindModel() {
    }

    public CheckoutBindModel(Parcel parcel) {
        // Passing ColorFontPosition's class loader lets readParcelable find that class. A null
        // rule written by writeParcelable comes back as null.
        this.rule = (ColorFontPosition) parcel.readParcelable(ColorFontPosition.class.getClassLoader());
        this.activeUrl = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (!PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, 8739, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // A new field must be added both here and in the Parcel constructor, at the same
            // position in each.
            parcel.writeParcelable(this.rule, i);
            parcel.writeString(this.activeUrl);
        }
    }
}
