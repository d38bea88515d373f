/*
 * Inflates the home-page topic item view that matches a style key, through one shared factory
 * instance. getInstance creates the factory on its first call and keeps only the application
 * context; inflateTopicItem then picks a layout by key and hides the title and top bar parts that
 * some styles do not use.
 */
package com.dangdang.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TopicItemViewFactory {

	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Created by the first getInstance call; every later call returns this object and ignores the
	 * context it is given.
	 */
	private static TopicItemViewFactory instance;
	private Context appContext;

	private TopicItemViewFactory(){}
	public static TopicItemViewFactory getInstance(Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 38787, new Class[]{Context.class}, TopicItemViewFactory.class);
		if (proxy.isSupported) {
			return (TopicItemViewFactory) proxy.result;
		}
		if (instance == null) {
			instance = new TopicItemViewFactory(context);
		}
		return instance;
	}

	private TopicItemViewFactory(Context context) {
		// Keeping the application context instead of the caller's stops the long-lived singleton
		// from holding on to an Activity.
		appContext = context.getApplicationContext();
	}

    /**
     * @category 子专题风格在这里确定
     * */
	public final View inflateTopicItem(String key){
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, (byte) 0}, this, patchRedirect, false, 38788, new Class[]{String.class, Boolean.TYPE}, View.class);
		if (proxy.isSupported) {
			return (View) proxy.result;
		}
		View view;
		// The default layout is inflated first and replaced when a known key matches, so a null or
		// unknown key yields the default and a matched key inflates twice. A null root means the
		// layout's root params are not resolved against any parent.
		view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout, null);
		if("style12".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout0, null);
		}else if("style14".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout1, null);
		}else if("style15".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout2, null);
		}else if("style16".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout3, null);
		}else if("style17".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout4, null);
		}else if("style18".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout5, null);
		} else if("style19".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout6, null);
		} else if("style20".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout7, null);
		} else if("style21".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout8, null);
		} else if("style22".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout9_formain, null);
		} else if("guan_list".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_zhu_ti_guan_layout, null);
		} else if("style24".equals(key)){
			view = LayoutInflater.from(appContext).inflate(R.layout.index_topic_item_view_layout10, null);
		}

		// The layouts chosen for these keys must contain a view with this id, since findViewById's
		// result is used without a null check; "style24" hides both the title layout and the top
		// bar.
		if("style12".equals(key) || "style18".equals(key) || "style24".equals(key)){//添加新的风格在这里
			view.findViewById(R.id.index_topic_title_layout).setVisibility(View.GONE);
		}
		if("style22".equals(key) || "style24".equals(key)){
			view.findViewById(R.id.top_bar).setVisibility(View.GONE);
		}

		return view;
	}
}
