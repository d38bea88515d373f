/*
 * Handles a color/size lookup for a wish item. When the response passes its check and carries an
 * entity, it shows a color/size picker fragment built from that entity and bound to the wish
 * through a WishBinder. Otherwise it falls back to the activity's requestProductOp with the wish
 * id and 1.
 */
package com.dangdang.buy2.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.colorsize.WishBinder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishColorSizeCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final WishActivity activity;

	final ColorSizeRequest response;

	final BaseProductInfo.Wish wish;

	WishColorSizeCallback(WishActivity activity, ColorSizeRequest response, BaseProductInfo.Wish wish) {
		this.activity = activity;
		this.response = response;
		this.wish = wish;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6933, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ColorSizeEntity entity = response.getColorSizeEntity();
		if (response.checkResponse() && entity != null) {
			// show the color/size picker, replacing any one already shown
			if (!PatchProxy.proxy(new Object[]{entity, wish}, activity, WishActivity.changeQuickRedirect, false, 6918,
					new Class[]{ColorSizeEntity.class, BaseProductInfo.Wish.class}, Void.TYPE).isSupported
					&& !activity.isFinishing()) {
				// This point is reached only when the activity's own patch redirect did not take
				// over the display and the activity is not finishing. A patch on the activity can
				// therefore replace this whole transaction.
				FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
				transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
				Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("color_size_fragment");
				if (fragment != null) {
					transaction.remove(fragment);
				}
				// Adding to the back stack lets Back pop the picker. commitAllowingStateLoss lets
				// the commit go ahead even after the activity has saved its state, where a plain
				// commit would throw IllegalStateException.
				transaction.addToBackStack(null);
				transaction.add(R.id.normal_fragment_layout,
						ColorSizeFragment.newInstance(ColorSizeBuilder.create(entity).withSerializable(wish).apply(new WishBinder(wish))),
						"color_size_fragment").commitAllowingStateLoss();
			}
		} else {
			// A failed response check and a missing entity both land here.
			activity.requestProductOp(wish.id, 1, wish);
		}
	}
}
