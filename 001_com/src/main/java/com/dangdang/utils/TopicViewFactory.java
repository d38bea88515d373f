/*
 * Lazily created singleton that inflates the view for a topic block from its style name. The first
 * getInstance call keeps that caller's application context; each later call returns the same
 * instance and ignores its argument. inflateTopicView picks one layout per known style and falls
 * back to the default topic layout. It then hides the title area or top bar for some styles.
 */
package com.dangdang.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 主题view的工厂类<br>
 *
 */
public class TopicViewFactory {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 上下文
	 */
	private Context context;
	
	private static TopicViewFactory instance = null;

	private TopicViewFactory() {
	}

	public static TopicViewFactory getInstance(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 33433, new Class[]{Context.class}, TopicViewFactory.class);
		if (result.isSupported) {
			return (TopicViewFactory) result.result;
		}

		if (instance == null) {
			instance = new TopicViewFactory(context);
		}
		return instance;
	}

	private TopicViewFactory(Context context) {
		// Holding the application context, not the caller's, keeps this long-lived singleton from
		// retaining an Activity.
		this.context = context.getApplicationContext();
	}

	/**
	 * 根据样式名称加载对应的主题布局
	 */
	public final View inflateTopicView(String styleMode) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{styleMode, (byte) 0}, this, changeQuickRedirect, false, 33434, new Class[]{String.class, boolean.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}

		// The default layout is inflated first and replaced when a listed style matches, so null
		// or unlisted style names get index_topic_item_view_layout. Inflating with a null root
		// attaches nothing, so the caller adds the view to a parent.
		View layoutView = LayoutInflater.from(context).inflate(
				R.layout.index_topic_item_view_layout, null);
		if ("style12".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(
					R.layout.index_topic_item_view_layout0, null);
		} else if ("style14".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(
					R.layout.index_topic_item_view_layout1, null);
		} else if ("style15".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(
					R.layout.index_topic_item_view_layout2, null);
		} else if ("style16".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(
					R.layout.index_topic_item_view_layout3, null);
		} else if ("style17".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(
					R.layout.index_topic_item_view_layout4, null);
		} else if ("style18".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(
					R.layout.index_topic_item_view_layout5, null);
		} else if ("style19".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(
					R.layout.index_topic_item_view_layout6, null);
		} else if ("style20".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(
					R.layout.index_topic_item_view_layout7, null);
		} else if ("style21".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(
					R.layout.index_topic_item_view_layout8, null);
		} else if ("style22".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(
					R.layout.index_topic_item_view_layout9_formain, null);
		} else if ("guan_list".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(
					R.layout.index_zhu_ti_guan_layout, null);
		} else if ("style24".equals(styleMode)) {
			layoutView = LayoutInflater.from(context).inflate(R.layout.index_topic_item_view_layout10,
					null);
		}

		// These steps rely on the chosen layouts containing index_topic_title_layout and top_bar.
		// "style24" matches both checks and loses both the title area and the top bar.
		if ("style12".equals(styleMode) || "style18".equals(styleMode) || "style24".equals(styleMode)) {
			layoutView.findViewById(R.id.index_topic_title_layout).setVisibility(View.GONE);
		}
		if ("style22".equals(styleMode) || "style24".equals(styleMode)) {
			layoutView.findViewById(R.id.top_bar).setVisibility(View.GONE);
		}
		return layoutView;
	}

}
