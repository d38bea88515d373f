/*
 * Parcelable payload for the SKU limit prompt: a ColorFontPosition for the styled text and a typed
 * list of limited products. Writing and reading follow a fixed order: the parent writes
 * fontPosition and then the product list, and each product writes four strings followed by count.
 * CREATOR and the Parcel constructors must mirror writeToParcel exactly, field for field, or later
 * values are read at the wrong offsets. Each writeToParcel and createFromParcel first lets a
 * Robust patch take over the call through PatchProxy.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dangdang.model.ColorFontPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CheckoutSkuLimitModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ColorFontPosition fontPosition;
    public List<SkuLimitProduct> products;

    public CheckoutSkuLimitModel() {
    }

    /**
     * Reads in the order writeToParcel writes: fontPosition first, then products.
     */
    public CheckoutSkuLimitModel(Parcel in) {
        // The class loader is passed so that readParcelable can find the ColorFontPosition class
        // while it rebuilds the object.
        fontPosition=in.readParcelable(ColorFontPosition.class.getClassLoader());
        // Builds each element with SkuLimitProduct.CREATOR, because writeTypedList stores no class
        // names; a null list written with writeTypedList comes back as null.
        products=in.createTypedArrayList(SkuLimitProduct.CREATOR);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a loaded Robust patch handles this call, nothing is written here.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 8760, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // flags are passed down so that nested writing follows the same write mode.
        dest.writeParcelable(this.fontPosition, flags);
        dest.writeTypedList(this.products);
    }
    public static final Creator<CheckoutSkuLimitModel> CREATOR = new Creator<CheckoutSkuLimitModel>() {
        @Override
        public CheckoutSkuLimitModel createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 8761, new Class[]{Parcel.class}, CheckoutSkuLimitModel.class);
            if (result.isSupported) {
                return (CheckoutSkuLimitModel) result.result;
            }
            return new CheckoutSkuLimitModel(source);
        }

        @Override
        public CheckoutSkuLimitModel[] newArray(int size) {
            return new CheckoutSkuLimitModel[size];
        }
    };




    /**
     * Nested Parcelable for one limited product; its field order on the wire is imgUrl, name,
     * desc, price, then count.
     */
    public static class SkuLimitProduct implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Creator<SkuLimitProduct> CREATOR = new Creator<SkuLimitProduct>() {
            @Override
            public SkuLimitProduct createFromParcel(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 8763, new Class[]{Parcel.class}, SkuLimitProduct.class);
                if (result.isSupported) {
                    return (SkuLimitProduct) result.result;
                }
                return new SkuLimitProduct(source);
            }

            @Override
            public SkuLimitProduct[] newArray(int size) {
                return new SkuLimitProduct[size];
            }
        };

        public String imgUrl; // 商品图片地址

        public String name;

        public String desc;

        public String price;

        public int count;


        public SkuLimitProduct() {
        }

        /**
         * Reads four strings and then an int, matching writeToParcel; adding a field means
         * changing both methods at the same position.
         */
        public SkuLimitProduct(Parcel in) {
            this.imgUrl = in.readString();
            this.name = in.readString();
            this.desc = in.readString();
            this.price = in.readString();
            this.count = in.readInt();

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 8762, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(this.imgUrl);
            dest.writeString(this.name);
            dest.writeString(this.desc);
            dest.writeString(this.price);
            // count is written last as an int, after the four strings, and the constructor reads
            // it back last.
            dest.writeInt(this.count);
        }
    }
}
