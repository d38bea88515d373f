/*
 * Opens ActivityProductOfLiQuan for a tapped welfare item, with the item's apply id as the
 * APPLY_ID extra, started through UrlRouter.startIntentSafely from the adapter's context.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.ingots.welfarehouse.ActivityProductOfLiQuan;
import com.dangdang.model.YuanBaoFuLi;
import com.dangdang.buy2.im.ui.util.UrlRouter;

final class WelfareItemClickListener implements View.OnClickListener
{

	WelfareItemClickListener(HotItemsAdapter adapter, YuanBaoFuLi item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.context, ActivityProductOfLiQuan.class);
		intent.putExtra("APPLY_ID", item.getApply_id());
		UrlRouter.startIntentSafely(adapter.context, intent);
	}

	final HotItemsAdapter adapter;
	final YuanBaoFuLi item;
}
