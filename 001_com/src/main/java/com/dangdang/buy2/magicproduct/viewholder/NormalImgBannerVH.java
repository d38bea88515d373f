/*
 * Adds two overlays to the inherited image banner: a round "read" button placed in indexContainer,
 * and a pintuan layer in leftIndexLayout. It uses the context, bannerFloor, clickListener and
 * viewPager of BaseImgBannerVH. bind runs super.bind first and then refreshes the read button and
 * the pintuan layer from the new model. updatePlayback only asks the pager adapter to redraw its
 * pages.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductBannerFloor;
import com.dangdang.buy2.magicproduct.player.PriceSpanBuilder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NormalImgBannerVH extends BaseImgBannerVH {
	public static ChangeQuickRedirect sPatchRedirect;
	/**
	 * Reassigned each time buildPintuanLayerView inflates a new layer; null until the first
	 * pintuan banner is shown.
	 */
	private EasyTextView pintuanContentView;
	private FrameLayout leftIndexLayout;

	private EasyTextView readView;
	public NormalImgBannerVH(Context context, View itemView) {
		super(context, itemView);
		leftIndexLayout = (FrameLayout) itemView.findViewById(R.id.left_index);

		// Built and added once per holder; each bind only toggles its visibility and content.
		readView = buildReadView();
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Keeps the read button 16dp from the right edge of indexContainer.
		layoutParams.setMargins(0, 0, DensityUtils.dip2px(context, 16.0F), 0);
		indexContainer.addView(readView, layoutParams);
	}

	@Override
	public final void bind(int position, MagicModel object) {
		if(PatchProxy.proxy(new Object[]{new Integer(position),object}, this, sPatchRedirect, false, 19424, new Class[]{Integer.TYPE,MagicModel.class}, Void.TYPE).isSupported) {
			return;
		}
		// setReadInfo reads the inherited bannerFloor, so the base bind runs before it.
		super.bind(position, object);
		//点读书显示
		setReadInfo();
		//拼团入口
		setupPintuanBanner(object);
	}

	/**
	 * Only a ProductBannerFloor changes leftIndexLayout, and an empty pintuanBannerContent clears it.
	 * For any other model the area keeps what the last bind left.
	 */
	private void setupPintuanBanner(MagicModel object) {
		if(object != null && object instanceof ProductBannerFloor && ((ProductBannerFloor) object) != null){
			ProductBannerFloor floor = (ProductBannerFloor) object;
			if(!StringUtils.isEmpty(floor.pintuanBannerContent)){
				if(floor.isShowPintuanBanner){
					if(leftIndexLayout != null){
						// Old children are removed before a freshly inflated layer is added, so
						// rebinding never stacks layers.
						leftIndexLayout.removeAllViews();
						View layerView = buildPintuanLayerView();
						leftIndexLayout.addView(layerView);
						leftIndexLayout.setVisibility(View.VISIBLE);
						pintuanContentView.setContentText(floor.pintuanBannerContent);
						// The plain text set just above is replaced by a span built from the same
						// content and the floor's fontStyles.
						pintuanContentView.setRichText(PriceSpanBuilder.buildPriceSpan(leftIndexLayout.getContext(), floor.pintuanBannerContent,floor.fontStyles));
						pintuanContentView.setTag(48);
						pintuanContentView.setOnClickListener(new NormalBannerClickListener(this));
					}
				}else{
					// A floor with content but isShowPintuanBanner false clears and hides the
					// area, the same as empty content.
					if(leftIndexLayout != null){
						leftIndexLayout.removeAllViews();
						leftIndexLayout.setVisibility(View.GONE);
					}
				}
			}else if(leftIndexLayout != null){
				leftIndexLayout.removeAllViews();
				leftIndexLayout.setVisibility(View.GONE);
			}
		}
	}

	private View buildPintuanLayerView() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 19427, new Class[0], View.class);
		if(result.isSupported) {
			return (View) result.result;
		}
		// With a null root, the layout's own root layout attributes are dropped and the view gets
		// FrameLayout default params when added.
		View view = LayoutInflater.from(context).inflate(R.layout.pintuan_enter_layer_layout, null);
		pintuanContentView = (EasyTextView) view.findViewById(R.id.pintuanContentView);
		return view;
	}

	private void setReadInfo() {
		if(PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 19425, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The button needs both a banner floor and a non-empty btnRead label; otherwise it is
		// hidden.
		if(bannerFloor != null && !TextUtils.isEmpty(bannerFloor.btnRead)) {
			readView.setVisibility(View.VISIBLE);
			readView.setContentText(bannerFloor.btnRead);
			readView.setTag(bannerFloor.readEvent);
			// The click carries readEvent as its tag and goes to the listener inherited from the
			// base class.
			readView.setOnClickListener(clickListener);
		}else{
			readView.setVisibility(View.GONE);
		}
	}

	private EasyTextView buildReadView() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 19426, new Class[0], EasyTextView.class);
		if(result.isSupported) {
			return (EasyTextView) result.result;
		}
		// Styled in code: 12dp side padding, 10dp vertical padding, 13dp text given in pixels, a
		// 1dp stroke in the text color, and a 100dp corner radius that rounds the ends fully on a
		// short button.
		EasyTextView easyTextView = new EasyTextView(context);
		easyTextView.setGravity(Gravity.CENTER);
		int paddingLR = DensityUtils.dip2px(context, 12.0F);
		int paddingUD = DensityUtils.dip2px(context, 10.0F);
		easyTextView.setPadding(paddingLR, paddingUD, paddingLR, paddingUD);
		easyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 13.0F));
		easyTextView.setTextColor(Color.parseColor("#ff463c"));
		easyTextView.setContentText((CharSequence) context.getString(R.string.icon_font_614));
		ShapeBuilder.create().setShape(0).setStroke(DensityUtils.dip2px(context, 1.0F), Color.parseColor("#ff463c"))
				.setSolidColor(Color.parseColor("#ccffffff")).setCornerRadius((float) DensityUtils.dip2px(context, 100.0F)).into(easyTextView);
		return easyTextView;
	}

	public final void updatePlayback() {
		if(PatchProxy.proxy(new Object[0], this, sPatchRedirect, false, 19428, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Does nothing when there is no pager or adapter yet.
		if(viewPager != null && viewPager.getAdapter() != null) {
			viewPager.getAdapter().notifyDataSetChanged();
		}
	}

}
