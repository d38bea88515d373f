/*
 * Binds a feed entry that has a title, one optional image and a footer (author, read count, pin
 * label, close button) to a recycled item view. The constructor caches the child views and the
 * layout params of the title and the close button. onBind resets each shown field, tag and click
 * handler from the model. When an image URL is present, the close button's right margin is chosen
 * after layout from the title's measured height, through a one-shot global layout listener;
 * without one, the margin is zeroed. Close clicks and item clicks both reach the inherited
 * onClickListener through tags set during binding.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichImageTextFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RichRecommendSmallImageTextVH extends DDCommonVH<RichImageTextFloorModel> {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * This is the instance returned by etvClose.getLayoutParams(), so the margin changes in onBind
	 * act on the button's own params object.
	 */
	RelativeLayout.LayoutParams etvCloseLayoutParams;
	RelativeLayout.LayoutParams tvTitleLayoutParams;
	Context mContext;
	private View view;
	EasyTextView etvClose;
	private TextView tvTop;
	private TextView tvPtvReadTimeress;
	private TextView tvPress;
	private TextView tvFloorName;
	private ImageView ivImage;
	TextView tvTitle;
	private View ivJianShuGuanFlag;

	public RichRecommendSmallImageTextVH(Context context, View itemView) {
		super(context, itemView);
		mContext = context;
		view = itemView;
		View footView = view.findViewById(R.id.il_foot_view);
		etvClose = (EasyTextView) footView.findViewById(R.id.etv_close);
		tvTop = (TextView) footView.findViewById(R.id.tv_top);
		tvPtvReadTimeress = (TextView) footView.findViewById(R.id.tv_read_time);
		tvPress = (TextView) footView.findViewById(R.id.tv_press);
		tvFloorName = (TextView) footView.findViewById(R.id.tv_floor_name);

		ivImage = (ImageView) view.findViewById(R.id.iv_image);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvTitleLayoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
		etvCloseLayoutParams = (RelativeLayout.LayoutParams) etvClose.getLayoutParams();
		// Caps the author text width at 6 ems, so the "已关注 · " prefix added in onBind shares that
		// limit with the name.
		tvPress.setMaxEms(6);
		ivJianShuGuanFlag = view.findViewById(R.id.iv_jianshuguan_flag);
	}

	@Override
	public void onBind(int position, RichImageTextFloorModel itemModel) {
		// Returns early if a patch handles the call or the model is null; with a null model the
		// views keep the previous item's content.
		if (PatchProxy.proxy(new Object[]{position, itemModel}, this, changeQuickRedirect, false, 33054, new Class[]{Integer.TYPE, RichImageTextFloorModel.class}, Void.TYPE).isSupported || itemModel == null) {
			return;
		}
		// 上报打点
		AppLogger.logEvent(mContext, 2106, 6403, "", "", 0, "floor" + "=" + itemModel.floorType + "#" + "title" + "=" + itemModel.floorTitle + "#" + "position" + "=" + position + "#" + "articleId" + "=" + itemModel.floorContentId + "#" + itemModel.pointInfo, "");

		ViewUtils.setTextOrVisibility(tvTitle, itemModel.imageTextTitle, View.GONE);
		ViewUtils.setVisibility(tvTop, itemModel.isSetTop ? View.VISIBLE : View.GONE);
		ViewUtils.hide(tvFloorName);
		if (StringUtils.isEmpty(itemModel.authorName)) {
			ViewUtils.hide(tvPress);
		} else {
			ViewUtils.show(tvPress);
			tvPress.setText(itemModel.isAttention ? "已关注 · " + itemModel.authorName : itemModel.authorName);
		}
		ViewUtils.setTextOrVisibility(tvPtvReadTimeress, itemModel.readNum, View.GONE);
		// The same URL decides below whether the margin listener is added.
		ViewUtils.setImageOrVisibility(ivImage, itemModel.imageTextImageUrl, View.GONE);

		ViewUtils.setVisibility(etvClose, itemModel.isCanClose ? View.VISIBLE : View.GONE);
		if (!StringUtils.isEmpty(itemModel.imageTextImageUrl)) {
			// Each bind that has an image adds a new listener. The hasBeenMeasured flag limits
			// each listener to a single margin update, after which it removes itself.
			tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				private boolean hasBeenMeasured = false;

				@Override
				public void onGlobalLayout() {
					if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33055, new Class[0], Void.TYPE).isSupported) {
						return;
					}
					// isAlive is checked because calling on a dead observer throws
					// IllegalStateException. The observer is fetched again because the one seen
					// when the listener was added can be replaced once the view is attached.
					if (tvTitle.getViewTreeObserver().isAlive() && !hasBeenMeasured) {
						// This compares the title's measured height. Example
						// at density 3: 48 dp is 144 px and 118 dp is 354 px.
						etvCloseLayoutParams.setMargins(0, 0, tvTitle.getHeight() > StringUtils.dpToPx(mContext, 48) ? 0 : StringUtils.dpToPx(mContext, 118), 0);
						// Continuing the example at density 3: a title 150 px tall exceeds 144, so
						// the margin is 0, while a title 120 px tall gets a 354 px right margin.
						// Reassigning the params requests a new layout with the margin applied.
						etvClose.setLayoutParams(etvCloseLayoutParams);
						hasBeenMeasured = true;
						tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				}
			});
		} else {
			// No listener is added without an image, so the margin is reset here. This drops any
			// 118 dp margin left by an item bound earlier to this recycled view.
			etvCloseLayoutParams.setMargins(0, 0, 0, 0);
		}

		// 关闭点击
		etvClose.setTag(30);
		// The tags are rewritten on every bind, so a close click reports this item's model and
		// position rather than those of the view's previous item.
		etvClose.setTag(Integer.MIN_VALUE, itemModel);
		etvClose.setTag(R.id.rich_position, position);
		etvClose.setOnClickListener(onClickListener);
		// 条目点击
		view.setTag(31);
		view.setTag(Integer.MAX_VALUE, "floor" + "=" + itemModel.floorType + "#" + "title" + "=" + itemModel.floorTitle + "#" + "articleId" + "=" + itemModel.floorContentId + "#" + itemModel.pointInfo);
		// The keyed tags hold the tracking string (the logged format without position) and the
		// jump URL, for the shared click listener.
		view.setTag(Integer.MIN_VALUE, itemModel.contentJumpUrl);
		// The colour must be set on every bind, or a recycled view could keep another item's grey
		// title.
		tvTitle.setTextColor(Color.parseColor(itemModel.isReaded ? "#999999" : "#333333"));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33056, new Class[]{View.class}, Void.TYPE).isSupported) {
					NBSActionInstrumentation.onClickEventExit();
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				} else {
					// The model is marked read before delegating, so a later onBind of the same
					// model keeps the title grey.
					itemModel.isReaded = true;
					onClickListener.onClick(view);
					tvTitle.setTextColor(Color.parseColor("#999999"));
					NBSActionInstrumentation.onClickEventExit();
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				}
			}
		});
		// This runs after the pin label's visibility is set, so an isJianShuGuan item hides tvTop
		// even when isSetTop is true.
		if (itemModel.isJianShuGuan) {
			ViewUtils.setVisibility(ivJianShuGuanFlag, View.VISIBLE);
			ViewUtils.setVisibility(tvTop, View.GONE);
		} else {
			ViewUtils.setVisibility(ivJianShuGuanFlag, View.GONE);
		}
	}
}
