/*
 * Shows the must-buy floor as a looping banner of product rows with a title, page dots and a
 * countdown. The constructor sets up the banner once with its adapter. Each bind has the floor's
 * callback object split its data into rows, feeds the rows to the adapter, refreshes the banner
 * and sets up the dots, then asks the view to drive the countdown. bindCountdown turns a remaining
 * time into hour, minute and second text.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.adapter.PinTuanMustToBuyAdapter;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.utils.PintuanLoadLayer;
import com.dangdang.buy2.pintuan.viewholder.PinTuanBaseViewHolder;
import com.dangdang.buy2.pintuan.viewholder.section.CountdownBannerHolder;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MustTeamToBuyViewHolder extends PinTuanBaseViewHolder {

    public static ChangeQuickRedirect patchRedirect206;
    CountdownBannerHolder contentViews;
    private PinTuanMustToBuyAdapter adapter;
    private Context context;

    public MustTeamToBuyViewHolder(View view, PintuanLoadLayer loadLayer) {
        super(view, loadLayer);
        context = view.getContext();
        contentViews = new CountdownBannerHolder();
        contentViews.bindViews((ViewGroup) view);

        // One adapter lives as long as the holder; each bind replaces its groups instead of
        // creating a new adapter.
        adapter = new PinTuanMustToBuyAdapter();
        contentViews.bannerView.setAutoScrollInterval(5000);
        contentViews.bannerView.setInfiniteLoop(true);
        contentViews.bannerView.setAdapter(adapter);
    }

    @Override
    public final void bind(FloorListResponse.FloorItem floor, GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> callback, int position) {
        if (PatchProxy.proxy(new Object[]{floor, callback, position}, this, patchRedirect206, false, 17752, new Class[]{FloorListResponse.FloorItem.class, GroupDetailContract.GroupDetailView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(floor, callback, position);
        // With no callback object nothing is drawn; showItem receives the floor and position
        // instead.
        if(floor.getCallback() == null){
            callback.showItem(floor, position);
            return;
        }
        // rows is read only after this call, on every bind.
        floor.getCallback().splitIntoRows();

        // With no rows, the whole floor is hidden and the rest of bind is skipped, including the
        // countdown request; the visible branch undoes a hide from an earlier bind.
        if (ListUtils.isEmpty(floor.getCallback().rows)) {
            contentViews.rootView.setVisibility(View.GONE);
            return;
        } else {
            contentViews.rootView.setVisibility(View.VISIBLE);
        }
        adapter.setPageSource(floor.getFloorId());
        adapter.setGroups(floor.getCallback().rows, callback);
        // The banner is refreshed after the adapter has its new groups, then looped and moved to
        // item 1000, so the jump applies to the new rows.
        contentViews.bannerView.refresh();
        contentViews.bannerView.setInfiniteLoop(true);
        contentViews.bannerView.setCurrentItem(1000, true);
        // A null or empty title falls back to a fixed default text.
        if (StringUtils.isNullOrEmpty(floor.getCallback().getTitle())) {
            contentViews.mustTitleView.setText("今日必拼");

        } else {

            contentViews.mustTitleView.setText(StringUtils.nullToEmpty(floor.getCallback().getTitle()));
        }


        contentViews.lampView.setDotMargin(context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_3px));
        //自定义小圆点icon
        contentViews.lampView.setBackgrounds(R.drawable.home_square_dot_selected_shape, R.drawable.home_square_dot_shape);
        if (ListUtils.isEmpty(floor.getCallback().rows)) {
            contentViews.lampView.setVisibility(View.GONE);
        } else {
            contentViews.lampView.setVisibility(View.VISIBLE);
            // There is one dot per row, with the first one selected; the position listener gets
            // this holder and the floor.
            contentViews.lampView.setCount(floor.getCallback().rows.size());
            contentViews.lampView.selectPage(0);
            contentViews.bannerView.setPositionListener(new MustTeamToBuyBannerListener(this, floor));
        }
        // A new MustTeamToBuyCallback holding this holder is handed to the view on every bind that
        // reaches this line.
        callback.showCountdown(new MustTeamToBuyCallback(this));
    }

    public final void bindCountdown(long leftTime, TextView tvHour, TextView tvMinute, TextView tvSecond) {
        if (PatchProxy.proxy(new Object[]{new Long(leftTime), tvHour, tvMinute, tvSecond}, this, patchRedirect206, false, 17753, new Class[]{Long.TYPE, TextView.class, TextView.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // leftTime 3725 gives hour 1, min 2 and sec 5; hours are not wrapped, so 90061 gives 25, 1
        // and 1.
        long hour = leftTime / 3600;
        long min = (leftTime / 60) % 60;
        long sen = leftTime % 60;
        tvHour.setText((StringUtils.formatTwoDigits(hour)));
        tvMinute.setText((StringUtils.formatTwoDigits(min)));
        tvSecond.setText(StringUtils.formatTwoDigits(sen));
        // Integer division and remainder keep the sign of leftTime, so all three parts are at most
        // zero exactly when leftTime is zero or negative, which hides the timer; any positive
        // value shows it.
        if (hour <= 0 && min <= 0 && sen <= 0) {
            contentViews.timerLayout.setVisibility(View.GONE);
        }else{
            contentViews.timerLayout.setVisibility(View.VISIBLE);
        }
    }
}
