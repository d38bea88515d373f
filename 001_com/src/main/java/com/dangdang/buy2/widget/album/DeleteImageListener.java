/*
 * Click listener that asks the user to confirm deleting the photo shown in PhotoPagerActivity's
 * pager fragment. It builds a CommonDialog whose negative button gets a CancelDeleteListener and
 * whose positive button gets a ConfirmDeleteListener carrying the pager index.
 */
package com.dangdang.buy2.widget.album;

import android.view.View;

import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DeleteImageListener implements View.OnClickListener {
   public static ChangeQuickRedirect redirect;
   final PhotoPagerActivity activity;

   DeleteImageListener(PhotoPagerActivity owner) {
      this.activity = owner;
   }

   @Override
   public final void onClick(View v) {
      NBSActionInstrumentation.onClickEventEnter(v,this);
      if (PatchProxy.proxy(new Object[]{v},this, redirect,false, 22219,new Class[]{View.class},void.class).isSupported){
         NBSActionInstrumentation.onClickEventExit();
         return;
      };
      // The index is read at tap time, before the dialog opens, and that value is what
      // ConfirmDeleteListener receives.
      int position = this.activity.pagerFragment.getViewPager().getCurrentItem();
      // With an empty photo list no dialog appears, but the instrumentation exit below still runs.
      if (this.activity.pagerFragment.getPhotos().size() > 0) {
         (new CommonDialog.CommonDialogBuilder(this.activity)).setMessage("是否删除图片？").setNegativeButton("取消", new CancelDeleteListener(this)).setPositiveButton("确定", new ConfirmDeleteListener(this, position)).show();
      }

      NBSActionInstrumentation.onClickEventExit();
   }
}
