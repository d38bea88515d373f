/*
 * Toggles the selection of one grid image when its check box is tapped. It rebuilds the full path
 * from the adapter's folder and the file name tagged on the box, then removes or adds that path in
 * the adapter's selectedPaths. It updates the holder's icon and tint to match and asks the
 * SelectImageActivity to refresh its count. Adding is refused with a toast once five paths are
 * held.
 */
package com.dangdang.adapter;

import android.graphics.Color;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SelectImageActivity;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SelectImageCheckListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final SelectImageAdapter adapter;
  final SelectImageAdapter.ImageViewHolder holder;

  SelectImageCheckListener(SelectImageAdapter adapter, SelectImageAdapter.ImageViewHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1084, new Class[]{View.class}, Void.TYPE).isSupported)
      NBSActionInstrumentation.onClickEventExit();
    else
    {
      // Set by SelectImageAdapter.getView on each bind, so it names the item currently shown in
      // the recycled cell.
      String str = (String)view.getTag();
      if (adapter.selectedPaths.contains(adapter.folder + "/" + str))
      {
        adapter.selectedPaths.remove(adapter.folder + "/" + str);
        holder.checkBox.setImageResource(R.drawable.picture_unselected);
        holder.thumbnail.setColorFilter(null);
      }
      else if (adapter.selectedPaths.size() == 5)
      {
        ToastManager.getInstance(adapter.context).showText("最多选择五张图片");
        NBSActionInstrumentation.onClickEventExit();
        return;
      }
      else
      {
        this.adapter.selectedPaths.add(adapter.folder + "/" + str);
        this.holder.checkBox.setImageResource(R.drawable.pictures_selected);
        this.holder.thumbnail.setColorFilter(Color.parseColor("#77000000"));
      }
      ((SelectImageActivity)adapter.context).refreshSelectedCount();
      NBSActionInstrumentation.onClickEventExit();
    }
  }
}
