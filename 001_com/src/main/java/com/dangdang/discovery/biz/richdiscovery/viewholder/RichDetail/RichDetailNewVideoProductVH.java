/*
 * Renders a rich detail floor's product card in one of two layouts. A pager of product fragments
 * is used when the video has more than one product, and a single inline card (image, title,
 * author, price, want-read and add-to-cart buttons) when it has exactly one. onBind fills the
 * views and records the single product in richVideoProductModel. initEvent then wires or clears
 * click handling from that field. The two buttons call wantRead and doAddCart, which send
 * asynchronous requests and report the outcome with a toast; each method first offers its call to
 * the PatchProxy redirect.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.business.util.AnimationHelper;
import com.dangdang.business.util.ViewUtils;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichVideoProductFragmentAdapter;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichVideoProductModel;
import com.dangdang.discovery.biz.richdiscovery.widget.ViewPagerWithPoints;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能概要:富媒体发现 选购 列表商品卡片
 *
 */
public class RichDetailNewVideoProductVH extends RichDetailComponentVH<RichDetailFloorModel> {

    /**
     * Static redirect passed to every PatchProxy.proxy guard in this class; when a guard's result
     * reports isSupported, the method returns at once and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * itemView is the whole card and carries the click tags; ilProduct is the inline
     * single-product layout, and its child views are looked up inside it rather than in itemView.
     */
    private View itemView, ilProduct;
    /**
     * 底部商品标题
     */
    private TextView tvDetailVideoProductTitle, tvDetailProductTitle, tvProductAuthor;
    /**
     * 商品价格
     */
    private EasyTextView tvDetailProductPrice;
    /**
     * 商品轮播控件
     */
    private ViewPagerWithPoints vpDetailVideoProduct;

    private ImageView ivDetailProductImage;
    private EasyTextView etvAddCart;
    private EasyTextView etvWantReaded;

    EasyTextView etvWantRead;
    private View.OnClickListener onClickListener;
    private RichDetailFloorModel richDetailFloorModel;
    private List<Fragment> productFragmentList;
    private RichVideoProductFragmentAdapter richVideoProductFragmentAdapter;
    /**
     * Backing list handed to the adapter in the constructor; onBind refills this same instance
     * instead of assigning a new list.
     */
    private List<Fragment> mProductFragmentList = new ArrayList<>();

    /**
     * Set on each bind from the floor; initEvent and the click callbacks read floorType, articleId
     * and authorId from it.
     */
    RichDetailContextModel richDetailContextModel;
    /**
     * The single product shown inline, or null when the floor has zero or several products;
     * initEvent decides from this value whether to wire clicks.
     */
    RichVideoProductModel richVideoProductModel;

    public RichDetailNewVideoProductVH(Context context, View itemView) {
        super(context, itemView);

        this.itemView = itemView;
        tvDetailVideoProductTitle = (TextView) itemView.findViewById(R.id.tv_detail_video_product_title);
        vpDetailVideoProduct = (ViewPagerWithPoints) itemView.findViewById(R.id.vp_detail_video_product);

        ilProduct = itemView.findViewById(R.id.il_product);
        ivDetailProductImage = (ImageView) ilProduct.findViewById(R.id.iv_detail_product_image);
        tvDetailProductTitle = (TextView) ilProduct.findViewById(R.id.tv_detail_product_title);
        tvProductAuthor = (TextView) ilProduct.findViewById(R.id.tv_product_author);
        tvDetailProductPrice = (EasyTextView) ilProduct.findViewById(R.id.tv_detail_product_price);
        etvAddCart = (EasyTextView) ilProduct.findViewById(R.id.etv_add_cart);
        etvWantRead = (EasyTextView) ilProduct.findViewById(R.id.etv_want_read);
        etvWantReaded = (EasyTextView) ilProduct.findViewById(R.id.etv_want_readed);

        // Created once per holder and reused across binds; the cast requires mContext to be a
        // FragmentActivity, otherwise construction throws ClassCastException.
        richVideoProductFragmentAdapter = new RichVideoProductFragmentAdapter(((FragmentActivity)mContext).getSupportFragmentManager(), mProductFragmentList);
    }

