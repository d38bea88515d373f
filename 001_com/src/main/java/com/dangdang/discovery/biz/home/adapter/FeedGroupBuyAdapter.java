/*
 * Binds group-buy feed products in a list with two view types, chosen by
 * FeedGroupBuyViewTypeProvider. Type 0 renders a full product card, and every other type only gets
 * a footer click listener that receives the item. A product card fills up to three image slots
 * from the product's URL list, then sets the title, group price, struck-through sale price,
 * free-mail label, and member and join counts. It ends by attaching a whole-row click listener
 * holding the item. Context, data list and layout id are passed to the base as null, null and 0.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.IMulItemViewType;

public class FeedGroupBuyAdapter extends SuperAdapter<FeedInfo.FeedProductInfo> {

    public static ChangeQuickRedirect quickRedirect;

    String groupTag;

    protected FeedGroupBuyAdapter() {
        super(null, null, 0);
    }

    @Override
    public SuperViewHolder onCreate(View itemView, ViewGroup parent, int viewType) {
        // Returns the patched holder when PatchProxy handles the call; otherwise holder creation
        // is left entirely to SuperAdapter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemView, parent, viewType}, this, quickRedirect, false, 31097, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if (result.isSupported) {
            return (SuperViewHolder) result.result;
        }
        return super.onCreate(itemView, parent, viewType);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int position, FeedInfo.FeedProductInfo item) {
        if (PatchProxy.proxy(new Object[]{superViewHolder, viewType, position, item}, this, quickRedirect, false, 31098, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FeedInfo.FeedProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (viewType == 0) {
            List<String> pictureList = item.product_img_url;
            ImageView mainImageView = (ImageView) superViewHolder.getView(R.id.group_buy_main_iv);
            ImageView rightTopImageView = (ImageView) superViewHolder.getView(R.id.group_buy_right_top_iv);
            ImageView rightBottomImageView = (ImageView) superViewHolder.getView(R.id.group_buy_right_bottom_iv);

            // All three slots are hidden first so a recycled row never keeps images from its
            // previous product. A slot becomes visible only when a URL exists for its index.
            mainImageView.setVisibility(View.INVISIBLE);
            rightTopImageView.setVisibility(View.INVISIBLE);
            rightBottomImageView.setVisibility(View.INVISIBLE);

            if (pictureList != null && !pictureList.isEmpty()) {
                int listSize = pictureList.size();
                // Indexes 0, 1 and 2 go to the main, top-right and bottom-right views, and any
                // later URL matches no case and is ignored. Example: a list of two URLs fills main
                // and top-right and leaves bottom-right invisible.
                for (int i = 0; i < listSize; ++i){
                    switch (i) {
                        case 0:
                            ImageLoader.getInstance().load(getContext(), pictureList.get(i), mainImageView);
                            mainImageView.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            ImageLoader.getInstance().load(getContext(), pictureList.get(i), rightTopImageView);
                            rightTopImageView.setVisibility(View.VISIBLE);

                            break;
                        case 2:
                            ImageLoader.getInstance().load(getContext(), pictureList.get(i), rightBottomImageView);
                            rightBottomImageView.setVisibility(View.VISIBLE);

                            break;
                    }
                }
            }

            // An empty title is written as "" rather than skipped, so a recycled row does not keep
            // the previous product's name.
            if(!StringUtils.isEmpty(item.product_name)){
                superViewHolder.setText(R.id.product_title_tv, item.product_name);
            }else{
                superViewHolder.setText(R.id.product_title_tv, "");
            }

            // The currency sign is always shown: an empty pintuan_price leaves just "¥", while
            // "59" gives "¥59".
            if(!StringUtils.isEmpty(item.pintuan_price)){
                superViewHolder.setText(R.id.group_price_tv, "¥" + item.pintuan_price);
            }else{
                superViewHolder.setText(R.id.group_price_tv, "¥");
            }

            if(!StringUtils.isEmpty(item.sale_price)){
                TextView productPriceTv = (TextView) superViewHolder.getView(R.id.product_price_tv);
                productPriceTv.setText(item.sale_price);
                // The strike-through flag is OR-ed into the view's current paint flags, so any
                // other flags already set stay in place.
                productPriceTv.getPaint().setFlags(productPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                superViewHolder.setText(R.id.product_price_tv, "");
            }

            // is_no_mail true shows the label; false removes it from layout with GONE.
            superViewHolder.setVisibility(R.id.mail_tv, item.is_no_mail ? View.VISIBLE : View.GONE);
            // Both counts are turned into text with String.valueOf and inserted into their format
            // string resources.
            superViewHolder.setText(R.id.member_num_tv, getContext().getString(R.string.fx_feed_member_num, String.valueOf(item.member_num)));
            superViewHolder.setText(R.id.join_num_tv, getContext().getString(R.string.fx_feed_join_num, String.valueOf(item.join_num)));

            superViewHolder.itemView.setOnClickListener(new FeedGroupBuyItemClickListener(this, item));

        } else {
            // Non-zero view types skip all field binding; only the footer listener is attached,
            // and it still receives the item for this position.
            superViewHolder.itemView.setOnClickListener(new FeedGroupBuyFooterClickListener(this, item));
        }
    }

    @Override
    public IMulItemViewType<FeedInfo.FeedProductInfo> offerMultiItemViewType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 31099, new Class[0], a_2.class);
        if (result.isSupported) {
            return (IMulItemViewType) result.result;
        }
        // Unless the patch handles the call, each call returns a new provider bound to this
        // adapter.
        return new FeedGroupBuyViewTypeProvider(this);
    }
}
