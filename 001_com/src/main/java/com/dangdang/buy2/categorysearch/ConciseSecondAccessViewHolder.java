/*
 * Lays out promotional mini banners as tappable tiles in the LinearLayout of a RecyclerView row.
 * bind stores its arguments, shows the divider for non-last rows, and rebuilds one tile per
 * banner, sizing each tile from the given width. It attaches an AccessClickListener to each tile
 * that has a usable link. With two or more banners the tiles are sized for two columns; a single
 * banner fills the whole width.
 */
package com.dangdang.buy2.categorysearch;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ConciseCategoryMiniBanner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ConciseSecondAccessViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
	private View rootView;
	private LinearLayout container;
	private View divider;
	Context context;
	private ArrayList<ConciseCategoryMiniBanner> banners;
	private int width = 0;
	private float ratio = 0;
	/**
	 * Design proportions: a single tile keeps 287:60 width to height, and a two-column tile keeps
	 * 140:60.
	 */
	private int designWidth = 287,designHeight = 60,designRatioBase=140,itemHeightBase=60;


	public ConciseSecondAccessViewHolder(View itemView)
	{
		super(itemView);
		rootView = itemView;
		container = (LinearLayout) itemView.findViewById(R.id.ll_access_container);
		divider = itemView.findViewById(R.id.v_divider);
	}

	public final void bind(Context context, ArrayList<ConciseCategoryMiniBanner> banners, int width, boolean isLast, String from)
	{
        if (PatchProxy.proxy(new Object[]{context, banners, Integer.valueOf(width), Byte.valueOf(isLast ? (byte) 1 : (byte) 0), from}, this, patchRedirect, false, 6934, new Class[]{Context.class, ArrayList.class, Integer.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
		this.context = context;
		this.banners = banners;
		this.width = width;
		if (!isLast) {
			divider.setVisibility(View.VISIBLE);
		}
		//两列显示
		boolean twoColumn = banners != null && banners.size() > 0 && banners.size() > 1;

		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Existing tiles are removed only when there are banners to show; with null or empty input
		// the container keeps whatever it held before.
		if (banners != null && banners.size() > 0) {
			if (container.getChildCount() > 0) {
				container.removeAllViews();
			}
			for (int index = 0; index < banners.size(); index++) {
				final ConciseCategoryMiniBanner secondBanner = banners.get(index);
				// The listener receives both this 1-based position and the 0-based index.
				int tmpPosition =index+1;
				View itemView = layoutInflater.inflate(R.layout.category_second_access_item_layout,null);
				RelativeLayout layout=(RelativeLayout)itemView.findViewById(R.id.rl_access_content);
				TextView tv_access_top=(TextView)itemView.findViewById(R.id.tv_access_top);
				TextView tv_access_bottom=(TextView)itemView.findViewById(R.id.tv_access_bottom);
				ImageView iv_access=(ImageView)itemView.findViewById(R.id.iv_access_bg);
				TextView iv_right=(TextView)itemView.findViewById(R.id.iv_access);
				tv_access_top.setText(secondBanner.promo_title);
				tv_access_bottom.setText(secondBanner.promo_text);
				// Each tile gets an equal weight of 1 within the container.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
				itemView.setLayoutParams(params);

                // An empty link or the value "-1" leaves the tile without a click listener.
                if (!TextUtils.isEmpty(secondBanner.link_url) && !secondBanner.link_url.equals("-1")) {
					layout.setOnClickListener(new AccessClickListener(this, tmpPosition, index, from, secondBanner));
                }
                int adjustWidth=0;
                int adjustHeight=0;
                if(twoColumn){
                    // Worked example: a width of 600 px with 8dp equal to 16 px gives (600 - 16) /
                    // 2 = 292, and a height of 292 * 60 / 140 = 125 after integer division.
                    adjustWidth = (width - CommonUtils.dpToPx(this.context, 8)) / 2;
                    adjustHeight = adjustWidth*itemHeightBase/designRatioBase;
                    // Even indexes form the left column and carry the 8dp right margin, which is
                    // the same gap subtracted from the width above.
                    if(index%2 == 0){//左列
                        params.setMargins(0,0,DensityUtils.dpToPx(context,8f),0);
                    }else {//右列
                        params.setMargins(0,0,0,0);
                    }
                }else{//一行一列显示情况
                    // Worked example: a width of 600 gives a height of 600 * 60 / 287 = 125 after
                    // integer division.
                    adjustWidth = width;
                    adjustHeight = adjustWidth*designHeight/designWidth;
                }
                // The size is applied to the inner rl_access_content layout, not to the inflated
                // item root.
                ViewGroup.LayoutParams try_new_param = layout.getLayoutParams();
                try_new_param.width = adjustWidth;
                try_new_param.height = adjustHeight;
                layout.setLayoutParams(try_new_param);
                // With an image, all three texts turn white to sit over it. Without one, only the
                // arrow text is set to dark gray, and the titles keep their layout colours.
                if(!TextUtils.isEmpty(secondBanner.img_url)){
                    ImageLoader.getInstance().loadImage(this.context, secondBanner.img_url, iv_access);
                    tv_access_top.setTextColor(this.context.getResources().getColor(R.color.fx_white));
                    tv_access_bottom.setTextColor(this.context.getResources().getColor(R.color.fx_white));
                    iv_right.setTextColor(this.context.getResources().getColor(R.color.fx_white));
                }else{
                    iv_right.setTextColor(Color.parseColor("#4e4e4e"));
                }
                container.addView(itemView);
			}
		}
	}

}
