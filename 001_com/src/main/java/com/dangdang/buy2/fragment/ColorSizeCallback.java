/*
 * Handles the reply to a color/size request for one wish. When the reply checks out and carries an
 * entity, it opens a color/size picker as a child fragment of the collection fragment. The picker
 * is built from the entity and bound to the wish through WishBinder. Otherwise it adds the wish
 * itself to the cart with a quantity of one.
 */
package com.dangdang.buy2.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.colorsize.WishBinder;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorSizeCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect redirect = null;

	final MyCollectionProductFragment fragment;
	final ColorSizeRequest responseHolder;
	final BaseProductInfo.Wish wish;

	ColorSizeCallback(MyCollectionProductFragment fragment, ColorSizeRequest colorSizeResponse, BaseProductInfo.Wish wish) {
		this.fragment = fragment;
		this.responseHolder = colorSizeResponse;
		this.wish = wish;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 12986, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ColorSizeEntity entity = this.responseHolder.getColorSizeEntity();
		// Both a successful check and a non-null entity are needed, and if either is missing the
		// wish goes straight to the cart.
		if (this.responseHolder.checkResponse() && entity != null) {
			// shows the color/size picker over the list, replacing an already open one
			if (!PatchProxy.proxy(new Object[] { entity, this.wish }, this.fragment, MyCollectionProductFragment.changeQuickRedirect, false, 12972,
					new Class[] { ColorSizeEntity.class, BaseProductInfo.Wish.class }, Void.TYPE).isSupported) {
				// No transaction is started once the activity is gone or finishing, and the direct
				// cart add is skipped as well.
				if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
					return;
				}
				FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
				transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
				// The tag "color_size_fragment" locates an open picker, and the new picker is
				// added under the same tag so the next call can find and remove it.
				Fragment colorSizeFragment = this.fragment.getChildFragmentManager().findFragmentByTag("color_size_fragment");
				if (colorSizeFragment != null) {
					transaction.remove(colorSizeFragment);
				}
				// Putting the transaction on the back stack lets Back close the picker and return
				// to the list.
				transaction.addToBackStack(null);
				// commitAllowingStateLoss lets the commit go ahead even after the fragment state
				// was saved, and the added picker is then not kept if that state is restored.
				transaction.add(R.id.normal_fragment_layout,
						ColorSizeFragment.newInstance(ColorSizeBuilder.create(entity).withSerializable(this.wish)
								.apply(new WishBinder(this.wish))),
						"color_size_fragment").commitAllowingStateLoss();
			}
			// The early return keeps a shown picker from also adding the wish to the cart.
			return;
		}
		// Without a color/size choice the wish itself goes into the cart, one piece.
		this.fragment.addItemToCart(this.wish.id, 1, this.wish);
	}
}
