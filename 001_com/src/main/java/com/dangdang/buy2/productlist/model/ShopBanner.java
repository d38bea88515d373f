/*
 * Carries a shop banner's display strings and its list of promo entries, and flattens them into a
 * Parcel and back so they can pass between Android components. writeToParcel and the
 * ShopBanner(Parcel) constructor must handle the fields in the same order. PromoInfoBean does the
 * same for its two strings and is read back through its CREATOR.
 */
package com.dangdang.buy2.productlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ShopBanner implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String logoUrl;
    public String linkUrl;
    public String subtitle;
    public String tag;
    public String imageUrl;
    public String description;
    public String shopName;
    public List<PromoInfoBean> promoInfoList;

    public ShopBanner() {
    }

    public int describeContents() {
        // Zero means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    public static class PromoInfoBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String iconUrl;

        public PromoInfoBean() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            if (PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 21367, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            parcel.writeString(this.title);
            parcel.writeString(this.iconUrl);
        }

        /**
         * The platform looks up this static CREATOR field to rebuild parceled instances, and
         * ShopBanner's constructor passes it to createTypedArrayList.
         */
        public static final Creator<PromoInfoBean> CREATOR = new PromoInfoBeanCreator();

        PromoInfoBean(Parcel parcel) {
            this.title = parcel.readString();
            this.iconUrl = parcel.readString();
        }
    }

    public ShopBanner(Parcel parcel) {
        this.name = parcel.readString();
        this.logoUrl = parcel.readString();
        this.linkUrl = parcel.readString();
        this.subtitle = parcel.readString();
        this.tag = parcel.readString();
        this.imageUrl = parcel.readString();
        this.description = parcel.readString();
        // Reads the count and items that writeTypedList wrote. A list written as null comes back
        // as null.
        this.promoInfoList = parcel.createTypedArrayList(PromoInfoBean.CREATOR);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // If a patch handles the call, nothing is written here.
        if (PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 21365, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // These writes must stay in the same order as the reads in ShopBanner(Parcel), because a
        // Parcel has no field names and is read strictly in sequence.
        parcel.writeString(this.name);
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.linkUrl);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.tag);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.description);
        parcel.writeTypedList(this.promoInfoList);
    }

    public static final Creator<ShopBanner> CREATOR = new ShopBannerCreator();
}
