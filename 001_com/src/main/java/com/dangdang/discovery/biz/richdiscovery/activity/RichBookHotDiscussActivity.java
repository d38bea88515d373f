/*
 * Shows a paged list of hot-discussion items in a RecyclerView beneath a header image that slides
 * up while the title bar fades in as the list scrolls. onCreate wires the views, adapter and
 * listeners, then requests page 1. getData sends each request, and its callback hands successful
 * results to setListData, which builds or extends the adapter list and then appends either a
 * load-more row or a footer model. When the list comes to rest on its final row, checkAndLoadMore
 * asks for the next page, but only if no request is in flight and the latest page info reports
 * more pages. The fields currentPage, isLoading and lastModel carry state between these steps.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.factory.BookHotDiscussFactory;
import com.dangdang.discovery.biz.richdiscovery.model.DetailHotDiscussItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook.PageInfoModel;
import com.dangdang.discovery.biz.richdiscovery.operate.BookHotDiscussOperate;
import com.dangdang.request.ApiRequest2;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter gets its item factory and model binder from one BookHotDiscussFactory instance, so
 * rows are built and bound by the same object.
 */
@NBSInstrumented
public class RichBookHotDiscussActivity extends NormalActivity {
    ImageView imageBg;
    LinearLayout lyTitleContent;
    private EasyTextView etvBack;
    private RecyclerView recyclerView;
    DDCommonAdapter mAdapter;
    private PageInfoModel currentPage;
    int bgScrollRange = -1;    // 背景图可滚动的距离，-1表示尚未计算
    int imageBgHeight;
    /**
     * Set just before a request is sent and cleared in its callback, so scroll events during a
     * request cannot start a second one.
     */
    boolean isLoading;
    private ImageView ivWriteComment;
    /**
     * The item that currently carries isModelLast from the most recent page, kept so its flag can
     * be cleared when a later page is appended.
     */
    private DetailHotDiscussItemModel lastModel;
    public NBSTraceUnit _nbs_trace;


