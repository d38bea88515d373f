/*
 * Applies a store search result to the activity on a later run. It first updates the layout with
 * the result. When the parent callback's reload flag is set, it also clears the activity's
 * category list and calls config.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.ModelStoreSearch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreSearchResultUpdateTask implements Runnable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	
	final ModelStoreSearch result;
	final StoreSearchResultCallback parent;
	
	StoreSearchResultUpdateTask(final StoreSearchResultCallback parent, final ModelStoreSearch result)
	{
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2157, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		parent.activity.updateLayout(result);
		// The reload flag is read when the task runs, not when it was created.
		if (parent.reload)
		{
			parent.activity.categoryList.clear();
			parent.activity.config();
		}
	}
}
