package com.dangdang.buy2.commentcentre.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Carries a merchant service's two name strings and a float rating between Android components
 * through a Parcel. CREATOR rebuilds an instance through the Parcel constructor, and writeToParcel
 * writes the same three fields. Both methods must keep one order: serviceNameE, then serviceNameC,
 * then serviceRating. Both createFromParcel and writeToParcel first ask PatchProxy whether an
 * installed patch handles the call, and they return early when one does.
 */
public class MerchantServiceInfo implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<MerchantServiceInfo> CREATOR = new Creator<MerchantServiceInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MerchantServiceInfo createFromParcel(Parcel in) {
            Class<?>[] clsArr = {Parcel.class};
            // When a patch supports this call, its result is returned as is and the Parcel is not
            // read here.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 11697, clsArr, MerchantServiceInfo.class);
            if (result.isSupported) {
                return (MerchantServiceInfo) result.result;
            }
            return new MerchantServiceInfo(in);
        }

        public MerchantServiceInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel code fills in
            // afterwards.
            return new MerchantServiceInfo[size];
        }
    };
    private String serviceNameC;
    private String serviceNameE;
    private float serviceRating;

    public MerchantServiceInfo() {
    }

    /**
     * The read order mirrors writeToParcel. Swapping the two string reads would silently exchange
     * serviceNameE and serviceNameC, because both are strings.
     */
    public MerchantServiceInfo(Parcel in) {
        this.serviceNameE = in.readString();
        this.serviceNameC = in.readString();
        this.serviceRating = in.readFloat();
    }

    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the write, nothing is written here, so a patched write has to keep
        // the order that the Parcel constructor reads.
        if (PatchProxy.proxy(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, 11696, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.serviceNameE);
        dest.writeString(this.serviceNameC);
        dest.writeFloat(this.serviceRating);
    }

    public String getServiceNameE() {
        return this.serviceNameE;
    }

    public String getServiceNameC() {
        return this.serviceNameC;
    }

    public float getServiceRating() {
        return this.serviceRating;
    }

    public void setServiceNameE(String serviceNameE) {
        this.serviceNameE = serviceNameE;
    }

    public void setServiceNameC(String serviceNameC) {
        this.serviceNameC = serviceNameC;
    }

    public void setServiceRating(float serviceRating) {
        this.serviceRating = serviceRating;
    }
}
