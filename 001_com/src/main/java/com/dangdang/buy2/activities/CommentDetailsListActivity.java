/*
 * Screen that shows a paged list of comments requested with the order, product and comment ids
 * from its Intent, and lets the user share, reply, like, favorite and open videos. onCreate builds
 * the list and a CommentPresenter, then fetches page 1. The presenter answers through the
 * CommentView callbacks, mainly showComments, which rebuilds or extends the shared comments list
 * around a divider row and a trailing load-more row. The scroll and recycle listeners use the
 * package-level fields for paging, video exposure and the reported position, which onPause logs.
 * Item events arrive as ReplyLimitInfo in onEventMainThread and fan out to tracking, login checks
 * and presenter calls.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.comment.CommentActions;
import com.dangdang.buy2.comment.CommentPresenter;
import com.dangdang.buy2.comment.CommentView;
import com.dangdang.buy2.comment.ReplyLimitInfo;
import com.dangdang.buy2.comment.adapter.CommentDetailsListAdapter;
import com.dangdang.buy2.comment.fragment.CommentReplyFragment;
import com.dangdang.buy2.comment.fragment.CommentVideoFragment;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.buy2.comment.view.CommentVideoView;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.widget.MessageMenuPopup;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.RequestBookComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 评论详情列表页面.
 */
