/*
 * Routes clicks on the collect activity's back, search and select views, its tab and filter
 * indicators, and its bottom buttons, switching on the clicked view's id. Each case calls the
 * matching DDProductCollectActivity accessor or presenter method, and the two filter cases also
 * record the view that opened the filter. Ids not listed match no case, but the instrumentation
 * exit and click tracking still run for them.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CollectActivityClickListener implements View.OnClickListener  {

	final DDProductCollectActivity activity;

	CollectActivityClickListener(DDProductCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 10812, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 10812, new Class[]{View.class}, Void.TYPE);
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			switch (view.getId()) {
				case R.id.etv_back:
					this.activity.finish();
					break;
				case R.id.etv_search:
					AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 5110, "", "", 0, "");
					DDProductCollectActivity.access$12400(this.activity);
					break;
				case R.id.etv_select:
					// The view's selected state is flipped before it is read, so the value passed
					// on is the new state. An unselected view passes true.
					view.setSelected(!view.isSelected());
					DDProductCollectActivity.access$11200(this.activity, view.isSelected());
					break;
				case R.id.indicator_1:
					// Indicators 1 to 3 pass a zero-based tab index: indicator_1 gives 0 and
					// indicator_3 gives 2.
					DDProductCollectActivity.access$11000(this.activity, 0);
					break;
				case R.id.indicator_2:
					DDProductCollectActivity.access$11000(this.activity, 1);
					break;
				case R.id.indicator_3:
					DDProductCollectActivity.access$11000(this.activity, 2);
					break;
				case R.id.indicator_4:
					// The first filter type opens only when the activity is not in edit mode and
					// no filter is showing, so a second tap while a filter is open does nothing.
					// filterAnchor is set after showFilter and holds the indicator that was
					// tapped.
					if (!this.activity.editMode && !this.activity.presenter.isFilterShowing()) {
						AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 7905, "", "", 0, "tab=" + this.activity.currentTab);
						this.activity.presenter.showFilter(CollectFilterType.TYPES[0]);
						this.activity.filterAnchor = view;
					}
					break;
				case R.id.indicator_5:
					// This uses the same guard as indicator_4: in edit mode, or while a filter is
					// showing, the click is dropped. Otherwise the second filter type opens and
					// this indicator becomes filterAnchor.
					if (this.activity.editMode || this.activity.presenter.isFilterShowing()) {
						break;
					}else{
						AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 7906, "", "", 0, "tab=" + this.activity.currentTab);
						this.activity.presenter.showFilter(CollectFilterType.TYPES[1]);
						this.activity.filterAnchor = view;
						break;
					}
				case R.id.tv_edit_collect:
					DDProductCollectActivity.access$12100(this.activity);
					break;
				// Both bottom buttons go through presenter.handleAction with a fixed action
				// string. Only tv_right logs an event first.
				case R.id.tv_left:
					this.activity.presenter.handleAction("autoDelete://");
					break;
				case R.id.tv_right:
					AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 7907, "", "", 0, "");
					this.activity.presenter.handleAction("cancelCollect://");
					break;
			}
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}public static ChangeQuickRedirect patchRedirect;

}
