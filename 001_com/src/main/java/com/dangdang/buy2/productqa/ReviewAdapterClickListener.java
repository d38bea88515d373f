/*
 * Handles a tap on one reply row in the review activity by turning the input into a reply to that
 * row's author. It logs a click event and puts the author's name into the hint and into hintText.
 * It then expands the edit box with the same size and styling ReplyModeListener applies when the
 * keyboard shows, reveals the send, cancel and count views, and stores the author's user id as
 * replyType for the next submission. Nothing here requests the keyboard itself.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

@NBSInstrumented
public final class ReviewAdapterClickListener implements View.OnClickListener
{

	final MyQAReviewActivity.Adapter adapter;
	final int position;

	ReviewAdapterClickListener(MyQAReviewActivity.Adapter qareviewadapter, int position1)
	{
		adapter = qareviewadapter;
		position = position1;
	}

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[] {
            v
        }, this, changeQuickRedirect, false, 21473, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Logged before any view changes, so the event is recorded first.
        AppLogger.logEvent(adapter.activity.mContext, 2116, 8910, "", "", 0, "");
        adapter.activity.contentEdit.setHint((new StringBuilder()).append("\u56DE\u590D").append(adapter.activity.dataList.get(position).userName).toString());
        // Saved so that ReplyModeListener, on keyboard show, can build the hint from it again and
        // then clear it.
        adapter.activity.hintText = adapter.activity.dataList.get(position).userName;
        // Expands the box to 75 dp right away instead of waiting for the keyboard callback;
        // position must still index dataList as it is at click time.
        android.view.ViewGroup.LayoutParams layoutparams = adapter.activity.contentEdit.getLayoutParams();
        layoutparams.height = UIUtil.dip2px(adapter.activity.helper.context, 75D);
        adapter.activity.contentEdit.setLayoutParams(layoutparams);
        adapter.activity.contentEdit.setHintTextColor(Color.parseColor("#9F9F9F"));
        adapter.activity.contentEdit.setGravity(8388611);
        adapter.activity.contentEdit.setPadding(10, 10, 0, 0);
        adapter.activity.sendButton.setVisibility(View.VISIBLE);
        adapter.activity.cancelButton.setVisibility(View.VISIBLE);
        adapter.activity.maxCharsText.setVisibility(View.VISIBLE);
        adapter.activity.charCountText.setVisibility(View.VISIBLE);
        // The tapped author's user id becomes the reply target; ReplySubmitCallback sets it back
        // to "0" after a good submit.
        adapter.activity.replyType = adapter.activity.dataList.get(position).userId;

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
