/*
 * Handles the reply to a mark-useful request started by RequestClickListener. It re-enables the
 * tapped view and then checks the response. Code 0 increments usefulCount, sets usefulState to 1
 * and restyles the holder's action view with the new count. Codes 3011 and 3012 set usefulState
 * and restyle without changing the count. Any non-zero code shows a non-empty tips string as a
 * toast. Any exception thrown during these updates is swallowed.
 */
package com.dangdang.buy2.index.bindview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentUsefulCallback implements ApiRequest2.RequestCallback {
   final RequestClickListener parent;
   final View view;
   final CommentUsefulRequest request;

   CommentUsefulCallback(RequestClickListener parent, View view, CommentUsefulRequest request) {
      this.parent = parent;
      this.view = view;
      this.request = request;
   }

   public static ChangeQuickRedirect patchRedirect;

   @Override
   public final void callBack() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16276, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      // A null context ends the callback before the view is re-enabled, so the button then stays
      // disabled.
      if (this.parent.parent.getContext() == null) {
         return;
      }

      try {
         if (this.view != null) {
            // This undoes the disable done in RequestClickListener.onClick, so the user can tap
            // again whether the vote succeeded or not.
            this.view.setEnabled(true);
         }

         if (this.request.checkResponse()) {
            if (this.request.code == 0) {
               if (this.parent.item != null) {
                   ProductItem4 product = this.parent.item;
                   ++product.usefulCount;
                   this.parent.item.usefulState = 1;
               }

               if (this.parent.parent.actionView != null) {
                  this.parent.parent.actionView.setTextColor(Color.parseColor("#ff463c"));
                  if (this.parent.item != null) {
                     this.parent.parent.actionView.setCountText((CharSequence) String.valueOf(this.parent.item.usefulCount));
                  }
                  this.parent.parent.actionView.setSecondaryColor(Color.parseColor("#828282"));
               }
            } else {
               // These two codes leave the count unchanged but still show the item as already
               // marked useful.
               if (this.request.code == 3012 || this.request.code == 3011) {
                  if (this.parent.item != null) {
                     this.parent.item.usefulState = 1;
                  }

                  if (this.parent.parent.actionView != null) {
                     this.parent.parent.actionView.setTextColor(Color.parseColor("#ff463c"));
                     this.parent.parent.actionView.setSecondaryColor(Color.parseColor("#828282"));
                  }
               }

               if (!TextUtils.isEmpty(this.request.tips)) {
                  ToastManager.getInstance(this.parent.parent.getContext()).showToast(this.request.tips);
               }
            }
         }
      } catch (Throwable ignored) {
      }

   }
}
