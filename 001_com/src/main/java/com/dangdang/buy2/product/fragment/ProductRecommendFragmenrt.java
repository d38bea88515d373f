/*
 * Shows recommended products for one product in a two-column grid and reports what the user saw.
 * The product comes in through the arguments. The view step attaches an adapter and an item
 * decoration to the shared items list. The first time the page becomes visible with a context, it
 * sends one request, choosing the request type from the product category. RecommendCallback then
 * appends section marker rows and product rows to items, or shows an empty message. Each time the
 * page is hidden, it closes the loading dialog and reports the earliest product the adapter
 * recorded.
 */
package com.dangdang.buy2.product.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.product.adapter.ProductRecommendAdapter;
import com.dangdang.buy2.product.request.RecommendAbRequest;
import com.dangdang.buy2.product.request.RecommendRequest;
import com.dangdang.buy2.product.request.RecommendResult;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.LoginHelper;
import com.dangdang.helper.ProductRecommendItemDecoration;
import com.dangdang.helper.ProductRecommendSpanSizeLookup;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest;

import java.util.ArrayList;

/**
 * 宝贝推荐界面
 */
public class ProductRecommendFragmenrt extends NormalFragment {
    private RecyclerView recyclerView;
    private TextView emptyView;
    private Product product;
    /**
     * The adapter is built over this same list, so rows appended by RecommendCallback appear after
     * notifyDataSetChanged. Nothing here ever clears the list.
     */
    ArrayList<BaseProductInfo> items = new ArrayList<BaseProductInfo>();
    private ProductRecommendAdapter adapter;
    private ProductRecommendItemDecoration itemDecoration;
    /**
     * Set before the request starts, so each instance sends at most one request, even if that
     * request fails.
     */
    private boolean loaded;
    /**
     * Filled only by a successful response, and sent later in the report made when the page is
     * hidden.
     */
    String requestId;
    /**
     * Stays empty unless the AB branch runs, so the hidden-page report gets no version suffix for
     * other categories.
     */
    String abVersion = "";

