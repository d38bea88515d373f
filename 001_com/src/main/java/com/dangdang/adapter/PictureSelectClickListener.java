/*
 * Toggles one picture in the image picker grid. The picture's full path is built from the
 * adapter's folderPath and the file name stored in the clicked view's tag, then added to or
 * removed from the adapter's shared selectedPaths. The holder's mark and dim overlay are updated
 * to match, and the adapter's context, which must be a SelectImageActivity because it is cast
 * directly, is told to refresh its selected count.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PictureSelectClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SelectImageGridAdapter adapter;
    final SelectImageGridAdapter.ImageGridViewHolder holder;
    
    PictureSelectClickListener(SelectImageGridAdapter adapter, SelectImageGridAdapter.ImageGridViewHolder holder) {
		this.adapter = adapter;
        this.holder = holder;
    }

	@Override
	@SensorsDataInstrumented
    public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1116, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			// toggles the picture's selection; at most five pictures can be selected
			String tag = (String) view.getTag();
			// The key is folderPath + "/" + tag, e.g. folder "/sdcard/DCIM" and tag "a.jpg" give
			// "/sdcard/DCIM/a.jpg"; the same string is rebuilt for contains, remove and add, so
			// all three must keep the same form.
			if (adapter.selectedPaths.contains(new StringBuilder().append(adapter.folderPath).append("/").append(tag).toString())) {
			    adapter.selectedPaths.remove(new StringBuilder().append(adapter.folderPath).append("/").append(tag).toString());
			    holder.selectMark.setImageResource(R.drawable.picture_unselected);
			    // Clearing the color filter removes the dim overlay applied on selection.
			    holder.image.setColorFilter(null);
			} else {
				// Reached only for a picture not yet selected; with five already chosen a toast is
				// shown and the method returns early, closing instrumentation itself and skipping
				// refreshSelectedCount.
				if (adapter.selectedPaths.size() == 5) {
					ToastManager.getInstance(adapter.context).showToast("最多选择五张图片");
					NBSActionInstrumentation.onClickEventExit();
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
					return;
				}
			    adapter.selectedPaths.add(new StringBuilder().append(adapter.folderPath).append("/").append(tag).toString());
			    holder.selectMark.setImageResource(R.drawable.pictures_selected);
			    // #77000000 is black at alpha 0x77 (119 of 255), dimming a selected picture to a
			    // little under half brightness.
			    holder.image.setColorFilter(Color.parseColor("#77000000"));
			}
			((SelectImageActivity) adapter.context).refreshSelectedCount();
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
    }
}
