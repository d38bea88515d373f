/*
 * Turns FeedInfo items into list rows. Each row shows a title, a summary, an image, a comment
 * count and a favorite count. The row layout comes from a HotPromotionLayoutProvider. The image
 * height is computed once in the constructor from screen width and card padding, and only rows of
 * view type 1 use it. The two branches of onBind fill the same fields but put different click
 * listener classes on the favorite view. Each overridden method first hands its call to PatchProxy
 * with patchRedirect, and it returns early when PatchProxy reports the call as supported.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class HotPromotionAdapter extends SuperAdapter {
    /**
     * Static redirect that each PatchProxy.proxy call in this class reads. The normal method
     * bodies run only when PatchProxy reports the call as not supported.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Pixel height for the image of type-1 rows. It is computed once, so it does not follow later
     * changes to screen width.
     */
    private int itemImageHeight;
    /**
     * Package-private and null until setClickListener is called.
     */
    OnFeedClickListener clickListener;

    public final void setClickListener(OnFeedClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnFeedClickListener {
        void onFeedClick(FeedInfo feedInfo);
    }

    public HotPromotionAdapter(Context context) {
        // The list and the view-type argument are both null here. Row layouts come from
        // offerMultiItemViewType instead.
        super(context, null, null);
        // The padding is doubled with << 1 to cover the left and right sides, and the remaining
        // width is scaled by 165/525. For example, a 1080 px screen with 30 px padding gives (1080
        // - 60) * 165 / 525 = 320 after integer division. Multiplying before dividing keeps the
        // precision.
        this.itemImageHeight = (StringUtils.getScreenWidth(context) - (context.getResources().getDimensionPixelOffset(R.dimen.feed_card_left_right_padding) << 1)) * 165 / 525;
    }

    @Override
    public org.byteam.superadapter.IMulItemViewType<FeedInfo> offerMultiItemViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29984, new Class[0], org.byteam.superadapter.IMulItemViewType.class);
        if (result.isSupported) {
            return (org.byteam.superadapter.IMulItemViewType) result.result;
        }
        // Creates a new provider on each call and passes this adapter to it.
        return new HotPromotionLayoutProvider(this);
    }

    @Override
    public void onBind(Object holderObject, int viewType, int layoutPosition, Object itemObject) {
        SuperViewHolder holder = (SuperViewHolder) holderObject;
        FeedInfo item = (FeedInfo) itemObject;
        // The condition is negated, so the binding below runs only when PatchProxy did not handle
        // the call.
        if (!PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, patchRedirect, false, 29983, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FeedInfo.class}, Void.TYPE).isSupported) {
            // View type 1 is the only type that overrides the image height. Every other type keeps
            // the height set in its layout.
            switch (viewType) {
                case 1:
                    holder.setText(R.id.title_tv, item.title);
                    holder.setText(R.id.summary_tv, item.content);
                    ImageView icon_iv = (ImageView) holder.getView(R.id.icon_iv);
                    // The cast requires the parent of icon_iv to be a LinearLayout; any other
                    // parent throws ClassCastException.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon_iv.getLayoutParams();
                    params.height = this.itemImageHeight;
                    icon_iv.setLayoutParams(params);
                    ImageLoader.getInstance().load(getContext(), item.list_img, icon_iv);
                    // INVISIBLE, not GONE, so the hidden dot and source views still take up their
                    // space in the row.
                    holder.setVisibility(R.id.dot_tv, View.INVISIBLE);
                    holder.setVisibility(R.id.source_tv, View.INVISIBLE);
                    EasyTextView comment_tv = (EasyTextView) holder.getView(R.id.comment_tv);
                    comment_tv.setIconText(getContext().getString(R.string.icon_font_comment)).setLabelText(String.valueOf(item.total_reply_num)).setLabelColor(Color.parseColor("#969696")).build();
                    comment_tv.setVisibility(View.VISIBLE);
                    EasyTextView collection_tv = (EasyTextView) holder.getView(R.id.collection_tv);
                    // An is_wish of exactly 1 colors the favorite icon #ff463c, and any other
                    // value keeps it gray. The count label is gray in both cases.
                    if (item.is_wish == 1) {
                        collection_tv.setIconText(getContext().getString(R.string.icon_font_collection)).setIconColor(Color.parseColor("#ff463c")).setLabelText(String.valueOf(item.total_favorite_num)).setLabelColor(Color.parseColor("#969696")).build();
                    } else {
                        collection_tv.setIconText(getContext().getString(R.string.icon_font_collection)).setIconColor(Color.parseColor("#969696")).setLabelText(String.valueOf(item.total_favorite_num)).setLabelColor(Color.parseColor("#969696")).build();
                    }
                    collection_tv.setVisibility(View.VISIBLE);
                    // A new listener is made on each bind so that a recycled row gets the item it
                    // currently shows.
                    collection_tv.setOnClickListener(new HotPromotionClickListener(this, item));
                    return;
                default:
                    holder.setText(R.id.title_tv, item.title);
                    holder.setText(R.id.summary_tv, item.content);
                    holder.setVisibility(R.id.dot_tv, View.INVISIBLE);
                    holder.setVisibility(R.id.source_tv, View.INVISIBLE);
                    // The image keeps its layout height here, because only type 1 resizes it.
                    ImageLoader.getInstance().load(getContext(), item.list_img, (ImageView) holder.getView(R.id.icon_iv));
                    EasyTextView comment_tv2 = (EasyTextView) holder.getView(R.id.comment_tv);
                    comment_tv2.setIconText(getContext().getString(R.string.icon_font_comment)).setLabelText(String.valueOf(item.total_reply_num)).setLabelColor(Color.parseColor("#969696")).build();
                    comment_tv2.setVisibility(View.VISIBLE);
                    EasyTextView collection_tv2 = (EasyTextView) holder.getView(R.id.collection_tv);
                    if (item.is_wish == 1) {
                        collection_tv2.setIconText(getContext().getString(R.string.icon_font_collection)).setIconColor(Color.parseColor("#ff463c")).setLabelText(String.valueOf(item.total_favorite_num)).setLabelColor(Color.parseColor("#969696")).build();
                    } else {
                        collection_tv2.setIconText(getContext().getString(R.string.icon_font_collection)).setIconColor(Color.parseColor("#969696")).setLabelText(String.valueOf(item.total_favorite_num)).setLabelColor(Color.parseColor("#969696")).build();
                    }
                    collection_tv2.setVisibility(View.VISIBLE);
                    // Unlike type 1, this branch uses HotPromotionCardClickListener for the
                    // favorite view.
                    collection_tv2.setOnClickListener(new HotPromotionCardClickListener(this, item));
                    return;
            }
        }
    }
}
