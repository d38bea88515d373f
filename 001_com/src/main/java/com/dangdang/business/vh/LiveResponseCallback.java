/*
 * Finishes a live-status request for a LiveVH. When the response arrives, it passes the returned
 * status and push version back to the holder, together with the item captured when the request was
 * made.
 */
package com.dangdang.business.vh;

import com.dangdang.business.discovery2.LiveInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.LiveStatusRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LiveResponseCallback implements ApiRequest.RequestCallback2 {
   public static ChangeQuickRedirect changeQuickRedirect;
   final LiveVH owner;
   final LiveStatusRequest request;
   final LiveInfo item;

   LiveResponseCallback(LiveVH owner, LiveStatusRequest request, LiveInfo item){
      this.owner = owner;
      this.request = request;
      this.item = item;
   }

   @Override
   public final void callBack() {
         if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1548, new Class[0], Void.TYPE).isSupported) {
            // Nothing is updated once the holder's context is invalid, and a response that fails
            // checkResponse is dropped without notifying the holder.
            if(this.owner.isContextValid()) {
               if(this.request.checkResponse()) {
                  this.owner.handleLiveStatus(this.request.getStatus(), this.request.getPushVersion(), this.item);
               }
            }
         }
   }
}