@NBSInstrumented
public class CommentDetailsListActivity extends NormalActivity implements
        View.OnClickListener, CommentView {
    /**
     * Passed to each PatchProxy.proxy call below; whenever the returned result reports
     * isSupported, the method returns that result, or simply returns, without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView shareButton;
    private RecyclerView commentList;
    /**
     * Package-level so the scroll listener can read item counts, view types and models; it is
     * created in initAfterViews and read without a null check by adjustReportedPosition.
     */
    CommentDetailsListAdapter adapter;
    /* 评论数据操作接口 */
    CommentActions commentPresenter;
    /**
     * Kept after share builds it, so a later share call with a null model shows this earlier popup
     * again.
     */
    SharePopupWindow shareHelper;
    /* 请求图书评论实体 */
    RequestBookComment requestBookComment;
    /* 用于分享和编辑的评论 */
    CommentItemModel selectedComment;
    /* 图书评论列表 */
    private List<CommentItemModel> comments = new ArrayList<>();
    /* 是否正在加载 */
    boolean loading = false;
    /*是否需要微盟分享*/
    private boolean weimengShare = false;
    /* 是否为长评 */
    boolean isLongComment = false;
    /* 是否还有更多评论 */
    boolean hasMore = false;
    /* 是否向下滑动 */
    boolean scrollingDown = false;
    /* 上报可视的item位置 */
    int reportedPosition = -1;
    /* 评论列表页码 */
    int page = 1;
    /* 上次曝光的view的位置 */
    int lastExposedPosition = -1;
    /* 屏幕一半的宽度 */
    int halfScreenWidth = -1;
    /**
     * Both listeners are built with this activity and reach its package-level fields and helpers
     * directly; initAfterViews registers them on the list.
     */
    private RecyclerView.OnScrollListener scrollListener = new CommentDetailsListActivity$1(this);
    private RecyclerView.RecyclerListener recyclerListener = new CommentDetailsListActivity$2(this);

    /**
     * 找到静止后需要检查的条目位置.
     */
    int findCompletelyVisibleItem(LinearLayoutManager manager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{manager}, this, changeQuickRedirect, false, 3883, new Class[]{LinearLayoutManager.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Scrolling down with more than two rows on screen takes the row above the last (first 3,
        // last 6 gives 5); with one or two rows it takes the last.
        int firstVisible = manager.findFirstVisibleItemPosition();
        int lastVisible = manager.findLastVisibleItemPosition();
        if (scrollingDown) {
            if (lastVisible - firstVisible > 1) {
                return lastVisible - 1;
            }
            return lastVisible;
        }
        // When scrolling up or not moving, two rows on screen (for example 7 and 8) give 8;
        // otherwise the result is the first fully visible row, which may be
        // RecyclerView.NO_POSITION (-1).
        if (lastVisible - firstVisible == 1) {
            return lastVisible;
        }
        return manager.findFirstCompletelyVisibleItemPosition();
    }

    /**
     * 显示回复评论弹层.
     */
    void showReplyDialog(CommentItemModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 3894, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        CommentReplyFragment fragment = CommentReplyFragment.newInstance(model);
        fragment.setReplyListener(new CommentReplyAddCallback(this, model));
        fragment.show(getSupportFragmentManager(), "reply_comment");
    }

    /**
     * view顶部是否在可见范围的上半部分内.
     */
    boolean inHalfScreen(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3884, new Class[]{View.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // A null view counts as top 0 and so fails. Example: a screen width of 1080 gives
        // halfScreenWidth 540, so a top of 300 passes while a top of 0 or 600 does not. Before
        // initAfterViews, halfScreenWidth is -1 and no view passes.
        int top;
        if (view != null) {
            top = view.getTop();
        } else {
            top = 0;
        }
        return top > 0 && top <= halfScreenWidth;
    }

    /**
     * 记录需要上报的位置，跳过加载更多布局.
     */
    void adjustReportedPosition(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3896, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Type 4 is the same number showComments sets as the cached index of its trailing
        // load-more entry. Example: position 12 with view type 4 is reported as 11. Positions
        // outside the adapter range are stored unchanged, including -1, which onPause skips.
        reportedPosition = position;
        if (position >= 0 && position < adapter.getItemCount() && adapter.getItemViewType(position) == 4) {
            reportedPosition--;
        }
    }

    /**
     * 编辑评论的跳转链接.
     */
    String getEditCommentUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3892, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (selectedComment != null) {
            return new StringBuilder("bookcommentedit://product_id=").append(selectedComment.text).append("&main_product_id=")
                    .append(selectedComment.category).append(isLongComment ? "&longcommentid=" : "&commentid=").append(selectedComment.headline)
                    .append("&isShortOrLongPage=").append(isLongComment ? "1" : "0").toString();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before the PatchProxy check, and activityCreateEndIns runs on both exits,
        // so the start is always paired with an end.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 3872, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_comment_details_list);
        initAfterViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化视图并请求评论数据.
     */
    private void initAfterViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Used by inHalfScreen as the upper bound for a view's top.
        halfScreenWidth = StringUtils.getScreenWidth(mContext) / 2;
        shareButton = (ImageView) findViewById(R.id.share_btn);
        commentList = (RecyclerView) findViewById(R.id.comment_details_list_rv);
        // 关闭列表条目动画
        if (commentList.getItemAnimator() != null) {
            // With all four durations at zero, inserts, removals, moves and change updates, such
            // as the video row's notifyItemChanged, show at once without animation.
            commentList.getItemAnimator().setRemoveDuration(0L);
            commentList.getItemAnimator().setMoveDuration(0L);
            commentList.getItemAnimator().setChangeDuration(0L);
            commentList.getItemAnimator().setAddDuration(0L);
        }
        commentList.setRecyclerListener(recyclerListener);
        commentList.addOnScrollListener(scrollListener);
        shareButton.setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.more_btn).setOnClickListener(this);
        // This activity is passed as the CommentView, whose overridden callbacks below receive the
        // presenter's results.
        commentPresenter = new CommentPresenter(mContext, this);
        // The adapter is given the comments list itself; showComments edits that list in place and
        // then calls notifyDataSetChanged, so both must keep using the same instance.
        adapter = new CommentDetailsListAdapter(mContext, comments);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.comment_details_list_divider));
        commentList.addItemDecoration(decoration);
        commentList.setAdapter(adapter);
        Intent intent = getIntent();
        // Without an Intent nothing is requested and requestBookComment stays null, so
        // showToolbarMenu never opens a menu.
        if (intent != null) {
            String commentType = intent.getStringExtra("islong");
            // A missing or empty islong extra defaults to "0". Only the exact value "1" marks a
            // long comment, but any other value is still sent as the comment type.
            if (TextUtils.isEmpty(commentType)) {
                commentType = "0";
            }
            isLongComment = "1".equals(commentType);
            requestBookComment = new RequestBookComment();
            requestBookComment.setCommentType(commentType);
            requestBookComment.setOrderId(intent.getStringExtra("orderid"));
            requestBookComment.setProductId(intent.getStringExtra("pid"));
            requestBookComment.setShopId(intent.getStringExtra("shopid"));
            requestBookComment.setCustId(intent.getStringExtra("custid"));
            requestBookComment.setMainProductId(intent.getStringExtra("mpid"));
            requestBookComment.setProductCategory(intent.getStringExtra("cpath"));
            requestBookComment.setCommentId(intent.getStringExtra("commentid"));
            // The page is 1 and isLoadMore is false, so a non-empty answer replaces the whole
            // list.
            commentPresenter.fetchOrderComment(requestBookComment, page, false);
            commentPresenter.verifyComment(requestBookComment.getProductId());
        }
    }

    /**
     * 取消加载状态.
     */
    @Override
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing loading lets the scroll listener request the next page again.
        loading = false;
        dismissErrorLayout();
    }

    /**
     * 获取评论列表成功.
     */
    @Override
    public final void showComments(List<CommentItemModel> commentItemModels, boolean hasNextPage, boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{commentItemModels, hasNextPage ? (byte) 1 : (byte) 0, isLoadMore ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3875, new Class[]{List.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 请求的评论是否为空
        if (!ListUtils.isEmpty(commentItemModels)) {
            // 不是加载更多，为刷新或初次加载
            if (!isLoadMore) {
                // A first load or refresh restarts paging at 1, empties the list and picks
                // selectedComment from the new data.
                page = 1;
                // 清除所有缓存的评论列表数据
                comments.clear();
                selectHottest(commentItemModels);
            }
            // 移除上次添加在末尾的加载更多布局
            int size = ListUtils.size(comments);
            // The previous trailing load-more entry (cached index 4) is removed, so only one
            // remains at the end after appending.
            if (size > 0) {
                CommentItemModel lastSplitModel = comments.get(size - 1);
                if (lastSplitModel.getCachedIndex() == 4) {
                    comments.remove(lastSplitModel);
                }
            }
            // 保存所有已请求的属于该图书的评论列表
            comments.addAll(commentItemModels);
            // 如果是初次加载则需要在主评论后增加一个分割线布局
            if (!isLoadMore && commentItemModels.size() > 1) {
                // Only on a first load with at least two comments does a divider entry (cached
                // index 6) go to position 1, right after the first comment. Example: 5 comments
                // give 5 + divider + load-more = 7 entries.
                CommentItemModel splitLineModel = new CommentItemModel();
                splitLineModel.setCachedIndex(6);
                comments.add(1, splitLineModel);
            }
            // 在该列表的最后插入一个加载更多布局
            CommentItemModel model = new CommentItemModel();
            model.setCachedIndex(4);
            // The load-more entry's marked flag carries whether a next page exists.
            model.marked = hasNextPage;
            comments.add(model);
            adapter.notifyDataSetChanged();
            // page always points at the next page to request. Example: a first load with
            // hasNextPage gives page 2, which the scroll listener then fetches with isLoadMore
            // true.
            if (hasNextPage) {
                page++;
            }
        } else if (!isLoadMore) {
            // 无评论内容
            visibleErrorLayout();
        }
        // Updated even for an empty answer, so an empty load-more with hasNextPage false stops
        // further paging; an empty load-more leaves the list as it is and shows no error.
        hasMore = hasNextPage;
    }

    /**
     * 从列表中选出第一条符合条件的评论保存.
     */
    private void selectHottest(List<CommentItemModel> commentItemModels) {
        if (PatchProxy.proxy(new Object[]{commentItemModels}, this, changeQuickRedirect, false, 3888, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Takes the first model for which isTypeZero holds. If none does, selectedComment keeps
        // its earlier value, which may be null.
        Iterator<CommentItemModel> iterator = commentItemModels.iterator();
        while (iterator.hasNext()) {
            CommentItemModel model = iterator.next();
            if (model.isTypeZero()) {
                selectedComment = model;
                return;
            }
        }
    }

    /**
     * 获取评论列表失败.
     */
    @Override
    public final void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        visibleErrorLayout();
    }

    /**
     * 设置是否使用微盟分享.
     */
    @Override
    public final void onVerifyResult(boolean result) {
        if (PatchProxy.proxy(new Object[]{result ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3877, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored for the toolbar share button; the icon switches between the two share drawables.
        weimengShare = result;
        shareButton.setImageResource(result ? R.drawable.icon_weimeng_title_share : R.drawable.dd_danpin_share);
    }

    /**
     * 更新列表中某一项.
     *
     * @param updatedComment 评论实体
     */
    @Override
    public final void updateComment(CommentItemModel updatedComment) {
        if (PatchProxy.proxy(new Object[]{updatedComment}, this, changeQuickRedirect, false, 3878, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignored until initAfterViews has created the adapter.
        if (adapter != null) {
            adapter.refreshItem(updatedComment);
        }
    }

    /**
     * 页面暂停时上报浏览到的位置.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Logs only when a row position was recorded; -1, the initial value, means none was.
        if (reportedPosition >= 0) {
            trackEvent(6547, "position=" + reportedPosition);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Detaching and nulling the presenter makes later scroll and error-retry handlers skip
        // their presenter calls.
        if (commentPresenter != null) {
            commentPresenter.detach();
            commentPresenter = null;
        }
        if (commentList != null) {
            commentList.setAdapter(null);
            commentList = null;
        }
        // The cached video view is keyed by this prefix plus mContext's string form; it is
        // released and then its cache entry is removed.
        CommentVideoView commentVideoView = (CommentVideoView) ViewCache.getInstance().get("comment-details-video" + mContext);
        if (commentVideoView != null) {
            commentVideoView.release();
        }
        ViewCache.getInstance().remove("comment-details-video" + mContext);
        super.onDestroy();
    }

    /**
     * 错误页点击事件,重新加载.
     */
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        if (commentPresenter != null) {
            // Retries with the current page. Past page 1 this is a load-more, so the result is
            // appended; otherwise a non-empty result clears and replaces the list.
            commentPresenter.fetchOrderComment(requestBookComment, page, page > 1);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The NBS enter/exit calls and the Sensors click tracking run on both the redirected path
        // and the normal path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3882, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.share_btn:
                // 评论分享
                trackEvent(6304, "");
                share(selectedComment, weimengShare);
                break;
            case R.id.more_btn:
                // 更多操作菜单
                showToolbarMenu(v);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 在更多按钮下方显示操作菜单.
     */
    private void showToolbarMenu(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3891, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // selectedComment comes from selectHottest on a first load, and requestBookComment comes
        // from the Intent; without either one, no menu opens.
        if (selectedComment == null || requestBookComment == null) {
            return;
        }
        // The menu treats the comment as long if the screen was opened for a long comment or
        // isDisplayTypeOne holds for the selected one.
        boolean isLong = isLongComment || selectedComment.isDisplayTypeOne();
        MessageMenuPopup menuPopup = new MessageMenuPopup(mContext, requestBookComment.getCustId(), isLong);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Placed 100dp left of the display's right edge, just below the button. Example: a display
        // width of 1080 at density 3 gives x = 1080 - 300 = 780, and a button at window y 200 with
        // height 120 gives y = 320.
        menuPopup.showAtLocation(view, Gravity.NO_GRAVITY,
                StringUtils.getDisplayWidth(mContext) - DensityUtils.dp2px(mContext, 100.0F),
                location[1] + view.getHeight());
        menuPopup.setListener(new CommentDetailsNavigationCallback(this));
    }

    /**
     * item列表发来的事件消息.
     *
     * @param limitInfo 事件实体
     */
    public void onEventMainThread(ReplyLimitInfo limitInfo) {
        if (PatchProxy.proxy(new Object[]{limitInfo}, this, changeQuickRedirect, false, 3885, new Class[]{ReplyLimitInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Most types first log their own event id with the guide model's floor label. Types 6, 8
        // and 9 log nothing, and type 5 logs only after the login check passes.
        switch (limitInfo.getType()) {
            case 1:
                trackEvent(6985, getFloorLabel(limitInfo.getGuideModel()));
                // The event is already logged by this point; when the user is logged out,
                // ensureLoggedIn opens login and the like is skipped.
                if (ensureLoggedIn() && commentPresenter != null) {
                    commentPresenter.like(limitInfo.getGuideModel());
                }
                break;
            case 2:
                trackEvent(7702, getFloorLabel(limitInfo.getGuideModel()));
                openNewComment(limitInfo.getGuideModel());
                break;
            case 3:
                trackEvent(7703, getFloorLabel(limitInfo.getGuideModel()));
                if (ensureLoggedIn() && commentPresenter != null) {
                    commentPresenter.favorite(limitInfo.getGuideModel());
                }
                break;
            case 4:
                trackEvent(6304, getFloorLabel(limitInfo.getGuideModel()));
                share(limitInfo.getGuideModel(), false);
                break;
            case 5:
                if (ensureLoggedIn()) {
                    trackEvent(7705, getFloorLabel(limitInfo.getGuideModel()));
                    // CertificationChecker.check is handed a callback that holds this event.
                    CertificationChecker.check(this, new CommentDetailsNextActionCallback(this, limitInfo));
                }
                break;
            case 6:
                if (ensureLoggedIn()) {
                    UrlDispatcher.getInstance().resolveAction(mContext, "mycommunity://").execute();
                }
                break;
            case 7:
                trackEvent(7704, getFloorLabel(limitInfo.getGuideModel()));
                openNewComment(limitInfo.getGuideModel());
                break;
            case 8:
                // Here getCount is used as the list position to scroll to.
                commentList.scrollToPosition(limitInfo.getCount());
                break;
            case 9:
                showVideoView();
                break;
            default:
                break;
        }
    }

    /**
     * 显示视频弹层.
     */
    private void showVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3895, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommentVideoFragment fragment = CommentVideoFragment.newInstance();
        fragment.setDismissListener(new CommentVideoCallback(this));
        fragment.show(getSupportFragmentManager(), "comment_video");
    }

    /**
     * 埋点相关操作.
     */
    private void trackEvent(int pageId, String param) {
        if (PatchProxy.proxy(new Object[]{pageId, param}, this, changeQuickRedirect, false, 3886, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every event goes under the fixed id 1939; pageId varies per action, and param carries
        // extras such as a floor label or position=N.
        AppLogger.logEvent(mContext, 1939, pageId, "", "", 0, param);
    }

    /**
     * 确认已登录.
     *
     * @return 是否已登录
     */
    private boolean ensureLoggedIn() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3887, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // When the user is logged out, this opens the login route and returns false, so the caller
        // skips its action.
        if (!DataHelper.isUserLoggedIn(mContext)) {
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").execute();
            return false;
        }
        return true;
    }

    /**
     * 显示分享弹层.
     *
     * @param model   分享实体
     * @param canWeym 是否是微盟分享
     */
    private void share(CommentItemModel model, boolean canWeym) {
        if (PatchProxy.proxy(new Object[]{model, canWeym ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, 3889, new Class[]{CommentItemModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A new popup is built only for a non-null model; blank text fields become empty strings,
        // and model.text is passed as the product id.
        if (model != null) {
            ShareInfo shareInfo = ShareInfo.create(emptyIfBlank(model.itemSource), emptyIfBlank(model.note),
                    emptyIfBlank(model.itemShopName), emptyIfBlank(model.itemDate), getPageID());
            ShareBuilder shareBuilder = new ShareBuilder(shareInfo, mContext, new CommentDetailsShareUpdateCallback(this));
            ShareBuilder builder = shareBuilder.setWeimengShare(canWeym).setShareType("comment").setProductId(model.text);
            shareHelper = new SharePopupWindow(this, builder.build());
        }
        // With a null model, the previous popup, if any, is shown again and its click listener
        // receives the null model.
        if (shareHelper != null) {
            shareHelper.showAtView(getWindow().getDecorView());
            shareHelper.setOnShareClickListener(new CommentDetailsShareClickListener(this, model));
        }
    }

    private String emptyIfBlank(String text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3890, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns "" for any text StringUtils.isEmpty accepts; otherwise the text is returned
        // unchanged.
        if (StringUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }

    /**
     * 打开发表评论页面.
     *
     * @param item 传递过来的评论
     */
    private void openNewComment(CommentItemModel item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3893, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, NewCommentActivity.class);
        // The whole model goes to NewCommentActivity under the commentDetailsModel extra, so
        // CommentItemModel must be a type an Intent can carry.
        intent.putExtra("commentDetailsModel", item);
        startActivity(intent);
    }

    /**
     * 获取埋点的楼层参数.
     *
     * @param model 评论实体
     * @return 楼层参数
     */
    private static String getFloorLabel(CommentItemModel model) {
        if (model != null) {
            // Types 0, 1, 2, 3 and 5 have labels; any other type, such as 4, or a null model gives
            // an empty label.
            switch (model.type) {
                case 0:
                    return "floor=主评";
                case 1:
                    return "floor=其他评论";
                case 2:
                    return "floor=文章";
                case 3:
                    return "floor=书单";
                case 5:
                    return "floor=视频";
            }
        }
        return "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end calls wrap super so the instrumentation covers the superclass
        // callback.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
