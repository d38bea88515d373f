/*
 * Binds a MixProductInfoFloor for a product card: ProductNameFloorView fills the name area, a
 * plain text view shows the description, and two optional sections come from ViewStubs. Each stub
 * is inflated the first time a floor needs its section and then reused and shown or hidden on
 * later binds. ExtraInfoBinder fills the extra info, and LessonInfoHolder fills the publisher and
 * author section. setClickListener should come before bind, because bind passes the listener on
 * and LessonInfoHolder receives it only when it is created.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.floor.ProductNameFloorView;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OtherProductInfoVH extends ComponentVH implements ClickListenerBinder {
	public static ChangeQuickRedirect sPatchRedirect;
	private ProductNameFloorView actionHelper;
	private View.OnClickListener clickListener;
	private MixProductInfoFloor floor;
	private TextView descView;
	//扩展信息
	private ViewStub extraInfoStub;
	private View extraInfoView;
	/**
	 * Null until a floor with extraInfoFloor is bound for the first time.
	 */
	private ExtraInfoBinder extraInfoVH;

	//有课出版信息
	private ViewStub youkeInfoStub;
	private View youkeInfoView;
	/**
	 * Created together with youkeInfoView on the first floor that has both a publisher and an
	 * author.
	 */
	private LessonInfoHolder youkeInfoVH;

	public OtherProductInfoVH(Context context, View itemView) {
		super(context, itemView);
		actionHelper = new ProductNameFloorView(context, itemView);
		descView = (TextView) itemView.findViewById(R.id.tv_product_desc);
		extraInfoStub = (ViewStub) itemView.findViewById(R.id.vb_extra_info);
		youkeInfoStub = (ViewStub) itemView.findViewById(R.id.vb_youke_info);
		itemView.setBackgroundColor(Color.WHITE);
	}

	@Override
	public final void bind(int position, Object data) {
		if(PatchProxy.proxy(new Object[]{new Integer(position),data}, this, sPatchRedirect, false, 19430, new Class[]{Integer.TYPE,MixProductInfoFloor.class}, Void.TYPE).isSupported) {
			return;
		}
		// The cast throws if data is not a MixProductInfoFloor.
		floor = (MixProductInfoFloor) data;

		actionHelper.setClickListener(clickListener);
		actionHelper.bind(position, floor);

		if (StringUtils.isEmpty(this.floor.productDesc)) {
			ViewUtils.setVisibility(descView, View.GONE);
		} else {
			ViewUtils.setVisibility(descView, View.VISIBLE);
			descView.setText(this.floor.productDesc);
		}

		//绑定扩展信息
		if (floor.extraInfoFloor != null) {
			// A ViewStub can be inflated only once, so the null check on extraInfoVH keeps later
			// binds reusing the view inflated the first time.
			if (extraInfoVH == null && extraInfoStub != null) {
				this.extraInfoView = extraInfoStub.inflate();
				extraInfoVH = new ExtraInfoBinder(extraInfoView);
			}
			if (extraInfoVH != null) {
				ViewUtils.show(extraInfoView);
				extraInfoVH.bind(position, floor.extraInfoFloor);
			} else {
				ViewUtils.hide(extraInfoView);
			}
		} else {
			// Hides a section left visible by an earlier bind when this floor has no extra info.
			ViewUtils.hide(extraInfoView);
		}

		//绑定出版信息
		if (!TextUtils.isEmpty(floor.publisher) && !TextUtils.isEmpty(floor.bookAuthor)) {
			if (youkeInfoVH == null && youkeInfoStub != null) {
				youkeInfoView = youkeInfoStub.inflate();
				youkeInfoVH = new LessonInfoHolder(youkeInfoView);
				// The listener is captured at inflation only, so a later setClickListener call
				// does not reach this holder.
				youkeInfoVH.setClickListener(clickListener);
			}
			if (youkeInfoVH != null) {
				ViewUtils.show(youkeInfoView);
				youkeInfoVH.bind(position, floor);
			} else {
				ViewUtils.hide(youkeInfoView);
			}
		} else {
			ViewUtils.hide(youkeInfoView);
		}
	}

	@Override
	public final void setClickListener(View.OnClickListener clickListener) {
		// Only stored; bind passes it on.
		this.clickListener = clickListener;
	}

}
