/*
 * Opens a dialog that lists the return or exchange reasons stored for one order item. It then
 * hands the dialog, along with this listener's adapter, item, row holder and position, to a
 * ReasonItemClickListener, which applies the chosen reason and closes the dialog. The reason list
 * comes from adapter.reasonsByItemId, keyed by item.itemId.
 */
package com.dangdang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.buy2.model.RXOrderItems;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public final class ReasonDialogClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ReturnGoodsAdapter adapter;
  final RXOrderItems item;
  /**
   * Kept so the item listener can reach this row's reason text and memo field through this object.
   */
  final ReturnGoodsAdapter.ViewHolder holder;
  final int position;

  ReasonDialogClickListener(ReturnGoodsAdapter adapter, RXOrderItems item, ReturnGoodsAdapter.ViewHolder holder, int position)
  {
    this.adapter = adapter;
    this.item = item;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 968, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
    }
    else
    {
      CommonDialog dialog = new CommonDialog(this.adapter.context);

      ListView listView = new ListView(this.adapter.context);
      dialog.setTitle("退换货原因");
      listView.setFadingEdgeLength(0);
      listView.setDivider(null);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the list takes the full width and a height
      // fitted to its rows.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
      listView.setLayoutParams(layoutParams);
      listView.setItemsCanFocus(false);
      // The dialog rows and the item listener both read this same list for the itemId, so a
      // clicked row position indexes directly into it.
      ReverseReasonAdapter reasonAdapter = new ReverseReasonAdapter(this.adapter.context, (List)this.adapter.reasonsByItemId.get(this.item.itemId), "");
      
      listView.setAdapter(reasonAdapter);
      dialog.setContentView(listView);
      dialog.show();
      listView.setOnItemClickListener(new ReasonItemClickListener(this, dialog));

      NBSActionInstrumentation.onClickEventExit();
    }
  }
}
