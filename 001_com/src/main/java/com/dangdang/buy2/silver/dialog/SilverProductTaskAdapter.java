/*
 * View-holder callback for the product task dialog's list. Every item reports type 0, and
 * bindVHClass maps type 0 to ItemProductVH, so the list shows a single row kind; models pass to
 * the base class unchanged.
 */
package com.dangdang.buy2.silver.dialog;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.buy2.silver.vh.ItemProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/** the adapter of SilverTaskProduct */
public final class SilverProductTaskAdapter extends DefaultVHCallback {
     public static ChangeQuickRedirect changeQuickRedirect;
     final SilverProductTaskDialogFragment dialog;

      /** @param dialog silver product task dialog fragment */
      SilverProductTaskAdapter(SilverProductTaskDialogFragment dialog) {
          this.dialog = dialog;
      }

      /** @param viewType the view type; 0 maps to ItemProductVH */
      @Override
    public final Class<?> bindVHClass(int viewType) {
          // When a Robust hot patch is loaded for this method, it supplies the class instead and
          // the checks below are skipped.
          PatchProxyResult result = PatchProxy.proxy(new Object[] {viewType}, this, changeQuickRedirect, false, 20044, new Class[] { Integer.TYPE }, Class.class);
          if (result.isSupported) {
              return (Class<?>) result.result;
          }
          if (viewType == 0) {
              return ItemProductVH.class;
          }
          // Types other than 0 defer to DefaultVHCallback.
          return super.bindVHClass(viewType);
      }

      /** @param product the model of ItemProductVH */
      @Override
    public final Object bindModel(int viewType, Object product) {
          PatchProxyResult result = PatchProxy.proxy(new Object[] {viewType, product}, this, changeQuickRedirect, false, 20045, new Class[] {
              Integer.TYPE, SilverTaskListModel.SilverTaskProduct.class
          }, Object.class);
          if (result.isSupported) {
              return result.result;
          }
          return super.bindModel(viewType, product);
      }

      /** @param product Silver product model */
      @Override
    public final int getItemType(int position, Object product) {
          // Returns 0 for any position and model, with no patch hook; returning another value
          // would route rows to the base class binding unless that type is also mapped there.
          return 0;
      }
}
