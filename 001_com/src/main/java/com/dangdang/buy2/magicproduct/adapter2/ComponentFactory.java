/*
 * Builds the view holder for each floor view type of the product page, pairing a numeric type with
 * a holder class and either an inflated layout or a view made in code. The constructor takes the
 * host's weak activity reference and makes a LayoutInflater from it. createViewHolder first
 * records the parent ViewGroup, and only then calls inflateView, which inflates against that
 * parent. The useNewPrice flag is fixed at construction and swaps several price and product-info
 * types to newer holders. release drops the inflater and the activity reference, and after that
 * createViewHolder returns null.
 */
package com.dangdang.buy2.magicproduct.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.helper.Releasable;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.viewholder.ActivityVH;
import com.dangdang.buy2.magicproduct.viewholder.AddressInfoVH;
import com.dangdang.buy2.magicproduct.viewholder.BannerProductShopVH;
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
import com.dangdang.buy2.magicproduct.viewholder.ImgSingleBannerVH;
import com.dangdang.buy2.magicproduct.viewholder.ImgTagVH;
import com.dangdang.buy2.magicproduct.viewholder.IndexVH;
import com.dangdang.buy2.magicproduct.viewholder.LongCommentVH;
import com.dangdang.buy2.magicproduct.viewholder.MagicBookProductVH;
import com.dangdang.buy2.magicproduct.viewholder.MagicDepartmentProductVH;
import com.dangdang.buy2.magicproduct.viewholder.MagicDividerVH;
import com.dangdang.buy2.magicproduct.viewholder.MagicFooterVH;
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
import com.dangdang.buy2.magicproduct.viewholder.QuestionVH;
import com.dangdang.buy2.magicproduct.viewholder.RecyclerSmallViewVH;
import com.dangdang.buy2.magicproduct.viewholder.RecyclerViewTwoVH;
import com.dangdang.buy2.magicproduct.viewholder.RecyclerViewVH;
import com.dangdang.buy2.magicproduct.viewholder.ServiceInfoVH;
import com.dangdang.buy2.magicproduct.viewholder.ShortCommentVH;
import com.dangdang.buy2.magicproduct.viewholder.TopicVH;
import com.dangdang.buy2.magicproduct.viewholder.VirtualBindVH;
import com.dangdang.buy2.magicproduct.widget.MagicFlowLayout;
import com.dangdang.buy2.magicproduct.widget.MagicPromoWidget;
import com.dangdang.buy2.widget.ConflictRecyclerView;
import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public final class ComponentFactory implements ComponentVHFactory, Releasable {
    /**
     * Static redirect passed to PatchProxy.proxy in createViewHolder and inflateView; when the
     * proxy reports isSupported, its result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * When true, types 2, 3, 51 and 61 all build MagicNewPriceVH, type 5 builds MagicBookProductVH
     * and type 6 builds MagicDepartmentProductVH instead of the older holders. The false default
     * also stands when the constructor returns early.
     */
    private boolean useNewPrice = false;

    public ComponentFactory(MagicProductView view, boolean useNewPrice) {
        // Without an activity reference the constructor returns early, leaving activityRef and
        // inflater null and useNewPrice false, so every later createViewHolder call that is not
        // redirected returns null.
        if (view.getActivityRef() == null) {
            return;
        }
        activityRef = view.getActivityRef();
        // One inflater is built here from the referenced context and reused for every layout that
        // inflateView loads.
        inflater = LayoutInflater.from(activityRef.get());
        this.useNewPrice = useNewPrice;
    }

    /**
     * Returns null when the activity is gone; otherwise every path through the switch assigns a
     * new holder, so a non-null activity always yields a holder, even for a type with no case.
     */
    @Override
    public final ComponentVH createViewHolder(final ViewGroup viewGroup, final int type) {
        // When PatchProxy reports the call as supported, its result replaces the whole method,
        // including the activity check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(type)}, this, patchRedirect, false, 15412, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (result.isSupported) {
            return (ComponentVH) result.result;
        }
        // Checked on every call because the reference is weak: once the context has been collected
        // or release has run, no holder is built and the caller gets null.
        if (activityRef == null || activityRef.get() == null) {
            return null;
        }
        // Kept for inflateView, which passes it as the parent with attachToRoot false, so a
        // layout's root LayoutParams are resolved against this parent without the view being added
        // to it.
        container = viewGroup;
        ComponentVH comVH = null;
        // Example: with useNewPrice false, type 3 inflates magic_price_promo_item into a
        // PricePromoVH; with useNewPrice true, the same type gets a MagicNewPriceVH on
        // magic_new_price_item.
        switch (type) {
            case 0:
                comVH = new NormalImgBannerVH(activityRef.get(), inflateView(R.layout.magic_img_banner_item));
                break;
            case 1:
                comVH = new ImgTagVH(activityRef.get(), new ImageView(activityRef.get()));
                break;
            case 2:
                comVH = useNewPrice ? new MagicNewPriceVH(activityRef.get(), inflateView(R.layout.magic_new_price_item)) : new PriceNormalVH(activityRef.get(), inflateView(R.layout.magic_price_normal_item));
                break;
            case 3:
                comVH = useNewPrice ? new MagicNewPriceVH(activityRef.get(), inflateView(R.layout.magic_new_price_item)) :
                        new PricePromoVH(activityRef.get(), inflateView(R.layout.magic_price_promo_item));
                break;
            case 4:
                comVH = new PreSaleVH(activityRef.get(), inflateView(R.layout.magic_presale_item));
                break;
            case 5:
                comVH = useNewPrice ? new MagicBookProductVH(activityRef.get(), inflateView(R.layout.magic_book_product_item)) :
                        new MixBookProductInfoVH(activityRef.get(), inflateView(R.layout.magic_mix_product_info_item));
                break;
            case 6:
                comVH = useNewPrice ? new MagicDepartmentProductVH(activityRef.get(), inflateView(R.layout.magic_department_product_item)) :
                        new OtherProductInfoVH(activityRef.get(), inflateView(R.layout.magic_product_info_other_item));
                break;
            case 8: {
                // This local LinearLayout shadows the container field, so the vertical layout
                // built in code goes to the holder and the parent that inflateView uses is
                // unchanged; type 52 below does the same.
                LinearLayout container = new LinearLayout(activityRef.get());
                container.setOrientation(LinearLayout.VERTICAL);
                comVH = new PromoListVH(activityRef.get(), container);
            }
            break;
            case 9:
                comVH = new AddressInfoVH(activityRef.get(), inflateView(R.layout.magic_address_item));
                break;
            case 10:
                comVH = new ServiceInfoVH(activityRef.get(), inflateView(R.layout.magic_service_item));
                break;
            case 11:
                comVH = new CommentTitleVH(activityRef.get(), inflateView(R.layout.magic_comment_title_item));
                break;
            case 12:
                // The comment floors 12 and 13 each get a fresh ConflictRecyclerView made in code
                // rather than an inflated layout.
                comVH = new ShortCommentVH(activityRef.get(), new ConflictRecyclerView(activityRef.get()));
                break;
            case 13:
                comVH = new LongCommentVH(activityRef.get(), new ConflictRecyclerView(activityRef.get()));
                break;
            case 14:
                comVH = new CommentEndVH(activityRef.get(), inflateView(R.layout.magic_comment_end_item));
                break;
            case 15:
                comVH = new MoreShopVH(activityRef.get(), inflateView(R.layout.magic_more_shop_item));
                break;
            case 21:
                comVH = new ImgSingleBannerVH(activityRef.get(), new ImageView(activityRef.get()));
                break;
            case 22:
                comVH = new CouponInfoVH(activityRef.get(), inflateView(R.layout.magic_coupon_item));
                break;
            case 23:
                comVH = new ColorSizeVH(activityRef.get(), inflateView(R.layout.magic_color_size_item));
                break;
            case 24:
                comVH = new MagicFooterVH(activityRef.get(), new TextView(activityRef.get()));
                break;
            case 25:
                comVH = new BuyAlsoBuyAndBangVH(activityRef.get(), inflateView(R.layout.magic_also_buy_bang_item));
                break;
            case 26:
                comVH = new OverSeaVH(activityRef.get(), inflateView(R.layout.magic_oversea_item));
                break;
            case 27:
                comVH = new PodVH(activityRef.get(), inflateView(R.layout.magic_pod_item));
                break;
            case 28:
                comVH = new VirtualBindVH(activityRef.get(), inflateView(R.layout.magic_rcy_list));
                break;
            case 29:
                // The "product_optimize" flag is read from KvStore each time a type 29 holder is
                // created, so its value at that moment picks RecyclerSmallViewVH or
                // RecyclerViewVH; both use magic_rcy_list.
                comVH = KvStore.getInstance().getBoolean("product_optimize") ? new RecyclerSmallViewVH(activityRef.get(), inflateView(R.layout.magic_rcy_list)) :
                        new RecyclerViewVH(activityRef.get(), inflateView(R.layout.magic_rcy_list));
                break;
            case 30:
                comVH = new RecyclerViewTwoVH(activityRef.get(), inflateView(R.layout.magic_rcy_list));
                break;
            // Types 31, 33 and 56 share the plain RecyclerViewVH on magic_rcy_list and do not
            // depend on product_optimize.
            case 31:
            case 33:
            case 56:
                comVH = new RecyclerViewVH(activityRef.get(), inflateView(R.layout.magic_rcy_list));
                break;
            case 32:
                comVH = new DangDuVH(activityRef.get(), inflateView(R.layout.magic_dangdu_item));
                break;
            case 34:
                comVH = new MagicDividerVH(activityRef.get(), new View(activityRef.get()));
                break;
            case 35:
                comVH = new PromoInfoVH(activityRef.get(), new MagicPromoWidget(activityRef.get()));
                break;
            case 40:
                comVH = new DDShopVH(activityRef.get(), inflateView(R.layout.magic_dd_shop_item));
                break;
            // Types 41 and 43 build the same BrandShopVH on magic_shop_title, so the holder has to
            // tell the two apart from its bound data, if it needs to.
            case 41:
            case 43:
                comVH = new BrandShopVH(activityRef.get(), inflateView(R.layout.magic_shop_title));
                break;
            case 42:
                comVH = new DDBrandShopVH(activityRef.get(), inflateView(R.layout.magic_dd_brand_shop_item));
                break;
            case 50:
                comVH = new TopicVH(activityRef.get(), inflateView(R.layout.magic_topic_vh_layout));
                break;
            case 51:
                // Without the new price flag, type 51 reuses the promo price layout from type 3
                // but binds it with PriceNoticeVH.
                comVH = useNewPrice ? new MagicNewPriceVH(activityRef.get(), inflateView(R.layout.magic_new_price_item)) : new PriceNoticeVH(activityRef.get(), inflateView(R.layout.magic_price_promo_item));
                break;
            case 52: {
                LinearLayout container = new LinearLayout(activityRef.get());
                container.setOrientation(LinearLayout.VERTICAL);
                comVH = new ActivityVH(activityRef.get(), container);
            }
            break;
            case 53:
                comVH = new PriceGroupVH(activityRef.get(), inflateView(R.layout.magic_price_group_item));
                break;
            case 54:
                // Type 54 reuses the banner layout of type 0 but binds it with
                // GroupBuyImgBannerVH.
                comVH = new GroupBuyImgBannerVH(activityRef.get(), inflateView(R.layout.magic_img_banner_item));
                break;
            case 55:
                comVH = new GroupBuyBannerVH(activityRef.get(), inflateView(R.layout.magic_group_banner));
                break;
            case 57:
                comVH = new CommentLabelVH(activityRef.get(), new MagicFlowLayout(activityRef.get()));
                break;
            case 58:
                comVH = new QuestionVH(activityRef.get(), inflateView(R.layout.magic_qa_vh_layout));
                break;
            case 60:
                comVH = new BannerProductShopVH(activityRef.get(), inflateView(R.layout.magic_banner_product_shop_item));
                break;
            case 61:
                comVH = useNewPrice ? new MagicNewPriceVH(activityRef.get(), inflateView(R.layout.magic_new_price_item)) :
                        new PriceDownNotifyVH(activityRef.get(), inflateView(R.layout.magic_price_down_notify));
                break;
            case 62:
                // Type 62 shares magic_coupon_item with type 22 but binds it with
                // ClothCouponInfoVH.
                comVH = new ClothCouponInfoVH(activityRef.get(), inflateView(R.layout.magic_coupon_item));
                break;
            case 63:
                comVH = new PriceNoneVH(activityRef.get(), inflateView(R.layout.magic_price_none_product));
                break;
            case 64:
                comVH = new GroupTimerBannerVH(activityRef.get(), inflateView(R.layout.magic_group_timer_banner_item));
                break;
            case 65:
                comVH = new MagicStoreBannerVH(activityRef.get(), inflateView(R.layout.magic_store_banner_vh_layout));
                break;
            // Any type without a case, including a negative one, gets an IndexVH over a bare View
            // created in code.
            default:
                comVH = new IndexVH(activityRef.get(), new View(activityRef.get()));
        }
        return comVH;
    }

    /**
     * Inflates a layout against the container recorded by the latest createViewHolder call without
     * attaching it; inflater is non-null here because both callers pass through the activity
     * check, and release clears inflater and activityRef together.
     */
    private View inflateView(int layoutResId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(layoutResId)}, this, patchRedirect, false, 15413, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(layoutResId, container, false);
    }

    /**
     * Set in the constructor and cleared in release.
     */
    private LayoutInflater inflater;
    /**
     * Overwritten on each createViewHolder call, so only the most recent parent is kept; release
     * leaves it as it is.
     */
    private ViewGroup container;
    /**
     * Weak, so the factory alone does not keep the context alive; each holder receives the
     * referenced context directly.
     */
    private WeakReference<Context> activityRef;

    /**
     * Clears the inflater and the activity reference, after which createViewHolder returns null;
     * the stored container keeps its last value.
     */
    @Override
    public final void release() {
        inflater = null;
        activityRef = null;
    }
}
