/*
 * Forwards each click to the owning CommentBottomView as action code 6, bracketed by NBS enter and
 * exit calls.
 */
package com.dangdang.buy2.comment.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BottomAction6Listener implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final CommentBottomView bottomView;

   BottomAction6Listener(CommentBottomView view) {
      bottomView = view;
   }

   @Override
   public final void onClick(View view) {
	   NBSActionInstrumentation.onClickEventEnter(view, this);
      // If PatchProxy reports the call as supported under id 9501, a patch handled the click and
      // code 6 is not forwarded.
      if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9501, new Class[]{View.class}, Void.TYPE).isSupported) {
         CommentBottomView.access$10800(bottomView, 6);
      }
      // Exit runs on both paths, so it always pairs with the enter call above.
      NBSActionInstrumentation.onClickEventExit();
   }
}
