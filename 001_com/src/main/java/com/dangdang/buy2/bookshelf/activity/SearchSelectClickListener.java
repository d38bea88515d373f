/*
 * Click handler for a book in the search results. When the tapped book's model, taken from the
 * view tag, is marked selected, it sets the activity's edit button label to 完成 ("Done"), unless
 * the label already equals that text.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.buy2.bookshelf.model.ProductBookModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchSelectClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookShelfSearchActivity activity;
	SearchSelectClickListener(BookShelfSearchActivity activity){
		this.activity=activity;
	}
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8417, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The tag must be a ProductBookModel or null. A null tag or an unselected book leaves the
		// button as it is, and deselecting a book never changes the label back here.
		ProductBookModel book = (ProductBookModel) v.getTag();
		if (book != null && book.isSelected && !activity.editButton.getText().equals("完成")) {
			activity.editButton.setText("完成");
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
