/*
 * A custom title bar that inflates its layout into itself and keeps references to the back and
 * more buttons, the title, subtitle and status text, and the live indicator. Both shorter
 * constructors chain into the three-argument one, so every path inflates the layout and looks up
 * the views once. The setters then only change those views, and they rely on the lookups having
 * run.
 */
package com.dangdang.live.viewer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.cache.ImageUrlManager;
import com.dangdang.live.LiveResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewerDetailTitleBar extends RelativeLayout {

	public static ChangeQuickRedirect patchRedirect;
	private ImageUrlManager config = ImageUrlManager.getInstance();

	private View leftIcon, moreAction, backAction, liveIndicator, subtitleContainer;
	private TextView subtitleView, titleView, statusView;

	public ViewerDetailTitleBar(Context context) {
		this(context, null);
	}

	public ViewerDetailTitleBar(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}

	public ViewerDetailTitleBar(Context context, AttributeSet attr, int style) {
		super(context, attr, style);

		// If the redirect handles construction, nothing is inflated and the view fields stay null.
		if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 30939, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		View container = LayoutInflater.from(context).inflate(LiveResourceIds.LayoutIds.viewer_detail_title_bar, this);
		leftIcon = container.findViewById(LiveResourceIds.LiveIdRes.title_left_icon);
		moreAction = container.findViewById(LiveResourceIds.LiveIdRes.title_more);
		subtitleView = (TextView) container.findViewById(LiveResourceIds.LiveIdRes.title_subtitle);
		backAction = container.findViewById(LiveResourceIds.LiveIdRes.title_back);
		titleView = (TextView) container.findViewById(LiveResourceIds.LiveIdRes.title_text);
		statusView = (TextView) container.findViewById(LiveResourceIds.LiveIdRes.title_status);
		liveIndicator = container.findViewById(LiveResourceIds.LiveIdRes.title_live_indicator);
		subtitleContainer = container.findViewById(LiveResourceIds.LiveIdRes.title_subtitle_container);

	}

	/**
	 * 设置返回按钮点击监听器
	 *
	 * @param listener 点击监听器
	 */
	public final void setOnBackClickListener(OnClickListener listener) {
		// The listener is set on the back view alone, not on the whole bar.
		if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 30940, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
			return;
		}
		backAction.setOnClickListener(listener);
	}

	/**
	 * 设置更多按钮点击监听器
	 *
	 * @param listener 点击监听器
	 */
	public final void setOnMoreClickListener(OnClickListener listener) {
		if (PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 30941, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
			return;
		}
		moreAction.setOnClickListener(listener);
	}

	/**
	 * 设置标题
	 *
	 * @param title 标题
	 */
	public final void setTitle(String title) {
		if (PatchProxy.proxy(new Object[]{title}, this, patchRedirect, false, 30942, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		titleView.setText(title);
	}

	/**
	 * 限制标题长度为 10 个字符宽度
	 */
	public final void limitTitleLength() {
		if (PatchProxy.proxy(new Object[]{10}, this, patchRedirect, false, 30943, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// setMaxEms caps the title's width at 10 ems; how longer text is cut depends on the
		// TextView's own settings.
		titleView.setMaxEms(10);
	}

	/**
	 * 设置副标题
	 *
	 * @param subtitle 副标题
	 */
	public final void setSubtitle(String subtitle) {
		if (PatchProxy.proxy(new Object[]{subtitle}, this, patchRedirect, false, 30944, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Setting a subtitle also shows its container. Nothing in this class hides it again, so an
		// empty string leaves the container visible with no text.
		subtitleContainer.setVisibility(View.VISIBLE);
		subtitleView.setText(subtitle);
	}

	/**
	 * 设置状态
	 *
	 * @param type 1 直播中, 2 预告, 3 回顾
	 */
	public final void setStatus(int type) {
		if (PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 30945, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Only type 1 shows the live indicator. Any type other than 1, 2 or 3 leaves both the
		// indicator and the status text as they were.
		if (type == 1) {
			liveIndicator.setVisibility(View.VISIBLE);
			statusView.setText("直播中");
		} else if (type == 2) {
			liveIndicator.setVisibility(View.GONE);
			statusView.setText("预告");
		} else if (type == 3) {
			liveIndicator.setVisibility(View.GONE);
			statusView.setText("回顾");
		}
	}
}
