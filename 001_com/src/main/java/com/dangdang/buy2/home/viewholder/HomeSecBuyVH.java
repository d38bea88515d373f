/*
 * Shows a flash-sale floor: a title (image or text) with a live hours/minutes/seconds countdown
 * above a horizontal product list, plus a small bar that slides as the list scrolls. bindComponent
 * fills the adapter from the floor and appends a "more" entry when the header has a link. It also
 * replaces any running CountDownHelper with one built from the header's remaining time. The helper
 * calls back into onTick and onFinish, which write the two-digit time fields. onDetached and
 * onAttached pause and resume that helper as the card leaves and re-enters the screen, so
 * countDown is the state that binding and the attach callbacks share.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeSecBuyAdapter;
import com.dangdang.buy2.home.floor.FlaggedProductItem;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.FloorHeader;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.CountDownHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 主页商城楼层限时秒杀视图
 *
 */
public class HomeSecBuyVH extends BaseComponentVH implements AttachListener, CountDownHelper.CountDownListener {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Container for the scroll indicator; shown only when the floor has more than 8 items.
     */
    private final View progressView;
    final View progressBar;
    /**
     * Seven dp converted to pixels once; the farthest the bar moves, reached when the list is
     * scrolled to its end.
     */
    final int dpOffset;
    private final View titleLayout;
    private final ImageView titleImage;
    private final TextView titleText;
    private final TextView hourText;
    private final TextView minuteText; //第三个时间（数字-"分"）
    private final TextView secondText;
    private final RecyclerView secondBuyList;
    private final HomeSecBuyAdapter adapter;
    /**
     * Timer for the current binding; null until a floor with a header is bound, and replaced on
     * each such bind.
     */
    private CountDownHelper countDown;
    /**
     * Uses a transparent drawable for placeholder, fallback and error, so the title area shows
     * nothing while the image loads or when loading fails.
     */
    private final RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.transparent)
            .setPlaceholderRes(R.drawable.transparent)
            .setError(R.drawable.transparent);

    public HomeSecBuyVH(Context context, @NonNull View view) {
        super(context, view);
        progressBar = view.findViewById(R.id.progress_bar);
        progressView = view.findViewById(R.id.progress_view);
        titleLayout = view.findViewById(R.id.title_layout);
        titleImage = view.findViewById(R.id.title_iv);
        titleText = view.findViewById(R.id.title_tv);
        hourText = view.findViewById(R.id.hour_tv);
        minuteText = view.findViewById(R.id.minute_tv);
        secondText = view.findViewById(R.id.second_tv);
        secondBuyList = view.findViewById(R.id.second_buy_rv);
        // Item animations are off, so replacing the items on a rebind is not animated.
        secondBuyList.setItemAnimator(null);
        adapter = new HomeSecBuyAdapter(context);
        // Nested scrolling is off, so the list's scrolling is not passed on to an enclosing
        // scrolling parent.
        secondBuyList.setNestedScrollingEnabled(false);
        secondBuyList.setAdapter(adapter);

        dpOffset = StringUtils.dpToPx(context, 7);

        secondBuyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // When the change redirect reports the call handled, the body is skipped; every
                // method in this file starts with the same check.
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeRedirect, false, 14851, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Maps scroll progress onto the bar: an offset of 300px in a 1000px range with a
                // 400px extent gives 300 / 600 = 0.5, so the bar moves half of dpOffset.
                progressBar.setTranslationX(dpOffset * getScrollProgress(recyclerView));
            }
        });
    }

    // Horizontal scroll position as a fraction of the scrollable range
    private float getScrollProgress(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, changeRedirect, false, 14849, new Class[]{RecyclerView.class}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Offset divided by (range minus visible extent), so 0 at the start and 1 at the end; the
        // 1.0f factor makes this float division instead of integer division.
        return recyclerView.computeHorizontalScrollOffset() * 1.0f
                / (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent());
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeRedirect, false, 14842, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both the corner and the background style are chosen from the floor's index.
        applyCornerStyle(floor.getIndex());
        setBackgroundStyle(floor.getIndex());

        int size = ListUtils.size(floor.getItems());
        // INVISIBLE rather than GONE keeps the indicator's space, so the card's height does not
        // change between floors with few and many items.
        progressView.setVisibility(size > 8 ? View.VISIBLE : View.INVISIBLE);

        adapter.setSourceInfo(floor);
        adapter.setItems(floor.getItems());

        // Stops the timer from an earlier binding of this recycled holder before a new one is
        // made; otherwise two timers would keep writing into the same time fields.
        if (null != countDown) {
            countDown.cancel();
            countDown = null;
        }

        FloorHeader header = floor.getHeaderInfo();
        if (null != header) {
            // A "more" link adds one flagged item after the products. It carries the header text
            // as its name and the link URL in linkUrl. It is added after setItems, so it is always
            // last.
            if (StringUtils.isNotEmpty(header.moreLinkUrl)) {
                FlaggedProductItem item = new FlaggedProductItem();
                item.setName(floor.getHeaderText());
                item.linkUrl = header.moreLinkUrl;
                item.flagged = true;
                adapter.addItem(item);
            }
            setTitle(header);
            titleLayout.setOnClickListener(new SecBuyClickListener(this, header, floor));
            // The new timer counts down the header's remaining milliseconds and reports to this
            // holder through onTick and onFinish.
            countDown = new CountDownHelper(header.getRemainingMillis());
            countDown.setListener(this);
            countDown.start();
        } else {
            // Without a header no timer is created, and the title is cleared.
            titleText.setText("");
            titleImage.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14844, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        if (null != secondBuyList) {
            // Scrolls back to the first item, so a reused holder does not open partway through the
            // list on its next binding.
            secondBuyList.scrollToPosition(0);
        }
    }

    private void setTitle(FloorHeader header) {
        if (PatchProxy.proxy(new Object[]{header}, this, changeRedirect, false, 14843, new Class[]{FloorHeader.class}, Void.TYPE).isSupported) {
            return;
        }
        // An image title takes precedence; exactly one of the image view and the text view ends up
        // visible.
        if (!StringUtils.isEmpty(header.titleImg)) {
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), header.titleImg, titleImage, imageOptions, null);
            titleImage.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(header.titleText);
            titleImage.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14845, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling the helper and dropping its listener stops ticks while the card is off
        // screen; the helper itself is kept so that onAttached can restart it.
        if (null != countDown) {
            countDown.cancel();
            countDown.setListener(null);
        }
    }

    @Override
    public void onAttached() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14846, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != countDown) {
            // Restarts the same helper and registers this holder again, undoing what onDetached
            // did; nothing happens if no header was bound.
            countDown.start();
            countDown.setListener(this);
        }
    }

    @Override
    public final void onTick(long day, long hour, long minute, long second) {
        if (PatchProxy.proxy(new Object[]{new Long(day), new Long(hour), new Long(minute), new Long(second)}, this, changeRedirect, false, 14847, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each field is padded to two digits by formatTime, so a minute value of 7 shows as "07".
        if (hourText != null) {
            hourText.setText(formatTime(hour));
        }
        if (minuteText != null) {
            minuteText.setText(formatTime(minute));
        }
        if (secondText != null) {
            secondText.setText(formatTime(second));
        }
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14848, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != countDown) {
            // When the countdown ends, the helper is cancelled and detached; the fields keep the
            // last values that onTick wrote.
            countDown.cancel();
            countDown.setListener(null);
        }
    }

    private String formatTime(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeRedirect, false, 14850, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Pads single digits: 5 becomes "05", while 12 stays "12".
        return time < 10 ? "0" + String.valueOf(time) : String.valueOf(time);
    }
}
