/*
 * Shows two four-column grids of interests, the ones the user follows and recommended ones, both
 * filled by loadData from one request. Tapping a recommended item sends a follow request. On
 * success, the item moves from the recommended adapter to the followed adapter and a
 * RichEventBus(0) is posted. The delete badge on a followed item sends an unfollow request and, on
 * success, moves the item back the same way. Each request callback does nothing when checkActivity
 * fails, and changes lists only when checkResponse passes. All callbacks use both adapters, so
 * initView must have created them before any response arrives.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.util.ViewUtils;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.event.RichEventBus;
import com.dangdang.discovery.biz.richdiscovery.model.RichInterestModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetInterestOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichSubmitInterestsOperate;
import com.dangdang.request.ApiRequest2;

import java.util.List;

import de.greenrobot.event.EventBus;
import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 类描述：兴趣全部 视图
 */
public class RichInterestFragment extends RichCollectionBaseFragment {
    private RecyclerView mFocusRecyclerView;//已关注Recycler
    private RecyclerView mRecommendRecyclerView;//推荐recycler

    FocusAdapter mFocusAdapter;//已关注适配器
    RecommendAdapter mRecommendAdapter;//推荐适配器

    /**
     * The Bundle is empty and nothing in this class reads arguments, so this is equivalent to the
     * plain constructor.
     */
    public static RichInterestFragment newInstance() {
        RichInterestFragment interestFragment = new RichInterestFragment();
        Bundle bundle = new Bundle();
        interestFragment.setArguments(bundle);
        return interestFragment;
    }

    /**
     * 加入关注
     */
    final void addToFocus(final RichInterestModel interestModel) {
        if (interestModel == null) {
            return;
        }
        AppLogger.logEvent(mRefActivity.get(), 2109, 7203, "", "", 0, interestModel.interestName, "");
        //关注
        final RichSubmitInterestsOperate operate = new RichSubmitInterestsOperate(mRefActivity.get(), interestModel.interestId, "1");
        operate.setShowLoading(true);
        operate.setShowToast(true);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (!checkActivity()) {
                    return;
                }
                // On success the item is appended to the end of the followed grid. It is then
                // removed from the recommended list with List.remove(Object), which drops the
                // first element equal to this model, the same instance taken from that list on
                // click.
                if (operate.checkResponse()) {
                    //刷新已关注列表
                    EventBus.getDefault().post(new RichEventBus(0));
                    mFocusAdapter.getData().add(interestModel);
                    mFocusAdapter.notifyDataSetChanged();
                    //从推荐中移除
                    mRecommendAdapter.getData().remove(interestModel);
                    mRecommendAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void updateView(boolean isEditing) {
        super.updateView(isEditing);
        // Only the followed grid is rebound, because FocusAdapter.onBind reads isEditing to show
        // or hide delete badges and RecommendAdapter does not use it.
        if (mFocusAdapter != null) {
            mFocusAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rich_interest;
    }


    @Override
    public void initView(View self) {
        mFocusRecyclerView = (RecyclerView) self.findViewById(R.id.recycler_view_focus);
        mRecommendRecyclerView = (RecyclerView) self.findViewById(R.id.recycler_view_recommend);
        mFocusRecyclerView.setLayoutManager(new GridLayoutManager(mRefActivity.get(), 4));
        mRecommendRecyclerView.setLayoutManager(new GridLayoutManager(mRefActivity.get(), 4));
        // Item animators are removed, so full refreshes and removals redraw at once without change
        // animations.
        mFocusRecyclerView.setItemAnimator(null);
        mRecommendRecyclerView.setItemAnimator(null);

        // Both adapters start with no items and stay empty until the loadData response adds the
        // server lists.
        mFocusAdapter = new FocusAdapter(mRefActivity.get(), null, R.layout.interest_item_layout);
        mRecommendAdapter = new RecommendAdapter(mRefActivity.get(), null, R.layout.recommend_item_layout);
        mFocusRecyclerView.setAdapter(mFocusAdapter);
        mRecommendRecyclerView.setAdapter(mRecommendAdapter);

        mRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int viewType, int layoutPosition) {
                // The position is range-checked before lookup, so a negative value or one past the
                // current list size does nothing instead of throwing.
                if (layoutPosition < 0 || layoutPosition >= mRecommendAdapter.getData().size()) {
                    return;
                }
                RichInterestModel model = mRecommendAdapter.getData().get(layoutPosition);
                addToFocus(model);
            }
        });
    }

