/*
 * Builds the row of header entries from a list of RichDiscoveryHeadModel, one inflated item per
 * non-null model, laid out horizontally. Each item shows the model's headIcon as HTML in an
 * EasyTextView and a notice count when one is given. A tap passes the model and its item view to
 * the IRichHeadClickNotify given to the constructor. All children are created once, in the
 * constructor, so a new list needs a new view.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.AppConfig;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryHeadModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichHeadClickNotify;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 类描述：发现主页面头部
 */

public class RichMainHeadView extends LinearLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Context context;
	private List<RichDiscoveryHeadModel> list;
	IRichHeadClickNotify notify ;
	/**
	 * The fields are set before init runs, because init reads context, list and notify.
	 */
	public RichMainHeadView(Context context, List<RichDiscoveryHeadModel> list,IRichHeadClickNotify notify) {
		super(context);
		this.context = context;
		this.list = list;
		this.notify = notify;
		setOrientation(HORIZONTAL);
		init();
	}

	private void init() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33308, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A null or empty list leaves the row with no children. Null entries are skipped, so the
		// item count can be lower than list.size().
		if(!ListUtils.isEmpty(list)){
			for(int i=0; i<list.size(); i++) {
				RichDiscoveryHeadModel model = list.get(i);
				if(model != null ) {
					// Passing this as root with attachToRoot false gives the item layout params
					// from this LinearLayout, and addView below attaches it.
					View itemView = LayoutInflater.from(context).inflate(R.layout.rich_head_item_layout, this, false);
					EasyTextView easyTextView = (EasyTextView) itemView.findViewById(R.id.etv_icon);
					TextView tvCount = (TextView) itemView.findViewById(R.id.tv_count);
					easyTextView.setText(Html.fromHtml(model.headIcon));
					// White text during the hot promotion atmosphere, dark text otherwise, chosen
					// once when the item is built.
					if (AppConfig.isHotPromotionAtmosphere()){
						easyTextView.setTextColor(Color.parseColor("#FFFFFF"));
					}else {
						easyTextView.setTextColor(Color.parseColor("#141414"));
					}
					// Example: noticeNum "3" shows the badge with "3", while null, "" or "0" leave
					// tv_count at the visibility set in the layout.
					if(!TextUtils.isEmpty(model.noticeNum) && !TextUtils.equals("0", model.noticeNum)){
						tvCount.setVisibility(View.VISIBLE);
						tvCount.setText(""+model.noticeNum);
					}
					addView(itemView);
					// The listener captures this iteration's model and itemView, so each item
					// reports its own entry.
					itemView.setOnClickListener(new View.OnClickListener() {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						@SensorsDataInstrumented
						public void onClick(View v) {
							NBSActionInstrumentation.onClickEventEnter(v, this);
							// When a patch handles the click, the notify callback is skipped but
							// the instrumentation and tracking calls still run.
							if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33309, new Class[]{View.class}, Void.TYPE).isSupported) {
							}else {
								// With no notify set, a tap is only tracked.
								if(notify != null ){
									notify.onHeadClickNotify(model,itemView);
								}
							}
							NBSActionInstrumentation.onClickEventExit();
							SensorsDataAutoTrackHelper.trackViewOnClick(v);
						}
					});
				}
			}
		}
	}
}
