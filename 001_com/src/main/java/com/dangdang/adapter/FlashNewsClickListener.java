/*
 * Opens a flash-news entry's linkUrl through UrlDispatcher when its row is clicked. The click is
 * tracked with the entry's main_logger plus a suffix built from the adapter's address, tab name
 * and ab version. Each non-empty value adds one part, so address A, no tab and ab version 2 give
 * #address=A#ab_version=2.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FlashNewsClickListener implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;

  final FlashNewsAdapter owner;
  final EntryView.FlashNewsEntry entry;

  FlashNewsClickListener(FlashNewsAdapter paramFlashNewsAdapter, EntryView.FlashNewsEntry paramFlashNewsEntry)
  {
    this.owner = paramFlashNewsAdapter;
    this.entry = paramFlashNewsEntry;
  }

  @Override
  public final void onClick(View paramView)
  {
		NBSActionInstrumentation.onClickEventEnter(paramView, this);
	// The instrumentation exit must pair with the enter above, so the patched early return exits
	// too.
	if ((PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 395, new Class[]{View.class}, Void.TYPE).isSupported))
	{
		NBSActionInstrumentation.onClickEventExit();
      return;
	}
    String address = "";
      if (!TextUtils.isEmpty(owner.address))
      {
        address = "#address=" + owner.address;
      }
    String track = "";
      if (!TextUtils.isEmpty(owner.tabName))
      {
        track = "#tab=" + owner.tabName;
      }
      if (!TextUtils.isEmpty(owner.abVersion))
      {
        track += "#ab_version=" + owner.abVersion;
      }
    UrlDispatcher router = UrlDispatcher.getInstance();
    // The tracking call passes main_logger both with and without the suffix.
    router.route(this.owner.context, this.entry.linkUrl).track(this.entry.main_logger + address + track,
            this.entry.main_logger);
		NBSActionInstrumentation.onClickEventExit();
  }
}
