/*
 * Shows an author's detail entries as key/value rows in a card that a "look more" tap expands and
 * a "look put" tap collapses. onBind hides the whole item when there are no entries; otherwise it
 * rebuilds one inflated row per entry. Both taps pass a shared 500 ms double-tap guard. Each posts
 * an AuthorEvent of type 2 with the bound position and then swaps the visible controls and the
 * card and root backgrounds. Expand or collapse state lives only in the views and is not reset by
 * onBind.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.event.AuthorEvent;
import com.dangdang.buy2.author.floor.DetailEntry;
import com.dangdang.buy2.author.floor.DetailFloor;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class AuthorDetailVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private LinearLayout detailLayout;
    private View lookMoreView;
    private View lookPutView;
    private LinearLayout detailInnerLayout;
    private CardView cardView;
    private View flRootView;
    /**
     * Adapter position from the last bind, sent in the expand and collapse events.
     */
    private int position;

    public AuthorDetailVH(Context context, View itemView) {
        super(context, itemView);
        detailLayout = (LinearLayout) itemView.findViewById(R.id.ll_detail);
        lookMoreView = itemView.findViewById(R.id.ll_look_more);
        lookPutView = itemView.findViewById(R.id.ll_look_put);
        detailInnerLayout = (LinearLayout) itemView.findViewById(R.id.ll_detail_in);
        flRootView = itemView.findViewById(R.id.fl_root);
        cardView = (CardView) itemView.findViewById(R.id.cv_root);
        // Starts with a fully transparent root, which is the collapsed look that "look put"
        // restores.
        flRootView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
    }

    /**
     * list中每个ViewHolder的数据绑定
     *
     * @param position 当前item的position
     * @param model    list中对应Model对象
     */
    @Override
    public void onBind(int position, final Object model) {
        DetailFloor detailFloor = (DetailFloor) model;
        if (PatchProxy.proxy(new Object[]{position, detailFloor}, this, patchRedirect, false, 8069, new Class[]{int.class, DetailFloor.class}, void.class).isSupported) {
            return;
        }
        this.position = position;
        // A null or empty entry list hides the root view, so the item shows nothing.
        if (detailFloor.getDetails() == null || detailFloor.getDetails().size() == 0) {
            this.root.setVisibility(View.GONE);
        } else {
            this.root.setVisibility(View.VISIBLE);
            lookMoreView.setOnClickListener(this);
            lookPutView.setOnClickListener(this);
            if (detailFloor.getDetails() != null) {
                // Old rows are removed first so a rebind does not append duplicates. One row is
                // inflated per entry with no parent, and each row is added in list order.
                detailInnerLayout.removeAllViews();
                for (int i = 0; i < detailFloor.getDetails().size(); i++) {
                    View view = LayoutInflater.from(context)
                            .inflate(R.layout.author_referral_view, null);

                    TextView key = (TextView) view.findViewById(R.id.tv_key);
                    TextView value = (TextView) view.findViewById(R.id.tv_value);
                    key.setText(detailFloor.getDetails().get(i).getDetailKey());
                    value.setText(detailFloor.getDetails().get(i).getDetailValue());
                    detailInnerLayout.addView(view);
                }
            }
        }
    }

    private long lastClickTime;

    private boolean isFastDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8072, new Class[0], boolean.class);
        if (result.isSupported)
            return (Boolean) result.result;
        long time = System.currentTimeMillis();
        long a = Math.abs(time - lastClickTime);
        // Taps less than 500 ms after the last accepted tap are ignored, and ignored taps do not
        // move lastClickTime. Example: accepted at 2000, tap at 2300, ignored; tap at 2600,
        // accepted.
        if (0 < a && a < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 8070, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A dropped tap still closes the NBS click scope and reports to Sensors before returning.
        if (isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_look_more:
                // Expanding posts the event and logs it, hides the "look more" control, shows the
                // details, and switches to the detail background with an opaque white card.
                postDetailEvent();
                AppLogger.logEvent(context, 2501, 9060, "", "", 0, "", "");
                ViewUtils.hide(lookMoreView);
                ViewUtils.show(detailLayout);
                flRootView.setBackgroundResource(R.drawable.author_detail_bg);
                cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case R.id.ll_look_put:
                // Collapsing posts the same event type without a log, shows "look more" again,
                // hides the details, and returns to a translucent white card (alpha 0x3d) over a
                // transparent root.
                postDetailEvent();
                ViewUtils.show(lookMoreView);
                ViewUtils.hide(detailLayout);
                cardView.setCardBackgroundColor(Color.parseColor("#3dFFFFFF"));
                flRootView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Posts an AuthorEvent of type 2 with the last bound position to the default EventBus; both
     * expand and collapse send it.
     */
    private void postDetailEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8071, new Class[0], void.class).isSupported) {
            return;
        }
        AuthorEvent authorEvent = new AuthorEvent();
        authorEvent.setType(2);
        authorEvent.setPosition(position);
        EventBus.getDefault().post(authorEvent);
    }
}
