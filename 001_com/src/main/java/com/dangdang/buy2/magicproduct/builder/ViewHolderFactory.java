/*
 * Creates the holder for each floor type of the product detail page, inflating layouts against the
 * parent passed in. The constructor captures the page view, a weak reference to its Context, an
 * inflater and newPriceStyle, a flag fixed for the factory's life that picks between two visual
 * variants for most types. createViewHolder records the parent so inflate can take layout
 * parameters from it, then switches on viewType; types without a case fall back to an IndexVH
 * around an empty View. Once the Context has been collected, after release, or when the
 * constructor found no context reference, createViewHolder returns null instead of a holder.
 */
package com.dangdang.buy2.magicproduct.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.AnimationReleasable;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.magicproduct.viewholder.ActivityVH;
import com.dangdang.buy2.magicproduct.viewholder.AddressInfoVH;
import com.dangdang.buy2.magicproduct.viewholder.BannerProductShopNewVH;
import com.dangdang.buy2.magicproduct.viewholder.BannerProductShopVH;
import com.dangdang.buy2.magicproduct.viewholder.BookBangVH;
import com.dangdang.buy2.magicproduct.viewholder.BookConnectRecommendVH;
import com.dangdang.buy2.magicproduct.viewholder.BookDigestVH;
import com.dangdang.buy2.magicproduct.viewholder.BrandShopVH;
import com.dangdang.buy2.magicproduct.viewholder.BuyAlsoBuyAndBangVH;
import com.dangdang.buy2.magicproduct.viewholder.ClothCouponInfoVH;
import com.dangdang.buy2.magicproduct.viewholder.ColorSizeVH;
import com.dangdang.buy2.magicproduct.viewholder.CommentEndVH;
import com.dangdang.buy2.magicproduct.viewholder.CommentLabelVH;
import com.dangdang.buy2.magicproduct.viewholder.CommentTitleVH;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.magicproduct.viewholder.CouponInfoVH;
import com.dangdang.buy2.magicproduct.viewholder.DDBrandShopVH;
import com.dangdang.buy2.magicproduct.viewholder.DDShopVH;
import com.dangdang.buy2.magicproduct.viewholder.DangDuVH;
import com.dangdang.buy2.magicproduct.viewholder.GroupBuyBannerVH;
import com.dangdang.buy2.magicproduct.viewholder.GroupBuyImgBannerVH;
import com.dangdang.buy2.magicproduct.viewholder.GroupTimerBannerVH;
import com.dangdang.buy2.magicproduct.viewholder.ImgSingleBannerNewVH;
import com.dangdang.buy2.magicproduct.viewholder.ImgSingleBannerVH;
import com.dangdang.buy2.magicproduct.viewholder.ImgTagVH;
import com.dangdang.buy2.magicproduct.viewholder.IndexVH;
import com.dangdang.buy2.magicproduct.viewholder.MagicBookProductVH;
import com.dangdang.buy2.magicproduct.viewholder.MagicDepartmentProductVH;
import com.dangdang.buy2.magicproduct.viewholder.MagicDividerVH;
import com.dangdang.buy2.magicproduct.viewholder.MagicFooterVH;
import com.dangdang.buy2.magicproduct.viewholder.MagicNewDividerVH;
import com.dangdang.buy2.magicproduct.viewholder.MagicNewPriceVH;
import com.dangdang.buy2.magicproduct.viewholder.MagicStoreBannerVH;
import com.dangdang.buy2.magicproduct.viewholder.MixBookProductInfoVH;
import com.dangdang.buy2.magicproduct.viewholder.MoreShopVH;
import com.dangdang.buy2.magicproduct.viewholder.NormalImgBannerVH;
import com.dangdang.buy2.magicproduct.viewholder.OtherProductInfoVH;
import com.dangdang.buy2.magicproduct.viewholder.OverSeaVH;
import com.dangdang.buy2.magicproduct.viewholder.PodVH;
import com.dangdang.buy2.magicproduct.viewholder.PreSaleVH;
import com.dangdang.buy2.magicproduct.viewholder.PriceDownNotifyVH;
import com.dangdang.buy2.magicproduct.viewholder.PriceGroupVH;
import com.dangdang.buy2.magicproduct.viewholder.PriceNoneVH;
import com.dangdang.buy2.magicproduct.viewholder.PriceNormalVH;
import com.dangdang.buy2.magicproduct.viewholder.PriceNoticeVH;
import com.dangdang.buy2.magicproduct.viewholder.PricePromoVH;
import com.dangdang.buy2.magicproduct.viewholder.PromoInfoVH;
import com.dangdang.buy2.magicproduct.viewholder.PromoListVH;
import com.dangdang.buy2.magicproduct.viewholder.QuerySearchVH;
import com.dangdang.buy2.magicproduct.viewholder.QuestionVH;
import com.dangdang.buy2.magicproduct.viewholder.RecyclerSmallViewVH;
import com.dangdang.buy2.magicproduct.viewholder.RecyclerViewTwoVH;
import com.dangdang.buy2.magicproduct.viewholder.RecyclerViewVH;
import com.dangdang.buy2.magicproduct.viewholder.ServiceInfoVH;
import com.dangdang.buy2.magicproduct.viewholder.TopicVH;
import com.dangdang.buy2.magicproduct.viewholder.VirtualBindVH;
import com.dangdang.buy2.magicproduct.viewholder.comment.CommonCommentVH;
import com.dangdang.buy2.magicproduct.widget.MagicFlowLayout;
import com.dangdang.buy2.magicproduct.widget.MagicPromoWidget;
import com.dangdang.buy2.widget.round.RoundImageView;
import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

