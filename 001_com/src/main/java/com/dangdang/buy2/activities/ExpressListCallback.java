/*
 * Runs when the courier-company request finishes. On a good response it stores the returned
 * companies in the activity. If there is at least one company, it shows them in a list dialog
 * whose taps go to ExpressItemClickListener. A failed check, a null list or an empty list shows
 * nothing.
 */
package com.dangdang.buy2.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.dangdang.adapter.ReturnWayAdapter;
import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Request callback for express list.
 */
public final class ExpressListCallback
  implements ApiRequest.RequestCallback2
{

  final InputLogisticalInfoActivity activity;
  public static ChangeQuickRedirect patchRedirect;

  @Override public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3572, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }

    // On a failed check addressList is left unchanged.
    if (activity.addressListRequest.checkResponse()) {
      activity.addressList = activity.addressListRequest.getCourierCompanies();
      if (activity.addressList != null && activity.addressList.size() > 0) {
        // 弹出物流列表
        final CommonDialog dialog = new CommonDialog(activity);
        View view =
            LayoutInflater.from(activity).inflate(R.layout.express_layout, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_express);
        dialog.setTitle("请选择快递公司");
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setItemsCanFocus(false);
        // The adapter and the click listener read the same activity.addressList, so a clicked
        // index maps to the shown row.
        listView.setAdapter(new ReturnWayAdapter(activity, activity.addressList));
        dialog.setContentView(view);
        dialog.show();
        // The listener is attached after show(). It keeps this callback to reach the activity and
        // the dialog to close it.
        listView.setOnItemClickListener(new ExpressItemClickListener(this, dialog));
      }
    }
  }

  ExpressListCallback(InputLogisticalInfoActivity activity) {
    this.activity = activity;
  }
}
