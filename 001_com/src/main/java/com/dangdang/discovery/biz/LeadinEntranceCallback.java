/*
 * Handles the reply to the import-entry request on the theme editor. With a valid response and a
 * non-empty models list it shows the entry panel, revealing the cart entry for type-1 models and
 * the order entry for type-2 models. An empty list hides the panel, and an invalid response
 * changes nothing.
 */
package com.dangdang.discovery.biz;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.booklist.model.LeadinEntranceModel;
import com.dangdang.discovery.biz.booklist.request.LeadinEntranceRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LeadinEntranceCallback implements ApiRequest2.RequestCallback {

	final EditThemeActivity activity;
	final LeadinEntranceRequest responseHolder;
	final List models;

	LeadinEntranceCallback(EditThemeActivity activity,
			LeadinEntranceRequest responseHolder, List models) {
		this.activity = activity;
		this.responseHolder = responseHolder;
		this.models = models;
	}

	public static ChangeQuickRedirect redirect;

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[] {}, this, redirect, false, 30109,
				new Class[] {}, void.class).isSupported) {
			return;
		}

		if (responseHolder.checkoutResponseNoNull()) {
			// models is the list handed in by the caller, not read from responseHolder here.
			if (models.size() > 0) {
				ViewUtils.show(activity.enturePanel);

					// Entries are only shown here, never hidden. A type other than 1 or 2 is
					// ignored.
					for(LeadinEntranceModel model:(List<LeadinEntranceModel>) models){
						if(model.type==1){ ViewUtils.show(activity.cartView);}
						if(model.type==2){ ViewUtils.show(activity.orderLayout);}
					}
			} else {
				ViewUtils.hide(activity.enturePanel);
			}
		}
	}

}
