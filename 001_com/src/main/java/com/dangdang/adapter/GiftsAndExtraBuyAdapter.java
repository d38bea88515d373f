/*
 * RecyclerView adapter that shows a list of GiftFloorModleInfo floors, each drawn by a
 * GiftComponentVH subclass chosen by the floor's view type. getItemViewType reads the type from
 * the floor but forces type 4 for floors whose promotion type is "30". onCreateViewHolder maps
 * types 1 to 4 to the main product, present, title and more-present holders, and uses a blank
 * placeholder for any other type. onBindViewHolder passes the position and floor to bindData. Each
 * method first lets Robust's PatchProxy take over when a patch is loaded.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.model.GiftFloorModleInfo;
import com.dangdang.buy2.viewholder.giftandextrabuy.GiftComponentVH;
import com.dangdang.buy2.viewholder.giftandextrabuy.GiftMainProductVH;
import com.dangdang.buy2.viewholder.giftandextrabuy.GiftPresentMoreVH;
import com.dangdang.buy2.viewholder.giftandextrabuy.GiftPresentVH;
import com.dangdang.buy2.viewholder.giftandextrabuy.GiftProductTitleVH;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 封装RecyclerView的统一adapter，
 * 用新的viewholer模式
 * */
public class GiftsAndExtraBuyAdapter extends RecyclerView.Adapter {
    /**
     * Robust patch hook that is checked at the start of each overridden method.
     */
    public static ChangeQuickRedirect redirectPatch;
    /**
     * 上下文
     */
    private Context context;
    /**
     * LayoutInflater
     */
    private LayoutInflater inflater;
    /**
     * 数据
     */
    private List<GiftFloorModleInfo> floorInfos;
    /**
     * 顶层父容器
     */
    private ViewGroup parent;
    /**
     * item 点击事件
     */
    private View.OnClickListener itemClickListener;
    /**
     * 当前Holder
     */
    private GiftComponentVH componentHolder;

    /**
     * 构造函数，初始化数据
     *
     * @param context     上下文
     * @param floorInfos 数据
     */
    public GiftsAndExtraBuyAdapter(Context context, List<GiftFloorModleInfo> floorInfos) {
        // The caller's list is kept as given, so every method reads the same list the caller
        // holds.
        this.context = context;
        this.floorInfos = floorInfos;
        // Built once here; inflateView reuses it for every holder.
        inflater = LayoutInflater.from(context);
    }

    /**
     * 数目
     */
    @Override
    public int getItemCount() {
        // A loaded patch can supply the count instead of the list size.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 493,
                new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // A null or empty list gives 0; otherwise the list size.
            return floorInfos == null || floorInfos.size() == 0 ? 0 : floorInfos.size();
        }
    }

    /**
     * 类型
     */
    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, redirectPatch, false, 494,
                new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // -1 is returned for an empty list or a null floor, and onCreateViewHolder turns it into
        // the blank placeholder.
        int type = -1;
        if (!ListUtils.isEmpty(floorInfos)) {
            GiftFloorModleInfo baseModuleInfo = floorInfos.get(position);
            if (baseModuleInfo != null) {
                type = baseModuleInfo.getViewType();

                // Type "30" overrides the stored type and writes 4 back into the floor, so later
                // getViewType calls on that floor also return 4; for example, a type-2 floor with
                // promotion "30" becomes 4 and gets GiftPresentMoreVH.
                if(baseModuleInfo.getPromotion() != null && "30".equals(baseModuleInfo.getPromotion().promotionType)) {
                    baseModuleInfo.setViewType(4);
                    return 4;
                }
            }
        }
        return type;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Hook 491 can return a finished holder; hook 496 below can replace only the creation
        // step, and that holder still goes through the listener step.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, redirectPatch, false, 491, new Class[]{ViewGroup.class, Integer.TYPE}, GiftComponentVH.class);
        if (result.isSupported) {
            return (GiftComponentVH) result.result;
        }
        PatchProxyResult createResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, redirectPatch, false, 496, new Class[]{ViewGroup.class, Integer.TYPE}, GiftComponentVH.class);
        GiftComponentVH holder;
        if (createResult.isSupported) {
            holder = (GiftComponentVH) createResult.result;
        } else if (context == null) {
            holder = null;
        } else {
            // Saved before inflation because inflateView reads it as the layout parent.
            parent = viewGroup;
            switch (viewType) {
                case 2: {
                    // 礼品
                    componentHolder = new GiftPresentVH(context,inflateView(R.layout.gift_extra_product_view));
                    break;
                }
                case 1: {
                    // 商品
                    componentHolder = new GiftMainProductVH(context,inflateView(R.layout.gift_main_product_view));
                    break;
                }
                case 3: {
                    componentHolder = new GiftProductTitleVH(context,inflateView(R.layout.gift_title_view));
                    break;
                }
                case 4: {
                    componentHolder = new GiftPresentMoreVH(context,inflateView(R.layout.gift_extra_more_product_view));
                    break;
                }
                default:
                    // 未知类型使用空白占位
                    return new RecyclerView.ViewHolder(new View(context)) {};
            }
            // componentHolder always points at the most recently created holder.
            holder = componentHolder;
        }
        // Only holders implementing ClickListenerSetter get the listener. The listener is read at
        // creation time, so it must be set before holders are created.
        if (ClickListenerSetter.class.isAssignableFrom(holder.getClass())) {
            holder.setClickListener(itemClickListener);
        }
        return holder;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, redirectPatch, false, 492, new Class[]{GiftComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only GiftComponentVH rows are bound, and position indexes floorInfos directly.
        if (viewHolder instanceof GiftComponentVH) {
            ((GiftComponentVH) viewHolder).bindData(position, floorInfos.get(position));
        }
    }

    /**
     * viewHolder被回收时回调
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, redirectPatch, false, 498, new Class[]{GiftComponentVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // No cleanup beyond RecyclerView's default on recycle.
        super.onViewRecycled(holder);
    }

    /**
     * 设置item点击事件
     */
    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        // Only holders created after this call receive the new listener.
        this.itemClickListener = itemClickListener;
    }

    /**
     * 转化View
     *
     * @param id 布局id
     * @return View
     */
    private View inflateView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, redirectPatch, false, 497, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because RecyclerView attaches the view itself; the parent only
        // supplies layout params.
        return inflater.inflate(id, parent, false);
    }
}
