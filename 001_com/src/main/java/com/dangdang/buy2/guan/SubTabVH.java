/*
 * Binds a wrapping row of sub-tabs that collapses to one line or expands to show all rows. Each
 * bind clears and re-inflates one tab per child item, writes the child's index into its position,
 * and attaches a select listener. That listener gets the parent, the child, the whole list and the
 * first tab's name. The parent's expanded flag sets the box height and the arrow angle, and the
 * parent's position picks the selected tab. An arrow toggle listener is set, and a runnable is
 * posted to the box to run after this bind returns.
 */
package com.dangdang.buy2.guan;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.utils.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SubTabVH extends BaseVH {

	FlexboxLayout flexBoxLayout;
	ImageView downArrowImageView;
	//上下箭头部分
	View arrowView, shadeView;

	public static ChangeQuickRedirect changeQuickRedirect;
    public SubTabVH(View itemView) {
		super(itemView);
		arrowView = itemView.findViewById(R.id.arrow_view);
		shadeView = itemView.findViewById(R.id.shade_iv);
		downArrowImageView = itemView.findViewById(R.id.down_arrow_iv);
		flexBoxLayout = itemView.findViewById(R.id.flex_box_layout);
	}

	@Override
	public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, changeQuickRedirect, false, 13566, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
		// Old tabs are removed first, so rebinding a recycled holder does not append a second set.
		flexBoxLayout.removeAllViews();
		List<GuanInfo> subTabs = guanInfo.items;
		if (subTabs != null && !subTabs.isEmpty()) {
			//第0个分类名
			String defaultSubTabName = subTabs.get(0).categoryName;

			for (int i = 0; i < subTabs.size(); i++) {
				GuanInfo subTab = subTabs.get(i);
				// Each child's position is overwritten with its index in this list, so children
				// always carry their own index.
				subTab.position = i;
				View tabView = LayoutInflater.from(context).inflate(R.layout.view_guan_flow_tab, null);
				TextView subTabTextView = tabView.findViewById(R.id.tab_tv);
				subTabTextView.setText(subTab.categoryName);
				subTabTextView.setOnClickListener(new SubTabSelectListener(this,guanInfo,subTab,context,subTabs, defaultSubTabName));
				flexBoxLayout.addView(tabView);
			}
		}


		RelativeLayout.LayoutParams reqParams = (RelativeLayout.LayoutParams) flexBoxLayout.getLayoutParams();
		// Collapsed height is 44dp converted to pixels for the current display. Expanded uses
		// wrap-content, so every row of tabs shows.
		reqParams.height = guanInfo.expanded ? ViewGroup.LayoutParams.WRAP_CONTENT
				: StringUtils.dip2px(context, 44);
		flexBoxLayout.setLayoutParams(reqParams);

		// A duration of 0 sets the arrow's angle straight away during bind. Animated turns come
		// from callers that pass a longer duration.
		rotateArrow(downArrowImageView, guanInfo.expanded, 0);


		int tabSize = flexBoxLayout.getFlexItemCount();
		// Exactly one tab is selected, the one at the parent's position. If that position is not
		// below the tab count, no tab's selected state is touched.
		if (guanInfo.position < tabSize){
			for (int i = 0;i < tabSize;i++){
				if (i == guanInfo.position){
					flexBoxLayout.getFlexItemAt(i).setSelected(true);
				} else {
					flexBoxLayout.getFlexItemAt(i).setSelected(false);
				}
			}
		}

		arrowView.setOnClickListener(new SubTabToggleListener(this, guanInfo));

		shadeView.setVisibility(View.VISIBLE);
		arrowView.setVisibility(View.VISIBLE);
		flexBoxLayout.post(new SubTabHideRunnable(this));
	}

	@Override
	public final void recycle() {

	}

	/**
	 * Rotates the arrow from 0 to 180 degrees when expanded and from 180 back to 0 when collapsed,
	 * over the given duration. clearAnimation first removes any view animation still attached to
	 * the image.
	 */
	final void rotateArrow(ImageView imageView, boolean expanded, long duration) {
        if (PatchProxy.proxy(new Object[]{imageView, expanded ? (byte) 1 : (byte) 0, new Long(duration)}, this, changeQuickRedirect, false, 13567, new Class[]{ImageView.class, Boolean.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		imageView.clearAnimation();
		if (expanded) {
			ObjectAnimator animation = ObjectAnimator.ofFloat(imageView, "rotation", 0, 180);
			animation.setDuration(duration);
			animation.start();
		} else {
			ObjectAnimator animation = ObjectAnimator.ofFloat(imageView, "rotation", 180, 0);
			animation.setDuration(duration);
			animation.start();
		}
	}
}
