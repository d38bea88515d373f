/*
 * Fills one group-buy banner row from a MagicGroupBannerItem with an icon, titles, a name,
 * remaining-count text, a go button and a countdown area. The constructor looks up every child
 * view once. bind then writes the data and toggles visibility, switching between the normal layout
 * and the hundred-group layout by activityType. The click listener must be supplied through
 * setClickListener before bind, because bind attaches whatever listener is stored at that moment.
 * recycle releases the icon image and drops the icon view.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.model.MagicGroupBannerItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拼团banner视图holder
 */
public final class GroupBannerViewHolder extends BaseViewHolder<MagicGroupBannerItem> implements ClickListenerBinder {
	public static ChangeQuickRedirect changeQuickRedirect;
	private RoundedImageView iconView;
	private EasyTextView titleText;

	private TextView nameText;
	private EasyTextView goButton;
	private EasyTextView lastText;
	/**
	 * Icon corner radius in pixels, converted once from 24dp in the constructor.
	 */
	private float imageSize;
	private View.OnClickListener clickListener;
	private LinearLayout timerLayout;
	private TextView timerText;
	private EasyTextView hundredTitle;//百团标题
	private TextView actionFlag;//百团标签
	public GroupBannerViewHolder(Context context, View itemView) {
		super(context, itemView);
		imageSize = DensityUtils.dp2px(context, 24f);
		iconView = (RoundedImageView) itemView.findViewById(R.id.civ_group_icon);
		titleText = (EasyTextView) itemView.findViewById(R.id.etv_group_title);
		nameText = (TextView) itemView.findViewById(R.id.tv_group_name);
		goButton = (EasyTextView) itemView.findViewById(R.id.etv_go_group);
		lastText = (EasyTextView) itemView.findViewById(R.id.tv_group_last);
		timerLayout = (LinearLayout) itemView.findViewById(R.id.ll_timer);
		timerText = (TextView) itemView.findViewById(R.id.tv_group_timer);
		actionFlag = (TextView) itemView.findViewById(R.id.actionFlag);
		hundredTitle = (EasyTextView) itemView.findViewById(R.id.etv_group_title_hundred);
	}

	public final void bind(int position, MagicGroupBannerItem data) {
		// When the patch hook reports that it handled the call, the body below is skipped; the
		// same guard opens each method in these files.
		if (PatchProxy.proxy(new Object[] { position, data }, this, changeQuickRedirect, false, 18638, new Class[] { int.class, MagicGroupBannerItem.class }, Void.TYPE).isSupported) {
			return;
		}
		iconView.setCornerRadius(imageSize);
		ImageLoader.getInstance().load(context, data.icon, iconView);
		titleText.setText(data.title);
		hundredTitle.setText(data.title);
		nameText.setText(data.name);
		lastText.setStyledText(data.countLast);
		// Event 9 marks an item no longer for sale, so the button gets no tags and no listener,
		// clearing whatever a previous bind left on this reused view. Any other event stores the
		// event code as the plain tag and the whole item under the Integer.MAX_VALUE key, for the
		// shared listener to read.
		if (data.getGoEvent() != 9) {//不再销售
			goButton.setTag(data.getGoEvent());
			goButton.setTag(Integer.MAX_VALUE, data);
			goButton.setOnClickListener(clickListener);
		} else {
			goButton.setTag(null);
			goButton.setTag(Integer.MAX_VALUE, null);
			goButton.setOnClickListener(null);
		}
		// The countdown area shows only while time remains; a result of zero or less hides it.
		if (MagicProductUtils.countdownMillis(data.time, context) <= 0) {
			ViewUtils.setVisibility(timerLayout, View.GONE);
		} else {
			ViewUtils.setVisibility(timerLayout, View.VISIBLE);
		}
		// Lets code that holds only the timer text reach the layout it sits in.
		timerText.setTag(timerLayout);
		// emptyIfNull makes a null activityType behave like any type other than "2". Type "2"
		// shows the hundred-group title and hides the normal title and the remaining count; the
		// other branch does the reverse.
		if (StringUtils.emptyIfNull(data.activityType).equals("2")) {
			actionFlag.setVisibility(View.GONE);
			actionFlag.setText(data.actionFlag);
			lastText.setVisibility(View.GONE);
			hundredTitle.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.GONE);
		} else {
			actionFlag.setVisibility(View.GONE);
			lastText.setVisibility(View.VISIBLE);
			hundredTitle.setVisibility(View.GONE);
			titleText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void recycle() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18639, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Once this runs the icon view reference is null, and bind dereferences it, so the holder
		// must not be bound again after recycle.
		if (iconView != null) {
			iconView.setImageDrawable(null);
			iconView.setImageBitmap(null);
			iconView = null;
		}
	}

	@Override
	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
}
