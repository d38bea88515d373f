/*
 * Shows more group-buy products as a two-column grid. onCreateContent reads the product id from
 * the arguments, builds the list with its spacing, and starts the recommendation request with a
 * callback holding this fragment. It then wires row clicks and the scroll listener. Between
 * onStart and onStop the fragment is registered with EventBus, and a menu event of type 13 scrolls
 * a non-empty list back to the top while the fragment is visible.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.fragment.ProductBaseFragment;
import com.dangdang.buy2.magicproduct.menu.MenuEntry;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * <p/>
 * 查看更多拼团商品
 */
public class MagicGroupBuyFragment extends ProductBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    GroupMoreRecAdapter adapter;
    List<GroupBuyProduct> items;
    /**
     * Set from the "pid" argument in onCreateContent; stays null when the fragment has no
     * arguments.
     */
    private String productId;

    /**
     * The product id goes into the arguments under "pid" so it survives fragment recreation.
     * onCreateContent reads it back.
     */
    public static MagicGroupBuyFragment newInstance(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 15641, new Class[]{String.class}, MagicGroupBuyFragment.class);
        if (proxyResult.isSupported) {
            return (MagicGroupBuyFragment) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("pid", str);
        MagicGroupBuyFragment magicGroupBuyFragment = new MagicGroupBuyFragment();
        magicGroupBuyFragment.setArguments(bundle);
        return magicGroupBuyFragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.magic_group_more_rec;
    }

    @Override
    public final void onCreateContent(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 15642, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.productId = arguments.getString("pid");
        }

        this.recyclerView = (RecyclerView) view.findViewById(R.id.rcy_group_more_rec);
        this.recyclerView.addItemDecoration(new MarginDecoration(this.context));
        // Two spans per row; MarginDecoration tells the left and right columns apart by position
        // parity on that basis.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));
        this.adapter = new GroupMoreRecAdapter(this.context);
        this.recyclerView.setAdapter(this.adapter);

        // Each of the next two blocks has its own PatchProxy guard, so the request and the
        // listener setup can each be replaced apart from the rest of this method.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15644, new Class[0], Void.TYPE).isSupported) {
            GroupBuyRecommendRequest groupBuyRecommendRequest = new GroupBuyRecommendRequest(this.context);
            groupBuyRecommendRequest.setProductId(this.productId);
            // The callback receives both this fragment and the request object.
            groupBuyRecommendRequest.asyncJsonRequest(new RecommendCallback(this, groupBuyRecommendRequest));
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15643, new Class[0], Void.TYPE).isSupported) {
            this.adapter.setOnItemClickListener(new GroupMoreClickListener(this));
            this.recyclerView.addOnScrollListener((new MagicGroupBuyFragment$2(this)));
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // greenrobot EventBus throws when the same subscriber is registered twice, so this check
        // keeps a repeated onStart from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15646, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Paired with onStart so no events arrive while the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 invokes methods with this name on the main thread for each posted MenuEntry.
     */
    public void onEventMainThread(MenuEntry menuEntry) {
        if (PatchProxy.proxy(new Object[]{menuEntry}, this, changeQuickRedirect, false, 15647, new Class[]{MenuEntry.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.context == null) {
            return;
        }
        // Events are ignored while the user visible hint is false.
        if (!getUserVisibleHint()) {
            return;
        }
        // Scrolls only when the adapter has rows.
        if (menuEntry.type == 13 && this.adapter != null && this.adapter.getItemCount() > 0) {
            this.recyclerView.smoothScrollToPosition(0);
        }
    }

    private class MarginDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int margin;

        MarginDecoration(Context context) {
            // Spacing in pixels; half of it, by integer division, goes between the two columns.
            this.margin = CommonUtils.dpToPx(context, 3);
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 15651, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            // With span size 1, odd layout positions sit in the right column and get half a margin
            // on the left; even positions get it on the right, and every item gets a full top
            // margin. Example: if dpToPx returns 9, odd items get left 4 and top 9, even items
            // right 4 and top 9.
            if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() % 2 != 0) {
                rect.set(this.margin / 2, this.margin, 0, 0);
            } else {
                rect.set(0, this.margin, this.margin / 2, 0);
            }
        }
    }
}
