/*
 * Shows the book-comment action floor: a horizontal list of action cards plus a "more" control
 * that opens the floor's list URL. The constructor builds the list once, with a horizontally
 * scrolling layout manager and a DDCommonAdapter. The adapter's single factory inflates a
 * BookActionVH for whatever view type it is asked for. A scroll listener switches the
 * RichConflictRecyclerView's intercept flag off at the list edges. onBind only swaps the adapter
 * data and rebinds the "more" click, so the layout manager, factory and listener are reused across
 * binds.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.widget.CanScrollLayoutManager;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBookCommentActionFloorModel;
import com.dangdang.discovery.biz.richdiscovery.widget.RichConflictRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookCommentActionEnterVH extends DDCommonVH<RichBookCommentActionFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by the scroll listener to get the item count for the right-edge check.
     */
    DDCommonAdapter adapter;
    private EasyTextView etvMore;
    RichConflictRecyclerView rvAction;

    public BookCommentActionEnterVH(Context context, View view) {
        super(context, view);
        this.etvMore = (EasyTextView) view.findViewById(R.id.etv_more);
        this.rvAction = (RichConflictRecyclerView) view.findViewById(R.id.rv_action);
        // The cast in onScrolled needs this manager to be a LinearLayoutManager; a manager of
        // another type would make that cast throw ClassCastException.
        CanScrollLayoutManager canScrollLayoutManager = new CanScrollLayoutManager(context);
        canScrollLayoutManager.setHorizontalScrollEnabled(true);
        canScrollLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        this.rvAction.setLayoutManager(canScrollLayoutManager);
        this.adapter = new DDCommonAdapter(context);
        this.adapter.addFactory(new VHFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
                // If a patch supports create, the holder it returns replaces the one built below.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 33086, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
                if (result.isSupported) {
                    return (DDCommonVH) result.result;
                }
                // The view type i is ignored. Inflating with attachToRoot false gives the view the
                // parent's layout params and leaves attaching it to the RecyclerView.
                return new BookActionVH(context, LayoutInflater.from(context).inflate(R.layout.item_book_enter_action, viewGroup, false));
            }
        });
        this.rvAction.setAdapter(this.adapter);
        this.rvAction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
                if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, 33087, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    // Scroll-state changes are only passed to the superclass; the intercept flag
                    // is decided in onScrolled from the direction of dx.
                    super.onScrollStateChanged(recyclerView, i);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 33088, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Both positions are adapter positions, so they can be compared with
                    // getItemCount() - 1 below.
                    int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // setSetIntercept(false) is called when there is no horizontal movement, when
                    // moving left with item 0 first visible, or when moving right with the last
                    // item visible. Otherwise it is set to true. Example: with 5 items, dx > 0 and
                    // last visible 4 gives false. On an empty list, -1 == 0 - 1 also gives false.
                    if (dx == 0 || ((dx < 0 && findFirstVisibleItemPosition == 0) || (dx > 0 && findLastVisibleItemPosition == BookCommentActionEnterVH.this.adapter.getItemCount() - 1))) {
                        BookCommentActionEnterVH.this.rvAction.setSetIntercept(false);
                    } else {
                        BookCommentActionEnterVH.this.rvAction.setSetIntercept(true);
                    }
                }
            }
        });
    }

    @Override
    public void onBind(int i, final RichBookCommentActionFloorModel richBookCommentActionFloorModel) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), richBookCommentActionFloorModel}, this, changeQuickRedirect, false, 33085, new Class[]{Integer.TYPE, RichBookCommentActionFloorModel.class}, Void.TYPE).isSupported) {
            // Replaces the whole list on each bind with the model's action list, so cards from a
            // previous floor model are not kept.
            this.adapter.setData(richBookCommentActionFloorModel.getActionList());
            // Rebound on each bind so the click captures the current model's list URL.
            this.etvMore.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33089, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The "-title" label separates clicks on the "more" control from card
                        // clicks, which carry a one-based index.
                        UrlDispatcher.getInstance().resolveAction(BookCommentActionEnterVH.this.context, richBookCommentActionFloorModel.getActionListUrl()).setTrackInfo("floor=书评活动-title").navigate();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
