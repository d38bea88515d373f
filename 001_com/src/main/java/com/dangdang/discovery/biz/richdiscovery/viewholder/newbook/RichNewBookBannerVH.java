/*
 * Shows a component's content list as an auto-scrolling image banner. The constructor wires the
 * Banner to a CommonBannerAdapter and registers this holder as its page-selected and item-click
 * listener. bindComponent sizes the pager from the screen width, loads the data and restores the
 * page saved in the model's currentIndex. selected writes each newly shown page back to that index
 * and logs it, so a recycled holder reopens on the same page, while onItemClick dispatches the
 * tapped item's action and onDetached stops auto scrolling.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.autoscrollview.BannerImageProvider;
import com.dangdang.core.ui.autoscrollview.adapter.CommonBannerAdapter;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookFloorItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookBannerItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookComponentModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 新书推荐之banner组件
 */
public class RichNewBookBannerVH extends BaseComponentVH implements AttachListener, Banner.OnSelectedListener, CommonBannerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private final Banner mBannerView;
    private final CommonBannerAdapter mAdapter;
    /**
     * Same list handed to the adapter; selected looks up the logged item here, and it stays null
     * until the first bind.
     */
    private List<BaseNewBookModel> mContentList;
    /**
     * Model of the last bind; selected stores the current page back into its currentIndex.
     */
    private NewBookComponentModel mComponentModel;
    private int dp9;
    private View root;

    public RichNewBookBannerVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        root = itemView;
        mContext = context;
        dp9 = StringUtils.dpToPx(mContext, 9);
        mBannerView = itemView.findViewById(R.id.banner_view);
        mBannerView.setAutoScroll(true);
        mBannerView.setScrollInterval(3000L);
        mBannerView.resetScrollFactor();
        mBannerView.resetPager();
        mBannerView.setSelectedListener(this);

        mAdapter = new CommonBannerAdapter(context);
        mAdapter.itemClickListener = this;
        mBannerView.setAdapter(mAdapter);

        mBannerView.setLampDrawables(R.drawable.home_banner_normal_dot, R.drawable.home_banner_selected_dot);
        mBannerView.setLampRightMargin(StringUtils.dpToPx(context, 8));
        mBannerView.setLampGravity(StringUtils.dpToPx(context, 2));
    }

    /**
     * 获取当前banner卡片的宽度
     */
    private int getCardWidth(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33102,
                new Class[]{Context.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Card width is the screen width minus the card margin on both sides; a 1080px screen with
        // a 36px margin gives 1008px.
        int marginWidth = context.getResources().getDimensionPixelOffset(R.dimen.banner_item_card_margin);
        return StringUtils.getScreenWidth(context) - marginWidth * 2;
    }

    @Override
    public void bindComponent(@NonNull NewBookComponentModel componentModel) {
        if (PatchProxy.proxy(new Object[]{componentModel}, this, changeQuickRedirect, false, 33103,
                new Class[]{NewBookComponentModel.class}, void.class).isSupported) {
            return;
        }
        if (componentModel != null) {
            // Captured before the model is stored, because selected writes currentIndex on
            // mComponentModel; reading it first keeps the saved page even if a selection event
            // arrives during the rebind.
            int currentPosition = componentModel.currentIndex;
            this.mComponentModel = componentModel;
            this.mContentList = componentModel.getContentList();
            int contentSize = ListUtils.size(mContentList);
            if (contentSize > 0) {
                int cardWidth = getCardWidth(mContext);
                // Keeps a 351:104 width-to-height ratio with integer division: a 1008px card gives
                // 1008 * 104 / 351 = 298px.
                int pagerHeight = cardWidth * 104 / 351;
                mBannerView.setPagerHeight(pagerHeight);
                ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
                layoutParams.height = pagerHeight;
                mBannerView.setLayoutParams(layoutParams);
                mAdapter.setData(mContentList);
                mBannerView.updateData();
            }
            // A negative or out-of-range saved index, including any index when the list is empty,
            // leaves the current page as it is.
            if (currentPosition >= 0 && currentPosition < ListUtils.size(mContentList)) {
                mBannerView.setCurrentItem(currentPosition, false);
            }
        }
    }

    @Override
    public void onAttached() {

    }

    @Override
    public void onDetached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33104, new Class[0], void.class).isSupported) {
            return;
        }
        // onAttached is empty, so nothing in this holder restarts auto scrolling after a detach.
        if (mBannerView != null) {
            mBannerView.stopAutoScroll();
        }
    }

    @Override
    public void selected(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33105,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Positions outside the bound list are ignored, leaving both currentIndex and the log
        // untouched.
        if (position >= 0 && position < ListUtils.size(mContentList)) {
            if (mComponentModel != null) {
                mComponentModel.currentIndex = position;
            }
            BaseNewBookModel baseNewBookModel = mContentList.get(position);
            if (baseNewBookModel instanceof BaseNewBookFloorItemModel) {
                BaseNewBookFloorItemModel bean = (BaseNewBookFloorItemModel) baseNewBookModel;
                // Only floor item models are logged, as their other value followed by
                // "#position=2" for the third page, under the same event ids RichNewBookCommonVH
                // uses for item exposure.
                String logValue = bean.getOther() + "#position=" + position;
                AppLogger.logEvent(mContext, 2106, 6403, logValue);
            }

        }
    }

    @Override
    public void onItemClick(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33106, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // Bounds come from the adapter's own data, since the clicked position indexes the
        // adapter's pages.
        if (mAdapter != null && position >= 0 && position < mAdapter.getDataSize()) {
            BannerImageProvider item = mAdapter.getItem(position);
            if (item instanceof NewBookBannerItemModel) {
                NewBookBannerItemModel bean = (NewBookBannerItemModel) item;
                String logValue = bean.getOther() + "#position=" + position;
                // The item's action goes out with an empty other value, and the same
                // other#position string is used as pageFrom.
                onPageAction(bean.getActionDict(), "", logValue);
            }
        }
    }



}
