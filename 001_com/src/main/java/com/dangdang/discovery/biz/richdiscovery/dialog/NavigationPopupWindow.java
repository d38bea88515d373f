/*
 * Builds a full-width popup that lists the host's dislike reasons for one card and dims the
 * activity window while it is open. The constructor picks the window to dim, inflates the layout
 * and binds the reason list through a common adapter. NoLikeReasonAdapter supplies that adapter's
 * view types, and its item clicks come back to this class. showAt dims the window and places the
 * popup above or below the anchor, depending on which half of the screen the anchor sits in;
 * PopupDismissListener undoes the dimming. A click on an item tagged 40 goes to the host's click
 * listener with the card attached, and then the popup closes.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryPresenter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 卡片的不喜欢原因弹窗
 */
@NBSInstrumented
public final class NavigationPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private RecyclerView list;
    private RichDiscoveryPresenter host;
    private ImageView upArrow;
    private ImageView downArrow;
    //保存了三个点的每一个数据
    private BaseCard selection;
    /**
     * Package-visible so PopupDismissListener can restore the same window this popup dimmed.
     */
    Window activityWindow;
    private int screenHeight;//屏幕的高度

    public NavigationPopupWindow(Context context
            , RichDiscoveryPresenter host
            , BaseCard selection) {
        super(context);
        this.context = context;
        this.host = host;
        this.selection = selection;
        // When the activity has a parent, the parent's window is the one dimmed and later
        // restored.
        if (host.getActivityRef().get().getParent() != null) {
            activityWindow = host.getActivityRef().get().getParent().getWindow();
        } else {
            activityWindow = host.getActivityRef().get().getWindow();
        }
        //屏幕的高
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // Outside touches and focus, together with the transparent background set below, let a tap
        // outside the popup dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        //window的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //window的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //背景
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setOnDismissListener(new PopupDismissListener(this));

        View view = LayoutInflater.from(context).inflate(DiscoveryResources.LayoutRes2.popup_rich_no_like, null);
        list = (RecyclerView) view.findViewById(DiscoveryResources.IdRes2.rv_no_like_reason);
        upArrow = (ImageView) view.findViewById(DiscoveryResources.IdRes2.iv_arrow_up);
        downArrow = (ImageView) view.findViewById(DiscoveryResources.IdRes2.iv_arrow_down);

        DDCommonAdapter adapter = new DDCommonAdapter<>(context);
        //从host参数中获取不喜欢的那几个按妞
        adapter.setItems(host.getParams().noLikeReasons);
        // The adapter takes its view-holder choice from NoLikeReasonAdapter and reports item
        // clicks to this popup's onClick.
        adapter.addListener(new NoLikeReasonAdapter(this));
        adapter.setClickListener(this);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(context));
        setContentView(view);
    }

    /**
     * 显示不喜欢窗口
     */
    public final void showAt(View parent) {
        WindowManager.LayoutParams params = activityWindow.getAttributes();
        params.alpha = 0.8f;
        activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activityWindow.setAttributes(params);

        int[] location = new int[2];
        parent.getLocationInWindow(location);
        // The anchor's window y is compared with half the display height. Example: on a 2000 px
        // screen, an anchor at y=1200 is past 1000, so the down arrow shows and the popup is
        // pulled up; an anchor at y=400 drops below with the up arrow.
        if (location[1] > context.getResources().getDisplayMetrics().heightPixels / 2) {
            ViewUtils.hide(upArrow);
            ViewUtils.show(downArrow);
            // The negative offset of 233 dp moves the popup up from its default place under the
            // anchor, so it opens above it.
            showAsDropDown(parent, 0, 0 - CommonUtils.dpToPx(context, 233));
        } else {
            showAsDropDown(parent);
            ViewUtils.show(upArrow);
            ViewUtils.hide(downArrow);
        }
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only views whose tag is the Integer 40 are handled; any other click neither reaches the
        // host nor closes the popup.
        if (v.getTag() != null
                && v.getTag() instanceof Integer
                && ((Integer) v.getTag()).intValue() == 40
                ) {
           // Attaches the selected card under key Integer.MAX_VALUE, so the host's listener can
           // read which card the reason applies to.
           v.setTag(Integer.MAX_VALUE, selection);
            host.getClickListener().onClick(v);
            // Dismissing fires PopupDismissListener, which undoes the dimming.
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