    @Override
    public void injectCallback(View.OnClickListener itemClickListener) {
        // Only stored here; initEvent attaches it to the whole card when exactly one product is
        // shown.
        this.onClickListener = itemClickListener;
    }

    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {

        if (PatchProxy.proxy(new Object[]{position, richDetailFloorModel}, this, changeQuickRedirect, false, 32896, new Class[]{int.class, RichDetailFloorModel.class}, void.class).isSupported) {
            return;
        }
        if (richDetailFloorModel == null) {
            return;
        }
        this.richDetailFloorModel = richDetailFloorModel;
        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();
        // Without a context model or product list the method returns before initEvent, so the
        // views and listeners from the previous bind of this recycled holder stay as they were.
        if (richDetailContextModel == null || richDetailContextModel.videoProductList == null) {
            return;
        }
        // The title counts the products; for example, three products give 视频中的商品(3).
        tvDetailVideoProductTitle.setText("视频中的商品(" + richDetailContextModel.videoProductList.size() + ")");
        // Reset before a layout is chosen, so any count other than exactly one leaves it null and
        // initEvent clears the click wiring; with an empty list neither layout's visibility is
        // changed.
        richVideoProductModel = null;

        if (richDetailContextModel.videoProductList.size() > 1) {
            ViewUtils.setVisibilityIfChanged(vpDetailVideoProduct, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(ilProduct, View.GONE);

            // The fragments come from the context model and are copied into the adapter's list in
            // place; the adapter is notified before the pager is set up.
            if (mProductFragmentList != null && richVideoProductFragmentAdapter != null) {
                mProductFragmentList.clear();
                mProductFragmentList.addAll(richDetailContextModel.productFragmentList);
                richVideoProductFragmentAdapter.notifyDataSetChanged();
            }
            // The pager gets the normal and selected dot drawables for its indicator, and its own
            // current position is passed back as the last argument.
            vpDetailVideoProduct.setPager(richVideoProductFragmentAdapter, richDetailContextModel.productFragmentList, R.drawable.ic_dot_normal, R.drawable.ic_dot_selected, vpDetailVideoProduct.getCurrPosition());
        } else if (richDetailContextModel.videoProductList.size() == 1) {
            ViewUtils.setVisibilityIfChanged(vpDetailVideoProduct, View.GONE);
            ViewUtils.setVisibilityIfChanged(ilProduct, View.VISIBLE);

            richVideoProductModel = richDetailContextModel.videoProductList.get(0);
            ImageLoader.getInstance().load(mContext, richVideoProductModel.videoProductImageUrl, ivDetailProductImage);
            tvDetailProductTitle.setText(richVideoProductModel.videoProductName);
            tvProductAuthor.setText(richVideoProductModel.videoProductAuthor);

            // The price is prefixed with a yen sign and a space, so 39.5 shows as ¥ 39.5.
            tvDetailProductPrice.setText("¥ " + richVideoProductModel.videoProductPrice);
            // The button's opacity is read from the model instead of being computed here.
            etvWantRead.setAlpha(richVideoProductModel.wanReadAlpha);
        }

        initEvent();
    }

    private void initEvent() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32897, new Class[0], void.class).isSupported) {
            return;
        }

        // Only the single-product layout is clickable; the card's tags carry the product link and
        // the tracking string next to the listener from injectCallback.
        if (richVideoProductModel != null) {
            itemView.setTag(Integer.MIN_VALUE, "product://pid=" + richVideoProductModel.videoProductId);
            itemView.setTag(22);
            itemView.setTag(Integer.MAX_VALUE, "pageType=" + richDetailContextModel.floorType + "#articleId=" + richDetailContextModel.articleId + "#productId=" + richVideoProductModel.videoProductId);
            itemView.setOnClickListener(onClickListener);

            etvWantRead.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32900, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    wantRead();
                }
            });

            etvAddCart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32901, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    // The field is read when the click happens, not when the listener was made, so
                    // the cart request uses whichever product is bound at tap time.
                    if (richVideoProductModel != null) {
                        doAddCart(richVideoProductModel.videoProductId, "pageType=" + richDetailContextModel.floorType + "#articleId=" + richDetailContextModel.articleId + "#productId=" + richVideoProductModel.videoProductId);
                    }
                }
            });
        } else {
            // A holder reused for a multi-product or empty floor must drop the previous single
            // product's tags and listeners, or taps would still act on the old product.
            itemView.setTag(Integer.MIN_VALUE, null);
            itemView.setTag(Integer.MAX_VALUE, null);
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
            etvWantRead.setOnClickListener(null);
            etvAddCart.setOnClickListener(null);
        }
    }

    /**
     * 想读
     */
    final void wantRead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32898, new Class[0], void.class).isSupported) {
            return;
        }

        AppLogger.logEvent(mContext, 2107, 7140, "", "", 0, "floor=" + richDetailContextModel.floorType + "#attentionId=" + richDetailContextModel.authorId + "#type=" + (richDetailContextModel.isWantRead ? "取消想读" : "想读"), "");

        if (null == mContext) {
            return;
        }

        // The product is captured now, so the callback toggles the one that was tapped even if the
        // holder has been rebound to another floor before the response arrives.
        final RichVideoProductModel product = richVideoProductModel;
        // Sends the opposite of the current state: 0 when the product is already marked want-read,
        // 1 when it is not.
        final SetWantReadRequest richDiscoveryWantReadOperate = new SetWantReadRequest(mContext, richVideoProductModel.videoProductId, richVideoProductModel.isWantRead ? "0" : "1");
        richDiscoveryWantReadOperate.setShowLoading(false);
        richDiscoveryWantReadOperate.setShowToast(false);
        richDiscoveryWantReadOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32902, new Class[0], void.class).isSupported) {
                    return;
                }

                if (null == mContext) {
                    return;
                }

                // Local state flips only on error code 0; the toast below shows the server message
                // for success and failure alike.
                if (richDiscoveryWantReadOperate.getErrorCode() == 0) {
                    product.isWantRead = !product.isWantRead;
                    product.setWantReadData(mContext);
                    // The button is faded only if this holder still shows the tapped product;
                    // otherwise only the model changes.
                    if (product == richVideoProductModel) {
                        AnimationHelper.fadeView(etvWantRead, !product.isWantRead);
                    }
                }

                ToastManager.with(mContext).show(richDiscoveryWantReadOperate.getErrorMsg());
            }
        });
    }

    /**
     * 添加商品到购物车
     *
     * @param productId 商品id
     */
    final void doAddCart(String productId, String trackParams) {

        if (PatchProxy.proxy(new Object[]{productId, trackParams}, this, changeQuickRedirect, false, 32899, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }

        // The tracking string is the one built at the click site, in the same format as the card's
        // MAX_VALUE tag.
        AppLogger.logEvent(mContext, 2107, 4031, "", "", 0, trackParams);

        final AddCartRequest addCartOperate = new AddCartRequest(mContext, productId);
        addCartOperate.setShowToast(false);
        // Unlike wantRead, this request shows a loading indicator; its own toast is turned off so
        // the callback chooses the message.
        addCartOperate.setShowLoading(true);
        addCartOperate.asyncRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32903, new Class[0], void.class).isSupported) {
                    return;
                }

                // Success needs both a valid response and error code 0; anything else shows the
                // server's error message.
                if (addCartOperate.checkResponse() && addCartOperate.getErrorCode() == 0) {
                    ToastManager.with(mContext).show("商品已成功加入到购物车");
                } else {
                    ToastManager.with(mContext).show(addCartOperate.getErrorMsg());
                }
            }
        });
    }

}
