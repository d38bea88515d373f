/*
 * Drives the comment section of a product page by loading the banner, the label row and pages of
 * comments through asynchronous requests. Each request's callback edits the shared items, page,
 * nextFlag, hasHeader and requesting fields before it calls the CommentListener. It also handles
 * taps in that list: routing links, sending likes, opening the review detail page, or reporting
 * label and image-flag toggles. setListener and setProductInfo must be called first, because
 * isUnavailable stops loadHeader and loadPage while either is null. Items keep the order banner,
 * labels, then comments, and the callbacks rely on that order when they insert or clear.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.detail2.BannerRequest;
import com.dangdang.buy2.magicproduct.detail2.CommentListRequest;
import com.dangdang.buy2.magicproduct.detail2.LongCommentListRequest;
import com.dangdang.buy2.magicproduct.model.CommentFooter;
import com.dangdang.buy2.magicproduct.model.CommentHeader;
import com.dangdang.buy2.magicproduct.model.ExtraInfo;
import com.dangdang.buy2.magicproduct.model.ItemBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.request.CommentLabelRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论区列表逻辑处理类
 */
@NBSInstrumented
public final class CommentListPresenter implements View.OnClickListener {
    /**
     * Robust redirect hook; when PatchProxy reports a call as supported, each method here returns
     * the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    // 上下文
    Context context;
    // 列表变化回调
    CommentListener listener;
    // 列表项: 1=头部banner,2=标签,3=短评,4=长评,5=暂无评论
    List<ItemBuilder> items;
    // 最近一次点击的评论项
    private ItemBuilder selectedItem;
    // 商品信息
    private ExtraInfo productInfo;
    // 是否已添加头部banner
    boolean hasHeader = false;
    // 当前页码, 初始1
    int page = 1;
    // 每页条数，初始10
    private int pageSize = 10;
    // 翻页标志，初始0
    String nextFlag = "0";
    // 是否正在加载
    public boolean requesting = false;

    /**
     * 第一页时移除已有的评论项，保留头部和标签
     *
     * @param presenter 所属presenter
     */
    static void clearCommentItems(CommentListPresenter presenter) {
        // Only acts when page is 1 and the list is not empty. It removes the comment items (types
        // 3, 4 and 5) and keeps the banner and label items, so a reload replaces the comments
        // without refetching the header. Example: [banner, labels, L, S, S] becomes [banner,
        // labels].
        if (!PatchProxy.proxy(new Object[0], presenter, quickRedirect, false, 15704, new Class[0],
                Void.TYPE).isSupported && presenter.page == 1 && presenter.items != null
                && presenter.items.size() > 0) {
            // An explicit Iterator is used because removing from the list inside a for-each loop
            // would throw ConcurrentModificationException.
            Iterator<ItemBuilder> iterator = presenter.items.iterator();
            while (iterator.hasNext()) {
                ItemBuilder item = iterator.next();
                if (item.getType() != 4 && item.getType() != 3 && item.getType() != 5) {
                    continue;
                }
                iterator.remove();
            }
        }
    }

