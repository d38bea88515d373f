/*
 * Parcelable creator that rebuilds CommitBellGrantRuleInfo objects from a Parcel; the class keeps
 * an instance as its CREATOR.
 */
package com.dangdang.buy2.commentcentre.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommitBellGrantRuleInfo$1 implements Parcelable.Creator<CommitBellGrantRuleInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    CommitBellGrantRuleInfo$1() {
    }

    @Override
    public final CommitBellGrantRuleInfo createFromParcel(Parcel parcel) {
        // Patch hook first. Without a supporting patch, the Parcel constructor reads all six
        // fields in the order writeToParcel wrote them.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 11694, new Class[]{Parcel.class}, CommitBellGrantRuleInfo.class);
        if (result.isSupported) {
            return (CommitBellGrantRuleInfo) result.result;
        }
        return new CommitBellGrantRuleInfo(parcel);
    }

    @Override
    public final CommitBellGrantRuleInfo[] newArray(int size) {
        // Returns a null-filled array of the requested size, as the Parcelable.Creator contract
        // requires.
        return new CommitBellGrantRuleInfo[size];
    }
}
