/*
 * Creates, caches and hands out the floor models of the magic product page, keyed by an integer
 * floor type in a SparseArray. getModel returns the cached model for a key, or builds one from a
 * fixed switch of types. It then attaches the page's MagicProduct, sets isMaxPos and caches the
 * model, so later calls for that key get the same instance unless setModel replaces it. setModel
 * stores a caller's own model under a key, first letting an IMagicHandler model read the product.
 * release() clears the cache and drops the product and context.
 */
package com.dangdang.buy2.magicproduct.builder;

import android.content.Context;
import android.util.SparseArray;

import com.dangdang.buy2.magicproduct.helper.AnimationReleasable;
import com.dangdang.buy2.magicproduct.model.BookDigestFloor;
import com.dangdang.buy2.magicproduct.model.ConnectRecommendBookFloor;
import com.dangdang.buy2.magicproduct.model.GroupBannerFloor;
import com.dangdang.buy2.magicproduct.model.IMagicHandler;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductActivityFloor;
import com.dangdang.buy2.magicproduct.model.ProductAddressFloor;
import com.dangdang.buy2.magicproduct.model.ProductAlsoBuyAndBangFloor;
import com.dangdang.buy2.magicproduct.model.ProductBannerFloor;
import com.dangdang.buy2.magicproduct.model.ProductBookBangFLoor;
import com.dangdang.buy2.magicproduct.model.ProductColorSizeFloor;
import com.dangdang.buy2.magicproduct.model.ProductCommentFloor;
import com.dangdang.buy2.magicproduct.model.ProductCommentLabelFloor;
import com.dangdang.buy2.magicproduct.model.ProductCommentTitleFloor;
import com.dangdang.buy2.magicproduct.model.ProductCouponFloor;
import com.dangdang.buy2.magicproduct.model.ProductDangduFloor;
import com.dangdang.buy2.magicproduct.model.ProductGroupTimerFloor;
import com.dangdang.buy2.magicproduct.model.ProductMoreShopFloor;
import com.dangdang.buy2.magicproduct.model.ProductOverSeaFloor;
import com.dangdang.buy2.magicproduct.model.ProductPreSaleFloor;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.magicproduct.model.ProductPromoFloor;
import com.dangdang.buy2.magicproduct.model.ProductServiceFloor;
import com.dangdang.buy2.magicproduct.model.ProductShopFloor;
import com.dangdang.buy2.magicproduct.model.ProductSingleBannerFloor;
import com.dangdang.buy2.magicproduct.model.ProductStoreBannerFloor;
import com.dangdang.buy2.magicproduct.model.QuerySearchFloor;
import com.dangdang.buy2.magicproduct.model.QuestionFloor;
import com.dangdang.buy2.magicproduct.model.TopicFloor;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicModelFactory implements AnimationReleasable {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * The reference is taken once from pageView.getMagicProduct(); every model built or set
     * afterwards receives this same reference, not a fresh lookup.
     */
    private MagicProduct magicProduct;
    /**
     * Public cache keyed by floor type. It holds models built by getModel as well as those stored
     * by setModel, and it becomes null after release().
     */
    public SparseArray<MagicModel> models;
    private Context context;

    public MagicModelFactory(MagicPageView pageView) {
        this.magicProduct = pageView.getMagicProduct();
        this.models = new SparseArray<>();
        this.context = pageView.getContext();
    }


    public final MagicModel getModel(int i) {
        // The patch proxy can take over the whole lookup before the cache is consulted.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 18413, new Class[]{Integer.TYPE}, MagicModel.class);
        if (result.isSupported) {
            return (MagicModel) result.result;
        }
        // A cache hit returns early, so the switch and the setup below run once per key. For
        // example, a second getModel(2) returns the ProductPriceFloor made by the first call.
        MagicModel magicModel = this.models.get(i);
        if (magicModel != null) {
            return magicModel;
        }
        // A second patch hook can supply the new model. Such a model is returned as is, without a
        // product, without isMaxPos and without caching, so the next call for that key asks the
        // hook again.
        PatchProxyResult createResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 18415, new Class[]{Integer.TYPE}, MagicModel.class);
        if (createResult.isSupported) {
            return (MagicModel) createResult.result;
        }
        // Several keys share a class but still get separate instances: 12 and 13 each cache their
        // own ProductCommentFloor, and 11 and 14 each cache their own ProductCommentTitleFloor.
        // Keys 1, 24, 27, 28, 29, 31, 33 and 56 get a plain MagicModel with its default viewType.
        switch (i) {
            case -2:
                magicModel = new ProductBannerFloor();
                break;
            case 1:
                magicModel = new MagicModel();
                break;
            case 2:
                magicModel = new ProductPriceFloor();
                break;
            case 4:
                magicModel = new ProductPreSaleFloor();
                break;
            case 5:
                magicModel = new MixProductInfoFloor();
                break;
            case 8:
                magicModel = new ProductPromoFloor();
                break;
            case 9:
                magicModel = new ProductAddressFloor();
                break;
            case 10:
                magicModel = new ProductServiceFloor();
                break;
            case 11:
                magicModel = new ProductCommentTitleFloor();
                break;
            case 12:
                magicModel = new ProductCommentFloor();
                break;
            case 13:
                magicModel = new ProductCommentFloor();
                break;
            case 14:
                magicModel = new ProductCommentTitleFloor();
                break;
            case 15:
                magicModel = new ProductMoreShopFloor();
                break;
            case 21:
                magicModel = new ProductSingleBannerFloor();
                break;
            case 22:
                magicModel = new ProductCouponFloor();
                break;
            case 23:
                magicModel = new ProductColorSizeFloor();
                break;
            case 24:
                magicModel = new MagicModel();
                break;
            case 25:
                magicModel = new ProductAlsoBuyAndBangFloor();
                break;
            case 26:
                magicModel = new ProductOverSeaFloor();
                break;
            case 27:
                magicModel = new MagicModel();
                break;
            case 28:
                magicModel = new MagicModel();
                break;
            case 29:
                magicModel = new MagicModel();
                break;
            case 31:
                magicModel = new MagicModel();
                break;
            case 32:
                magicModel = new ProductDangduFloor();
                break;
            case 33:
                magicModel = new MagicModel();
                break;
            case 35:
                magicModel = new ProductPromo();
                break;
            case 36:
                magicModel = new ProductShopFloor();
                break;
            case 50:
                magicModel = new TopicFloor();
                break;
            case 52:
                magicModel = new ProductActivityFloor();
                break;
            case 55:
                magicModel = new GroupBannerFloor();
                break;
            case 56:
                magicModel = new MagicModel();
                break;
            case 57:
                magicModel = new ProductCommentLabelFloor();
                break;
            case 58:
                magicModel = new QuestionFloor();
                break;
            case 64:
                magicModel = new ProductGroupTimerFloor();
                break;
            case 65:
                magicModel = new ProductStoreBannerFloor();
                break;
            case 66:
                magicModel = new QuerySearchFloor();
                break;
            case 67:
                magicModel = new ProductBookBangFLoor();
                break;
            case 68:
                magicModel = new BookDigestFloor();
                break;
            case 69:
                magicModel = new ConnectRecommendBookFloor();
                break;
            // A key that is not listed, such as 3 or 70, still gets a model rather than null: a
            // plain MagicModel with viewType -1. It is cached like the others, so calling
            // getModel(3) twice returns the same object.
            default:
                magicModel = new MagicModel();
                magicModel.viewType = -1;
                break;
        }
        // Setup after creation can itself be taken over by a patch; when it is, the model is
        // returned without a product and without being cached.
        if (!PatchProxy.proxy(new Object[]{new Integer(i), magicModel}, this, quickRedirect, false, 18416, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            magicModel.magicProduct = this.magicProduct;
            // isMaxPos is true only for 25, 29 and 31. For example, getModel(25) builds a
            // ProductAlsoBuyAndBangFloor with true, while getModel(24) builds a MagicModel with
            // false.
            magicModel.isMaxPos(i == 25 || i == 29 || i == 31);
            this.models.put(i, magicModel);
        }
        return magicModel;
    }


    public final void setModel(int i, MagicModel magicModel) {
        // A null model is ignored and leaves any cached model in place. Unlike getModel, this
        // method does not set the model's magicProduct field.
        if (PatchProxy.proxy(new Object[]{new Integer(i), magicModel}, this, quickRedirect, false, 18414, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported || magicModel == null) {
            return;
        }
        // The check runs on the model's runtime class, so any subclass that implements
        // IMagicHandler receives the product before it is cached.
        if (IMagicHandler.class.isAssignableFrom(magicModel.getClass())) {
            ((IMagicHandler) magicModel).handler(this.magicProduct);
        }
        // Overwrites whatever getModel cached under the same key, so later getModel calls for that
        // key return this object.
        this.models.put(i, magicModel);
    }


    @Override
    public final void release() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18417, new Class[0], Void.TYPE).isSupported) {
            // Call this only once the page is done with the factory: models becomes null, and both
            // getModel and setModel use it.
            this.magicProduct = null;
            this.models.clear();
            this.models = null;
            this.context = null;
        }
    }
}
