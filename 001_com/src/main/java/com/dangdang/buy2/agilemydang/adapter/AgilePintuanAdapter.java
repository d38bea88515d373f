/*
 * Builds one row per AgileOrderItem for a single-news style list, each row showing the item's
 * status text, product image, share button and an hours/minutes/seconds countdown. getView
 * inflates a fresh row and creates a CountdownHolder that registers with the shared
 * CountdownManager when the item still has time left. The holder is stored as the view's tag so a
 * later call for that view can unregister it. Each tick redraws the three timer fields; when none
 * is above zero the holder hides the timer, calls AgileCacheManager.notifyCheckout and
 * unregisters. ShareClickListener and PintuanProductClickListener keep only the row position and
 * look the item up when clicked.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileModuleItem;
import com.dangdang.buy2.agilemydang.model.AgileOrderItem;
import com.dangdang.buy2.agilemydang.support.AgileCacheManager;
import com.dangdang.buy2.agilemydang.support.CountdownManager;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsAdapter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AgilePintuanAdapter extends SingleNewsAdapter<AgileOrderItem> {
    /**
     * Robust patch hook read by every PatchProxy.proxy call in this class; when a patch handles a
     * call, the patch's result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Item of the row most recently built by getView; it is overwritten on every call, so it does
     * not track any particular row.
     */
    AgileOrderItem currentItem;

    /**
     * Used for inflation, image loading and the countdown manager, and read directly by the click
     * listeners to route and to open the share dialog.
     */
    Context context;
    /**
     * Holder of the last row built; each row keeps its own holder in its view tag, and that tag is
     * what a later unregister reads.
     */
    private CountdownHolder currentHolder;
    private AgileModuleItem orderData;

    public AgilePintuanAdapter(AgileModuleItem orderData, Context context) {
        this.context = context;
        this.orderData = orderData;
        // The returned instance is discarded; the call only makes the shared manager ready before
        // any holder asks for it.
        CountdownManager.getInstance(this.context);
    }

    @Override
    public final View getView(int position, View view) {
        // Returns early with the patched view when a Robust patch handles this call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, view}, this, patchRedirect, false, 6145, new Class[]{Integer.TYPE, View.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A recycled row still carries the holder from its earlier binding, so it is unregistered
        // and the old holder stops listening, even though the view itself is not reused below.
        if (view != null && view.getTag() != null && (view.getTag() instanceof CountdownHolder)) {
            ((CountdownHolder) view.getTag()).unregister();
        }
        // A position past the end of items returns the given view unchanged, which may be null.
        if (position < this.items.size()) {
            this.currentItem = this.items.get(position);
            // A new row is inflated on every call with no parent, so the recycled view passed in
            // is dropped rather than rebound.
            view = LayoutInflater.from(this.context).inflate(R.layout.agile_mydd_order_pintuan_item_view, null);
            // The holder's constructor registers it with CountdownManager only when
            // remainingSeconds is above zero.
            this.currentHolder = new CountdownHolder(this.context, this.currentItem);
            this.currentHolder.hourView = (EasyTextView) view.findViewById(R.id.hour_tv);
            this.currentHolder.minuteView = (EasyTextView) view.findViewById(R.id.minute_tv);
            this.currentHolder.secondView = (EasyTextView) view.findViewById(R.id.second_tv);
            this.currentHolder.timerRootView = (LinearLayout) view.findViewById(R.id.timerRootView);
            // Must run after timerRootView is assigned because it reads that field; rows with no
            // time left start with the timer hidden.
            this.currentHolder.updateVisibility();
            this.currentHolder.titleView = (TextView) view.findViewById(R.id.title);
            this.currentHolder.explainView = (TextView) view.findViewById(R.id.explain);
            this.currentHolder.productIconView = (ImageView) view.findViewById(R.id.productIcon);
            this.currentHolder.shareButton = (TextView) view.findViewById(R.id.goShare);
            // The tag lets a later getView call for this view find this holder and unregister it.
            view.setTag(this.currentHolder);

            currentHolder.explainView.setText(this.items.get(position).status);
            // The listeners keep the position, not the item, and read items again at click
            // time.
            currentHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));
            ImageLoader.getInstance().load(this.context, this.items.get(position).imageUrl, this.currentHolder.productIconView);
            view.setOnClickListener(new PintuanProductClickListener(this, position));
            return view;
        }
        return view;
    }

    @Override
    public final void refresh() {
        // Returns early when a Robust patch handles this call; otherwise refresh is left to the
        // parent adapter.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6146, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.refresh();
    }

    /**
     * Per-row view holder that is also the countdown listener; it keeps its item so each tick
     * redraws from that item's remainingSeconds.
     */
    private static final class CountdownHolder implements ResultCallback2 {
        public static ChangeQuickRedirect patchRedirect;
        TextView explainView;
        public EasyTextView hourView;
        public EasyTextView minuteView;
        public EasyTextView secondView;
        TextView shareButton;
        ImageView productIconView;
        public LinearLayout timerRootView;
        TextView titleView;
        private Context context;
        private AgileOrderItem item;

        /**
         * Registration happens only here, so a holder for an item with zero or negative seconds
         * never listens, and its timer stays as updateVisibility leaves it.
         */
        public CountdownHolder(Context context, AgileOrderItem item) {
            this.titleView = null;
            this.explainView = null;
            this.shareButton = null;
            this.productIconView = null;
            this.context = context;
            this.item = item;
            if (item.remainingSeconds > 0) {
                CountdownManager.getInstance(context).addListener(this);
                CountdownManager.getInstance(context).addItem(item);
            }
        }

        /**
         * Shows timerRootView only for a positive remainingSeconds and hides it otherwise; calling
         * this before timerRootView is set throws a NullPointerException.
         */
        public final void updateVisibility() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6150, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (this.item.remainingSeconds > 0) {
                this.timerRootView.setVisibility(View.VISIBLE);
            } else {
                this.timerRootView.setVisibility(View.GONE);
            }
        }

        /**
         * Removes this holder as a listener; getView calls it for a recycled row and callback
         * calls it once the time runs out.
         */
        public final void unregister() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6152, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            CountdownManager.getInstance(this.context).removeListener(this);
        }

        @Override
        public final void callback(@Nullable Object o, int id) {
            if (PatchProxy.proxy(new Object[]{(Long) o, Integer.valueOf(id)}, this, patchRedirect, false, 6149, new Class[]{Long.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (item == null) {
                return;
            }
            long countTime = item.remainingSeconds;
            // A second patch check keyed on the count; when a patch handles it the redraw is
            // skipped.
            if (PatchProxy.proxy(new Object[]{new Long(countTime)}, this, patchRedirect, false, 6151, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Hours are not wrapped at 24: 3725 seconds gives 1 h, 2 min, 5 s, and 90000 seconds
            // gives 25 h, 0 min, 0 s.
            long hour = countTime / 3600;
            long minute = (countTime / 60) % 60;
            long second = countTime % 60;
            hourView.setText(CommonUtils.formatSingleDigit(hour));
            minuteView.setText(CommonUtils.formatSingleDigit(minute));
            secondView.setText(CommonUtils.formatSingleDigit(second));
            // A count of zero or less leaves no field above zero (for -5: 0, 0, -5), so it falls
            // through to the expiry branch.
            if (hour > 0 || minute > 0 || second > 0) {
                timerRootView.setVisibility(View.VISIBLE);
                return;
            }
            // If the timer has expired
            timerRootView.setVisibility(View.GONE);
            // unregister follows so this holder leaves the listener set right after reporting the
            // expiry.
            AgileCacheManager.notifyCheckout();
            unregister();
        }
    }
}
