/*
 * Binds one bundled product in a bind-sale row, showing its image from image_url and a quantity
 * label. The constructor looks up both views once, so bind only sets their content.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemVirtualBindVH extends ComponentVH<BaseProductInfo> {
	public static ChangeQuickRedirect changeQuickRedirect;
	private ImageView imageView;
	private TextView nameText;

	public ItemVirtualBindVH(Context context, View itemView) {
		super(context, itemView);
		this.imageView = (ImageView) itemView.findViewById(R.id.iv_bind_product);
		this.nameText = (TextView) itemView.findViewById(R.id.tv_bind_product);
	}

	@Override
	public final void bind(int pos, BaseProductInfo product) {
		// A Robust patch that handles the call skips the rest of bind.
		if (PatchProxy.proxy(new Object[]{new Integer(pos), product}, this, changeQuickRedirect, false, 19369, new Class[]{Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}

		// The quantity is prefixed with X: a num of 2 shows X2.
		nameText.setText("X" + product.num);

		ImageLoader.getInstance().load(context, product.image_url, imageView);
	}
}
