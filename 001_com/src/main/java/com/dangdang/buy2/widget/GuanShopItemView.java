/*
 * Hosts a horizontally paged carousel of GuanInfo items with a page indicator, inside an elastic
 * container that can act on a floor link. initViews wires a horizontal RecyclerView, its adapter
 * and a pager-style snap helper once. bind then replaces the adapter content, resets the indicator
 * and installs a scroll listener that moves the indicator whenever scrolling settles. When a floor
 * link is present, a placeholder entry carrying only that URL is appended after the products, and
 * the elastic container gets a listener for it.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanShopAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.elasticview.ElasticLayoutView;
import com.dangdang.core.ui.snaphelper.GravityPagerSnapHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * function:包含分店商品集合的一个item view
 */

public class GuanShopItemView extends RelativeLayout {
    public static ChangeQuickRedirect redirectTarget;

    ElasticLayoutView elasticLayout;
    private RecyclerView recyclerView;
    WidgetPilotLamp indicator;
    private GuanShopAdapter adapter;
    LinearLayoutManager layoutManager;

    public GuanShopItemView(Context context) {
        super(context);
        initViews();
    }

    public GuanShopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GuanShopItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 25088, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        LayoutInflater.from(getContext()).inflate(R.layout.view_guan_shop, this);
        elasticLayout = (ElasticLayoutView) findViewById(R.id.guan_shop_el);
        recyclerView = (RecyclerView) findViewById(R.id.guan_shop_rv);
        indicator = (WidgetPilotLamp) findViewById(R.id.indicator_view);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GuanShopAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Clears any existing fling listener, so the snap helper attached on the next line starts
        // with none.
        recyclerView.setOnFlingListener(null);
        new GravityPagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    public final void bind(final GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, redirectTarget, false, 25089, new Class[]{GuanInfo.class}, Void.TYPE).isSupported || info == null) {
            return;
        }
        List<GuanInfo> list = info.items;
        // A null info or an empty items list returns before anything is cleared, so the previous
        // items, indicator and listeners stay as they were.
        if (list == null || list.isEmpty()) {
            return;
        }
        adapter.clear();
        // Clearing first matters because each bind adds a new scroll listener; without this,
        // listeners from earlier binds would pile up and all update the indicator.
        recyclerView.clearOnScrollListeners();
        adapter.addAll(list);
        recyclerView.scrollToPosition(0);
        // 设置indicator
        indicator.setCount(list.size());
        // Page 0 matches the scrollToPosition(0) above, so the indicator and the list start in
        // step.
        indicator.selectPage(0);
        // The count covers only the products, not the floor-link placeholder: 3 products plus a
        // link give 4 adapter entries but 3 dots. A single product hides the indicator.
        indicator.setVisibility(list.size() > 1 ? VISIBLE : INVISIBLE);

        // 设置弹簧手势
        String floorLinkUrl = info.floorLinkUrl;
        if (!TextUtils.isEmpty(floorLinkUrl)) {
            GuanInfo floorLinkInfo = new GuanInfo();
            floorLinkInfo.floorLinkUrl = info.floorLinkUrl;
            adapter.add(floorLinkInfo);
            elasticLayout.setListener(new ShopItemActionListener(this, floorLinkUrl));
        } else {
            // Setting null removes a listener left by an earlier bind whose item had a floor link.
            elasticLayout.setListener(null);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, redirectTarget, false, 25092, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The first fully visible position is passed straight to the indicator;
                    // RecyclerView returns -1 when no item is fully visible.
                    int curPostion = layoutManager.findFirstCompletelyVisibleItemPosition();
                    indicator.selectPage(curPostion);
                }
            }
        });
    }
}