    /**
     * 第一页没有评论时添加暂无评论项
     *
     * @param presenter 所属presenter
     */
    static void addEmptyItem(CommentListPresenter presenter) {
        // Only on page 1: it sets nextFlag to "1", the value the callbacks treat as the last page,
        // and appends one expanded type 5 item after the banner and labels.
        if (!PatchProxy.proxy(new Object[0], presenter, quickRedirect, false, 15700, new Class[0],
                Void.TYPE).isSupported && presenter.page == 1) {
            presenter.nextFlag = "1";
            ItemBuilder builder = new ItemBuilder();
            // 无评论
            builder.setType(5).expand();
            presenter.items.add(builder);
        }
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public CommentListPresenter(Context context) {
        // Starts with an empty list so the callbacks can add to items without a null check; the
        // listener and product info are supplied later through their setters.
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * 点击事件处理
     *
     * @param v 控件
     */
    @Override
    public final void onClick(View v) {
        // Each return from this method calls onClickEventExit first, so every enter call is
        // matched by an exit.
        NBSActionInstrumentation.onClickEventEnter(v, CommentListPresenter.this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 15693, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 页面已关闭或数据未就绪时忽略
        if (isUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        Object type = v.getTag();
        // Non-ImageView views with a tag dispatch on the Integer tag; ImageViews and untagged
        // views fall to the else branch, which reads the R.id.tag_magic_img_carry tag instead.
        // Payloads sit under the Integer.MIN_VALUE key, and the label's selected state sits under
        // Integer.MAX_VALUE.
        if (v.getTag() != null && !(v instanceof ImageView)) {
            if (type instanceof Integer) {
                switch (((Integer) type).intValue()) {
                    case 1:
                    case 7:
                    default:
                        break;
                    // 跳转链接
                    case 2:
                        // The link is whatever object is stored under the Integer.MIN_VALUE key,
                        // turned into text with String.valueOf.
                        UrlDispatcher.getInstance().route(v.getContext(), String.valueOf(v.getTag(Integer.MIN_VALUE)))
                                .withTrackInfo("type=new").open();
                        break;
                    // 点赞
                    case 3:
                        selectedItem = (ItemBuilder) v.getTag(Integer.MIN_VALUE);
                        // markLike sends the request and disables this view until LikeCallback
                        // runs, which blocks repeat taps on the same like button.
                        markLike(v, selectedItem);
                        break;
                    // 打开评论详情
                    case 4:
                        // 记录触发操作的item
                        selectedItem = (ItemBuilder) v.getTag(Integer.MIN_VALUE);
                        // "0" opens the detail page without the reply panel; case 5 passes "1" to
                        // open it with the panel.
                        openReviewDetail(selectedItem, "0");
                        break;
                    // 打开评论详情并回复
                    case 5:
                        // 记录触发操作的item
                        selectedItem = (ItemBuilder) v.getTag(Integer.MIN_VALUE);
                        openReviewDetail(selectedItem, "1");
                        break;
                    // 评论标签
                    case 6:
                        ProductCommentLabel label = (ProductCommentLabel) v.getTag(Integer.MIN_VALUE);
                        // The view must carry a Boolean under Integer.MAX_VALUE; without it the
                        // unboxing throws.
                        boolean selected = ((Boolean) v.getTag(Integer.MAX_VALUE)).booleanValue();
                        if (!PatchProxy.proxy(new Object[]{label, (byte) (selected ? 1 : 0)}, this, quickRedirect,
                                false, 15694, new Class[]{ProductCommentLabel.class, Boolean.TYPE},
                                Void.TYPE).isSupported) {
                            // 切换标签后从第一页重新加载
                            page = 1;
                            // The listener decides how to reload; because page is now 1, the next
                            // comment response clears the old comments before adding new ones.
                            listener.onLabelToggled(label, selected);
                        }
                        break;
                }
            }
        } else {
            // An ImageView or untagged view with no carry tag ends the click here with nothing
            // done.
            if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 15703, new Class[]{View.class},
                    Void.TYPE).isSupported || v.getTag(R.id.tag_magic_img_carry) == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            Object carry = v.getTag(R.id.tag_magic_img_carry);
            if (carry instanceof Integer) {
                // Cases 1 and 2 route the stored link with different tracking info; case 7 passes
                // the Boolean stored under Integer.MIN_VALUE to onFlagChanged; any other value
                // does nothing.
                switch ((Integer) carry) {
                    case 1:
                        UrlDispatcher.getInstance().route(v.getContext(), String.valueOf(v.getTag(Integer.MIN_VALUE)))
                                .withTrackInfo("floor=评论上banner").open();
                        break;
                    case 2:
                        UrlDispatcher.getInstance().route(v.getContext(), String.valueOf(v.getTag(Integer.MIN_VALUE)))
                                .withTrackInfo("type=new").open();
                        break;
                    case 7:
                        listener.onFlagChanged(((Boolean) v.getTag(Integer.MIN_VALUE)).booleanValue());
                        break;
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 标记点赞
     *
     * @param targetView 点赞view
     * @param item       被点赞评论
     */
    private void markLike(View targetView, ItemBuilder item) {
        if (PatchProxy.proxy(new Object[]{targetView, item}, this, quickRedirect, false, 15695,
                new Class[]{View.class, ItemBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        String productId = "";
        String commentId = "";
        String mainProductId = "";
        boolean commentTypeFlag = false;
        // Short and long comments hold the same ids in different holder objects; commentTypeFlag
        // tells the request which kind it is, true for a long comment.
        switch (item.getType()) {
            // 短评
            case 3:
                CommentHeader header = item.getHeader();
                productId = header.productId;
                mainProductId = header.mainProductId;
                commentId = header.commentId;
                commentTypeFlag = false;
                break;
            // 长评
            case 4:
                CommentFooter footer = item.getFooter();
                productId = footer.productId;
                mainProductId = footer.mainProductId;
                commentId = footer.commentId;
                commentTypeFlag = true;
                break;
        }
        // 点赞埋点
        DebugLog.logEventDetailed(context, 1010, 7022, "", "", 0,
                "type=new#commentId=".concat(String.valueOf(commentId)));
        WhetherUsefulRequest request = new WhetherUsefulRequest(context, productId, mainProductId, commentId);
        request.markUseful();
        request.setCommentTypeFlag(commentTypeFlag);
        // The view stays disabled until LikeCallback re-enables it, so it cannot be tapped again
        // while the request is pending.
        targetView.setEnabled(false);
        // 屏蔽等待动画
        request.setShowLoading(false);
        request.asyncRequest(new LikeCallback(this, targetView, request, item));
    }

    /**
     * 打开评论详情页
     *
     * @param item     选中项
     * @param toReplay 是否弹起回复面板
     */
    private void openReviewDetail(ItemBuilder item, String toReplay) {
        if (PatchProxy.proxy(new Object[]{item, toReplay}, this, quickRedirect, false, 15696,
                new Class[]{ItemBuilder.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder builder;
        switch (item.getType()) {
            // 短评
            case 3:
                CommentHeader header = item.getHeader();
                builder = new StringBuilder("reviewdetail://pid=")
                        .append(header.productId)
                        .append("&mpid=")
                        .append(header.mainProductId)
                        .append("&orderid=")
                        .append(header.orderId)
                        .append("&cpath=")
                        .append(header.categoryPath)
                        .append("&custid=")
                        .append(header.custId)
                        .append("&toreply=")
                        .append(toReplay);
                builder.append("&commentid=").append(header.commentId);
                UrlDispatcher.getInstance().route(context, builder.toString()).withPageId(1010)
                        .withTrackInfo("type=new#floor=单品评论里列表").open();
                break;
            // 长评
            case 4:
                CommentFooter footer = item.getFooter();
                builder = new StringBuilder("reviewdetail://pid=")
                        .append(footer.productId)
                        .append("&mpid=")
                        .append(footer.mainProductId)
                        .append("&orderid=")
                        .append(footer.orderId)
                        .append("&cpath=")
                        .append(footer.categoryPath)
                        .append("&custid=")
                        .append(footer.custId)
                        .append("&toreply=")
                        .append(toReplay)
                        .append("&islong=1");
                builder.append("&commentid=").append(footer.commentId);
                UrlDispatcher.getInstance().route(context, builder.toString()).withPageId(1010)
                        .withTrackInfo("type=new#floor=单品评论里列表").open();
                break;
        }
    }

    /**
     * 加载headerbanner
     */
    public final void loadHeader() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15697, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (isUnavailable()) {
            return;
        }
        // Sends productInfo.title and productInfo.subtitle, the same fields loadPage sends as
        // productId and productMedium; HeaderLoadCallback puts the result at the front of the
        // list.
        BannerRequest request = new BannerRequest(context, productInfo.title, productInfo.subtitle);
        request.asyncJsonRequest(new HeaderLoadCallback(this, request));
    }

    /**
     * 加载标签
     */
    public final void loadLabels() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15698, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Uses productInfo.url (sent as mainProductId by loadPage) unless it is empty or "0", and
        // otherwise productInfo.title; e.g. url "0" and title "123" give pid "123". productInfo
        // must be set before this is called.
        String pid = !TextUtils.isEmpty(productInfo.url) && !"0".equals(productInfo.url) ? productInfo.url :
                productInfo.title;
        // 填充请求参数
        CommentLabelRequest request = new CommentLabelRequest(context);
        request.setProductAndCategory(pid, productInfo.type);
        request.setShowToast(false);
        // 屏蔽等待动画
        request.setShowLoading(false);
        request.asyncRequest(new LabelListCallback(this, request));
    }

    /**
     * Requests the current page. CommentListCallback handles the result, or CommentPageCallback
     * for status "6", and either one advances page on success and clears requesting; this method
     * does not set requesting itself.
     */
    public final void loadPage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15699, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (isUnavailable()) {
            return;
        }
        // Status "6" switches to the long-comment request with a fixed page size of 15 and sort
        // type "1", in place of pageSize and the filterType, labelId and sortType taken from
        // productInfo.
        if (productInfo.status.equals("6")) {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15701, new Class[0],
                    Void.TYPE).isSupported) {
                return;
            }
            if (isUnavailable()) {
                return;
            }
            Map mParams = new LinkedHashMap();
            mParams.put("productId", productInfo.title);
            mParams.put("mainProductId", productInfo.url);
            mParams.put("productMedium", productInfo.subtitle);
            mParams.put("sortType", "1");
            mParams.put("page", page + "");
            mParams.put("pageSize", "15");
            LongCommentListRequest mRequestForDuangShow = new LongCommentListRequest(context);
            mRequestForDuangShow.setExtraParams(mParams);
            mRequestForDuangShow.setShowToast(false);
            // 屏蔽等待动画
            mRequestForDuangShow.setShowLoading(false);
            mRequestForDuangShow.asyncRequest(new CommentPageCallback(this, mRequestForDuangShow));
            return;
        }
        // productInfo fields map to request keys: title to productId, url to mainProductId,
        // subtitle to productMedium, status to filterType, message to labelId and hint to
        // sortType.
        Map headers = new LinkedHashMap();
        headers.put("page", page + "");
        headers.put("pageSize", pageSize + "");
        headers.put("productId", productInfo.title);
        headers.put("mainProductId", productInfo.url);
        headers.put("productMedium", productInfo.subtitle);
        headers.put("filterType", productInfo.status);
        headers.put("labelId", productInfo.message);
        headers.put("sortType", productInfo.hint);
        // A screen height above 1200 asks for the "b" variant and anything else for "s"; e.g. 1920
        // gives "b" and exactly 1200 gives "s".
        if (CommonUtils.getScreenHeight(context) > 1200) {
            headers.put("custSize", "b");
        } else {
            headers.put("custSize", "s");
        }
        CommentListRequest request = new CommentListRequest(context);
        request.setHeaders(headers);
        request.setShowToast(false);
        // 屏蔽等待动画
        request.setShowLoading(false);
        request.asyncRequest(new CommentListCallback(this, request));
    }

    /**
     * True when there is no context, the Activity is finishing, or no listener or product info is
     * set. The loaders, onClick and the banner and label callbacks use it to drop their work. A
     * missing productInfo also clears requesting, so the loading flag is not left set.
     */
    final boolean isUnavailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15702, new Class[0],
                Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (context == null) {
            return true;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return true;
        }
        if (listener == null) {
            return true;
        }
        if (productInfo == null) {
            requesting = false;
            return true;
        }
        return false;
    }

    // 回调注册
    public final void setListener(CommentListener listener) {
        this.listener = listener;
    }

    // 设置商品信息
    public final void setProductInfo(ExtraInfo productInfo) {
        this.productInfo = productInfo;
    }

    // 重新初始化页码
    public final void resetPage() {
        // Only the page number changes; the old comment items stay until the next page-1 response
        // clears them.
        page = 1;
    }

    // 翻页标志
    public final String getNextFlag() {
        return nextFlag;
    }

    // 设置翻页标志
    public final void setNextFlag(String flag) {
        nextFlag = flag;
    }
}