    /**
     * 创建实例
     */
    public static ProductRecommendFragmenrt newInstance(Product product) {
        // The product is stored as a Serializable under "product", and onCreate reads it back with
        // the same key.
        ProductRecommendFragmenrt recommendFragmenrt = new ProductRecommendFragmenrt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        recommendFragmenrt.setArguments(bundle);
        return recommendFragmenrt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to getContext when there is no activity, so ctx can still be set for the
        // adapter and requests.
        ctx = getActivity();
        if (ctx == null) {
            ctx = getContext();
        }
        product = (Product) getArguments().getSerializable("product");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_recommend, null);
        view.setOnTouchListener(new ProductRecommendTouchListener(this));

        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_product_recommend);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        adapter = new ProductRecommendAdapter(ctx, items);
        ((org.byteam.superadapter.RecyclerSupportAdapter) adapter).a(new ProductRecommendItemClickListener(this));
        // The grid has two columns, and the lookup built from the adapter decides how many of the
        // two each item spans.
        GridLayoutManager layoutManager = new GridLayoutManager(ctx, 2);
        layoutManager.setSpanSizeLookup(new ProductRecommendSpanSizeLookup(adapter));
        recyclerView.setLayoutManager(layoutManager);
        // The decoration gets the adapter and is kept in a field, so the callback can switch its
        // top-row and adv flags once results arrive.
        itemDecoration = new ProductRecommendItemDecoration(ctx, adapter);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * 首次可见时请求数据，不可见时上报统计
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 请求数据
        if (getContext() != null && !loaded && getUserVisibleHint()) {
            loaded = true;
            // 类别1、4走AB测试推荐请求
            if ("1".equals(product.productCategory) || "4".equals(product.productCategory)) {
                // Categories "1" and "4" use the AB request, and every other value, including
                // null, uses the plain request.
                RecommendAbRequest request = new RecommendAbRequest(ctx, product.id, product.category_id);
                //获取用户标签AB测试结果
                boolean isGrayUser = LoginHelper.getBooleanFlag(ctx, "product_gray_user");
                // A gray user is tagged "A" and anyone else "B", so the report gets
                // "#reco_ab_version=A" or "#reco_ab_version=B".
                abVersion = isGrayUser ? "#reco_ab_version=" + "A" : "#reco_ab_version=" + "B";
                request.setGrayUser(isGrayUser);
                request.setShowErrorTip(true);
                request.setShowLoading(false);
                request.start(new RecommendCallback(request, ctx));
            } else {
                RecommendRequest request = new RecommendRequest(ctx, product.id, product.category_id);
                request.setShowLoading(false);
                request.setShowErrorTip(true);
                request.start(new RecommendCallback(request, ctx));
            }
        }

        // This runs on every hide, whether or not the load has run.
        if (!isVisibleToUser) {
            if (ctx instanceof NormalActivity) {
                ((NormalActivity) ctx).dismissLoadingDialog();
            }

            if (adapter != null && adapter.earliestProduct != null) {
                // The reported position is one-based: an earliest product with itemPosition 0 is
                // sent as "position=1".
                AppLogger.trackEvent(getContext(), 1010, 6547, "", "", 0,
                        "request_id=" + requestId + "#model_name=mb_product_reco#main_pid=" + product.id + "#position=" + (adapter.earliestProduct.itemPosition + 1) + "#pid=" + adapter.earliestProduct.id + abVersion);
                // Cleared after reporting, so the next hide reports nothing unless the adapter
                // records a product again.
                adapter.earliestProduct = null;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both request types are passed in as a RecommendResult, so one callback serves both.
     */
    private final class RecommendCallback implements ApiRequest.RequestCallback2 {
        private Context context;
        private RecommendResult task;

        public RecommendCallback(RecommendResult task, Context context) {
            this.task = task;
            this.context = context;
        }

        @Override
        public final void callBack() {
            // On failure the list is left as it is, and control falls through to the empty check.
            if (task.isSuccess()) {
                if (context != null) {
                    requestId = task.getRequestId();
                    AppLogger.trackEvent(context, 1010, 6403, "", "pid=" + product.id, 0, "model_name=mb_product_reco#requestid=" + task.getRequestId());
                    ArrayList<BaseProductInfo> topRowProducts = task.getTopRowProducts();
                    ArrayList<BaseProductInfo> advProducts = task.getAdvProducts();

                    // The decoration flags are set from the raw list sizes before any rows are
                    // appended.
                    itemDecoration.setAdvEnabled(advProducts.size() > 0);
                    itemDecoration.setTopRowEnabled(topRowProducts.size() > 0);

                    if (topRowProducts.size() > 0 || advProducts.size() > 0) {

                        // 本地显示推荐分割行
                        if (topRowProducts.size() > 0 && advProducts.size() > 0) {

                            // 第一屏推荐
                            BaseProductInfo topRowGuideProduct = new BaseProductInfo();
                            topRowGuideProduct.productTopBotType = 1;
                            items.add(topRowGuideProduct);

                            items.addAll(topRowProducts);

                            // 最后一屏推荐
                            BaseProductInfo advGuideProduct = new BaseProductInfo();
                            advGuideProduct.productTopBotType = 2;
                            items.add(advGuideProduct);
                            items.addAll(advProducts);
                        } else {
                            if (topRowProducts.size() > 0) {
                                BaseProductInfo topRowGuideProduct = new BaseProductInfo();
                                topRowGuideProduct.productTopBotType = 1;
                                items.add(topRowGuideProduct);

                                items.addAll(topRowProducts);
                            }

                            if (advProducts.size() > 0) {
                                BaseProductInfo advGuideProduct = new BaseProductInfo();
                                advGuideProduct.productTopBotType = 2;
                                items.add(advGuideProduct);

                                items.addAll(advProducts);
                            }
                        }
                    }

                    // Called even when nothing was appended.
                    adapter.notifyDataSetChanged();
                }
            }

            // Also reached after a failed request. The empty message shows only when no rows exist
            // at all.
            if (items.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("小当没有更多推荐啦，当前这个商品更适合你，快加入购物车吧");
                return;
            }

            emptyView.setVisibility(View.GONE);
        }
    }
}
