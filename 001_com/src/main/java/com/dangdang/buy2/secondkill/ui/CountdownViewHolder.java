/*
 * Binds a countdown flash-sale card that shows three products at a time and rotates through groups
 * of them. bindView finds the views and creates the handler. bind accepts only showType "6", binds
 * the first group and starts a timer. On each tick, CountdownTask changes secondsLeft and posts
 * messages to CountdownHandler, which redraws the seconds or moves to the next group. secondsLeft,
 * currentIndex and groupSize are package-visible state that CountdownTask and SwitchClickListener
 * also change, and any running timer is stopped before a new one starts.
 */
package com.dangdang.buy2.secondkill.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.buy2.R;
import com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder.ItemBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.SecondKillProductInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.TimerScheduler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

public final class CountdownViewHolder implements ItemBinder<SecondKillProductInfo, Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView switchView;
    public EasyTextView countdownView;
    public Context context;
    CountdownHandler handler;
    /**
     * Seconds shown in the countdown; CountdownTask lowers it each tick and resets it to 6, and
     * SwitchClickListener also sets it to 6.
     */
    int secondsLeft = 5;
    int groupSize = 1;
    /**
     * Index into theEndGrouping of the group on screen; bindNextGroup keeps it below groupSize.
     */
    int currentIndex = 0;
    private TimerScheduler timer = null;
    private View rootView;
    private SecondKillProductInfo productInfo;
    private int position;

    public final void bindView(ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 19072, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        this.rootView = container;
        this.context = container.getContext();

        this.countdownView = (EasyTextView) container.findViewById(R.id.timer);
        this.switchView = (TextView) container.findViewById(R.id.switchP);
        new LinearLayoutManager(context).setOrientation(LinearLayoutManager.HORIZONTAL);
        // The handler is created here, on the thread that calls bindView, and messages from
        // CountdownTask are handled on that thread's looper; bind depends on it existing.
        this.handler = new CountdownHandler();
    }

    @Override
    public final void bind(SecondKillProductInfo itemData, Object dataContext, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, dataContext, new Integer(position)}, this, changeQuickRedirect, false, 19073, new Class[]{SecondKillProductInfo.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any timer left from an earlier bind is cancelled before the early returns, so a reused
        // holder that now shows other content stops rotating.
        stopCountdown();
        if (itemData == null) {
            return;
        }
        if (!StringUtils.nullToEmpty(itemData.showType).equals("6")) {
            return;
        }
        // theEndGrouping must also hold at least one group, because the first group is bound right
        // away.
        if (itemData.theEndGrouping == null) {
            return;
        }
        this.productInfo = itemData;
        this.position = position;
        // secondsLeft is not reset here, so a rebind continues from the last value the task left.
        this.groupSize = itemData.theEndGrouping.size();
        this.currentIndex = 0;
        bindGroup(itemData.theEndGrouping.get(currentIndex));
        switchView.setOnClickListener(new SwitchClickListener(this, itemData));
        startCountdown();
    }

    final void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the current value at once rather than waiting for the task's first message.
        countdownView.setText(secondsLeft + "s");
        // This overwrites the timer field, so any running timer has to be cancelled with
        // stopCountdown beforehand or it would keep ticking with no reference left.
        timer = new TimerScheduler(1000L, 1000L);
        timer.schedule(new CountdownTask(this));
    }

    // 切换到下一组商品，越界后回到第一组
    final void bindNextGroup(SecondKillProductInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 19075, new Class[]{SecondKillProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with groupSize 3 and currentIndex 2, the index becomes 3, wraps to 0 and the
        // first group shows again. groupSize comes from the last bind, not from info.
        currentIndex++;
        if (currentIndex >= groupSize) {
            currentIndex = 0;
        }
        bindGroup(info.theEndGrouping.get(currentIndex));
    }

    private void bindGroup(List<SecondKillProductInfo.SecondTheEndProductItem> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 19076, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Exactly three slots are filled by index, so each group needs at least three items
        // whenever the slot views exist.
        for (int i = 0; i < 3; i++) {
            ProductSlot slot = null;
            if (i == 0) {
                slot = findProductSlot(R.id.product0);
            }
            if (i == 1) {
                slot = findProductSlot(R.id.product1);
            }
            if (i == 2) {
                slot = findProductSlot(R.id.product2);
            }
            if (slot != null) {
                // index is 1-based (slots 1 to 3). type is showType parsed as a number with 6 as
                // the fallback, which gives 6 after bind's check.
                ProductClickListener productClickListener = new ProductClickListener(products.get(i).getLinkUrl(), i + 1, position, NumberParser.toInt(productInfo.showType, 6));
                ImageLoader.getInstance().load(context, StringUtils.nullToEmpty(products.get(i).getImgUrl()), slot.productImage);
                slot.sellProgress.setText("已售" + products.get(i).getProgress() + "%");
                // Example: a direct price of "9.9" gives "¥9.9" with only the currency sign drawn
                // at 80% size; an empty price leaves just the sign.
                String origin = "¥" + StringUtils.nullToEmpty(products.get(i).getDirectPrice());
                SpannableString spannableString = new SpannableString(origin);
                spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                slot.killPrice.setText(spannableString);

                // The list price is struck through over its whole length; an empty value gives an
                // empty text with nothing marked.
                SpannableString spannableString1 = new SpannableString(StringUtils.nullToEmpty(products.get(i).getOrigin_price()));
                StrikethroughSpan span1 = new StrikethroughSpan();
                spannableString1.setSpan(span1, 0, spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                slot.originalPrice.setText(spannableString1);
                slot.rootView.setOnClickListener(productClickListener);
            }
        }
    }

    /**
     * Each call looks the slot up again and wraps it in a new ProductSlot; it returns null when
     * the id is absent, and bindGroup then skips that slot.
     */
    private ProductSlot findProductSlot(int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 19077, new Class[]{Integer.TYPE}, ProductSlot.class);
        if (proxyResult.isSupported) {
            return (ProductSlot) proxyResult.result;
        }
        View v = rootView.findViewById(resId);
        if (v == null) {
            return null;
        }
        return new ProductSlot(v);
    }

    public final void stopCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when no timer is running, so bind can call it unconditionally.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @NBSInstrumented
    public final class ProductClickListener implements android.view.View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean enabled = true;
        private int position;
        private int type;
        private int index;
        private String linkUrl = null;

        public ProductClickListener(String s1, int i, int j, int k) {
            enabled = true;
            linkUrl = s1;
            index = i;
            position = j;
            type = k;
        }

        @Override
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19081, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (enabled) {
                // Routes with request code 1407 and a '#'-separated parameter string. For type 6,
                // list position 3 and the second slot, that string is "type=6#position=3#index=2".
                UrlDispatcher.getInstance().route(context, linkUrl).withCode(1407).withParams("type=" + type + "#position=" + position + "#index=" + index).start();
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    final class CountdownHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 19082, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // arg1 of 1 redraws the seconds; any other value, which CountdownTask sends as 2,
            // advances to the next group using the item stored at bind.
            if (message.arg1 == 1) {
                countdownView.setText(secondsLeft + "s");
            } else {
                bindNextGroup(productInfo);
            }
        }
    }

    /**
     * Views inside one product slot. Every slot uses the same child ids, so each lookup is made
     * relative to that slot's own root.
     */
    public static class ProductSlot {

        public ImageView productImage;
        public TextView sellProgress;
        public View soldOutLayer;
        public TextView killPrice;
        public TextView originalPrice;
        public View rootView;

        public ProductSlot(View root) {
            this.rootView = root;
            productImage = (ImageView) root.findViewById(R.id.productImage);
            sellProgress = (TextView) root.findViewById(R.id.sellProgress);
            soldOutLayer = root.findViewById(R.id.theEndLayer);
            killPrice = (TextView) root.findViewById(R.id.killPrice);
            originalPrice = (TextView) root.findViewById(R.id.orgPrice);
        }
    }
}
