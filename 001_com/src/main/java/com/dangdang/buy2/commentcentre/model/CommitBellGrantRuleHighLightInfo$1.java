/*
 * Parcelable creator that rebuilds CommitBellGrantRuleHighLightInfo objects from a Parcel; the
 * class keeps an instance as its CREATOR.
 */
package com.dangdang.buy2.commentcentre.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommitBellGrantRuleHighLightInfo$1 implements Parcelable.Creator<CommitBellGrantRuleHighLightInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    CommitBellGrantRuleHighLightInfo$1() {
    }

    @Override
    public final CommitBellGrantRuleHighLightInfo createFromParcel(Parcel parcel) {
        // Robust patch hook: if an installed patch supports this method, its returned object is
        // used and the parcel is not read here. Otherwise the Parcel constructor reads the two
        // ints.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 11692, new Class[]{Parcel.class}, CommitBellGrantRuleHighLightInfo.class);
        if (result.isSupported) {
            return (CommitBellGrantRuleHighLightInfo) result.result;
        }
        return new CommitBellGrantRuleHighLightInfo(parcel);
    }

    @Override
    public final CommitBellGrantRuleHighLightInfo[] newArray(int size) {
        // Returns an array of the requested size with every slot null, as the Parcelable.Creator
        // contract requires.
        return new CommitBellGrantRuleHighLightInfo[size];
    }
}
