/*
 * Shows the user's privilege messages in a PersonalPrivilegeView that is created in code and added
 * to the content layout. Messages load a page at a time through MessageDiscountRequest, and the
 * results go to PersonalPrivilegeCallback. requestPrivilegeInfo marks one message as read with a
 * ReadMessageRequest whose callback does nothing, with the loading indicator and toast turned off.
 * Both request methods are public, so code outside the activity can start a page load or a read.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.PersonalPrivilegeView;
import com.dangdang.request.MessageDiscountRequest;
import com.dangdang.request.ReadMessageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
@Deprecated
public class ActivityPersonalPrivilege extends NormalActivity {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The last page requested; it is set before the request is sent, so it changes even when that
	 * request fails.
	 */
	int pageIndex = 1;
	MessageDiscountRequest privilegeRequest;
	PersonalPrivilegeView privilegeView;

	private final int invalidId = -10001;

	/**
	 * Built when the activity object is constructed, before onCreate, with this activity passed to
	 * it.
	 */
	Handler handler = new PersonalPrivilegeHandler(this);

    @Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1998, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount);

        LinearLayout layout = (LinearLayout) findViewById(R.id.normal_content_layout_);
        // The view is added to the layout before the first load starts, so it already exists when
        // results arrive.
        privilegeView = new PersonalPrivilegeView(this);
        layout.addView(privilegeView);
		// The first load requests page 1 and shows the loading indicator.
		loadPrivileges(1, true);
		setTitleInfo(getString(R.string.str_my_privilege));
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * Left empty because this screen handles no title-bar actions.
	 */
	@Override
	public void setTitleOperate(TitleOperateSide side) {

	}

    /**
     * 加载数据
     *
     * @param pageNum
     *            第几页。如果要加载更多的时候，需要传入该值
     */
    public final void loadPrivileges(int pageNum, boolean isShowLoading) {
        if (PatchProxy.proxy(new Object[]{pageNum, isShowLoading ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 1999, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// 设置下载的页码
		pageIndex = pageNum;

		// A new request is created on every call, and the field refers only to the latest one.
		privilegeRequest = new MessageDiscountRequest(this);
		privilegeRequest.setPage(String.valueOf(pageNum));
		// One flag drives both settings. The initial load passes true and enables both, while a
		// call with false turns both off.
		privilegeRequest.setShowLoading(isShowLoading);
		privilegeRequest.setFinishEnable(isShowLoading);
		privilegeRequest.asyncRequest(
				new PersonalPrivilegeCallback( this), false);
	}

	/**
	 * 设置优惠券已读的请求
	 * 
	 * @param messageTypeCode
	 *            消息类型
	 * @param messageId
	 *            消息id
	 * @param relationId
	 *            消息关联的id
	 */
	public final void requestPrivilegeInfo(String messageTypeCode, String messageId,
			String relationId) {
		if (PatchProxy.proxy(new Object[]{messageTypeCode, messageId, relationId}, this, changeQuickRedirect, false, 2000, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// This request is kept only in a local variable and is not stored on the activity.
		ReadMessageRequest request = new ReadMessageRequest(this);
		// Loading and toast are both off, so marking a message read gives the user no feedback.
		request.setShowLoading(false);
		request.setShowToast(false);
		request.setReadParams(messageTypeCode, messageId, relationId);
		request.asyncRequest(
				new PersonalPrivilegeNoopCallback( this),
				false);
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

	@Override
	protected void onStop() {
		// Reports the stop to the state monitor before the platform's own stop handling runs.
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
	}

}
