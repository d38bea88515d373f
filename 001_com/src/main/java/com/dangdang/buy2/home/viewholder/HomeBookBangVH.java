/*
 * Shows one book-ranking entry from a PitItem: cover, title, promo text and an optional rank
 * badge, and opens the item's link when the card is tapped. bind filters the item type, and
 * bindBook fills the views and remembers the item. onClick reads that remembered item, so a tap
 * before any bind does nothing.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.PitItem;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * desc: 书榜Item
 */

@NBSInstrumented
public class HomeBookBangVH extends BaseHomeVH implements View.OnClickListener {
	public static ChangeQuickRedirect redirect;
	private CustomRoundAngleImageView bookPic;
	private LinearLayout infoContent;
	private LinearLayout bangMark;
	private EasyTextView bangIcon;
	private TextView titleTv;
	private TextView tipTv;
	private TextView itemIconTv;

    /**
     * Set by bindBook and read by onClick; it is null until the first PitItem is bound.
     */
    private PitItem currentItem;

	public HomeBookBangVH(Context context, @NonNull View itemView) {
        super(context, itemView);
		bookPic = (CustomRoundAngleImageView)itemView.findViewById(R.id.riv_book_pic);
		infoContent = (LinearLayout)itemView.findViewById(R.id.ly_info_content);
		bangMark = (LinearLayout)itemView.findViewById(R.id.ly_bang_mark);
		bangIcon = (EasyTextView)itemView.findViewById(R.id.etv_bang_icon);
		titleTv = (TextView)itemView.findViewById(R.id.tv_title);
		tipTv = (TextView)itemView.findViewById(R.id.tv_tip);
		itemIconTv = (TextView)itemView.findViewById(R.id.tv_item_icon);

		// These backgrounds depend only on the context's density, so they are built once here
		// rather than on each bind. They are a white badge with 2dp corners, a #F1BC98 mark with
		// 4dp corners, and a white-to-#FFFAF6 gradient panel with 4dp corners.
		ShapeBuilder.create().setSolidColor(Color.WHITE).setCornerRadius(DensityUtils.dp2px(context, 2)).applyTo(bangIcon);
		ShapeBuilder.create().setSolidColor(Color.parseColor("#F1BC98")).setCornerRadius(DensityUtils.dp2px(context, 4)).applyTo(bangMark);
		ShapeBuilder.create().setGradient(GradientDrawable.Orientation.TOP_BOTTOM, Color.WHITE, Color.parseColor("#FFFAF6")).setCornerRadius(DensityUtils.dp2px(context, 4)).applyTo(infoContent);

		// The holder itself is the click listener, which is why onClick compares the clicked view
		// with itemView.
		itemView.setOnClickListener(this);
	}

    @Override
    public final void bind(ViewTypeItem pit) {
        if (PatchProxy.proxy(new Object[]{pit}, this, redirect, false, 14601, new Class[]{ViewTypeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any item that is not a PitItem is ignored, leaving the previous content and currentItem
        // in place.
        if (!(pit instanceof PitItem)) {
            return;
        }
        bindBook((PitItem) pit);
    }

    private void bindBook(PitItem pit) {
        if (PatchProxy.proxy(new Object[]{pit}, this, redirect, false, 14602, new Class[]{PitItem.class}, Void.TYPE).isSupported) {
            return;
        }
        currentItem = pit;

        // Logs event 6403 with id 2002 and the item's trace every time the row is bound, not only
        // on a tap.
        AppLogger.logEvent(getContext2(), 2002, 6403, pit.trace);
        ImageLoader.getInstance().load(getContext2(), pit.imgUrl, bookPic);
        titleTv.setText(pit.title);
        tipTv.setText(pit.promo);
        // The badge is hidden when the icon text is empty, so a recycled row does not keep the
        // previous item's badge.
        if (!TextUtils.isEmpty(pit.icon)) {
            bangMark.setVisibility(View.VISIBLE);
            itemIconTv.setText(pit.icon);
        } else {
            bangMark.setVisibility(View.GONE);
        }
    }

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 14603, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
        if (currentItem == null) {
            return;
        }
        // Only taps on the row itself dispatch. The item's trace is attached to the resolved link
        // before it is dispatched.
        if (itemView == v) {
            UrlDispatcher.getInstance().resolveAction(getContext2(),currentItem.linkUrl).setTrace(currentItem.trace).dispatch();
        }
	}

}