/**
 * 详情页创建ViewHolder的工厂类
 */
public final class ViewHolderFactory implements ViewHolderCreator, AnimationReleasable {

    /**
     * Consulted by each PatchProxy.proxy call below; when the returned result isSupported, the
     * method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by every createViewHolder call and read only by inflate, so inflate always uses the
     * parent of the call in progress.
     */
    private ViewGroup parentGroup;
    private LayoutInflater inflater;
    /**
     * Passed on to the holders that take the page view: MagicNewPriceVH, CommentTitleVH and
     * CommentEndVH.
     */
    private MagicPageView magicData;
    /**
     * Weak, so the factory does not keep the Context reachable; every use calls get(), and the
     * null check in createViewHolder guards against it having been cleared.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set once in the constructor; true selects the *_new and *_new_price layouts and the newer
     * holder classes throughout the switch.
     */
    private boolean newPriceStyle = false;

    public ViewHolderFactory(MagicPageView magicPageView, boolean newPriceStyle) {
        // Without a context reference the constructor stops here, leaving every field at its
        // default, and createViewHolder then always returns null.
        if (magicPageView.getContextRef() == null) {
            return;
        }
        magicData = magicPageView;
        contextRef = magicPageView.getContextRef();
        // The inflater is bound to the Context as it is now; release later drops it together with
        // contextRef.
        inflater = LayoutInflater.from(contextRef.get());
        this.newPriceStyle = newPriceStyle;
    }

