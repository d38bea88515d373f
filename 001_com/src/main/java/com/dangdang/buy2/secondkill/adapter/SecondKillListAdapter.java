/*
 * Binds seckill list items into a RecyclerView through SuperAdapter, with each item's view type
 * picked by the SecondKillViewTypeProvider from offerMultiItemViewType. onCreate attaches the
 * per-holder click listeners for types 1 and 2 once. onBind refills the views on every bind, logs
 * an exposure event, and tags clickable roots with item, position and type so that the shared
 * clickListener can read them back from the view. The owner sets the session state (status, start
 * time, tomorrow flag, session and activity ids) through the setters, and onBind reads it on each
 * bind. trackProductClick turns a product into a deep link plus tracking strings for
 * UrlDispatcher, and countdown holders kept in itemView tags are stopped on rebind and on detach.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.secondkill.ui.BrandViewHolder;
import com.dangdang.buy2.secondkill.ui.CountdownViewHolder;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.animation.ViewAnimationHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.SecondKillProductInfo;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Set;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SecondKillListAdapter extends SuperAdapter<SecondKillProductInfo> {
    /**
     * When true and status is 100, the not-started progress text gets a fixed prefix in front of
     * the formatted start time.
     */
    private boolean tomorrow;
    /**
     * Fills the not-started progress text format in onBind and the "tab=" part of the extra string
     * in trackProductClick.
     */
    private String startTimeText;
    /**
     * Joined as text after activityId to form the KvStore key for the set of reminded product ids,
     * e.g. activityId 12 and sessionId 5 give the key "125".
     */
    private long sessionId;
    Context context;
    /**
     * Selects the progress branch in onBind for type-1 items: 100 renders the not-started state,
     * and 200 and 300 share the in-progress rendering. Any other value leaves the progress views
     * as a previous bind left them.
     */
    private int status;
    /**
     * Written into the exposure log, the click extra string, and the KvStore reminder key.
     */
    private long activityId;
    private String marketPriceText;
    /**
     * Appended after the seckill id in the params that trackProductClick passes to UrlDispatcher.
     * It is chosen once in the constructor.
     */
    private String tabSuffix;
    ItemClickListener listener;
    /**
     * The same listener is set on the root views of types 1, 3 and 4 in every bind. It is null
     * until setItemViewClickListener is called.
     */
    private View.OnClickListener clickListener = null;

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }
    private float itemWidth;
    /**
     * Passed to every PatchProxy.proxy call in this class. When the returned result is supported,
     * the method returns early with that result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Gives SuperAdapter the object that picks each item's view type. A new
     * SecondKillViewTypeProvider wrapping this adapter is built on each call unless PatchProxy
     * supplies the result.
     */
    @Override
    public IMulItemViewType<SecondKillProductInfo> offerMultiItemViewType() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22448, new Class[0], IMulItemViewType.class);
        if (patchProxyResult.isSupported) {
            return (IMulItemViewType) patchProxyResult.result;
        }
        return new SecondKillViewTypeProvider(this);
    }

    public SecondKillListAdapter(Context context, List<SecondKillProductInfo> list) {
        super(context, list, null);
        this.context = context;
        this.marketPriceText = context.getString(R.string.limit_market_price);
        // A quarter of the screen width that remains after subtracting 58 dp, computed once at
        // construction.
        this.itemWidth = (StringUtils.getScreenWidth(context) - StringUtils.dpToPx(context, 58)) / 4;
        // The flag is read only once here for the suffix, but onBind reads it again on every bind
        // to gate the lower-price tag, so the two can differ if the flag changes later.
        if (AppConfig.isProductDownSeckill()) {
            this.tabSuffix = "#mustpinlowpriceAB=1#tab=秒杀";
        } else {
            this.tabSuffix = "#mustpinlowpriceAB=0#tab=秒杀";
        }
    }

    public final void setItemClickListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    public final void setTomorrow(boolean flag) {
        tomorrow = flag;
    }

    public final void setStartTimeText(String s) {
        startTimeText = s;
    }

    public final void setSessionId(long l) {
        sessionId = l;
    }

    /**
     * Takes effect on the next bind only, so items already on screen show the old state until they
     * are rebound.
     */
    public final void setStatus(int i) {
        status = i;
    }

    public final void setActivityId(long l) {
        activityId = l;
    }

    /**
     * Views that are already bound keep the earlier listener until they are bound again.
     */
    public final void setItemViewClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Dispatches on viewType 1 to 8. A null item binds nothing and logs nothing, and type 5 or any
     * unlisted type binds nothing after the exposure log. Types 3 and 4 can return early when
     * their list is null.
     */
    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, final SecondKillProductInfo item) {
        Object[] objArr = {viewHolder, viewType, layoutPosition, item};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, this, patchRedirect, false, 22451, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, SecondKillProductInfo.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        if (item != null) {
            // Example: activityId 12, viewType 1, position 3 and trace "a=b" produce
            // "activityID=12#type=1#position=3#a=b". An empty trace adds no trailing part.
            String log = "activityID=" + activityId + "#type=" + viewType + "#position=" + layoutPosition;
            if (!StringUtils.isEmpty(item.trace)) {
                log += "#" + item.trace;
            }
            AppLogger.logEvent(context, 1407, 6403, log);
            // Type 1 is a single product card with price, progress bar, reminder button and
            // badges.
            if (viewType == 1) {
                RelativeLayout limitView = (RelativeLayout) viewHolder.getView(R.id.limitbuy_view);
                // The item goes under tag_second_kill_item, and setItemTags adds the position and
                // type, so a click handler can recover all three from the clicked root alone.
                limitView.setTag(R.id.tag_second_kill_item, item);
                setItemTags(limitView, layoutPosition, viewType);
                limitView.setOnClickListener(clickListener);
                viewHolder.setText(R.id.product_name, item.product_name);
                ImageView img = (ImageView) viewHolder.getView(R.id.danping_back);
                ImageLoader.getInstance().load(this.context, item.img_url, img);
                ((TextView) viewHolder.getView(R.id.sale_price)).setText(PriceFormatter.formatPrice(item.sale_price));
                TextView textPrice = (TextView) viewHolder.getView(R.id.text_price);
                // When original_price is empty the struck-out price is hidden. Otherwise it is put
                // into the limit_market_price format string.
                if (TextUtils.isEmpty(item.original_price)) {
                    textPrice.setVisibility(View.GONE);
                } else {
                    textPrice.setVisibility(View.VISIBLE);
                    // Any exception while formatting or spanning hides the price view instead of
                    // showing partial text.
                    try {
                        SpannableString spannable = new SpannableString(context.getString(R.string.limit_market_price, item.original_price));
                        // The strike runs across
                        // the whole formatted string, label included.
                        spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textPrice.setText(spannable);
                    } catch (Exception e) {
                        textPrice.setVisibility(View.GONE);
                    }
                }

                TextView textLimit = (TextView) viewHolder.getView(R.id.text_limit);
                // Stores the product image view on the button under Integer.MAX_VALUE. setItemTags
                // uses that same key for the position, but only on root views, so the two never
                // share a view here.
                textLimit.setTag(Integer.MAX_VALUE, img);

                ProgressBar progressBar = (ProgressBar) viewHolder.getView(R.id.item_secondkill_progressbar);
                // Values above 1.0 are clamped, so 1.3 becomes 100. The cast truncates, so 0.456
                // becomes 45. There is no lower clamp, so a negative progress passes through as a
                // negative int.
                double buyingProgress2 = item.buying_progress2;
                if (buyingProgress2 > 1.0) {
                    buyingProgress2 = 1.0;
                }
                int progress = (int) (buyingProgress2 * 100);
                progressBar.setProgress(progress);
                TextView conainerProgress = (TextView) viewHolder.getView(R.id.item_secondkill_progresstext);
                // Only the progress text, progress bar and button appearance depend on status. The
                // badges below are bound the same way for every status.
                switch (this.status) {
                    case 100:    //未秒杀
                        progressBar.setVisibility(View.GONE);
                        if (this.tomorrow) {
                            conainerProgress.setText("明天" + String.format(context.getResources().getString(R.string.secondkill_listitem_btn_progressbar_text_nostart), startTimeText));
                        } else {
                            conainerProgress.setText(String.format(context.getResources().getString(R.string.secondkill_listitem_btn_progressbar_text_nostart), startTimeText));
                        }
                        // A null set counts as no reminder. A set containing this product id
                        // switches the button to its cancel-reminder text and background.
                        Set<String> productIds = KvStore.getStringSet(String.valueOf(activityId) + sessionId);
                        if (productIds != null && productIds.contains(item.product_id)) {
                            textLimit.setText(R.string.secondkill_listitem_btn_text_notify_cancel);
                            textLimit.setBackgroundResource(R.drawable.shape_secondkill_buyout_selectbg);
                        } else {
                            textLimit.setText(R.string.secondkill_listitem_btn_text_notify);
                            textLimit.setBackgroundResource(R.drawable.new_shape_secondkill_buy_selectbg);
                        }
                        conainerProgress.setTextColor(context.getResources().getColor(R.color.secondkill_color_text_progresstext));
                        break;
                    // Case 200 has no break and falls into 300, so both statuses render
                    // identically.
                    case 200:
                        
                    case 300:
                        
                        progressBar.setVisibility(View.VISIBLE);
                        // A clamped progress of 1 or more gets the no-touch button background, and
                        // a lower progress gets the touch background. The text colour is the same
                        // red in both cases.
                        if (buyingProgress2 >= 1) {
                            conainerProgress.setTextColor(context.getResources().getColor(R.color.new_red));
                            textLimit.setBackgroundResource(R.drawable.second_kill_rob_no_touch);
                        } else {
                            conainerProgress.setTextColor(context.getResources().getColor(R.color.new_red));
                            textLimit.setBackgroundResource(R.drawable.second_kill_rob_touch);
                        }
                        // The format receives the truncated percent as a string, e.g. "45" for
                        // 0.456.
                        conainerProgress.setText(String.format(context.getResources().getString(R.string.secondkill_listitem_btn_progressbar_text_has), String.valueOf(progress)));
                        break;

                }
                TextView textStatus = (TextView) viewHolder.getView(R.id.item_secondkill_text_product_status);
                textStatus.setVisibility(View.GONE);
                // The status badge shows the product_icon text only when it is non-empty, and is
                // hidden otherwise.
                if(!TextUtils.isEmpty(item.product_icon)) {
                    textStatus.setText(item.product_icon);
                    textStatus.setVisibility(View.VISIBLE);
                } else {
                    textStatus.setVisibility(View.GONE);
                }
                //商品秒杀降价角标逻辑
                if (AppConfig.isProductDownSeckill()) {
                    if (!StringUtils.isEmpty(item.lowerPriceTag)) {
                        ViewUtils.setVisibility(viewHolder.getView(R.id.tv_lower_price_tag), View.VISIBLE);
                        viewHolder.setText(R.id.tv_lower_price_tag, item.lowerPriceTag);
                    } else {
                        ViewUtils.setVisibility(viewHolder.getView(R.id.tv_lower_price_tag), View.GONE);
                    }
                }
                // 优惠标示
                TextView tvPromoFlag = (TextView) viewHolder.getView(R.id.tv_promo_flag);
                // The promo flag text is shown when non-empty and hidden otherwise.
                if (StringUtils.isEmpty(item.promoFlag)) {
                    ViewUtils.setVisibility(tvPromoFlag, View.GONE);
                } else {
                    ViewUtils.setVisibility(tvPromoFlag, View.VISIBLE);
                    tvPromoFlag.setText(item.promoFlag);
                }
            } else if (viewType == 2) {
                // Type 2 fills up to three brand images in order, and shops past the third are
                // ignored. A null shop, a null entry or an empty brand_img leaves that image
                // showing whatever it held before.
                if (item.shops != null) {
                    for (int i = 0; i < item.shops.size(); i++) {
                        if (i == 0) {
                            CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) viewHolder.getView(R.id.iv_product_1);
                            if (item.shops.get(i) != null && !StringUtils.isEmpty(item.shops.get(i).brand_img)) {
                                ImageLoader.getInstance().load(context, item.shops.get(i).brand_img, imageView);
                            }
                        } else if (i == 1) {
                            CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) viewHolder.getView(R.id.iv_product_2);
                            if (item.shops.get(i) != null && !StringUtils.isEmpty(item.shops.get(i).brand_img)) {
                                ImageLoader.getInstance().load(context, item.shops.get(i).brand_img, imageView);
                            }
                        } else if (i == 2) {
                            CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) viewHolder.getView(R.id.iv_product_3);
                            if (item.shops.get(i) != null && !StringUtils.isEmpty(item.shops.get(i).brand_img)) {
                                ImageLoader.getInstance().load(context, item.shops.get(i).brand_img, imageView);
                            }
                        }
                    }
                }
            } else if (viewType == 3) {
                // Type 3 first makes all three slots INVISIBLE (space kept), then shows one slot
                // per list entry. For example, a two-entry list shows rl_1 and rl_2 while rl_3
                // stays invisible.
                RelativeLayout limitView = (RelativeLayout) viewHolder.getView(R.id.ll_brand_sec_kill_bg_b);
                limitView.setOnClickListener(clickListener);
                setItemTags(limitView, layoutPosition, viewType);
                limitView.setTag(R.id.tag_second_kill_item_b, item);
                viewHolder.setVisibility(R.id.rl_1, View.INVISIBLE);
                viewHolder.setVisibility(R.id.rl_2, View.INVISIBLE);
                viewHolder.setVisibility(R.id.rl_3, View.INVISIBLE);

                // A null list hides the whole card and returns. Otherwise the card is made visible
                // again, because a recycled holder may have been hidden by an earlier bind.
                if (item.list == null) {
                    limitView.setVisibility(View.GONE);
                    return;
                } else {
                    limitView.setVisibility(View.VISIBLE);
                }


                for (int i = 0; i < item.list.size(); i++) {
                    if (i == 0) {
                        viewHolder.setVisibility(R.id.rl_1, View.VISIBLE);
                        // The title comes only from the first entry and is set only when
                        // non-empty. An empty title leaves the previous text and visibility in
                        // place.
                        TextView textView = (TextView) viewHolder.getView(R.id.tv_title);
                        if (item.list.get(0) != null && !StringUtils.isEmpty(item.list.get(0).title)) {
                            textView.setText(item.list.get(0).title);
                            textView.setVisibility(View.VISIBLE);
                        }
                        viewHolder.getView(R.id.ll_sale_price_1).setVisibility(View.VISIBLE);
                        CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) viewHolder.getView(R.id.iv_product_1);
                        // Prices are filled only when the entry has an image URL. Without one, the
                        // slot keeps the price texts from an earlier bind.
                        if (item.list.get(0) != null && !StringUtils.isEmpty(item.list.get(0).img_url)) {
                            ImageLoader.getInstance().load(context, item.list.get(0).img_url, imageView);
                            if (StringUtils.isEmpty(item.list.get(0).directPrice)) {
                                viewHolder.getView(R.id.tv_sale_price_1).setVisibility(View.GONE);
                            } else {
                                viewHolder.getView(R.id.tv_sale_price_1).setVisibility(View.VISIBLE);
                            }
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_1)).setLabelText(context.getString(R.string.limit_market_price, ""));
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_1)).setValueText(item.list.get(0).directPrice);
                            // The whole original price is struck through. The sale-price label
                            // above uses limit_market_price formatted with an empty string.
                            SpannableString spannable = new SpannableString(item.list.get(0).original_price);
                            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.setText(R.id.tv_original_price_1, spannable);

                        }
                        // The shop logo is loaded from the first entry only.
                        ImageView shopLogo = (ImageView) viewHolder.getView(R.id.iv_shop_logo);
                        if (item.list.get(0) != null && !StringUtils.isEmpty(item.list.get(0).shop_logo_url)) {
                            ImageLoader.getInstance().load(context, item.list.get(0).shop_logo_url, shopLogo);
                        }
                    } else if (i == 1) {
                        viewHolder.setVisibility(R.id.rl_2, View.VISIBLE);
                        viewHolder.getView(R.id.ll_sale_price_2).setVisibility(View.VISIBLE);
                        CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) viewHolder.getView(R.id.iv_product_2);
                        if (item.list.get(1) != null && !StringUtils.isEmpty(item.list.get(1).img_url)) {
                            ImageLoader.getInstance().load(context, item.list.get(1).img_url, imageView);
                            if (StringUtils.isEmpty(item.list.get(1).directPrice)) {
                                viewHolder.getView(R.id.tv_sale_price_2).setVisibility(View.GONE);
                            } else {
                                viewHolder.getView(R.id.tv_sale_price_2).setVisibility(View.VISIBLE);
                            }
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_2)).setLabelText(context.getString(R.string.limit_market_price, ""));
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_2)).setValueText(item.list.get(1).directPrice);
                            SpannableString spannable = new SpannableString(item.list.get(1).original_price);
                            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.setText(R.id.tv_original_price_2, spannable);

                        }
                    } else if (i == 2) {
                        viewHolder.setVisibility(R.id.rl_3, View.VISIBLE);
                        viewHolder.getView(R.id.ll_sale_price_3).setVisibility(View.VISIBLE);
                        CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) viewHolder.getView(R.id.iv_product_3);
                        if (item.list.get(2) != null && !StringUtils.isEmpty(item.list.get(2).img_url)) {
                            ImageLoader.getInstance().load(context, item.list.get(2).img_url, imageView);
                            if (StringUtils.isEmpty(item.list.get(2).directPrice)) {
                                viewHolder.getView(R.id.tv_sale_price_3).setVisibility(View.GONE);
                            } else {
                                viewHolder.getView(R.id.tv_sale_price_3).setVisibility(View.VISIBLE);
                            }
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_3)).setLabelText(context.getString(R.string.limit_market_price, ""));
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_3)).setValueText(item.list.get(2).directPrice);
                            SpannableString spannable = new SpannableString(item.list.get(2).original_price);
                            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.setText(R.id.tv_original_price_3, spannable);

                        }
                    }
                }
            } else if (viewType == 4) {
                // Type 4 follows the type 3 steps, except for a different root id and tag key, and
                // a null list returns without hiding the root.
                RelativeLayout limitView = (RelativeLayout) viewHolder.getView(R.id.rl_product_sec_kill_layout);
                limitView.setOnClickListener(clickListener);
                setItemTags(limitView, layoutPosition, viewType);
                // The item is tagged under the layout's own id, not under the type 1 or type 3 tag
                // keys.
                limitView.setTag(R.id.rl_product_sec_kill_layout, item);
                viewHolder.setVisibility(R.id.rl_1, View.INVISIBLE);
                viewHolder.setVisibility(R.id.rl_2, View.INVISIBLE);
                viewHolder.setVisibility(R.id.rl_3, View.INVISIBLE);
                if (item.list == null) {
                    return;
                }
                for (int i = 0; i < item.list.size(); i++) {
                    if (i == 0) {
                        viewHolder.setVisibility(R.id.rl_1, View.VISIBLE);
                        TextView textView = (TextView) viewHolder.getView(R.id.tv_title);
                        if (item.list.get(0) != null && !StringUtils.isEmpty(item.list.get(0).title)) {
                            textView.setText(item.list.get(0).title);
                            textView.setVisibility(View.VISIBLE);
                        }
                        viewHolder.getView(R.id.ll_sale_price_1).setVisibility(View.VISIBLE);
                        CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) viewHolder.getView(R.id.iv_product_1);
                        if (item.list.get(0) != null && !StringUtils.isEmpty(item.list.get(0).img_url)) {
                            ImageLoader.getInstance().load(context, item.list.get(0).img_url, imageView);
                            if (StringUtils.isEmpty(item.list.get(0).directPrice)) {
                                viewHolder.getView(R.id.tv_sale_price_1).setVisibility(View.GONE);
                            } else {
                                viewHolder.getView(R.id.tv_sale_price_1).setVisibility(View.VISIBLE);
                            }
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_1)).setLabelText(context.getString(R.string.limit_market_price, ""));
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_1)).setValueText(item.list.get(0).directPrice);
                            SpannableString spannable = new SpannableString(item.list.get(0).original_price);
                            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.setText(R.id.tv_original_price_1, spannable);

                        }
                        ImageView shopLogo = (ImageView) viewHolder.getView(R.id.iv_shop_logo);
                        if (item.list.get(0) != null && !StringUtils.isEmpty(item.list.get(0).shop_logo_url)) {
                            ImageLoader.getInstance().load(context, item.list.get(0).shop_logo_url, shopLogo);
                        }
                    } else if (i == 1) {
                        viewHolder.setVisibility(R.id.rl_2, View.VISIBLE);
                        viewHolder.getView(R.id.ll_sale_price_2).setVisibility(View.VISIBLE);
                        CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) viewHolder.getView(R.id.iv_product_2);
                        if (item.list.get(1) != null && !StringUtils.isEmpty(item.list.get(1).img_url)) {
                            ImageLoader.getInstance().load(context, item.list.get(1).img_url, imageView);
                            if (StringUtils.isEmpty(item.list.get(1).directPrice)) {
                                viewHolder.getView(R.id.tv_sale_price_2).setVisibility(View.GONE);
                            } else {
                                viewHolder.getView(R.id.tv_sale_price_2).setVisibility(View.VISIBLE);
                            }
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_2)).setLabelText(context.getString(R.string.limit_market_price, ""));
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_2)).setValueText(item.list.get(1).directPrice);
                            SpannableString spannable = new SpannableString(item.list.get(1).original_price);
                            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.setText(R.id.tv_original_price_2, spannable);

                        }
                    } else if (i == 2) {
                        viewHolder.setVisibility(R.id.rl_3, View.VISIBLE);
                        viewHolder.getView(R.id.ll_sale_price_3).setVisibility(View.VISIBLE);
                        CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) viewHolder.getView(R.id.iv_product_3);
                        if (item.list.get(2) != null && !StringUtils.isEmpty(item.list.get(2).img_url)) {
                            ImageLoader.getInstance().load(context, item.list.get(2).img_url, imageView);
                            if (StringUtils.isEmpty(item.list.get(2).directPrice)) {
                                viewHolder.getView(R.id.tv_sale_price_3).setVisibility(View.GONE);
                            } else {
                                viewHolder.getView(R.id.tv_sale_price_3).setVisibility(View.VISIBLE);
                            }
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_3)).setLabelText(context.getString(R.string.limit_market_price, ""));
                            ((EasyTextView) viewHolder.getView(R.id.tv_sale_price_3)).setValueText(item.list.get(2).directPrice);
                            SpannableString spannable = new SpannableString(item.list.get(2).original_price);
                            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.setText(R.id.tv_original_price_3, spannable);

                        }
                    }
                }
            } else if (viewType == 5) {
            } else if (viewType == 6) {
                // A recycled view may still carry a running CountdownViewHolder. It is stopped
                // before a new one replaces it in the tag, so two countdowns never drive the same
                // view.
                if (viewHolder.itemView.getTag() instanceof CountdownViewHolder) {
                    ((CountdownViewHolder) viewHolder.itemView.getTag()).stopCountdown();
                }
                CountdownViewHolder secondKillCountdownView = new CountdownViewHolder();
                secondKillCountdownView.bindView((ViewGroup) viewHolder.getView(R.id.rootView));
                secondKillCountdownView.bind(item, 0, layoutPosition);
                // Kept in the itemView tag so that the next bind and onViewDetachedFromWindow can
                // find and stop it.
                viewHolder.itemView.setTag(secondKillCountdownView);
            } else if (viewType == 7) {
                // Type 7 loads the single image and sets a click listener built for this item.
                ImageView specialImage = (ImageView) viewHolder.getView(R.id.specialImage);
                // The URL passes through StringUtils.normalizeUrl here, unlike the other image
                // loads in this method.
                ImageLoader.getInstance().load(context, StringUtils.normalizeUrl(item.img_url), specialImage);
                // A new listener capturing the current item is created on every bind, so a click
                // always follows the item bound last.
                viewHolder.itemView.setOnClickListener(new SecondKillProductLinkClickListener(this, item));
            } else if (viewType == 8) {
                // Type 8 creates a BrandViewHolder on every bind and keeps no reference to it
                // after binding.
                BrandViewHolder secondKillBrandView = new BrandViewHolder();
                secondKillBrandView.bindView((ViewGroup) viewHolder.getView(R.id.ll_brand_sec_kill_bg_b));
                secondKillBrandView.bind(item, 0, layoutPosition);
            }
        }
    }

    /**
     * Listeners for types 1 and 2 are attached once per created holder rather than per bind. Each
     * receives the adapter and the holder, not an item.
     */
    @Override
    public SuperViewHolder onCreate(View rootView, ViewGroup root, int viewType) {
        Object[] objArr = {rootView, root, viewType};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, this, patchRedirect, false, 22450, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (SuperViewHolder) patchProxyResult.result;
        }
        SuperViewHolder holder = super.onCreate(rootView, root, viewType);
        if (viewType == 1) {
            holder.getView(R.id.text_limit).setOnClickListener(new SecondKillTitleClickListener(this, holder));
        } else if (viewType == 2) {
            holder.getView(R.id.iv_product_1).setOnClickListener(new SecondKillHeaderClickListener(this, holder));
            holder.getView(R.id.iv_product_2).setOnClickListener(new SecondKillImageClickListener(this, holder));
            holder.getView(R.id.iv_product_3).setOnClickListener(new SecondKillFooterClickListener(this, holder));
        }
        return holder;
    }

    /**
     * Does nothing when product_id is empty. Example with type 1, position 3, startTimeText
     * "10:00", id 7, activityId 12 and trace "t=x": the track is "type=1#position=3" plus the
     * fixed tab text and "#t=x", the extra is "tab=10:00#activityID=12#t=x", and the params are
     * "seckillid=7" plus tabSuffix.
     */
    public final void trackProductClick(SecondKillProductInfo item, int id, ImageView image, int position, int type) {
        Object[] objArr = {item, id, image, position, type};
        if (PatchProxy.proxy(objArr, this, patchRedirect, false, 22454, new Class[]{SecondKillProductInfo.class, Integer.TYPE, ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String productId = item.product_id;
        if (!TextUtils.isEmpty(productId)) {
            String key = DeepLinkUrls.buildUrl(productId);
            String log = "type=" + type + "#position=" + position
                    + "#tab=马上抢";
            String ext = "tab=" + startTimeText;
            String seckillid = "seckillid=" + id + this.tabSuffix;
            ext += "#activityID=" + activityId;
            if (!StringUtils.isEmpty(item.trace)) {
                log += "#" + item.trace;
                ext += "#" + item.trace;
            }
            // When an image view is given, an options bundle from
            // ViewAnimationHelper.createOriginBundle built from it and img_url is added. Otherwise
            // the same chain runs without options.
            if (image != null) {
                UrlDispatcher.getInstance().
                        resolveAction(context, key).setOptions(ViewAnimationHelper.createOriginBundle(image, item.img_url)).
                        setExtra(ext).setTrack(log).setParams(seckillid).setPageId(1407).start();
            } else {
                UrlDispatcher.getInstance().
                        resolveAction(context, key).
                        setExtra(ext).setTrack(log).setParams(seckillid).setPageId(1407).start();
            }
        }
    }

    /**
     * The third argument receives the view type from onBind even though its name says otherwise.
     * Both keys have a top byte other than 0 or 1, which View.setTag(int, Object) requires.
     */
    private void setItemTags(View view, int position, int postSize) {
        Object[] objArr = {view, position, postSize};
        if (PatchProxy.proxy(objArr, this, patchRedirect, false, 22455, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        view.setTag(Integer.MAX_VALUE, position);
        view.setTag(Integer.MIN_VALUE, postSize);
    }

    /**
     * Stops the countdown of a detached row so it does not keep ticking off screen. The tag is
     * kept, so a later type-6 bind stops it again before replacing it.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull SuperViewHolder holder) {
        Object[] objArr = {holder};
        if (PatchProxy.proxy(objArr, this, patchRedirect, false, 22449, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        if (holder.itemView.getTag() != null && holder.itemView.getTag() instanceof CountdownViewHolder) {
            CountdownViewHolder secondKillCountdownView = (CountdownViewHolder) holder.itemView.getTag();
            secondKillCountdownView.stopCountdown();
        }
    }
}
