/*
 * Shows the user's want-read books as a vertically paged list, with an edit mode for deleting
 * single rows. loadData creates one RichGetWantReadOperate, and loadMore reuses it to append later
 * pages when scrolling stops near the end; the isLoading flag keeps only one load-more request
 * running at a time. Its callbacks use mAdapter, mRecyclerView and llEmptyLayout, which initView
 * creates, so initView has to run first. In edit mode, tapping a row's delete icon opens its
 * delete text; mCurrentDeleteItem and mCurrentDeleteItemView track that one open row, which
 * resetDeleteItem closes and deleteWantRead removes once the server confirms. When the list is
 * empty, the empty layout replaces it.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.business.util.ViewUtils;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.RichWantReadModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetWantReadOperate;
import com.dangdang.discovery.biz.richdiscovery.widget.CustomAvatarListLayout;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

//新的想读
public class RichWantReadFragment extends RichCollectionBaseFragment {

    /**
     * Passed to every PatchProxy.isSupport guard in this class; when a guard returns true, the
     * call goes through accessDispatch and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Paging request shared by loadData and loadMore; loadMore returns early while this is still
     * null.
     */
    RichGetWantReadOperate operate;
    LinearLayout llEmptyLayout;
    RecyclerView mRecyclerView;
    ReadBookAdapter mAdapter;
    /**
     * Holds only the first page returned to loadData; later pages from loadMore go straight into
     * the adapter.
     */
    List<RichWantReadModel> dataList;
    /**
     * Set by loadMore before it sends a request and cleared in its callback; the scroll listener
     * does not call loadMore while this is true.
     */
    boolean isLoading;
    View mCurrentDeleteItemView;
    /**
     * Adapter position of the one row whose delete text is open, or -1 when none is open; it is
     * always cleared together with mCurrentDeleteItemView.
     */
    int mCurrentDeleteItem = -1;

    /**
     * Creates the fragment with an empty argument bundle, so getArguments returns a bundle rather
     * than null.
     */
    public static RichWantReadFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 32204, new Class[0], RichWantReadFragment.class)) {
            return (RichWantReadFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 32204, new Class[0], RichWantReadFragment.class);
        }
        RichWantReadFragment fragment = new RichWantReadFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    /**
     * Builds a new RichGetWantReadOperate, replacing any earlier one, and sends it with a loading
     * indicator and toasts turned on.
     */
    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 32208, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 32208, new Class[0], Void.TYPE);
            return;
        }
        operate = new RichGetWantReadOperate(mRefActivity.get(), "1", "10");
        operate.setShowLoading(true);
        operate.setShowToast(true);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 32214, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 32214, new Class[0], Void.TYPE);
                    return;
                }
                // When checkActivity fails, the response is ignored and no view is touched.
                if (!checkActivity()) {
                    return;
                }
                if (operate.checkResponse()) {
                    // An empty first page shows the empty layout and leaves the adapter unchanged;
                    // a failed response changes nothing.
                    if (operate.getDataList().size() == 0) {
                        mRecyclerView.setVisibility(View.GONE); //隐藏数据显示区域
                        llEmptyLayout.setVisibility(View.VISIBLE); //显示一个暂无数据
                        return;
                    }
                    dataList = operate.getDataList();
                    mAdapter.addAll(dataList);
                }
            }
        });
    }

    /**
     * The adapter starts with null items and is filled later by loadData and loadMore.
     */
    @Override
    public void initView(View layout) {

        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, 32207, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, 32207, new Class[]{View.class}, Void.TYPE);
            return;
        }

        llEmptyLayout = (LinearLayout) layout.findViewById(R.id.empty_layout);

        mRecyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view_want_read);
        // With no item animator, notifyItemRemoved in deleteWantRead and notifyDataSetChanged in
        // updateView redraw rows without animation.
        mRecyclerView.setItemAnimator(null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mRefActivity.get());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ReadBookAdapter(mRefActivity.get(), null, R.layout.want_read_item_layout);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() { //跳转详情页
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                if (PatchProxy.isSupport(new Object[]{itemView, viewType, new Integer(position)}, this, changeQuickRedirect, false, 32212, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{itemView, new Integer(viewType), new Integer(position)}, this, changeQuickRedirect, false, 32212, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Ignores positions outside the current data, such as a tap on a row that
                // deleteWantRead has just removed.
                if (position < 0 || position >= mAdapter.getData().size()) {
                    return;
                }

                // While a delete text is open, a tap on any row only closes it and does not
                // navigate; with none open, navigation happens only outside edit mode.
                if (mCurrentDeleteItem >= 0 && mCurrentDeleteItem < mAdapter.getData().size()) {
                    resetDeleteItem();//重置第一个让删除出现的条目
                } else if (!isEditing) { //新想读发现编辑时不做跳转
                    RichWantReadModel model = mAdapter.getData().get(position);
                    if (model != null && !StringUtils.isEmpty(model.jumpUr)) {
                        // The view_adapter click listener in onBind uses the same dispatch with
                        // request code 2109.
                        UrlDispatcher.getInstance().resolveAction(mRefActivity.get(), model.jumpUr)
                                .setRequestCode(2109).dispatch();
                    }
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() { //上拉加载
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 32213, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 32213, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when scrolling stops. Example: with 10 rows, a last
                // visible position of 8 gives 8 + 2 = 10 >= 10, so loadMore runs; at position 7
                // the sum is 9 and nothing happens.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (lastVisibleItem + 2 >= mAdapter.getItemCount() && !isLoading) {
                        loadMore();
                    }
                }
            }
        });
    }

    /**
     * Passes the edit flag to the base class, forgets any open delete row and rebinds every row,
     * so onBind redraws icons and margins for the new mode.
     */
    @Override
    public void updateView(boolean isEdit) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32206, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32206, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.updateView(isEdit);
        // Cleared before the rebind; otherwise onBind would open the old row's delete text again
        // in the new mode.
        mCurrentDeleteItem = -1;
        mCurrentDeleteItemView = null;

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rich_want_read;
    }

    /**
     * Binds one RichWantReadModel per row and reads the fragment's isEditing and
     * mCurrentDeleteItem, so each bind shows whether its row is the open delete row.
     */
    class ReadBookAdapter extends SuperAdapter<RichWantReadModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReadBookAdapter(Context context, List<RichWantReadModel> items, int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RichWantReadModel item) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, changeQuickRedirect, false, 32216, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, RichWantReadModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, changeQuickRedirect, false, 32216, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, RichWantReadModel.class}, Void.TYPE);
                return;
            }
            if (item == null) {
                return;
            }
            ImageView imageView = holder.getView(R.id.image_book);
            ImageLoader.getInstance().load(mContext, item.wantReadImage, imageView);//图书封面图
            TextView tvBookName = holder.getView(R.id.tv_book_name);//图书名称
            // An empty name or author hides its text view instead of leaving a blank line.
            if (StringUtils.isEmpty(item.wantReadName)) {
                ViewUtils.setVisibilityIfChanged(tvBookName, View.GONE);
            } else {
                tvBookName.setText(item.wantReadName);
                ViewUtils.setVisibilityIfChanged(tvBookName, View.VISIBLE);
            }
            TextView tvAuthor = holder.getView(R.id.tv_book_author);//作者
            if (StringUtils.isEmpty(item.wantReadAuthor)) {
                ViewUtils.setVisibilityIfChanged(tvAuthor, View.GONE);
            } else {
                ViewUtils.setVisibilityIfChanged(tvAuthor, View.VISIBLE);
                tvAuthor.setText(item.wantReadAuthor);
            }
            TextView tvDelete = holder.getView(R.id.tv_delete);
            // Rows are recycled, so the delete text is hidden on every bind. It is shown again
            // only for the row whose delete button is open.
            ViewUtils.setVisibilityIfChanged(tvDelete, View.GONE);
            // Deletes the row at mCurrentDeleteItem, not this row's own position; the text is
            // visible only on the open row, so the two match.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 32217, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 32217, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    deleteWantRead();
                }
            });

            // Layout params of the bottom block: its rightMargin is 17dp outside edit mode and 0
            // in edit mode.
            final RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) ((RelativeLayout) holder.getView(R.id.rl_bottom_layout)).getLayoutParams();//底部布局

            final EasyTextView textView = holder.getView(R.id.etv_people_count);
            // An empty count hides the count view; otherwise the raw string is passed to setCount.
            if (StringUtils.isEmpty(item.wantReadNum)) {
                ViewUtils.setVisibilityIfChanged(textView, View.GONE);
            } else {
                ViewUtils.setVisibilityIfChanged(textView, View.VISIBLE);
                textView.setCount(item.wantReadNum);
            }

            // Opens the row's jumpUr directly, without the edit-mode and open-row checks that the
            // RecyclerView item click listener makes.
            holder.getView(R.id.view_adapter).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 32218, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 32218, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (!StringUtils.isEmpty(item.jumpUr)) {
                        UrlDispatcher.getInstance().resolveAction(mContext, item.jumpUr)
                                .setRequestCode(2109).dispatch();
                    }
                }
            });

            RelativeLayout.LayoutParams contentLayout = (RelativeLayout.LayoutParams) ((RelativeLayout) holder.getView(R.id.rl_content_layout)).getLayoutParams();//内容布局
            final ImageView ivDelete = holder.getView(R.id.iv_delete);
            // In edit mode every row shows the delete icon with an 8dp content margin, except the
            // open row, which hides the icon, shows the delete text and shifts its content 40dp to
            // the left.
            if (isEditing) {
                ViewUtils.setVisibilityIfChanged(ivDelete, View.VISIBLE); //删除图标
                if (mCurrentDeleteItem >= 0 && mCurrentDeleteItem < mAdapter.getData().size()) {
                    if (layoutPosition == mCurrentDeleteItem) {//其余条目一直保留编辑状态
                        ViewUtils.setVisibilityIfChanged(ivDelete, View.GONE);
                        ViewUtils.setVisibilityIfChanged(tvDelete, View.VISIBLE);
                        // The view is stored so resetDeleteItem can close this row later without a
                        // rebind.
                        mCurrentDeleteItemView = holder.itemView;
                        contentLayout.leftMargin = StringUtils.dpToPx(mContext, -40);
                        bottomParams.rightMargin = 0;
                    } else {
                        contentLayout.leftMargin = StringUtils.dpToPx(mContext, 8);
                        bottomParams.rightMargin = 0;
                    }
                } else {//第一个条目编辑改变
                    contentLayout.leftMargin = StringUtils.dpToPx(mContext, 8);
                    bottomParams.rightMargin = 0;
                }
            } else {
                ViewUtils.setVisibilityIfChanged(ivDelete, View.GONE);
                ViewUtils.setVisibilityIfChanged(tvDelete, View.GONE);
                bottomParams.rightMargin = StringUtils.dpToPx(mContext, 17);
                contentLayout.leftMargin = StringUtils.dpToPx(mContext, 8);
            }

            // The position is stored as a tag at bind time and read back when the icon is clicked.
            ivDelete.setTag(layoutPosition);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 32219, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 32219, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // If another row's delete text is already open, this click only closes that
                    // row, and a second click is needed to open this one.
                    if (mCurrentDeleteItem >= 0 && mCurrentDeleteItem < mAdapter.getData().size()) {
                        resetDeleteItem();
                    } else {

                        ViewUtils.setVisibilityIfChanged(ivDelete, View.GONE); //删除
                        ViewUtils.setVisibilityIfChanged(tvDelete, View.VISIBLE);
                        contentLayout.leftMargin = StringUtils.dpToPx(mContext, -40);//左侧距离
                        bottomParams.rightMargin = 0;//底部
                        // Records the open row, so deleteWantRead and later binds can find it.
                        mCurrentDeleteItem = (int) ivDelete.getTag();
                        mCurrentDeleteItemView = holder.itemView;
                    }

                }
            });


            //头像列表
            final CustomAvatarListLayout customAvatarListLayout = (CustomAvatarListLayout) holder.getView(R.id.avatar_container);
            customAvatarListLayout.removeAllViews();
            // The avatar count is capped at 5. Example: 7 images request 5 avatars, while 3 images
            // request exactly 3.
            if (item.imageList.size() >= 5) {
                customAvatarListLayout.setAvatarCount(5);//限制每个front最多显示5个头像
            } else {
                customAvatarListLayout.setAvatarCount(item.imageList.size());//size为实际头像数目
            }
            customAvatarListLayout.fetchAvatars(new CustomAvatarListLayout.AvatarsCallback() {//回调函数
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAvatarsReady(List<CircleImageView> circleImageViews) {//list的大小与init（）set的头像数目一致
                    if (PatchProxy.isSupport(new Object[]{circleImageViews}, this, changeQuickRedirect, false, 32220, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{circleImageViews}, this, changeQuickRedirect, false, 32220, new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    // Loads min(views, images) avatars, so neither list is read past its end; for
                    // example, 5 views and 7 images load 5.
                    int count = circleImageViews.size();
                    if (item.imageList.size() <= count) {
                        count = item.imageList.size();
                    }
                    for (int index = 0; index < count; index++) {
                        ImageLoader.getInstance().load(mContext, item.imageList.get(index), circleImageViews.get(index));
                        circleImageViews.get(index).setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }


    /**
     * Does nothing before loadData has created operate or once it reports the last page; otherwise
     * it requests the next page through the same operate in load-more mode and appends the rows.
     */
    void loadMore() { //加载更多数据
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 32205, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 32205, new Class[0], Void.TYPE);
            return;
        }
        if (operate != null && !operate.isLastPage()) {
            isLoading = true;
            operate.setLoadMore(true);
            operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void callBack() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 32211, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 32211, new Class[0], Void.TYPE);
                        return;
                    }
                    if (!checkActivity()) {
                        return;
                    }
                    // Cleared before the response check, so after a failed response the next
                    // scroll stop can try again.
                    isLoading = false;
                    if (operate.checkResponse()) {
                        mAdapter.addAll(operate.getDataList());
                    }
                }
            });
        }
    }

    /**
     * Reads the model at mCurrentDeleteItem before sending the request and finds it again with
     * indexOf in the callback, because positions may change while the request runs.
     */
    void deleteWantRead() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 32209, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 32209, new Class[0], Void.TYPE);
            return;
        }
        final RichWantReadModel model = mAdapter.getData().get(mCurrentDeleteItem);

        if (model == null) {
            return;
        }
        // Sends a SetWantReadRequest for the product of the row being deleted. The row is removed only
        // after the server answers successfully.
        final SetWantReadRequest request = new SetWantReadRequest(mRefActivity.get(), model.wantReadProductId, "0");
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void callBack() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 32215, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 32215, new Class[0], Void.TYPE);
                    return;
                }
                if (!checkActivity()) {
                    return;
                }

                // Example: removing index 2 of 5 notifies the removal at 2 and a change for the 2
                // rows now at positions 2 and 3, so their stored position tags are rebound.
                int index = mAdapter.getData().indexOf(model);
                if (request.checkResponse() && index >= 0) {
                    mAdapter.getData().remove(index);
                    mAdapter.notifyItemRemoved(index);
                    mAdapter.notifyItemRangeChanged(index,
                            mAdapter.getData().size() - index);
                    mCurrentDeleteItem = -1;
                    mCurrentDeleteItemView = null;

                    // Removing the last row shows the empty layout, just as an empty first page
                    // does in loadData.
                    if (mAdapter.getData().size() == 0) {
                        llEmptyLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Closes the open delete row on its stored view without a rebind: it shows the icon, hides the
     * text, restores an 8dp content margin and a 0 bottom margin, then clears both tracking
     * fields. When no view is stored, nothing changes, not even mCurrentDeleteItem.
     */
    void resetDeleteItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 32210, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 32210, new Class[0], Void.TYPE);
            return;
        }
        if (mCurrentDeleteItemView != null) {
            ViewUtils.setVisibilityIfChanged(mCurrentDeleteItemView.findViewById(R.id.iv_delete), View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mCurrentDeleteItemView.findViewById(R.id.tv_delete), View.GONE);
            final RelativeLayout.LayoutParams contentLayout = (RelativeLayout.LayoutParams) ((RelativeLayout) mCurrentDeleteItemView.findViewById(R.id.rl_content_layout)).getLayoutParams();
            contentLayout.leftMargin = StringUtils.dpToPx(mRefActivity.get(), 8);//左侧距离
            final RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) mCurrentDeleteItemView.findViewById(R.id.rl_bottom_layout).getLayoutParams();//底部布局
            bottomParams.rightMargin = StringUtils.dpToPx(mRefActivity.get(), 0);//底部
            (mCurrentDeleteItemView.findViewById(R.id.rl_bottom_layout)).setLayoutParams(bottomParams);
            mCurrentDeleteItem = -1;
            mCurrentDeleteItemView = null;
        }
    }
}
