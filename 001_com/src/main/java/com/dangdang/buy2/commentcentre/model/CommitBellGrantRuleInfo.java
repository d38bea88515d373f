/*
 * Describes one rule for earning bells by commenting: a description, lower and upper word limits
 * with a limit type, a highlight colour, and the spans of the description to highlight. The rule
 * crosses Parcel boundaries, so writeToParcel and the Parcel constructor must keep the same order
 * for all six fields. The nested spans are written as a typed list and read back with
 * CommitBellGrantRuleHighLightInfo.CREATOR.
 */
package com.dangdang.buy2.commentcentre.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CommitBellGrantRuleInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommitBellGrantRuleInfo() {

    }

    /**
     * Read order is grantDesc, limitDown, limitType, limitUp, highLightColor, placeHolders, the
     * same as writeToParcel. A new field must be added at the same position in both methods, or
     * every later value is read into the wrong field.
     */
    public CommitBellGrantRuleInfo(Parcel in) {
        this.grantDesc = in.readString();
        this.limitDown = in.readInt();
        this.limitType = in.readInt();
        this.limitUp = in.readInt();
        this.highLightColor = in.readString();
        // A null list written by writeTypedList comes back here as null, not as an empty list, so
        // readers of placeHolders must allow null.
        this.placeHolders = in.createTypedArrayList(CommitBellGrantRuleHighLightInfo.CREATOR);
    }

    public static final Creator<CommitBellGrantRuleInfo> CREATOR = new CommitBellGrantRuleInfo$1();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supporting patch replaces the whole write and returns before any field is written.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 11693, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.grantDesc);
        dest.writeInt(this.limitDown);
        dest.writeInt(this.limitType);
        dest.writeInt(this.limitUp);
        dest.writeString(this.highLightColor);
        // Each span is written through its own writeToParcel, end index before start index.
        dest.writeTypedList(this.placeHolders);

    }

    /**
     * 评论得铃铛规则 描述
     */
    private String grantDesc;

    /**
     * 最低字数限制
     */
    private int limitDown;

    /**
     * 字数限制类型
     */
    private int limitType;

    /**
     * 最高字数限制
     */
    private int limitUp;

    /**
     * 高亮颜色
     */
    private String highLightColor;

    /**
     * 高亮区域定义
     */
    private List<CommitBellGrantRuleHighLightInfo> placeHolders;

    public String getGrantDesc() {
        return grantDesc;
    }

    public void setGrantDesc(String grantDesc) {
        this.grantDesc = grantDesc;
    }

    public int getLimitDown() {
        return limitDown;
    }

    public void setLimitDown(int limitDown) {
        this.limitDown = limitDown;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public int getLimitUp() {
        return limitUp;
    }

    public void setLimitUp(int limitUp) {
        this.limitUp = limitUp;
    }

    public String getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(String highLightColor) {
        this.highLightColor = highLightColor;
    }

    public List<CommitBellGrantRuleHighLightInfo> getPlaceHolders() {
        return placeHolders;
    }

    public void setPlaceHolders(List<CommitBellGrantRuleHighLightInfo> placeHolders) {
        this.placeHolders = placeHolders;
    }
}
