/*
 * Binds a call-section floor with a title, a grid of call images, the call and visit counts, and
 * colours taken from the floor data. The constructor builds a `DDCommonAdapter` whose factory
 * creates the image holders, and registers this holder as the adapter's callback. `onBind` stores
 * the floor in `callData`, sizes the grid with one column per call type and formats both counts.
 * `onClick` throttles taps from users who are not logged in to one per 500ms. Taps on
 * `iv_call_image` then send an `AuthorCallRequest` built from `callData`, with the result handled
 * by `CallResponseCallback`.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.floor.AuthorCall;
import com.dangdang.buy2.author.request.AuthorCallRequest;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 召集令模板
 */
@NBSInstrumented
public class AuthorCallVH extends DDCommonVH implements View.OnClickListener {
    private TextView titleView, callLabel, lookLabel, lookNumView, callNumView;
    private FrameLayout titleContent;
    private RecyclerView callRecycler;
    private DDCommonAdapter callAdapter;
    private LinearLayout contentLayout;
    private RelativeLayout callContent;
    /**
     * `callData` holds the most recently bound floor, which `onClick` uses to build the call
     * request.
     */
    TextView addView;
    AuthorCall callData;
    /**
     * Time of the last accepted tap in epoch milliseconds. Its initial 0 lets the first tap
     * through.
     */
    private long lastClickTime;
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void onBind(int position, Object item) {
        final AuthorCall data = (AuthorCall) item;
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 8047, new Class[]{Integer.TYPE, AuthorCall.class}, Void.TYPE).isSupported) {
            return;
        }
        // The floor at position 1 gets no top padding, and all others get a 32dp gap.
        root.setPadding(0, position == 1 ? 0 : StringUtils.dp2px(context, 32), 0, 0);
        callData = data;
        //标题显示及隐藏
        ViewUtils.setTextOrHide(titleView, data.getFloorTitle(), View.GONE);
        // A null or empty call-type list hides the grid instead of creating a zero-column layout.
        if (data.getCallTypes() != null && data.getCallTypes().size() > 0) {
            callRecycler.setVisibility(View.VISIBLE);
            // The span count equals the number of call types, so all types sit in a single row;
            // for example, 3 types give 3 equal columns.
            callRecycler.setLayoutManager(new GridLayoutManager(context, data.getCallTypes().size()));
            callAdapter.setData(data.getCallTypes());
        } else {
            callRecycler.setVisibility(View.GONE);
        }
        setCallNum(data.getCallNum());
        // Visit counts get the same treatment as `setCallNum`: in "1.2万", "万" sits at index 3, so
        // only characters 3 to 4 are drawn at 12sp.
        if (!TextUtils.isEmpty(data.getVisitNum()) && data.getVisitNum().contains("万") && data.getVisitNum().length() > data.getVisitNum().indexOf("万")) {
            int pos = data.getVisitNum().indexOf("万");
            SpannableString numSpannableString = new SpannableString(data.getVisitNum());
            AbsoluteSizeSpan callSpan = new AbsoluteSizeSpan(12, true);
            numSpannableString.setSpan(callSpan, pos, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lookNumView.setText(numSpannableString);
        } else {
            lookNumView.setText(data.getVisitNum());
        }
        setStyle(data);
    }

    public AuthorCallVH(Context context, View view) {
        super(context, view);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        titleContent = (FrameLayout) view.findViewById(R.id.fl_title_content);
        callLabel = (TextView) view.findViewById(R.id.tv_call);
        callNumView = (TextView) view.findViewById(R.id.call_num);
        lookLabel = (TextView) view.findViewById(R.id.tv_look);
        lookNumView = (TextView) view.findViewById(R.id.look_num);
        callRecycler = (RecyclerView) view.findViewById(R.id.rv_call);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        addView = (TextView) view.findViewById(R.id.tv_add);
        callContent = (RelativeLayout) view.findViewById(R.id.rl_call_content);
        //设置召集适配器
        callAdapter = new DDCommonAdapter<>(context);
        // `adapterFactory` is already set here, because field initializers run before the rest of
        // the constructor body.
        callAdapter.addFactory(adapterFactory);
        // Registering this holder as the callback is how image clicks reach `onClick`.
        callAdapter.injectCallback(this);
        callRecycler.setAdapter(callAdapter);

    }

    /**
     * The factory that creates the image holders for `callAdapter` receives this holder.
     */
    private VHFactory adapterFactory = new CallImageFactory(this);

    /**
     * 召集数中的“万”字单独设置字号
     *
     * @param num
     */
    final void setCallNum(final String num) {
        // Only the first "万" is resized. A null, empty or "万"-free count is set as plain text.
        if (PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 8049, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(num) && num.contains("万") && num.length() > num.indexOf("万")) {
            int pos = num.indexOf("万");
            SpannableString spannableString = new SpannableString(num);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
            spannableString.setSpan(sizeSpan, pos, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            callNumView.setText(spannableString);
        } else {
            callNumView.setText(num);
        }
    }

    /**
     * 动态设置业务模块字体颜色及高亮
     * 需要根据返回块级字段，动态设置颜色模板
     *
     * @param data
     */
    private void setStyle(AuthorCall data) {
        // Every count label and number shares `countColor`, and each colour string must be
        // parseable.
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8048, new Class[]{AuthorCall.class}, Void.TYPE).isSupported) {
            return;
        }
        //模块标题字体色
        titleView.setTextColor(Color.parseColor(data.titleColor));
        //模块标题背景色
        titleContent.setBackgroundResource(data.titleBgRes);
        //召集数旁边字体色
        callLabel.setTextColor(Color.parseColor(data.countColor));
        //召集数字体色
        callNumView.setTextColor(Color.parseColor(data.countColor));
        //观看数旁边字体色
        lookLabel.setTextColor(Color.parseColor(data.countColor));
        //观看书字体色
        lookNumView.setTextColor(Color.parseColor(data.countColor));
        //查看全部字体色
        addView.setTextColor(Color.parseColor(data.visitColor));
        //卡片背景色
        contentLayout.setBackgroundResource(data.callBgRes);
        //召集令模块背景色
        callContent.setBackgroundResource(data.contentBgRes);
    }

    /**
     * 召集适配器的中间图片点击
     *
     * @param v
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The NBS enter call is paired with an exit call on every return path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8050, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        //快速点击拦截
        if (!DataHelper.isUserLoggedIn(context)) {
            boolean fastClick = true;
            // A patch can supply the throttle result in place of the time check below.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8051, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                fastClick = (Boolean) result.result;
            } else {
                long currentTime = System.currentTimeMillis();
                long deltatime = Math.abs(currentTime - lastClickTime);
                // A tap counts as fast when it comes under 500ms after the last accepted one. For
                // example, after an accepted tap at t=1000, a tap at t=1300 (300ms later) is
                // dropped, and one at t=1600 is accepted and becomes the new `lastClickTime`.
                if (0 >= deltatime || deltatime >= 500) {
                    lastClickTime = currentTime;
                    fastClick = false;
                }
            }
            if (fastClick) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        // Only the call image starts a request, and `callData` must have been set by a previous
        // `onBind`.
        if (v.getId() == R.id.iv_call_image) {
            //召集接口
            final AuthorCallRequest request = new AuthorCallRequest(context, callData.getTipText());
            request.setShowLoading(false);
            request.setShowToast(false);
            // Loading and toast are off, so `CallResponseCallback` handles all feedback for this
            // request.
            request.asyncRequest(new CallResponseCallback(this, request));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