    @Override
    public void onCreate(Bundle savedInstanceState){
        NBSTraceEngine.startTracing(getClass().getName());
        // When a hot patch is registered for this method, the proxy reports it as supported and
        // the original body is skipped; most methods below begin with the same guard under their
        // own id.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31526, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_hot_discuss);
        StatusBarUtils2.setDefaultStatusBarTransparent(this);
        setPageId(2123);
        etvBack = (EasyTextView) findViewById(R.id.etv_back);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        lyTitleContent = (LinearLayout) findViewById(R.id.ly_title_content);
        imageBg = (ImageView) findViewById(R.id.iv_bg);
        ivWriteComment = (ImageView) findViewById(R.id.iv_write_comment);
        mAdapter = new DDCommonAdapter(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BookHotDiscussFactory factory = new BookHotDiscussFactory();
        mAdapter.addFactory(factory);
        mAdapter.setModelBinder(factory);
        // Header image height in pixels; together with the title bar's height it gives the
        // distance the image may slide.
        imageBgHeight = DensityUtils.dip2px(this, 198);

        // 返回键点击事件
        etvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31534, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                finish();

                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 写留言点击事件
        ivWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31535, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                UrlDispatcher.getInstance().resolveAction(mContext, "bookcommentwritten://").execute();

                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 31536, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 空闲状态
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Only reacts once the list is at rest with the last adapter position
                        // visible; while more pages exist, that position is the load-more row.
                        int lastPosition = layoutManager.findLastVisibleItemPosition();
                        if (lastPosition == mAdapter.getItemCount() - 1) {
                            checkAndLoadMore();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 31537, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (bgScrollRange == -1) {    // 首次滚动时计算背景的滚动范围
                    // The title bar is only measured after the first layout pass, so the range is
                    // computed on the first scroll event rather than in onCreate. For example, a
                    // 594px image with a 264px title bar gives 330.
                    bgScrollRange = imageBgHeight - lyTitleContent.getMeasuredHeight();
                }

                // 滚动距离未超出背景范围时，背景图随列表上移，标题栏背景逐渐变为不透明
                int offset = recyclerView.computeVerticalScrollOffset();
                if (offset < bgScrollRange) {
                    imageBg.setTranslationY(-offset);
                    // Opacity grows linearly with offset: with a range of 330 and an offset of
                    // 165, alpha is (int)(0.5 * 255) = 127 and the image is shifted up by 165px.
                    int alpha = (int) (((float) offset / (float) bgScrollRange) * 255.0f);
                    lyTitleContent.getBackground().setAlpha(alpha);
                    AppLogger.info("RichBookHotActivity", "alpha=" + alpha);
                } else {
                    // Past the range the image keeps its last translation and the title bar stays
                    // fully opaque.
                    lyTitleContent.getBackground().setAlpha(255);

                }
            }
        });
        // The first request also asks for the focus list, which only page 1 uses.
        getData(1);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    final void checkAndLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both checks matter: hasNextPage is false until the first page has arrived, and isLoading
        // blocks duplicate requests for the same page.
        if (!isLoading && hasNextPage()) {
            getData(currentPage.getPageIndex() + 1);
        }
    }

    private boolean hasNextPage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31528, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A zero last-page flag means more pages remain; with no page info yet there is nothing to
        // page from.
        return currentPage != null && currentPage.getIsLastPage() == 0;
    }

    public void getData(final int pageIndex) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageIndex)}, this, changeQuickRedirect, false, 31529, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", "10");
        // Focus items are requested only with the first page, matching setListData, which merges
        // them only when pageIndex is 1.
        params.put("getFocus", pageIndex == 1 ? "1" : "0");
        final BookHotDiscussOperate operate = new BookHotDiscussOperate(this, params);
        operate.setShowLoading(true);
        operate.setShowToast(false);
        isLoading = true;
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31538, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Cleared before the finishing check, so the flag resets even when the activity is
                // closing.
                isLoading = false;
                if (isFinishing()) {
                    return;
                }
                if (operate.checkResponse()) {
                    setListData(pageIndex, operate);
                } else {
                    // Only a failed first page shows the error layout. A failed later page leaves
                    // currentPage and the load-more row unchanged, so the next stop at the bottom
                    // requests the same page again.
                    if (pageIndex == 1) {
                        visibleErrorLayout();
                    }
                }
            }
        });
    }

    public void setListData(int pageIndex, BookHotDiscussOperate operate) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageIndex), operate}, this, changeQuickRedirect, false, 31530, new Class[]{Integer.TYPE, BookHotDiscussOperate.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaced on every successful page; hasNextPage below reads this new value to choose
        // between the load-more row and the footer.
        currentPage = operate.pageInfoModel;
        // Removed before insertIndex is computed, so that index points at the last real item
        // rather than at the load-more row.
        mAdapter.removeLoadMore();
        List<DetailHotDiscussItemModel> data;
        if (pageIndex == 1) {
            data = combinedData(operate.focusList, operate.moreList);
            mAdapter.setData(data);
        } else {
            data = operate.moreList;
            // With 12 items left after removing the load-more row, insertIndex is 11 and the new
            // items land at 12 onward. The old last item is rebound because setMoreModelLast below
            // clears its isModelLast flag. With 0 or 1 item the index is not above 0, so no notify
            // is sent.
            int insertIndex = mAdapter.getItemCount() - 1;
            mAdapter.addAll(data);
            if (insertIndex > 0) {
                mAdapter.notifyItemChanged(insertIndex);
            }
        }

        // Runs after the list is filled, so the flag moves from the previous page's last item to
        // this page's last item.
        setMoreModelLast(data);

        if (hasNextPage()) {
            mAdapter.showLoadMore(new Object());
        } else {    // 最后一页
            /**
             * 数据model中添加activity的footer
             */
            DetailHotDiscussItemModel itemModel = new DetailHotDiscussItemModel();
            // floorType 2 marks the footer, while combinedData uses floorType 1 for section
            // headers. The footer is appended only once the page info reports the last page.
            itemModel.floorType = 2;
            mAdapter.add(itemModel);
        }
    }

    private void setMoreModelLast(List<DetailHotDiscussItemModel> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 31531, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // On an empty page the previous last item keeps its flag.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        if (lastModel != null) {
            lastModel.isModelLast = false;
        }
        lastModel = data.get(data.size() - 1);
        lastModel.isModelLast = true;
    }

    /**
     * Builds the first page as optional sections, each led by a header model. With 2 focus items
     * and 3 more items the result is [focus header, f1, f2, more header, m1, m2, m3], with f1 and
     * m1 marked first and f2 marked last. When both lists are empty the result is an empty list.
     */
    public List combinedData(List<DetailHotDiscussItemModel> focusList, List<DetailHotDiscussItemModel> moreList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{focusList, moreList}, this, changeQuickRedirect, false, 31532, new Class[]{List.class, List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList<DetailHotDiscussItemModel> data = new ArrayList<DetailHotDiscussItemModel>();
        if (!ListUtils.isEmpty(focusList)) {
            DetailHotDiscussItemModel attentionHeaderModel = new DetailHotDiscussItemModel();
            attentionHeaderModel.floorType = 1;
            attentionHeaderModel.isAttention = true;
            data.add(attentionHeaderModel);
            data.addAll(focusList);
            // The flags are set on the same objects that were just added to data, so the merged
            // list sees them.
            focusList.get(0).isModelFirst = true;
            focusList.get(focusList.size() - 1).isModelLast = true;
        }
        if (!ListUtils.isEmpty(moreList)) {
            DetailHotDiscussItemModel commentHeaderMode = new DetailHotDiscussItemModel();
            commentHeaderMode.floorType = 1;
            commentHeaderMode.isAttention = false;
            data.add(commentHeaderMode);
            data.addAll(moreList);
            // Only the first more item is flagged here; the last one is flagged by
            // setMoreModelLast after this returns.
            moreList.get(0).isModelFirst = true;
        }
        return data;
    }

    /**
     * Retrying from the error layout reloads page 1 from scratch, and setData then replaces
     * whatever the adapter held.
     */
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getData(1);
    }

    /**
     * Static redirect field that every PatchProxy.proxy call in this class passes in to decide
     * whether a patch replaces the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reports the key press to the tracing instrumentation, then leaves handling to the base
     * class.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i,getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * onStart and onStop report to the application state monitor before delegating to the base
     * class; the other lifecycle overrides wrap their super calls with begin and end tracing
     * marks.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
