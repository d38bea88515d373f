/*
 * Holds one highlighted span, a start and an end index into a rule string, and moves it through a
 * Parcel. writeToParcel and the Parcel constructor must handle the two ints in the same order, end
 * first and then start; changing one side alone would swap the values. The nested creator class
 * rebuilds instances, and CommitBellGrantRuleInfo reads lists of these spans through it.
 */
package com.dangdang.buy2.commentcentre.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：评论铃铛规则 高亮配置信息
 */
public class CommitBellGrantRuleHighLightInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;



    public CommitBellGrantRuleHighLightInfo() {

    }

    /**
     * Reads end before start, mirroring writeToParcel; a new field must go in the same position on
     * both sides.
     */
    public CommitBellGrantRuleHighLightInfo(Parcel in) {
        this.highLightEnd = in.readInt();
        this.highLightStart = in.readInt();

    }

    public static final Creator<CommitBellGrantRuleHighLightInfo> CREATOR = new CommitBellGrantRuleHighLightInfo$1();

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When an installed patch supports this method, it replaces the whole body and nothing is
        // written here.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 11691, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeInt(this.highLightEnd);
        dest.writeInt(this.highLightStart);

    }

    /**
     * 高亮区域在字符串中的起始位置
     */
    private int highLightStart;

    /**
     * 高亮区域在字符串中的结束位置
     */
    private int highLightEnd;

    public int getHighLightEnd() {
        return highLightEnd;
    }

    public void setHighLightEnd(int highLightEnd) {
        this.highLightEnd = highLightEnd;
    }

    public int getHighLightStart() {
        return highLightStart;
    }

    public void setHighLightStart(int highLightStart) {
        this.highLightStart = highLightStart;
    }
}
