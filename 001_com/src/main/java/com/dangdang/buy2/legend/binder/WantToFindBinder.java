/*
 * Binds a filter group model into a title and a RecyclerView of keyword chips. The constructor
 * picks either a vertical list or a three-column grid, and bind shows the model's preview items in
 * list mode or all items in grid mode. Each chip is a rounded white TextView built in code by the
 * inner holder, which stores its FilterItem as the view tag. A click forwards that tag to the
 * bound model's headerModule as a type-5 payload. The holder reads the binder's shared layout
 * params, padding, background and last-bound model, so a click does nothing until bind has run.
 */
package com.dangdang.buy2.legend.binder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.data.LegendFilterGroup;
import com.dangdang.buy2.legend.data.LegendFilterGroup.FilterItem;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.buy2.legend.helper.LegendRecWordDecoration;
import com.dangdang.buy2.magicproduct.viewholder.ItemBinder;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public final class WantToFindBinder implements ItemBinder<LegendFilterGroup> {
    private TextView titleView;
    private RecyclerView recyclerView;
    private DDCommonAdapter<FilterItem> adapter;
    private ViewGroup.LayoutParams layoutParams;
    private int padding;
    /**
     * Fixed at construction, so it must agree with the layout manager chosen in the constructor
     * and with the item list picked in bind.
     */
    private boolean listMode;
    /**
     * The last model passed to bind; every chip's click handler reads it.
     */
    private LegendFilterGroup model;
    /**
     * One Drawable instance that every chip holder reuses as its background.
     */
    private Drawable background;
    public static ChangeQuickRedirect changeQuickRedirect;

    public WantToFindBinder(Context context, View view, boolean listwarp) {
        listMode = listwarp;
        background = ShapeBuilder.create().setSolidColor(Color.WHITE).setCornerRadius((float) DimensionUtil.dipToPx(context, 18)).build();
        recyclerView = view.findViewById(R.id.rv);
        titleView = view.findViewById(R.id.tv_title);
        // List mode gives a single vertical column; otherwise chips wrap three per row.
        recyclerView.setLayoutManager(listwarp ? new LinearLayoutManager(context) : new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new LegendRecWordDecoration(context));
        adapter = new DDCommonAdapter<>(context);
        // The view type is ignored, so every item gets the same chip holder.
        adapter.addFactory((ctx, parent, viewType) -> createViewHolder(ctx, parent, viewType));
        recyclerView.setAdapter(adapter);
        // A single params object that every chip shares: width fills its cell and height is fixed
        // at 36dp.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dipToPx(context, 36));
        padding = DimensionUtil.dipToPx(context, 8);
    }

    private DDCommonVH createViewHolder(Context context, ViewGroup parent, int viewType) {
        // PatchProxy.proxy lets a registered redirect take over the call; when it reports
        // isSupported, its result is returned and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 13747, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // The chip is a bare TextView with no inflated layout, so all its styling comes from the
        // holder constructor.
        return new KeyWordVH(context, new TextView(context));
    }

    @Override
    public final void bind(int position, LegendFilterGroup model) {
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 13746, new Class[]{int.class, LegendFilterGroup.class}, void.class).isSupported) {
            return;
        }
        // Kept so that clicks, which arrive later, can reach the model's headerModule.
        this.model = model;
        titleView.setText(model.title);
        if (listMode) {
            // List mode shows only previewItems and returns early, so items is never shown in that
            // mode.
            adapter.setData(model.previewItems);
            return;
        }
        adapter.setData(model.items);
    }

    @NBSInstrumented
    class KeyWordVH extends DDCommonVH implements View.OnClickListener {
        private TextView textView;
        public static ChangeQuickRedirect changeQuickRedirect;

        private KeyWordVH(Context context, View childView) {
            super(context, childView);
            textView = (TextView) childView;
            textView.setLayoutParams(layoutParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // setBackground exists from API 16; older devices use the deprecated
                // setBackgroundDrawable with the same drawable.
                textView.setBackground(background);
            } else {
                textView.setBackgroundDrawable(background);
            }
            textView.setPadding(padding, 0, padding, 0);
            textView.setOnClickListener(this);
            textView.setTextColor(Color.parseColor("#333333"));
            // The size is converted from 13dp to pixels and set in PX units, so it scales with
            // screen density.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtil.dipToPx(context, 13));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }

        @Override
        public void onClick(View v) {
            // Every exit path must call onClickEventExit to match this enter call, including the
            // early return below.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13749, new Class[]{View.class}, void.class).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // A click that comes before any bind, or on a model without a headerModule, is
            // ignored.
            if (model != null && model.headerModule != null) {
                // The payload is the FilterItem that onBind stored as the tag.
                model.headerModule.bindHelper(LegendParams.obtain().setType(5).setPayload(v.getTag()));
            }

            NBSActionInstrumentation.onClickEventExit();
        }

        @Override
        public void onBind(int position, Object item) {
            // The cast runs before the proxy check, so an item that is not a FilterItem throws
            // here.
            FilterItem entry = (FilterItem) item;
            if (PatchProxy.proxy(new Object[]{position, entry}, this, changeQuickRedirect, false, 13748, new Class[]{int.class, FilterItem.class}, void.class).isSupported) {
                return;
            }
            textView.setText(entry.name);
            // The tag carries the item to onClick, because the holder keeps no other reference to
            // it.
            textView.setTag(entry);
        }
    }
}
