/*
 * Shows a tab of extra recommended products in a two-column grid. onCreate seeds productInfos with
 * one placeholder whose productTopBotType is -1 and creates the adapter. onCreateContent takes the
 * product from productData and builds the grid with a margin decoration, a span rule that makes
 * view type -1 span both columns, and an item click listener. It then requests recommendations
 * unless the requested flag is already set. The request uses MoreRecLoader with
 * MoreRecDataCallback, and markRequested is what sets the flag that stops further requests.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.product.comment.MoreRecLoader;
import com.dangdang.buy2.magicproduct.adapter.MagicProductScrollRecommendAdapter;
import com.dangdang.buy2.magicproduct.widget.MagicVerticalViewpagerRecyclerView;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;

/**
 * 补推荐tab
 */
public class MagicProductMoreRecFragment extends ProductBaseFragment {

    /** Creates the page with no arguments; the caller then hands it its data through setProductData. */
    public static MagicProductMoreRecFragment newInstance() {
        return new MagicProductMoreRecFragment();
    }

    /**
     * Each proxy call passes this with its method number, so a patch can take over that one
     * method.
     */
    public static ChangeQuickRedirect patchRedirect;

    MagicProductScrollRecommendAdapter recommendAdapter;
    private MagicVerticalViewpagerRecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;

    /**
     * Starts with the single placeholder that onCreate adds.
     */
    List<BaseProductInfo> productInfos;
    String requestTag;
    private Product product;
    /**
     * Once true, neither onCreateContent nor loadRecommend sends another request.
     */
    boolean requested;

    /**
     * Static so other classes in this package can set the flag on a given fragment; it always
     * returns true.
     */
    static boolean markRequested(MagicProductMoreRecFragment fragment) {
        fragment.requested = true;
        return true;
    }

    /**
     * Builds a fragment like newInstance, but a patch may return a different instance.
     */
    public static MagicProductMoreRecFragment loadContent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 18574, new Class[0],
                MagicProductMoreRecFragment.class);
        if (result.isSupported) {
            return (MagicProductMoreRecFragment) result.result;
        }
        return new MagicProductMoreRecFragment();
    }

    @Override
    public final void onCreateContent(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 18575,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        // Reads the product from productData, so productData and its magic product must be set
        // before the view is created.
        product = productData.getMagicProduct().mProduct;
        initView(view);

        // loadRecommend checks the flag again, along with the context and the product.
        if (!requested) {
            loadRecommend(product);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 18576,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        productInfos = new ArrayList<BaseProductInfo>();
        // The placeholder gets type -1, the value the span rule and the decoration treat as a
        // full-width row.
        BaseProductInfo productInfo = new BaseProductInfo();
        productInfo.productTopBotType = -1;
        productInfos.add(productInfo);
        // The adapter is created before any view exists, so initView can attach it directly.
        recommendAdapter = new MagicProductScrollRecommendAdapter(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.magic_fragment_product_scroll_recommend;
    }

    //加载补推荐
    public final void loadRecommend(Product product) {
        if (PatchProxy.proxy(new Object[]{product}, this, patchRedirect, false, 18578,
                new Class[]{Product.class}, void.class).isSupported) {
            return;
        }
        // The product is stored even when no request is sent, so it reflects the latest call.
        this.product = product;
        if (!requested && context != null && this.product != null) {
            // The request is keyed by the product's id together with the fixed string
            // "product_picture_prefer".
            MoreRecLoader loader = new MoreRecLoader(context, this.product.id, "product_picture_prefer");
            // The callback receives both this fragment and the loader.
            loader.asyncJsonRequest(new MoreRecDataCallback(this, loader));
        }
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18577,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        recyclerView = (MagicVerticalViewpagerRecyclerView) view.findViewById(R.id.rcv_product_recommend);
        // Two spans, scrolling vertically; the span lookup below decides which items use both.
        gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new MarginDecoration(context));
        recyclerView.setAdapter(recommendAdapter);

        // Installed after the adapter is set, and the lookup keeps references to this adapter and
        // layout manager.
        setSpanSizeLookup(gridLayoutManager, recommendAdapter);

        recommendAdapter.setOnItemClickListener(new MoreRecItemClickListener(this));
    }

    /**
     * 分割线
     */
    private class MarginDecoration extends RecyclerView.ItemDecoration {

        public static ChangeQuickRedirect patchRedirect;
        /**
         * 4 dp in pixels; half of it goes on the inner side of each column.
         */
        private int margin;

        MarginDecoration(Context context) {
            int dp_4 = StringUtils.dipToPixel(context, 4);
            margin = dp_4;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 18583,
                    new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, void.class).isSupported) {
                return;
            }
            // Layout position is used because it matches what the grid has laid out during this
            // pass.
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // Full-width type -1 items get no offsets at all.
            if (recommendAdapter.getItemViewType(position) == -1) {
                return;
            }
            // Odd positions get half the margin on the right, even ones on the left, plus the full
            // margin on top. For example, with an 8 px margin, position 1 gets (0, 8, 4, 0) and
            // position 2 gets (4, 8, 0, 0).
            if (position % 2 != 0) {
                outRect.set(0, margin, margin / 2, 0);
            } else {
                outRect.set(margin / 2, margin, 0, 0);
            }
        }
    }

    private void setSpanSizeLookup(final GridLayoutManager layoutManager, final SuperAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{layoutManager, adapter}, this, patchRedirect, false, 18579,
                new Class[]{GridLayoutManager.class, SuperAdapter.class}, void.class).isSupported) {
            return;
        }
        // The lookup reads the adapter's view type for each position, so it follows the adapter's
        // current data.
        layoutManager.setSpanSizeLookup(new MagicProductMoreRecFragment$3(this, adapter, layoutManager));
    }

}
