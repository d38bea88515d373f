/*
 * Holds what an out-of-stock prompt shows: a tip text, a list of product entries, and left, right
 * or single button settings, plus the ids of items that were removed on purpose. The EVENT_
 * constants number the remove, back and quantity-change outcomes as 1, 2 and 3. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, and both currently handle
 * only tips. CREATOR rebuilds instances through that constructor.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CheckoutOutOfStockModel implements Parcelable {

    //移除
    public static final int EVENT_REMOVE = 1;
    //返回
    public static final int EVENT_BACK = 2;
    //缺货改数量了
    public static final int EVENT_CHANGE_NUM = 3;

    public CheckoutOutOfStockModel() {}

    public String tips;
    public List<ProductInfo> productInfo;
    public BtnInfo btnLeft;
    public BtnInfo btnRight;
    public BtnInfo singleBtn;

    // 主动移除的商品
    public String lackItemIds;

    /**
     * Plain holder that does not implement Parcelable, so it cannot be written through a Parcel as
     * it stands.
     */
    public static class ProductInfo {
        public String imgUrl;
        public String name;
        public int count;
        public String errorMsg;
        public String imgTips;
        public boolean isOutOfStock;
        public boolean isLimitDialog;
    }

    /**
     * actionType is a bare int, and this class gives no constants for its values.
     */
    public static class BtnInfo {
        public String btnStr;
        public int actionType;
    }



    /**
     * Reads exactly what writeToParcel writes, in the same order; the list, button and lackItemIds
     * fields are not read here.
     */
    public CheckoutOutOfStockModel(Parcel in) {
        this.tips=in.readString();
    }

    public static final Parcelable.Creator<CheckoutOutOfStockModel> CREATOR = new Creator<CheckoutOutOfStockModel>() {
        @Override
        public CheckoutOutOfStockModel createFromParcel(Parcel source) {
            // PatchProxy.proxy lets a loaded Robust patch take over this call; when it reports
            // isSupported, the patch's result is returned and the normal body is skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 8758, new Class[]{Parcel.class}, CheckoutOutOfStockModel.class);
            if (result.isSupported) {
                return (CheckoutOutOfStockModel) result.result;
            }
            return new CheckoutOutOfStockModel(source);
        }

        @Override
        public CheckoutOutOfStockModel[] newArray(int size) {
            return new CheckoutOutOfStockModel[size];
        }
    };
    /**
     * Declared after CREATOR, but it is read only when a method runs, never while static fields
     * are being set up, so the order does no harm.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 8757, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.tips);
    }
}
