/*
 * Shows superman entries as a paged vertical list, with an empty-state view, and lets each entry
 * be deleted. loadData fetches the first page through the operate field. loadMore reuses that same
 * operate for later pages when scrolling stops near the end, and isLoading keeps a second page
 * request from starting. The adapter calls onDeleteItem, which sends one of two delete requests
 * depending on model.isShop and removes the row locally once the response checks out. updateView
 * switches the adapter's edit mode and clears any row held in delete state.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.discovery.biz.richdiscovery.request.CancelCollectRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.SupermanAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.RichSupermanModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDeleteSupermanOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetSupermanOperate;
import com.dangdang.request.ApiRequest2;

import java.util.ArrayList;
import java.util.List;

public class RichSuperManFragment extends RichCollectionBaseFragment implements SupermanAdapter.SuperManCallback{

    /**
     * The arguments Bundle is set but left empty, since nothing here reads it.
     */
    public static RichSuperManFragment newInstance() {
        RichSuperManFragment mFragment = new RichSuperManFragment();
        Bundle args = new Bundle();
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Holds only the first page's list; later pages go straight into the adapter.
     */
    List<RichSupermanModel> dataList;
    SupermanAdapter mAdapter;
    /**
     * Shared paging request: loadMore returns at once while this is still null, so loadData must
     * run first.
     */
    RichGetSupermanOperate operate;
    /**
     * Set before a next-page request and cleared in its callback once checkResponse passes.
     */
    boolean isLoading;

    @Override
    public void initData() {

    }

    @Override
    public void updateView(boolean isEdit) {
        // Resetting mCurrentDeleteItem to -1 and the view to null means no row stays open for
        // deletion when edit mode toggles, and a full refresh redraws every row in the new mode.
        super.updateView(isEdit);
        if(mAdapter != null){
            mAdapter.mCurrentDeleteItem = -1;
            mAdapter.mCurrentDeleteItemView = null;
            mAdapter.setIsEditing(isEdit);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(View root) {
        llEmptyLayout = (LinearLayout) root.findViewById(R.id.empty_layout);
        mSupermanRecycler = (RecyclerView) root.findViewById(R.id.recycler_view_superman);
        // With no item animator, removals and range changes redraw without animation.
        mSupermanRecycler.setItemAnimator(null);
        mAdapter = new SupermanAdapter(mRefActivity.get(),new ArrayList<RichSupermanModel>());
        mAdapter.setCallback(this);
        // 设置 LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRefActivity.get());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSupermanRecycler.setLayoutManager(linearLayoutManager);
        mSupermanRecycler.setAdapter(mAdapter);
        mSupermanRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    int lastPosition = ((LinearLayoutManager)mSupermanRecycler.getLayoutManager()).findLastVisibleItemPosition();
                    // Loads the next page when scrolling stops within two items of the end: with
                    // 10 items and last visible index 8, 8 + 2 >= 10 triggers it.
                    if(lastPosition + 2 >= mAdapter.getItemCount() && !isLoading){
                        loadMore();
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Fixed string arguments "1" and "10" start the paging that loadMore continues on this
        // same object.
        operate = new RichGetSupermanOperate(mRefActivity.get(),"1","10");
        operate.setShowLoading(true);
        operate.setShowToast(true);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (!checkActivity()){
                    return;
                }
                if(operate.checkResponse()){
                    // An empty first page hides the list and shows the empty layout, leaving the
                    // adapter's list untouched.
                    if(operate.getDataList().size() == 0){
                        mSupermanRecycler.setVisibility(View.GONE);
                        llEmptyLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    dataList = operate.getDataList();
                    mAdapter.addDataList(dataList);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rich_superman;
    }

    RecyclerView mSupermanRecycler;
    LinearLayout llEmptyLayout;

    final void loadMore() {
        // No request is made before loadData has created operate or after isLastPage reports true.
        if(operate == null || operate.isLastPage()){
            return;
        }
        isLoading = true;
        // Marks the shared operate as fetching a following page instead of repeating the first
        // one.
        operate.setLoadMore(true);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (!checkActivity()){
                    return;
                }
                if(operate.checkResponse()){
                    mAdapter.addDataList(operate.getDataList());
                    isLoading = false;
                }
            }
        });
    }

    private void deleteSuperman(final int position){
        // The position comes from the adapter callback and is reused unchanged inside the async
        // callbacks below to pick the row to remove.
        final RichSupermanModel model = mAdapter.getDataList().get(position);
        if(model == null){
            return;
        }
        AppLogger.logEvent(mRefActivity.get(), 2109, 7204, "", "", 0, model.supermanName,"");
        String supermanId = model.supermanId;
        // Shop entries are removed through CancelCollectRequest, with shopType parsed to an int,
        // and their toast is off. Other entries go through RichDeleteSupermanOperate with the
        // toast on.
        if(model.isShop){
            final CancelCollectRequest shopOperate = new CancelCollectRequest(mRefActivity.get(),supermanId , 0, NumberParser.toInt(model.shopType));
            shopOperate.setShowLoading(true);
            shopOperate.setShowToast(false);
            shopOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                @Override
                public void callBack() {
                    if (!checkActivity()){
                        return;
                    }
                    if(shopOperate.checkResponse()){
                        mAdapter.getDataList().remove(position);
                        mAdapter.notifyItemRemoved(position);
                        // Rebinds the rows after the removed one so their positions stay current:
                        // with 5 rows, deleting position 1 leaves 4 and refreshes the range
                        // starting at 1 with length 3.
                        mAdapter.notifyItemRangeChanged(position,mAdapter.getDataList().size() - position);
                        if(mAdapter.getDataList().size() == 0){
                            mSupermanRecycler.setVisibility(View.GONE);
                            llEmptyLayout.setVisibility(View.VISIBLE);
                        }
                        // Clears the adapter's delete state so no stale view stays marked after
                        // the row is gone.
                        mAdapter.mCurrentDeleteItem = -1;
                        mAdapter.mCurrentDeleteItemView = null;
                    }
                }
            });
            return;
        }
        // This local operate is separate from the paging field of the same name, so a delete does
        // not disturb paging.
        final RichDeleteSupermanOperate operate = new RichDeleteSupermanOperate(mRefActivity.get(),supermanId);
        operate.setShowLoading(true);
        operate.setShowToast(true);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (!checkActivity()){
                    return;
                }
                if(operate.checkResponse()){
                    mAdapter.getDataList().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position,mAdapter.getDataList().size() - position);
                    if(mAdapter.getDataList().size() == 0){
                        mSupermanRecycler.setVisibility(View.GONE);
                        llEmptyLayout.setVisibility(View.VISIBLE);
                    }
                    mAdapter.mCurrentDeleteItem = -1;
                    mAdapter.mCurrentDeleteItemView = null;
                }
            }
        });
    }

    @Override
    public void onDeleteItem(int position) {
        deleteSuperman(position);
    }
}
