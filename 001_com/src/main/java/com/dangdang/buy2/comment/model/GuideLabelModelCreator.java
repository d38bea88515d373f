/*
 * Rebuilds GuideLabelModel objects from a Parcel for Android's Parcelable machinery, and serves as
 * GuideLabelModel.CREATOR. createFromParcel consults PatchProxy first. Otherwise it calls the
 * GuideLabelModel(Parcel) constructor, which reads the fields in the same order that writeToParcel
 * wrote them.
 */
package com.dangdang.buy2.comment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GuideLabelModelCreator implements Parcelable.Creator {
   public static ChangeQuickRedirect changeRedirect;

   /**
    * Package-private, so the CREATOR instance is made only from within this package.
    */
   GuideLabelModelCreator() {
   }

   public final Object createFromParcel(Parcel parcel) {
      Object model;
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parcel}, this, changeRedirect, false, 11118, new Class[]{Parcel.class}, GuideLabelModel.class);
      if (patchResult.isSupported) {
         model = (GuideLabelModel)patchResult.result;
      } else {
         model = new GuideLabelModel(parcel);
      }

      return model;
   }

   public final Object[] newArray(int size) {
      // Every slot starts null, and the array's runtime type is GuideLabelModel[].
      return new GuideLabelModel[size];
   }
}