    @Override
    public void loadData() {
        final RichGetInterestOperate operate = new RichGetInterestOperate(mRefActivity.get());
        operate.setShowLoading(true);
        operate.setShowToast(true);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (!checkActivity()) {
                    return;
                }
                if (operate.checkResponse()) {
                    // addAll appends to whatever the adapters already hold rather than replacing
                    // their contents.
                    mFocusAdapter.addAll(operate.getFocusInterestList());
                    mRecommendAdapter.addAll(operate.getRecommendInterestList());
                }
            }
        });
    }

    /**
     * 取消关注(删除)
     */
    final void deleteFocusInterest(final int index) {
        // The index is the row position stored in the delete badge's tag when the row was last
        // bound.
        if (index < 0 || index >= mFocusAdapter.getData().size()) {
            return;
        }
        final RichInterestModel interestModel = mFocusAdapter.getData().get(index);
        if (interestModel == null) {
            return;
        }
        AppLogger.logEvent(mRefActivity.get(), 2109, 7202, "", "", 0, interestModel.interestName, "");
        final RichSubmitInterestsOperate operate = new RichSubmitInterestsOperate(mRefActivity.get(), interestModel.interestId, "0");
        operate.setShowLoading(true);
        operate.setShowToast(true);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (!checkActivity()) {
                    return;
                }
                if (operate.checkResponse()) {
                    EventBus.getDefault().post(new RichEventBus(0));
                    // After removing the row, the range notify rebinds every later row so that
                    // each badge tag gets its new position. For example, with 5 items and index 1,
                    // the size becomes 4 and positions 1 to 3 are rebound with tags 1, 2 and 3.
                    mFocusAdapter.getData().remove(index);
                    mFocusAdapter.notifyItemRemoved(index);
                    mFocusAdapter.notifyItemRangeChanged(index, mFocusAdapter.getData().size() - index);
                    // The unfollowed item is appended to the end of the recommended grid, not
                    // restored to its earlier place.
                    mRecommendAdapter.add(interestModel);// 推荐添加
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    //推荐适配器
    class RecommendAdapter extends SuperAdapter<RichInterestModel> {

        public RecommendAdapter(Context context, List<RichInterestModel> items, int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int pos, RichInterestModel item) {
            // A null item leaves the recycled view as it was. An empty name hides the label so
            // that the cell shows no text.
            if (item == null) {
                return;
            }
            EasyTextView etvRecommend = (EasyTextView) holder.getView(R.id.etv_recommend);
            if (StringUtils.isEmpty(item.interestName)) {
                ViewUtils.setVisibilityIfChanged(etvRecommend, View.GONE);
                return;
            } else {
                ViewUtils.setVisibilityIfChanged(etvRecommend, View.VISIBLE);
                etvRecommend.setTextContent(item.interestName);
            }
        }
    }

    //已关注适配器
    class FocusAdapter extends SuperAdapter<RichInterestModel> {
        public FocusAdapter(Context context, List<RichInterestModel> items, int layoutResId) {
            super(context, items, layoutResId);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int pos, RichInterestModel item) {
            if (item == null) {
                return;
            }
            TextView tvFocus = (TextView) holder.getView(R.id.tv_focus);
            if (StringUtils.isEmpty(item.interestName)) {
                ViewUtils.setVisibilityIfChanged(tvFocus, View.GONE);
            } else {
                ViewUtils.setVisibilityIfChanged(tvFocus, View.VISIBLE);
                tvFocus.setText(item.interestName);
            }

            final EasyTextView etvDelete = (EasyTextView) holder.getView(R.id.etv_delete);

            // The delete badge shows only while editing and only for items whose isCanEdit is
            // true. In every other case it is hidden.
            if (isEditing) {
                if (item.isCanEdit) {
                    etvDelete.setVisibility(View.VISIBLE);
                } else {
                    etvDelete.setVisibility(View.GONE);
                }
            } else {
                etvDelete.setVisibility(View.GONE);
            }

            // The click handler reads the position from the tag at click time instead of using
            // pos. A rebind, such as the range refresh after a deletion, updates the tag, so the
            // click then uses the row's current position.
            etvDelete.setTag(Integer.valueOf(pos));
            etvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteFocusInterest((Integer) etvDelete.getTag());

                }
            });

        }
    }
}
