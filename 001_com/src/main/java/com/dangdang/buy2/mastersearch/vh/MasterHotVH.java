/*
 * Binds the hot-search section: a title, a flexbox list of hot words that never scrolls by itself,
 * a hint text and a toggle button. Whether the words are shown is stored in KvStore under
 * "search_hot_visible" (true by default). Each holder reads it when created and writes it on every
 * toggle, so the choice outlives this holder. onBind resets the list height, loads the words and
 * posts HotHeightRunnable. Each word holder tags its root with the word's link and a type value.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.HotWords;
import com.dangdang.buy2.mastersearch.model.HotWords.HotWord;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class MasterHotVH extends DDCommonVH implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    private DDCommonAdapter<HotWord> adapter;
    private EasyTextView lookButton;
    FlexboxLayoutManager flexLayoutManager = new FlexboxLayoutManager(this.context) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };
    RecyclerView hotList;
    ViewGroup.LayoutParams listParams;
    private TextView titleView;
    private TextView hideTipView;
    /**
     * Read once per holder instance; onClick flips it and writes it back.
     */
    private boolean hotVisible = KvStore.getInstance().getBoolean("search_hot_visible", true);

    public static class HotWordVH extends DDCommonVH {
        public static ChangeQuickRedirect redirect;
        HotWord item;
        private ImageView iconView;
        private TextView titleView;

        HotWordVH(Context context, View view) {
            super(context, view);
            // Chip is drawn as a rounded #F6F6F6 shape with a 15.5dp radius.
            ShapeBuilder.create().setCornerRadius((float) DensityUtils.dp2px(context, 15.5f)).setSolidColor(Color.parseColor("#F6F6F6")).applyTo(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_hot_word);
            this.iconView = (ImageView) view.findViewById(R.id.iv_hot_icon);
            view.setOnClickListener(new HotWordClickListener(this, context));
        }

        @Override
        public void onBind(int i, Object obj) {
            HotWord hotWord = (HotWord) obj;
            if (!PatchProxy.proxy(new Object[]{i, hotWord}, this, redirect, false, 20165, new Class[]{Integer.TYPE, HotWord.class}, Void.TYPE).isSupported) {
                // The link is stored under the key Integer.MAX_VALUE, which View.setTag accepts
                // because its top byte is neither 0 nor 1; the type value 2 goes under
                // tag_master_search.
                this.root.setTag(Integer.MAX_VALUE, hotWord.linkUrl);
                this.root.setTag(R.id.tag_master_search, Integer.valueOf(2));
                this.item = hotWord;
                this.titleView.setText(hotWord.word);
                // With no icon URL the icon view is hidden; otherwise it is shown and loaded. Both
                // branches set visibility, so a reused holder doesn't keep the previous word's
                // state.
                if (StringUtils.isEmpty(hotWord.icon)) {
                    ViewUtils.hide(this.iconView);
                    return;
                }
                ViewUtils.show(this.iconView);
                ImageLoader.getInstance().load(this.context, hotWord.icon, this.iconView);
            }
        }
    }

    public MasterHotVH(Context context, View view) {
        super(context, view);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.lookButton = (EasyTextView) view.findViewById(R.id.etv_look);
        this.hideTipView = (TextView) view.findViewById(R.id.tv_hide_tip);
        this.hotList = (RecyclerView) view.findViewById(R.id.rcy_hot);
        this.hotList.setLayoutManager(this.flexLayoutManager);
        this.adapter = new DDCommonAdapter<>(context);
        this.adapter.addFactory(new HotVHFactory(this));
        // onBind injects the listener again, so the adapter gets whatever listener the holder has
        // at bind time.
        this.adapter.injectCallback(this.onClickListener);
        this.hotList.setAdapter(this.adapter);
        this.listParams = this.hotList.getLayoutParams();
        // Falls back to match-parent width and wrap-content height when the inflated list has no
        // layout params yet.
        if (this.listParams == null) {
            this.listParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onBind(int i, Object obj) {
        HotWords hotSearchModel = (HotWords) obj;
        // A null model leaves the holder untouched.
        if (!PatchProxy.proxy(new Object[]{i, hotSearchModel}, this, redirect, false, 20160, new Class[]{Integer.TYPE, HotWords.class}, Void.TYPE).isSupported && hotSearchModel != null) {
            // The height goes back to wrap content before the new words load, so a fixed height
            // left from an earlier bind is dropped.
            this.listParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.hotList.setLayoutParams(this.listParams);
            this.titleView.setText(hotSearchModel.title);
            // The toggle listener is set here on every bind, not in the constructor.
            this.lookButton.setOnClickListener(this);
            updateVisibility();
            this.adapter.injectCallback(this.onClickListener);
            this.adapter.setData(hotSearchModel.words);
            this.hotList.post(new HotHeightRunnable(this));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 20161, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // lookButton is the only view given this listener, so every click here is a toggle; the
        // new state is saved before the views change.
        this.hotVisible = !this.hotVisible;
        KvStore.getInstance().putBoolean("search_hot_visible", this.hotVisible);
        updateVisibility();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updateVisibility() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 20162, new Class[0], Void.TYPE).isSupported) {
            // Shown: the list replaces the hint. Hidden: the hint replaces the list. The button
            // text switches between two icon-font glyphs.
            if (this.hotVisible) {
                this.lookButton.setText(R.string.icon_font_65f);
                ViewUtils.hide(this.hideTipView);
                ViewUtils.show(this.hotList);
            } else {
                this.lookButton.setText(R.string.icon_font_660);
                ViewUtils.show(this.hideTipView);
                ViewUtils.hide(this.hotList);
            }
        }
    }
}
