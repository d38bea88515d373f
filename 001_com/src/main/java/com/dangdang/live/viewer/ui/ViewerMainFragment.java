/*
 * Shows the viewer home list as a paged RecyclerView inside a pull-to-refresh frame. initViews
 * wires the back button, the list, the refresh header and handler, the error layout and the
 * back-to-top button, then requests the first page. loadData sets loading and requests page
 * pageIndex asynchronously, handing the reply to ViewerMainDataCallback. resetPageState sets
 * pageIndex back to 0, and updateFooterByPagination clears the loading flag. The package-private
 * fields are read and changed by the scroll listener and the helper classes built here.
 */
package com.dangdang.live.viewer.ui;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.live.R;
import com.dangdang.live.adapter.ViewerListAdapter;
import com.dangdang.live.fragment.BaseFragment;
import com.dangdang.live.model.ViewerBaseEntity;
import com.dangdang.live.request.ViewerHomeListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ViewerMainFragment extends BaseFragment {

    public static ChangeQuickRedirect patchRedirect;
    RecyclerView recyclerView;
    ViewerListAdapter listAdapter;
    View errorLayout;
    PtrFrameLayout refreshFrame;
    View toTopButton;
    /**
     * scrollDistance is the summed vertical scroll in pixels from the scroll listener; next pages
     * load only while pageIndex is below totalPages.
     */
    int scrollDistance = 0, pageIndex = 0, totalPages;
    /**
     * Set by loadData and cleared by updateFooterByPagination; while it is true, the scroll
     * listener starts no further page load.
     */
    boolean loading = false;

    /**
     * Must be set before initViews runs, since initViews hands the current value to the back
     * button.
     */
    private View.OnClickListener backClickListener;

    public final void setBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_viewer_main;
    }

    @Override
    public final void initViews() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35866, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rootView.findViewById(R.id.normal_title_back).setOnClickListener(backClickListener);
        refreshFrame = rootView.findViewById(R.id.refresh_frame);
        initList();

        // The header is both the visible refresh view and a UI handler, so it is set as the header
        // and also registered as a handler.
        DDDefaultPtrHeader header = new DDDefaultPtrHeader(getActivity().getApplicationContext());
        refreshFrame.setHeaderView(header);
        refreshFrame.addPtrUIHandler(header);
        refreshFrame.setPtrHandler(ptrHandler);

        errorLayout = rootView.findViewById(R.id.error_layout);
        errorLayout.setOnClickListener(new ViewerMainActionClick(this));
        toTopButton = rootView.findViewById(R.id.btn_to_top);
        toTopButton.setOnClickListener(new ViewerMainScrollTopClick(this));
        //开始拉数据
        loadData();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35867, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new ViewerListAdapter(getContext(), new ViewerItemTypeProvider());
        listAdapter.setOnItemClickListener(new ViewerMainItemClick(this));
        recyclerView.setAdapter(listAdapter);

        // Screen metrics are read once here; the scroll listener compares scrollDistance with
        // their heightPixels.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Inflated once and reused; the scroll listener adds it before each next-page load.
        final View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_viewer_load_more, null);
        recyclerView.addOnScrollListener(new ViewerMainFragment$4(this, footerView, displayMetrics));
    }

    /**
     * Field initializers run before initViews, so ptrHandler is ready when the refresh frame
     * receives it.
     */
    private PtrHandler ptrHandler = new ViewerMainPullRefreshHandler(this);

    /**
     * Last visible adapter position, updated by the scroll listener on each scroll state change.
     */
    int lastVisiblePosition = 0;

    final void loadData() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35868, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // loading is raised before the request starts, so a second stop at the list end cannot
        // start a duplicate load.
        loading = true;
        // pageIndex is sent as it stands; this method does not advance it.
        ViewerHomeListRequest request = new ViewerHomeListRequest(getContext(), pageIndex);
        request.setShowToast(false);
        request.requestAsync(new ViewerMainDataCallback(this));
    }

    /**
     * A pull to refresh starts again from the first page.
     */
    final void resetPageState() {
        pageIndex = 0;
    }

    /**
     * A page has arrived: the scroll listener may load the next one while pageIndex is below
     * totalPages.
     */
    final void updateFooterByPagination() {
        loading = false;
    }

    /**
     * Chooses one of three row layouts from each item's own entity type.
     */
    final class ViewerItemTypeProvider implements org.byteam.superadapter.IMulItemViewType {

        public static ChangeQuickRedirect patchRedirect;

        ViewerItemTypeProvider() {
        }

        @Override
        public final int getViewTypeCount() {
            return 3;
        }

        @Override
        public final int getItemViewType(int position, Object item) {
            ViewerBaseEntity entity = (ViewerBaseEntity) item;
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), entity}, this, patchRedirect, false, 35878, new Class[]{Integer.TYPE, ViewerBaseEntity.class}, Integer.TYPE);
            if(proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            // A null item gets type 0.
            if(entity != null) {
                return entity.getEntityType();
            }
            return 0;
        }

        @Override
        public final int getLayoutId(int viewType) {
            // Type 2 uses the banner layout and 1 the recommend layout; 0 and any unknown type use
            // the video layout.
            switch (viewType) {
                case 2:
                    return R.layout.item_banner_viewer_list;
                case 0:
                    return R.layout.item_video_viewer_list;
                case 1:
                    return R.layout.item_recommend_viewer_list;
                default:
                    return R.layout.item_video_viewer_list;
            }
        }
    }
}
