/*
 * Parcelable holder for one product shown in order verification: an image URL, a product ID and a
 * state integer. The Parcel constructor, CREATOR and writeToParcel form the round trip, and the
 * fields are written and read in the same order.
 */
package com.dangdang.verify.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 类描述: 订单验证商品信息
 */
public class OrderVerifyModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String imgUrl;//图标地址
    public String pId;//商品ID
    public int state;//状态

    /**
     * Reads must follow the order of writeToParcel exactly: imgUrl, pId, then state. Swapping the
     * two string reads would put the product ID into imgUrl.
     */
    public OrderVerifyModel(Parcel parcel){
        this.imgUrl = parcel.readString();
        this.pId = parcel.readString();
        this.state = parcel.readInt();
    }

    /**
     * Leaves both strings null and state at 0, so the fields can be filled directly.
     */
    public OrderVerifyModel(){}

    public static final Creator<OrderVerifyModel> CREATOR = new Creator<OrderVerifyModel>() {
        @Override
        public OrderVerifyModel createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 39390, new Class[]{Parcel.class}, OrderVerifyModel.class);
            if (result.isSupported) {
                return (OrderVerifyModel) result.result;
            }
            return new OrderVerifyModel(parcel);
        }

        @Override
        public OrderVerifyModel[] newArray(int size){
            return new OrderVerifyModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 39389, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.imgUrl);
        dest.writeString(this.pId);
        dest.writeInt(this.state);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
