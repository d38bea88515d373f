/*
 * Binds a floor title row that shows either a text header or an image header. Component 178 gets
 * the text header, and its tracking string is built from the floor identification or title plus
 * optional request metadata. Any other id gets the image header and tracks only the floor
 * identification. The holder keeps the last non-null item in a field, and the row click listener
 * made in the constructor receives this holder.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleVH extends BaseVH {

    GuanInfo guanInfo;
    private RelativeLayout adImageLayout;
    private ImageView logoImageView;
    private TextView titleTextView, moreTextView;
    private View adTextLayout;

    public static ChangeQuickRedirect changeQuickRedirect;
    public TitleVH(View itemView) {
        super(itemView);
        adImageLayout = itemView.findViewById(R.id.guan_ad_img_layout);
        adTextLayout = itemView.findViewById(R.id.guan_ad_text_layout);
        logoImageView = itemView.findViewById(R.id.guan_logo_iv);
        titleTextView = itemView.findViewById(R.id.guan_title_tv);
        moreTextView = itemView.findViewById(R.id.guan_more_tv);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adImageLayout.getLayoutParams();
        // The image header keeps a 720:100 ratio of width to height against the screen width; for
        // example, 1080 px wide gives 150 px. It is set once here, not on each bind.
        layoutParams.height = itemView.getContext().getResources().getDisplayMetrics().widthPixels * 100 / 720;
        adImageLayout.setLayoutParams(layoutParams);

        itemView.setOnClickListener(new TitleClickListener(this));
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, changeQuickRedirect, false, 13577, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null item returns before the field is assigned, so the previously bound guanInfo stays
        // in place.
        if (guanInfo == null) {
            return;
        }

        this.guanInfo = guanInfo;

        String ddtInfo;
        if ("178".equals(guanInfo.componentId)) {
            // Identification takes priority over title. If both are empty, the string starts
            // empty, and a request part added below becomes the whole string.
            if (TextUtils.isEmpty(guanInfo.floorIdentification)) {
                if (TextUtils.isEmpty(guanInfo.floorTitle)) {
                    ddtInfo = "";
                } else {
                    ddtInfo = "floor=" + guanInfo.floorTitle;
                }
            } else {
                ddtInfo = "floor=" + guanInfo.floorIdentification;
            }
            if(!TextUtils.isEmpty(guanInfo.request_id)){
                ddtInfo = ddtInfo+"#requestid="+guanInfo.request_id+"#model_name=mb_hall_guess";
            }
        } else {
            ddtInfo = TextUtils.isEmpty(guanInfo.floorIdentification) ? "" : "floor=" + guanInfo.floorIdentification;
        }
        trackEvent(context, ddtInfo);

        // floorTitle is passed to the image loader as the logo source, while the text header below
        // shows the same field as text.
        ImageLoader.getInstance().load(context, guanInfo.floorTitle, logoImageView);

		//floorSubTitle不展示|展示成文字
		if (StringUtils.isEmpty(guanInfo.floorSubTitle)||"-1".equals(guanInfo.floorSubTitle)) {
			// The subtitle is hidden when empty or equal to -1. INVISIBLE keeps its space in the
			// layout.
			moreTextView.setVisibility(View.INVISIBLE);
		} else {
			moreTextView.setText(guanInfo.floorSubTitle);
			moreTextView.setVisibility(View.VISIBLE);
		}

		if ("178".equals(guanInfo.componentId)){
			// An empty title is replaced by a single space, so the text view is never set to an
			// empty string.
			titleTextView.setText(StringUtils.isEmpty(guanInfo.floorTitle) ? " " : guanInfo.floorTitle);
			adTextLayout.setVisibility(View.VISIBLE);
			adImageLayout.setVisibility(View.GONE);
		}else {
			//图片
			adTextLayout.setVisibility(View.GONE);
			adImageLayout.setVisibility(View.VISIBLE);
		}
    }

    @Override
    public final void recycle() {

    }
}
