/*
 * A ListView with a pull-to-refresh header and a footer that loads more rows on its own. Touch
 * events move refreshState through REFRESH_DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH and
 * REFRESHING. For each state, updateHeaderState redraws the header and slides it by changing its
 * top padding. onScroll records the first visible position, which onTouchEvent checks before a
 * pull may start. When scrolling stops with the footer as the last visible row, OnLoadMoreListener
 * fires and loadingMore blocks repeats until onLoadMoreComplete is called. refreshComplete
 * likewise hides the header after a refresh, and setFooterState chooses the footer text from the
 * size of the latest page.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 带自动加载、下拉刷新的ListView
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Passed to each PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns at once, with the proxy's result if it has one, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;

    private View headerView;
    private View footerView;

    private ImageView arrowImage; // 头部箭头
    private ProgressBar refreshProgress; // 头部刷新进度条
    private TextView tipText; // 头部"下拉刷新"等文字提示
    private TextView lastUpdateText; // 头部"上次更新时间"

    private TextView loadFullText; // 加载完全
    private TextView noDataText; // 没有数据
    private TextView moreText; // 更多加载
    private ProgressBar loadingProgress;

    private RotateAnimation rotateUpAnimation; // 显示箭头向上的动画
    private RotateAnimation rotateDownAnimation; // 显示箭头向下的动画

    /**
     * Measured once in init; a top padding of minus this height hides the header above the list,
     * and pull offsets are compared against it.
     */
    private int headerHeight; // 头部视图高度
    /**
     * Top padding from the layout, restored while refreshing so the header shows at its natural
     * size.
     */
    private int headerPaddingTop; // 头部视图距顶部间距

    /**
     * Starts at 0, that is REFRESH_DONE, with the header hidden.
     */
    private int refreshState; // 刷新状态
    private static final int REFRESH_DONE = 0; // 刷新完毕
    private static final int PULL_TO_REFRESH = 1; // 继续下拉可刷新
    private static final int RELEASE_TO_REFRESH = 2; // 松开可刷新
    private static final int REFRESHING = 3; // 正在刷新

    private boolean loadMoreEnabled = true; // 加载更多是否开启
    /**
     * Set only by setFooterState; while true, reaching the footer starts no load.
     */
    private boolean footerFull; // 是否已全部加载
    /**
     * Set true when a load-more fires and cleared only by onLoadMoreComplete.
     */
    private boolean loadingMore; // 是否正在加载更多
    /**
     * Compared with the size of each loaded page in setFooterState: a full page of 10 means more
     * may follow.
     */
    private int footerThreshold = 10; // 每页数量，少于该数量时底部会显示"加载完全"

    /**
     * Kept up to date by onScroll; a pull may only start when this is 0, that is when the header
     * row is first.
     */
    private int firstVisibleItem; // 第一个可见条目位置
    /**
     * Y position at ACTION_DOWN; every MOVE offset is measured from it.
     */
    private int touchStartY; // 首次触碰位置
    private boolean pulling; // 是否正在下拉
    /**
     * Last value from onScrollStateChanged; RELEASE_TO_REFRESH is only reached while this is
     * SCROLL_STATE_TOUCH_SCROLL.
     */
    private int scrollState; // 滚动状态

    private OnRefreshListener refreshListener; // 下拉刷新回调
    private OnLoadMoreListener loadMoreListener; // 加载更多回调

    public AutoListView(Context context) {
        super(context);
        init(context);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public final void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Registering a listener turns loading more back on.
        loadMoreEnabled = true;
        loadMoreListener = listener;
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 20604, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        // 箭头向上动画
        rotateUpAnimation = new RotateAnimation(0, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        // Both rotations take 100 ms and keep their end angle, so the arrow stays turned until the
        // next clearAnimation.
        rotateUpAnimation.setDuration(100);
        rotateUpAnimation.setFillAfter(true);

        // 箭头向下动画
        rotateDownAnimation = new RotateAnimation(-180f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(100);
        rotateDownAnimation.setFillAfter(true);

        inflater = LayoutInflater.from(context);

        footerView = inflater.inflate(R.layout.listview_footer, null);

        loadFullText = (TextView) footerView.findViewById(R.id.loadFull);
        noDataText = (TextView) footerView.findViewById(R.id.noData);
        moreText = (TextView) footerView.findViewById(R.id.more);
        loadingProgress = (ProgressBar) footerView.findViewById(R.id.loading);

        headerView = inflater.inflate(R.layout.pull_to_refresh_header, null);
        arrowImage = (ImageView) headerView.findViewById(R.id.arrow);
        tipText = (TextView) headerView.findViewById(R.id.tip);
        lastUpdateText = (TextView) headerView.findViewById(R.id.lastUpdate);
        refreshProgress = (ProgressBar) headerView.findViewById(R.id.refreshing);

        headerPaddingTop = headerView.getPaddingTop();
        // The header is not attached yet, so it is measured by hand to learn its height before any
        // layout pass.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();

        // The header starts hidden: a padding of minus its height pushes all of it above the top
        // edge.
        setHeaderTopPadding(-headerHeight);

        addHeaderView(headerView);
        addFooterView(footerView);

        // The list listens to its own scrolling to keep firstVisibleItem and scrollState current.
        setOnScrollListener(this);
    }

    public final void refreshComplete(String lastRefreshTime) {
        if (PatchProxy.proxy(new Object[]{lastRefreshTime}, this, changeQuickRedirect, false, 20607, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Shows the current time as the last refresh time; switching to REFRESH_DONE then hides
        // the header again.
        lastUpdateText.setText("上次刷新时间" + getCurrentTime());
        refreshState = REFRESH_DONE;
        updateHeaderState();
    }

    public final void onLoadMoreComplete() {
        // Call this when a load-more finishes; until then onScrollStateChanged starts no further
        // load.
        loadingMore = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Saved for onTouchEvent, which arms a pull only when position 0, the header, is first.
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, scrollState}, this, changeQuickRedirect, false, 20609, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Stored before the load-more checks so onTouchEvent can tell whether the finger is
        // dragging the list.
        this.scrollState = scrollState;
        if (PatchProxy.proxy(new Object[]{view, scrollState}, this, changeQuickRedirect, false, 20610, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported || !loadMoreEnabled)
            return;
        // Any exception from the position checks or the listener is swallowed, leaving loadingMore
        // as it was.
        try {
            // Loads more only when scrolling has stopped, no load is running, the footer is the
            // last visible row and not all data is loaded.
            if (scrollState == SCROLL_STATE_IDLE && !loadingMore
                    && view.getLastVisiblePosition() == view.getPositionForView(footerView) && !footerFull) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20606, new Class[0], Void.TYPE).isSupported && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
                // Set even with no listener, so the footer cannot trigger again until
                // onLoadMoreComplete.
                loadingMore = true;
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20611, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull is armed only when the header row is the first visible item; otherwise
                // MOVE events leave the header alone.
                if (firstVisibleItem == 0) {
                    pulling = true;
                    touchStartY = (int) event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release short of the threshold snaps the header back; a release past it starts
                // refreshing and calls the listener.
                if (refreshState == PULL_TO_REFRESH) {
                    refreshState = REFRESH_DONE;
                    updateHeaderState();
                } else if (refreshState == RELEASE_TO_REFRESH) {
                    refreshState = REFRESHING;
                    updateHeaderState();
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20605, new Class[0], Void.TYPE).isSupported && refreshListener != null) {
                        refreshListener.onRefresh();
                    }

                }
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20612, new Class[]{MotionEvent.class}, Void.TYPE).isSupported && pulling) {
                    int y = (int) event.getY();
                    // Example: with an 80 px header and the finger 130 px below its start, offset
                    // is 130 and padding 50; since 130 > 100, a touch-scroll enters
                    // RELEASE_TO_REFRESH.
                    int offset = y - touchStartY;
                    int headPaddingTop = offset - headerHeight;
                    switch (refreshState) {
                        case REFRESH_DONE: // 刷新完毕
                            // The first downward MOVE only changes the state; the padding follows
                            // the finger from the next MOVE.
                            if (offset > 0) {
                                refreshState = PULL_TO_REFRESH;
                                updateHeaderState();
                            }
                            break;
                        case PULL_TO_REFRESH: // 下拉刷新状态
                            setHeaderTopPadding(headPaddingTop);
                            if (scrollState == SCROLL_STATE_TOUCH_SCROLL && offset > headerHeight + 20) {
                                refreshState = RELEASE_TO_REFRESH;
                                updateHeaderState();
                            }
                            break;
                        case RELEASE_TO_REFRESH: // 放开刷新状态
                            setHeaderTopPadding(headPaddingTop);
                            // An offset of exactly headerHeight + 20 keeps RELEASE_TO_REFRESH;
                            // moving back to or above the start point hides the header.
                            if (offset > 0 && offset < headerHeight + 20) {
                                refreshState = PULL_TO_REFRESH;
                                updateHeaderState();
                            } else if (offset <= 0) {
                                refreshState = REFRESH_DONE;
                                updateHeaderState();
                            }
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so the list still scrolls as usual.
        return super.onTouchEvent(event);
    }

    private void setHeaderTopPadding(int top) {
        if (PatchProxy.proxy(new Object[]{top}, this, changeQuickRedirect, false, 20613, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Only the top padding changes; the other three sides keep their current values.
        headerView.setPadding(headerView.getPaddingLeft(), top, headerView.getPaddingRight(), headerView.getPaddingBottom());
        headerView.invalidate();
    }

    /**
     * 更新脚部状态
     *
     * @param count
     */
    public final void setFooterState(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 20614, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // count is the size of the page just loaded. With footerThreshold 10: 0 shows "no data", 4
        // shows "all loaded", and 10 shows the loading row and allows another load. A negative
        // count, or one above 10, changes nothing.
        if (count == 0) {
            footerFull = true;
            loadFullText.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
            moreText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        } else if (count > 0 && count < footerThreshold) {
            footerFull = true;
            loadFullText.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
            moreText.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
        } else if (count == footerThreshold) {
            footerFull = false;
            loadFullText.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.VISIBLE);
            moreText.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏脚部
     */
    public final void hideFooterViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20615, new Class[0], Void.TYPE).isSupported)
            return;
        // All four footer children are hidden but footerFull stays as it was, so load-more can
        // still fire on the empty footer row.
        loadFullText.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        moreText.setVisibility(View.GONE);
        noDataText.setVisibility(View.GONE);
    }

    /**
     * 更新头部状态
     */
    private void updateHeaderState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20616, new Class[0], Void.TYPE).isSupported)
            return;
        switch (refreshState) {
            // REFRESH_DONE hides the header and puts back the arrow image.
            case REFRESH_DONE:
                setHeaderTopPadding(-headerHeight);
                tipText.setText("下拉可以刷新");
                refreshProgress.setVisibility(View.GONE);
                arrowImage.clearAnimation();
                arrowImage.setImageResource(R.drawable.pull_to_refresh_arrow);
                break;
            case PULL_TO_REFRESH:
                arrowImage.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.VISIBLE);
                lastUpdateText.setVisibility(View.VISIBLE);
                refreshProgress.setVisibility(View.GONE);
                tipText.setText("下拉可以刷新");
                arrowImage.clearAnimation();
                // The arrow turns back down from -180 degrees here; RELEASE_TO_REFRESH turns it up
                // instead.
                arrowImage.setAnimation(rotateDownAnimation);
                break;
            case RELEASE_TO_REFRESH:
                arrowImage.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.VISIBLE);
                lastUpdateText.setVisibility(View.VISIBLE);
                refreshProgress.setVisibility(View.GONE);
                tipText.setText("下拉可以刷新");
                tipText.setText("松开可以刷新");
                arrowImage.clearAnimation();
                arrowImage.setAnimation(rotateUpAnimation);
                break;
            case REFRESHING:
                // REFRESHING pins the header at its layout padding and shows only the progress
                // bar.
                setHeaderTopPadding(headerPaddingTop);
                refreshProgress.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                lastUpdateText.setVisibility(View.GONE);
                break;
        }
    }

    private void measureView(View child) {
        if (PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 20617, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        ViewGroup.LayoutParams p = child.getLayoutParams();
        // A view inflated with a null parent may have no layout params, so full width and wrap
        // height are assumed.
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width comes from the params with a parent size of zero. Height is exact only for a fixed
        // positive value; otherwise it is left open so wrap_content gets its full height.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    private static String formatDate(String format) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{format}, null, changeQuickRedirect, true, 20618, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        Date date = new Date();
        // Formats the current time with the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(date);
    }

    public static String getCurrentTime() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20619, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // The pattern puts two spaces between the date and the time.
        return formatDate("yyyy-MM-dd  HH:mm:ss");
    }

    // 刷新监听器
    public interface OnRefreshListener {
        void onRefresh();
    }

    // 加载更多监听器
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
