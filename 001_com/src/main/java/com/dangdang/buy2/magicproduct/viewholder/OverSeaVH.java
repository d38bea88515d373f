/*
 * Shows the overseas fee text from a ProductOverSeaFloor. The constructor flag decides the look
 * once: with hasListener the root gets 8dp rounded corners on the two corners flagged true, and
 * without it the item gets a plain white background.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductOverSeaFloor;
import com.dangdang.buy2.magicproduct.widget.RoundedLinearLayout;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OverSeaVH extends ComponentVH {
	public static ChangeQuickRedirect sPatchRedirect;
	private TextView feeView;
	private RoundedLinearLayout rootLayout;

	public OverSeaVH(Context context, View itemView, boolean hasListener) {
		super(context, itemView);
		feeView = (TextView) itemView.findViewById(R.id.tv_fee);
		rootLayout = (RoundedLinearLayout) itemView.findViewById(R.id.ll_over_sea_root);
		if (hasListener){
			rootLayout.setRoundedCorners(DensityUtils.dip2px(context,8.0F),false,false,true,true);
		}else{
			itemView.setBackgroundColor(Color.WHITE);
		}
	}

	@Override
	public final void bind(int position, Object object) {
		// The cast below throws if the object is not a ProductOverSeaFloor.
		if(PatchProxy.proxy(new Object[]{new Integer(position),object}, this, sPatchRedirect, false, 19431, new Class[]{Integer.TYPE,MagicModel.class}, Void.TYPE).isSupported) {
			return;
		}
		ProductOverSeaFloor floor = (ProductOverSeaFloor) object;
		feeView.setText(floor.fee);
	}
}