    @Override
    public ComponentVH createViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 18396, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (result.isSupported) {
            return (ComponentVH) result.result;
        }
        // This null return covers three cases: no context at construction, release already called,
        // or the referenced Context collected.
        if (contextRef == null || contextRef.get() == null) {
            return null;
        }
        // Stored before the switch because inflate reads it; each inflated view gets layout params
        // from this parent but is not attached to it.
        parentGroup = parent;
        ComponentVH viewHolder;
        switch (viewType) {
            // Type 0 has one form regardless of newPriceStyle; type 54 reuses the same banner
            // layout with GroupBuyImgBannerVH.
            case 0:
                viewHolder = new NormalImgBannerVH(contextRef.get(), inflate(R.layout.magic_img_banner_item));
                break;
            case 21:
                // Both variants build their image view in code rather than inflating a layout: a
                // RoundImageView for the new style, a plain ImageView otherwise.
                viewHolder = newPriceStyle ? new ImgSingleBannerNewVH(contextRef.get(), new RoundImageView
                        (contextRef.get())) : new ImgSingleBannerVH(contextRef.get(), new ImageView(contextRef.get()));
                break;
            case 1:
                viewHolder = new ImgTagVH(contextRef.get(), new ImageView(contextRef.get()));
                break;
            case 2:
                // Types 2, 3, 51 and 61 all map to MagicNewPriceVH with magic_new_price_item on
                // the new style, so only the old style tells those four floors apart.
                viewHolder = newPriceStyle ? new MagicNewPriceVH(contextRef.get(), inflate(R
                        .layout.magic_new_price_item), magicData) : new PriceNormalVH(contextRef
                        .get(), inflate(R.layout.magic_price_normal_item));
                break;
            case 3:
                viewHolder = newPriceStyle ? new MagicNewPriceVH(contextRef.get(), inflate(R
                        .layout.magic_new_price_item), magicData) : new PricePromoVH(contextRef
                        .get(), inflate(R.layout.magic_price_promo_item));
                break;
            case 4:
                // Like types 0 and 1, types 4, 27, 52, 53, 54, 55, 62, 63, 64, 68 and 69 use one
                // form whatever newPriceStyle is.
                viewHolder = new PreSaleVH(contextRef.get(), inflate(R.layout
                        .magic_presale_item));
                break;
            case 5:
                // Types 2, 3, 5, 6, 8, 21, 22, 34, 51, 60 and 61 change the holder class itself
                // with the style, not just the layout.
                viewHolder = newPriceStyle ? new MagicBookProductVH(contextRef.get(), inflate(R
                        .layout.magic_book_product_item)) : new MixBookProductInfoVH(contextRef
                        .get(), inflate(R.layout.magic_mix_product_info_item));
                break;
            case 6:
                viewHolder = newPriceStyle ? new MagicDepartmentProductVH(contextRef.get(),
                        inflate(R.layout.magic_department_product_item)) : new OtherProductInfoVH
                        (contextRef.get(), inflate(R.layout.magic_product_info_other_item));
                break;
            case 8:
                // On the new style, floor 8 becomes an IndexVH over an empty View, the same as the
                // default branch. The old style builds a vertical LinearLayout in code for
                // PromoListVH.
                if (newPriceStyle) {
                    viewHolder = new IndexVH(contextRef.get(), new View(contextRef.get()));
                } else {
                    LinearLayout linearLayout = new LinearLayout(contextRef.get());
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    viewHolder = new PromoListVH(contextRef.get(), linearLayout);
                }
                break;
            case 10:
                // Besides getting a different layout per style, ServiceInfoVH receives
                // newPriceStyle itself. CommonCommentVH, MagicFooterVH, OverSeaVH, TopicVH,
                // BookBangVH and CommentLabelVH likewise take the flag.
                viewHolder = newPriceStyle ? new ServiceInfoVH(contextRef.get(), inflate(R.layout
                        .magic_service_item_new_price), newPriceStyle) : new ServiceInfoVH
                        (contextRef.get(), inflate(R.layout.magic_service_item), newPriceStyle);
                break;
            case 9:
                // Types 9, 10, 11, 14, 15, 23, 25, 26, 28, 30, 31, 32, 33, 40, 41, 42, 43, 56, 58,
                // 65 and 66 keep the same holder class in both styles and switch only the inflated
                // layout.
                viewHolder = newPriceStyle ? new AddressInfoVH(contextRef.get(), inflate(R.layout
                        .magic_address_item_new_price)) : new AddressInfoVH(contextRef.get(),
                        inflate(R.layout.magic_address_item));
                break;
            case 11:
                viewHolder = newPriceStyle ? new CommentTitleVH(contextRef.get(), inflate(R.layout
                        .magic_comment_title_item_new), magicData) : new CommentTitleVH
                        (contextRef.get(), inflate(R.layout.magic_comment_title_item), magicData);
                break;
            case 12:
                viewHolder = new CommonCommentVH(contextRef.get(), inflate(R.layout
                        .item_magic_comment), newPriceStyle);
                break;
            case 14:
                viewHolder = newPriceStyle ? new CommentEndVH(contextRef.get(), inflate(R.layout
                        .magic_comment_end_item_new), magicData) : new CommentEndVH(contextRef
                        .get(), inflate(R.layout.magic_comment_end_item), magicData);
                break;
            case 15:
                viewHolder = newPriceStyle ? new MoreShopVH(contextRef.get(), inflate(R.layout
                        .magic_more_shop_item_new_price)) : new MoreShopVH(contextRef.get(),
                        inflate(R.layout.magic_more_shop_item));
                break;
            case 23:
                viewHolder = newPriceStyle ? new ColorSizeVH(contextRef.get(), inflate(R.layout
                        .magic_color_size_item_new_price)) : new ColorSizeVH(contextRef.get(),
                        inflate(R.layout.magic_color_size_item));
                break;
            case 22:
                // On the new style, type 22 also gets the empty IndexVH, as type 8 does; only the
                // old style builds CouponInfoVH.
                viewHolder = newPriceStyle ? new IndexVH(contextRef.get(), new View(contextRef
                        .get())) : new CouponInfoVH(contextRef.get(), inflate(R.layout
                        .magic_coupon_item));
                break;
            case 24:
                // The footer is a bare TextView made in code; the style reaches it only through
                // the flag argument.
                viewHolder = new MagicFooterVH(contextRef.get(), new TextView(contextRef.get())
                        , newPriceStyle);
                break;
            case 25:
                viewHolder = newPriceStyle ? new BuyAlsoBuyAndBangVH(contextRef.get(), inflate(R
                        .layout.magic_also_buy_bang_item_new_price)) : new BuyAlsoBuyAndBangVH
                        (contextRef.get(), inflate(R.layout.magic_also_buy_bang_item));
                break;
            case 27:
                viewHolder = new PodVH(contextRef.get(), inflate(R.layout.magic_pod_item));
                break;
            case 29:
                // Type 29 picks its layout from newPriceStyle and, separately, its holder class
                // from the stored "product_optimize" boolean: RecyclerSmallViewVH when true,
                // RecyclerViewVH otherwise, giving four combinations.
                int resId = newPriceStyle ? R.layout.magic_rcy_list_new_price : R.layout
                        .magic_rcy_list;
                if (KvStore.getInstance().getBoolean("product_optimize")) {
                    viewHolder = new RecyclerSmallViewVH(contextRef.get(), inflate(resId));
                } else {
                    viewHolder = new RecyclerViewVH(contextRef.get(), inflate(resId));
                }
                break;
            case 30:
                // Types 28, 30, 31, 33 and 56 share the magic_rcy_list pair of layouts with type
                // 29 and differ only in holder class.
                viewHolder = newPriceStyle ? new RecyclerViewTwoVH(contextRef.get(), inflate(R
                        .layout
                        .magic_rcy_list_new_price)) : new RecyclerViewTwoVH(contextRef.get(),
                        inflate(R.layout.magic_rcy_list));
                break;
            case 35:
                // MagicPromoWidget is built in code and takes newPriceStyle itself; no layout is
                // inflated for type 35.
                viewHolder = new PromoInfoVH(contextRef.get(), new MagicPromoWidget
                        (contextRef.get(), newPriceStyle));
                break;
            case 28:
                viewHolder = new VirtualBindVH(contextRef.get(), newPriceStyle ? inflate(R.layout
                        .magic_rcy_list_new_price) : inflate(R.layout.magic_rcy_list));
                break;
            case 31:
            // Three floor types share one branch and get identical holders; type 29 with its
            // stored flag false yields the same holder and layout.
            case 33:
            case 56:
                viewHolder = newPriceStyle ? new RecyclerViewVH(contextRef.get(), inflate(R.layout
                        .magic_rcy_list_new_price)) : new RecyclerViewVH(contextRef.get(),
                        inflate(R.layout.magic_rcy_list));
                break;
            case 32:
                viewHolder = newPriceStyle ? new DangDuVH(contextRef.get(), inflate(R.layout
                        .magic_dangdu_item_new_price)) : new DangDuVH(contextRef.get(), inflate
                        (R.layout.magic_dangdu_item));
                break;
            case 57:
                // The flow layout is created in code as the item view; only the flag argument
                // differs between styles.
                viewHolder = new CommentLabelVH(contextRef.get(), new MagicFlowLayout(contextRef
                        .get()), newPriceStyle);
                break;
            case 34:
                // Type 34 is the viewType MagicModelBuilder assigns to its divider models; both
                // variants wrap an empty View made in code.
                viewHolder = newPriceStyle ? new MagicNewDividerVH(contextRef.get(), new View
                        (contextRef.get())) : new MagicDividerVH(contextRef.get(), new View
                        (contextRef.get()));
                break;
            case 58:
                viewHolder = newPriceStyle ? new QuestionVH(contextRef.get(), inflate(R.layout
                        .magic_qa_vh_layout_new_price)) : new QuestionVH(contextRef.get(), inflate
                        (R.layout.magic_qa_vh_layout));
                break;
            case 41:
            case 43:
                viewHolder = newPriceStyle ? new BrandShopVH(contextRef.get(), inflate(R.layout
                        .magic_shop_title_new_price)) : new BrandShopVH(contextRef.get(), inflate
                        (R.layout.magic_shop_title));
                break;
            case 51:
                // On the old style, type 51 reuses type 3's promo price layout but binds it with
                // PriceNoticeVH.
                viewHolder = newPriceStyle ? new MagicNewPriceVH(contextRef.get(), inflate(R
                        .layout.magic_new_price_item), magicData) : new PriceNoticeVH(contextRef
                        .get(), inflate(R.layout
                        .magic_price_promo_item));
                break;
            case 52:
                // Declared directly in the switch body, so its scope runs to the end of the
                // switch; a later case declaring another local named linearLayout would not
                // compile.
                LinearLayout linearLayout = new LinearLayout(contextRef.get());
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                viewHolder = new ActivityVH(contextRef.get(), linearLayout);
                break;
            case 53:
                viewHolder = new PriceGroupVH(contextRef.get(), inflate(R.layout
                        .magic_price_group_item));
                break;
            case 54:
                viewHolder = new GroupBuyImgBannerVH(contextRef.get(), inflate(R.layout
                        .magic_img_banner_item));
                break;
            case 55:
                viewHolder = new GroupBuyBannerVH(contextRef.get(), inflate(R.layout
                        .magic_group_banner));
                break;
            case 26:
                viewHolder = newPriceStyle ? new OverSeaVH(contextRef.get(), inflate(R.layout
                        .magic_oversea_item_new), newPriceStyle) : new OverSeaVH(contextRef.get()
                        , inflate(R.layout.magic_oversea_item), newPriceStyle);
                break;
            case 40:
                viewHolder = newPriceStyle ? new DDShopVH(contextRef.get(), inflate(R.layout
                        .magic_dd_shop_item_new_price)) : new DDShopVH(contextRef.get(), inflate
                        (R.layout.magic_dd_shop_item));
                break;
            case 42:
                viewHolder = newPriceStyle ? new DDBrandShopVH(contextRef.get(), inflate(R.layout
                        .magic_dd_brand_shop_item_new_price)) : new DDBrandShopVH(contextRef.get
                        (), inflate(R.layout.magic_dd_brand_shop_item));
                break;
            case 60:
                viewHolder = newPriceStyle ?
                        new BannerProductShopNewVH(contextRef.get(), inflate(R.layout
                                .magic_banner_product_shop_item_new)) :
                        new BannerProductShopVH(contextRef.get(), inflate(R.layout
                                .magic_banner_product_shop_item));
                break;
            case 50:
                viewHolder = new TopicVH(contextRef.get(), inflate(R.layout.magic_topic_vh_layout), newPriceStyle);
                break;
            case 61:
                viewHolder = newPriceStyle ? new MagicNewPriceVH(contextRef.get(), inflate(R
                        .layout.magic_new_price_item), magicData) : new PriceDownNotifyVH
                        (contextRef.get(), inflate(R
                                .layout.magic_price_down_notify));
                break;
            case 62:
                viewHolder = new ClothCouponInfoVH(contextRef.get(), inflate(R
                        .layout.magic_coupon_item));
                break;
            case 63:
                viewHolder = new PriceNoneVH(contextRef.get(), inflate(R.layout
                        .magic_price_none_product));
                break;
            case 64:
                viewHolder = new GroupTimerBannerVH(contextRef.get(), inflate(R.layout.magic_group_timer_banner_item));
                break;
            case 65:
                viewHolder = newPriceStyle ?
                        new MagicStoreBannerVH(contextRef.get(), inflate(R.layout.magic_store_banner_vh_layout_new))
                        : new MagicStoreBannerVH(contextRef.get(),
                        inflate(R.layout.magic_store_banner_vh_layout));
                break;
            case 66:
                View view = inflate(newPriceStyle ? R.layout.item_query_search_floor_new : R
                        .layout.item_query_search_floor);
                viewHolder = new QuerySearchVH(contextRef.get(), view);
                break;
            case 67:
                viewHolder = new BookBangVH(contextRef.get(), inflate(R.layout.item_product_book_bang), newPriceStyle);
                break;
            case 68:
                viewHolder = new BookDigestVH(contextRef.get(), inflate(R.layout.magic_book_digest_item));
                break;
            case 69:
                viewHolder = new BookConnectRecommendVH(contextRef.get(), inflate(R.layout.book_recommend_single_item));
                break;
            default:
                // Fallback for every viewType without a case, unknown values included: an IndexVH
                // over an empty View. With a live context this method therefore never returns
                // null.
                viewHolder = new IndexVH(contextRef.get(), new View(contextRef.get()));
        }
        return viewHolder;
    }

    private View inflate(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, patchRedirect, false, 18397, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot false makes the inflater use parentGroup only to generate layout params,
        // leaving attachment to the caller. inflater is null after release, but createViewHolder's
        // context check returns before reaching here.
        return inflater.inflate(resId, parentGroup, false);
    }

    @Override
    public void release() {
        // Only the inflater and context reference are dropped; magicData and parentGroup stay
        // referenced. Because contextRef becomes null, later createViewHolder calls return null.
        inflater = null;
        contextRef = null;
    }
}
