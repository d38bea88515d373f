/*
 * Shows a product's short comments in a list with filter tabs, loading them page by page from the
 * server. newInstance stores the product in the arguments, onCreate reads it back and builds six
 * fixed tab labels, and onCreateView builds the list, its footer and the tag row and wires their
 * listeners. The first request is sent from setUserVisibleHint the first time the fragment is
 * visible after its views exist. Later, selectTab and loadMore send more requests through
 * requestComments, which hands both the fragment and the request to CommentResultCallback.
 * currentTab, pageNumber, hasMore, loading and the two comment lists are shared by these paths,
 * and currentTab must be set before each request because it picks the sort order.
 */
package com.dangdang.buy2.product.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.product.adapter.ProductCommentAdapter;
import com.dangdang.buy2.product.network.CommentListRequest;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.FilterTagAdapter;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.LoginHelper;
import com.dangdang.model.Product;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.network.BookRecommendRequest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductShortCommentFragment extends NormalFragment {
    private final int pageSize = 15;
    private final int statisticsPageId = 1010;
    LinearLayout emptyLayout;
    View topLayout;
    CommentFlowLayout tagFlowLayout;
    ListView commentList;
    View rootView;
    ProductCommentAdapter commentAdapter;
    private View footerView;
    View moreProgress;
    Button moreButton;
    View endTip;
    Product product;
    String pendingTabName;
    BookRecommendRequest loader;
    int currentTab = 0;
    int pageNumber = 1;
    boolean hasMore = true;
    boolean loading = false;
    List<ProductComment> comments = new ArrayList<ProductComment>();
    List<ProductComment> displayedComments = new ArrayList<ProductComment>();
    ArrayList<ProductCommentLabel> labels = new ArrayList<ProductCommentLabel>();
    private boolean hasLoaded;
    FilterTagAdapter tagAdapter;
    ImageView arrowImage;
    boolean needReload;
    Drawable arrowUpDrawable;
    Drawable arrowDownDrawable;

    public ProductShortCommentFragment() {
    }

    /**
     * Puts the product into the argument bundle under "product", the key onCreate reads, so the
     * fragment still has it when the system recreates it from its arguments.
     */
    public static ProductShortCommentFragment newInstance(Product product) {
        ProductShortCommentFragment f = new ProductShortCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment not built through newInstance has null arguments, and this line then throws a
        // NullPointerException.
        product = (Product) getArguments().getSerializable("product");
        context = getActivity();
        // The six labels are in the same order as the switch in selectTab names them: index 0 全部,
        // 1 最新, 2 有图, 3 好评, 4 中评, 5 差评.
        labels = new ArrayList<ProductCommentLabel>();
        labels.add(new ProductCommentLabel("全部", 0, "1"));
        labels.add(new ProductCommentLabel("最新", 0, "1"));
        labels.add(new ProductCommentLabel("有图", 0, "5"));
        labels.add(new ProductCommentLabel("好评", 0, "2"));
        labels.add(new ProductCommentLabel("中评", 0, "3"));
        labels.add(new ProductCommentLabel("差评", 0, "4"));
        arrowUpDrawable = getResources().getDrawable(R.drawable.icon_list_arrow_up);
        arrowDownDrawable = getResources().getDrawable(R.drawable.icon_list_arrow_down);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.danpin_wonderful, null);
        rootView.setOnTouchListener(new FragmentTouchListener(this));
        commentAdapter = new ProductCommentAdapter(context);
        commentAdapter.setCategoryFlag("1".equals(product.productCategory));
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty);
        commentList = (ListView) rootView.findViewById(R.id.danping_review_list);
        footerView = inflater.inflate(R.layout.product_comment_more, null);
        moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
        moreProgress = footerView.findViewById(R.id.list_progress_more);
        endTip = footerView.findViewById(R.id.tv_normal);
        // The footer starts with only the see-more button showing; showNoMoreIfNeeded later turns
        // that button into the disabled end marker.
        endTip.setVisibility(View.GONE);
        moreProgress.setVisibility(View.GONE);
        moreButton.setText(R.string.str_see_more);
        moreButton.setOnClickListener(new LoadMoreClickListener(this));
        // The footer is added here, before setAdapter runs in setUserVisibleHint, because ListView
        // on Android versions before API 19 throws if a footer is added after the adapter is set.
        commentList.addFooterView(footerView);
        topLayout = rootView.findViewById(R.id.rl_comment_top);
        tagFlowLayout = (CommentFlowLayout) rootView.findViewById(R.id.fl_comment_tag);
        arrowImage = (ImageView) rootView.findViewById(R.id.iv_comment_arrow);
        arrowImage.setOnClickListener(new FilterArrowClickListener(this));

        tagFlowLayout.setFlowLayoutListener(new FlowLayoutListener(this));

        tagFlowLayout.setFlowLayoutChangeListener(new FlowLayoutChangeListener(this));
        tagAdapter = new FilterTagListener(this, labels);
        tagFlowLayout.setAdapter(tagAdapter);
        commentList.setOnScrollListener(new CommentScrollListener2(this));

        commentList.setOnItemClickListener(new CommentItemClickListener(this));

        return rootView;
    }

    /**
     * 选中标签（外部调用）
     *
     * @param tabName 标签名
     */
    public final void selectTabByName(String tabName) {
        // Before the first load, the name is only kept in pendingTabName and the tab does not
        // change.
        if (!hasLoaded) {
            pendingTabName = tabName;
            return;
        }
        // An empty name, or one that matches no label, falls back to index 0; "有图" gives 2. If tab
        // 0 is already current, the fallback makes selectTab do nothing.
        int index = 0;
        if (!TextUtils.isEmpty(tabName)) {
            for (ProductCommentLabel label : labels) {
                if (tabName.equals(label.name)) {
                    index = labels.indexOf(label);
                    break;
                }
            }
        }
        selectTab(index);
    }

    /**
     * Switches the comment filter to the tab at index and reloads it from page 1, clearing both
     * comment lists before the request goes out.
     */
    private void selectTab(int index) {
        if (currentTab == index) {
            return;
        }
        // Tabs 0 and 2 to 5 cannot be chosen while their label count is 0, but tab 1 can be chosen
        // even when it is empty. Indexes above 5 skip this check.
        if (index <= 5 && index != 1 && labels.get(index).num == 0) {
            return;
        }
        // Paging is reset so the new tab starts at page 1, and loading is cleared so loadMore is
        // not blocked by a request from the old tab.
        needReload = true;
        this.hasMore = true;
        this.pageNumber = 1;
        this.loading = false;
        //统计tab
        String labelStr = "";
        switch (index) {
            case 5:
                labelStr = "差评";
                break;

            case 1:
                labelStr = "最新";
                break;

            case 2:
                labelStr = "有图";
                break;
            case 3:
                labelStr = "好评";
                break;
            case 4:
                labelStr = "中评";
                break;
            case 0:
                labelStr = "全部";
                break;
            default:
                labelStr = "大家认为";
                break;
        }
        // Logs the tab switch under page id 1010; any index above 5 is logged as 大家认为.
        AppLogger.trackEvent(context, 1010, 4205, "", "", 0, "tab=" + labelStr);
        // currentTab is updated before requestComments, which reads it to choose the sort type.
        this.currentTab = index;
        tagAdapter.notifyDataChanged();
        displayedComments.clear();
        comments.clear();
        // The page size is sent as "15", the same count showNoMoreIfNeeded compares the displayed
        // comments against.
        requestComments(this.product.id, this.product.main_product_id, product.product_medium, labels.get(index).filter_type, String.valueOf(this.pageNumber), "15", labels.get(currentTab).label_id);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreateView, while commentList is still null; the
        // load then waits for a later call, and hasLoaded makes it run only once.
        if (getUserVisibleHint() && !hasLoaded && commentList != null) {
            hasLoaded = true;
            commentList.setVisibility(View.VISIBLE);
            this.pageNumber = 1;
            // After these two visibility calls the list is GONE when the first request starts.
            commentList.setVisibility(View.GONE);
            commentList.setAdapter(commentAdapter);
            // The first page is requested with filter type "1" and an empty label id.
            requestComments(this.product.id, this.product.main_product_id, product.product_medium, "1", String.valueOf(this.pageNumber), "15", "");
        }
        AppLogger.debug("setUserVisibleHint", "ProductShortCommentFragment:" + isVisibleToUser);
    }

    /**
     * Sends one comment-list page request without a loading dialog. Tab 1 sorts with type "2" and
     * every other tab with "1".
     */
    final void requestComments(String productId, String mainProductId, String productMedium, String filter_type, String pageIndex, String pageSize, String labelId) {
        CommentListRequest request = new CommentListRequest(context);
        request.setParams(productId, mainProductId, productMedium, filter_type, pageIndex, pageSize, labelId);
        request.setShowLoading(false);
        if (currentTab == 1) {
            request.setSortType("2");
        } else {
            request.setSortType("1");
        }
        request.start(new CommentResultCallback(this, request));
    }

    // 当前标签的评论已全部加载时，底部显示"已经到底啦~"
    private void showNoMoreIfNeeded() {
        // The end state applies when the adapter already holds as many comments as the current
        // label's count, or when fewer than 15 comments are displayed, for example 9. The
        // currentTab check keeps labels.get in range.
        if (currentTab < labels.size()
                && (commentAdapter.getCount() == labels.get(currentTab).num || displayedComments.size() < 15)) {
            // The end tip view is shown only on tabs 0 and 2, while the button text and disabled
            // state apply on every tab.
            if (currentTab != 0 && currentTab != 2) {
                endTip.setVisibility(View.GONE);
            } else {
                endTip.setVisibility(View.VISIBLE);
            }
            moreButton.setText("已经到底啦~");
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(false);
            moreProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the page stored in pageNumber for the current tab and clears hasMore. While loading
     * is true, further calls do nothing.
     */
    private void loadMore() {
        if (!loading) {
            hasMore = false;
            loading = true;
            // The null checks let this run even when the footer views were never built.
            if (moreButton != null) {
                moreButton.setText(R.string.str_loading);
            }
            if (moreProgress != null) {
                moreProgress.setVisibility(View.VISIBLE);
            }
            String filterType;
            String labelId;
            // If currentTab is out of range, for example after onDestroy has emptied labels, the
            // request falls back to filter type "1" and no label id.
            if (labels.size() > 0 && currentTab < labels.size()) {
                filterType = labels.get(currentTab).filter_type;
                labelId = labels.get(currentTab).label_id;
            } else {
                filterType = "1";
                labelId = "";
            }
            requestComments(product.id, product.main_product_id, product.product_medium, filterType,
                    String.valueOf(pageNumber), "15", labelId);
        }
    }

    /**
     * Requests recommendations for the product without a toast or loading dialog, reusing one
     * BookRecommendRequest built on first use. The comment request is passed on to
     * RecommendResultCallback.
     */
    private void requestRecommend(CommentListRequest request) {
        if (loader == null) {
            loader = new BookRecommendRequest(context);
        }
        // 有效的主商品id优先，否则使用商品id
        String productId = !TextUtils.isEmpty(product.main_product_id) && !"0".equals(product.main_product_id)
                ? product.main_product_id : product.id;
        // For example, a main_product_id of "0" with an id of "123" sends "123".
        loader.setParams(productId, product.category_path);
        loader.setShowToast(false);
        loader.setShowLoading(false);
        loader.start(new RecommendResultCallback(this, request));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter is refreshed after a returning activity result only for users that
        // LoginHelper places in the test group.
        if (LoginHelper.isTestGroup(context)) {
            commentAdapter.refresh();
        }
    }

    /**
     * The value is rounded twice: first to 2 decimals as a string, then HALF_UP to 1 decimal. For
     * example, 2.96 becomes "2.96" and then "3.0", and 0.249 becomes "0.25" and then "0.3". Any
     * failure returns "", such as NaN, which makes BigDecimal throw.
     */
    public static String formatPrice(double price) {
        String str = "";
        try {
            BigDecimal bigDecimal = new BigDecimal(String.format(Locale.US, "%.2f", price));
            str = String.valueOf(bigDecimal.setScale(1, RoundingMode.HALF_UP));
        } catch (Throwable throwable) {
        }
        return str;
    }

    @Override
    public void onDestroy() {
        // labels is emptied before super.onDestroy(), so any later loadMore uses the default
        // filter values.
        if (labels != null) {
            labels.clear();
        }
        super.onDestroy();
    }
}
