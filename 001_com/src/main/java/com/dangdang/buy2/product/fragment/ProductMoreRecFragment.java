/*
 * Shows product recommendations in a two-column grid inside the vertical pager. onCreateView
 * builds the grid with a span lookup and a spacing decoration. loadData is called by the pager
 * host through Refreshable and sends a BookAlsoBuyRequest for the product, whose result goes to a
 * RecommendCallback holding this fragment.
 */
package com.dangdang.buy2.product.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.product.adapter.ProductScrollRecommendAdapter;
import com.dangdang.buy2.product.request.BookAlsoBuyRequest;
import com.dangdang.core.ui.verticalviewpager.VerticalViewpagerRecyclerView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductMoreRecFragment extends NormalFragment implements ActivityProduct.Refreshable {

    private Product product;
    boolean loaded;
    String pictureType;
    VerticalViewpagerRecyclerView recyclerView;
    List<BaseProductInfo> products;
    ProductScrollRecommendAdapter adapter;

    public static ProductMoreRecFragment newInstance(Product product) {
        ProductMoreRecFragment productMoreRecFragment = new ProductMoreRecFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        productMoreRecFragment.setArguments(bundle);
        return productMoreRecFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Reads the product under the key newInstance used; loadData depends on both context and
        // product.
        product = (Product) getArguments().getSerializable("product");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_scroll_recommend, null);

        // Seeds the list with one entry whose productTopBotType is -1.
        products = new ArrayList<>();

        BaseProductInfo pro = new BaseProductInfo();
        pro.productTopBotType = -1;
        products.add(pro);

        recyclerView = (VerticalViewpagerRecyclerView) rootView.findViewById(R.id.rcv_product_recommend);
        // Two spans per row; RecommendSpanLookup gets the adapter and this manager to decide each
        // item's span.
        GridLayoutManager mannager = new GridLayoutManager(context, 2);
        mannager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mannager);
        recyclerView.addItemDecoration(new SpacingDecoration(context));

        adapter = new ProductScrollRecommendAdapter(context);
        recyclerView.setAdapter(adapter);

        mannager.setSpanSizeLookup(new RecommendSpanLookup(this, adapter, mannager));

        ((org.byteam.superadapter.RecyclerSupportAdapter) adapter).a(new RecommendClickListener(this));

        return rootView;
    }


    /**
     * Adds gaps between grid cells; items whose view type is -1 get no offsets.
     */
    private final class SpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        SpacingDecoration(Context context) {
            // Converts 6dp to pixels, for example about 12 px on a screen with density 2.
            spacing = CommonUtils.dip2px(context, 6);
        }


        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            if (adapter.getItemViewType(position) != -1) {
                // Odd positions get the full gap on top and half a gap on the right, and even
                // positions get half a gap on the left. With spacing at 12 px, position 3 gets (0,
                // 12, 6, 0) and position 2 gets (6, 12, 0, 0).
                if (position % 2 != 0) {
                    outRect.set(0, spacing, spacing / 2, 0);
                } else {
                    outRect.set(spacing / 2, spacing, 0, 0);
                }
            }
        }

    }

    @Override
    public final void loadData() {
        // Skipped when loaded is true or when onCreate has not yet set a context.
        if (!loaded) {
            if (context != null) {
                // Requests recommendations for the product id with the product_picture_prefer
                // type.
                BookAlsoBuyRequest bookRecommendRequest = new BookAlsoBuyRequest(context, product.id, "product_picture_prefer");
                bookRecommendRequest.startRequest(new RecommendCallback(this, bookRecommendRequest));
            }
        }
    }
}
