/*
 * Carries an article entry (id, title, author, image, link, type, points, book list count and last
 * flag) and passes it between Android components as a Parcelable. CREATOR rebuilds instances
 * through the Parcel constructor, and writeToParcel writes the same nine fields in the same order.
 * certifiedModel, isHot, praiseNum and readNum are not in the parcel, so after a round trip they
 * come back as null, false, null and null.
 */
package com.dangdang.buy2.magicproduct.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dangdang.business.model.CertifiedInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DangDuModel implements Parcelable {
    /**
     * Android's parcel code looks up this static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<DangDuModel> CREATOR = new Parcelable.Creator<DangDuModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        public final DangDuModel createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 19060, new Class[]{Parcel.class}, DangDuModel.class);
            return proxy.isSupported ? (DangDuModel) proxy.result : new DangDuModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final DangDuModel[] newArray(int i) {
            return new DangDuModel[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public String articleAuthor;
    public String articleId;
    public String articleImageUrl;
    public String articleJumpUrl;
    public String articleTitle;
    public String articleType;
    public String bookListNum;
    public CertifiedInfoModel certifiedModel;
    public boolean isHot;
    public int isLast;
    public String pointInfo;
    public String praiseNum;
    public String readNum;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be added
     * at the same position in both methods, or every later read gets the wrong value.
     */
    public DangDuModel(Parcel parcel) {
        this.articleId = parcel.readString();
        this.articleTitle = parcel.readString();
        this.articleAuthor = parcel.readString();
        this.articleImageUrl = parcel.readString();
        this.articleJumpUrl = parcel.readString();
        this.articleType = parcel.readString();
        this.pointInfo = parcel.readString();
        this.bookListNum = parcel.readString();
        this.isLast = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (!PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, 19059, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            parcel.writeString(this.articleId);
            parcel.writeString(this.articleTitle);
            parcel.writeString(this.articleAuthor);
            parcel.writeString(this.articleImageUrl);
            parcel.writeString(this.articleJumpUrl);
            parcel.writeString(this.articleType);
            // Same order as the Parcel constructor reads the fields
            parcel.writeString(this.pointInfo);
            parcel.writeString(this.bookListNum);
            parcel.writeInt(this.isLast);
        }
    }

    /**
     * The no-argument constructor leaves every field null, 0 or false, for building instances
     * directly instead of from a parcel.
     */
    public DangDuModel() {
    }
}
