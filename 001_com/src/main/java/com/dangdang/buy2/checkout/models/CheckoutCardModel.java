/*
 * Describes a payment-card row, or a list of cards, on the checkout screen. It is filled either
 * from JSON by parseModel or from a Parcel. bindItemType turns the useType text into the row type
 * a list adapter should draw. Cards can nest through cardItems, which is parceled recursively with
 * the same CREATOR.
 */
package com.dangdang.buy2.checkout.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.ColorFontPosition;
import com.dangdang.model.ModelBindType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.json.JSONObject;

public class CheckoutCardModel implements Parcelable, ModelBindType {
    public static final int ALL_USE_TYPE = 0;
    public static final int CANT_USE = 2;
    public static final int CANT_USE_TYPE = 1;
    /**
     * The same CREATOR is also handed to createTypedArrayList to rebuild the nested cardItems.
     */
    public static final Creator<CheckoutCardModel> CREATOR = new Creator<CheckoutCardModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final CheckoutCardModel createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 8744, new Class[]{Parcel.class}, CheckoutCardModel.class);
            return result.isSupported ? (CheckoutCardModel) result.result : new CheckoutCardModel(parcel);
        }

        @Override
        public final CheckoutCardModel[] newArray(int i) {
            return new CheckoutCardModel[i];
        }
    };
    public static final int EMPTY_CARD = 5;
    public static final int EMPTY_CARD_LIST = 5;
    /**
     * Toggle labels reading "expand details" and "collapse details", each ending in a space.
     */
    public static final String EXPEND = "展开详情 ";
    public static final int EXPEND_CARD_ITEM = 3;
    public static final int EXPEND_USE_TYPE = 3;
    public static final int FOOTER = 6;
    public static final int LIST_CARD_ITEM = 4;
    public static final int LIST_USE_TYPE = 2;
    public static final int NORMAL_CARD_ITEM = 1;
    public static final int UNSUPPORT = 4;
    public static final String UN_EXPEND = "收起详情 ";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * parseModel never sets this, so it can be null. A null list is written by writeTypedList and
     * read back as null.
     */
    public List<CheckoutCardModel> cardItems;
    public String cardType;
    /**
     * parseModel never sets colorFont, inputAmt, textColor, unSupportStore, pos, the three flags
     * or eventID, so they keep null, 0 or false until other code assigns them.
     */
    public ColorFontPosition colorFont;
    public int eventID;
    public String imgUrl;
    public String inputAmt;
    public boolean isCheck;
    public boolean isExpend;
    public boolean isLast;
    public String name;
    public int pos;
    public String sumMoney;
    public String textColor;
    public String tips;
    public String bookTips;
    public String shopTips;
    public String useMoney;
    public String useType;
    public ColorFontPosition unSupportStore;

    @Override
    public int describeContents() {
        return 0;
    }

    public CheckoutCardModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: eleven strings with the two
     * ColorFontPosition values at fixed places among them, then the card list, pos, three flag
     * bytes and eventID. Any mismatch shifts every later field.
     */
    public CheckoutCardModel(Parcel parcel) {
        this.name = parcel.readString();
        this.imgUrl = parcel.readString();
        this.colorFont = (ColorFontPosition) parcel.readParcelable(ColorFontPosition.class.getClassLoader());
        this.sumMoney = parcel.readString();
        this.useMoney = parcel.readString();
        this.unSupportStore = (ColorFontPosition) parcel.readParcelable(ColorFontPosition.class.getClassLoader());
        this.inputAmt = parcel.readString();
        this.textColor = parcel.readString();
        this.cardType = parcel.readString();
        this.tips = parcel.readString();
        this.bookTips = parcel.readString();
        this.shopTips = parcel.readString();
        this.useType = parcel.readString();
        this.cardItems = parcel.createTypedArrayList(CREATOR);
        this.pos = parcel.readInt();
        boolean z = true;
        // Each flag is one byte, and any nonzero value means true.
        this.isCheck = parcel.readByte() != 0;
        this.isExpend = parcel.readByte() != 0;
        if (parcel.readByte() == 0) {
            z = false;
        }
        this.isLast = z;
        this.eventID = parcel.readInt();
    }

    @Override
    public int bindItemType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8741, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // useType is converted with NumberParser.toInt, and literal codes then pick the row: 0→1
        // NORMAL_CARD_ITEM, 1→2, 2→4 LIST_CARD_ITEM, 3→3 EXPEND_CARD_ITEM, 5→5 EMPTY_CARD; any
        // other value, 4 included, gives 6 FOOTER. For example useType "2" yields 4. The named
        // constants are not read here, so changing them does not change this mapping.
        switch (NumberParser.toInt(this.useType)) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 3;
            case 5:
                return 5;
            default:
                return 6;
        }
    }

    /**
     * Reads a card from one JSON object with optString, so a missing key yields an empty string
     * rather than null. Keys are used exactly as named; for example useMoney comes from
     * careUsedMoney.
     */
    private static CheckoutCardModel parseModel(JSONObject jSONObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jSONObject}, null, changeQuickRedirect, true, 8742, new Class[]{JSONObject.class}, CheckoutCardModel.class);
        if (result.isSupported) {
            return (CheckoutCardModel) result.result;
        }
        CheckoutCardModel checkoutCardModel = new CheckoutCardModel();
        checkoutCardModel.imgUrl = jSONObject.optString("cardImg");
        checkoutCardModel.name = jSONObject.optString("cardName");
        checkoutCardModel.sumMoney = jSONObject.optString("cardMoney");
        checkoutCardModel.useMoney = jSONObject.optString("careUsedMoney");
        checkoutCardModel.cardType = jSONObject.optString("cardType");
        checkoutCardModel.tips = jSONObject.optString("tips");
        checkoutCardModel.bookTips = jSONObject.optString("bookTips");
        checkoutCardModel.shopTips = jSONObject.optString("shopTips");
        checkoutCardModel.useType = jSONObject.optString("useType");
        return checkoutCardModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (!PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, 8743, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The write order here defines the parcel layout the Parcel constructor reads back, so
            // fields must be added or moved in both places together.
            parcel.writeString(this.name);
            parcel.writeString(this.imgUrl);
            parcel.writeParcelable(this.colorFont, i);
            parcel.writeString(this.sumMoney);
            parcel.writeString(this.useMoney);
            parcel.writeParcelable(this.unSupportStore, i);
            parcel.writeString(this.inputAmt);
            parcel.writeString(this.textColor);
            parcel.writeString(this.cardType);
            parcel.writeString(this.tips);
            parcel.writeString(this.bookTips);
            parcel.writeString(this.shopTips);
            parcel.writeString(this.useType);
            // Each nested card is written by this same method, so the nesting can go arbitrarily
            // deep.
            parcel.writeTypedList(this.cardItems);
            parcel.writeInt(this.pos);
            parcel.writeByte((byte) (this.isCheck ? 1 : 0));
            parcel.writeByte((byte) (this.isExpend ? 1 : 0));
            parcel.writeByte((byte) (this.isLast ? 1 : 0));
            parcel.writeInt(this.eventID);
        }
    }
}
