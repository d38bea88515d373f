/*
 * Creates and caches one floor model per integer type key, so repeated lookups of a type return
 * the same instance until release. getModel looks in the SparseArray first and falls back to the
 * private putModel(int), which picks a concrete model class by switch, attaches the shared
 * product, sets the isMaxPos flag and stores the result. The public putModel(int, BaseFloorModel)
 * stores a caller-built model instead, first handing it the product when it implements
 * ProductDataCallback. release nulls the map, so no lookup or insert may follow it.
 */
package com.dangdang.buy2.magicproduct.adapter2;

import android.content.Context;
import android.util.SparseArray;

import com.dangdang.buy2.magicproduct.helper.Releasable;
import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.model.ActionButtonModel;
import com.dangdang.buy2.magicproduct.model.AlsoBoughtItem;
import com.dangdang.buy2.magicproduct.model.BannerItem;
import com.dangdang.buy2.magicproduct.model.BannerModel;
import com.dangdang.buy2.magicproduct.model.BaseFloorModel;
import com.dangdang.buy2.magicproduct.model.CommentLabelItem;
import com.dangdang.buy2.magicproduct.model.CommentPageState;
import com.dangdang.buy2.magicproduct.model.CommentSummaryItem;
import com.dangdang.buy2.magicproduct.model.CouponItem;
import com.dangdang.buy2.magicproduct.model.EbookItem;
import com.dangdang.buy2.magicproduct.model.GroupBuyModel;
import com.dangdang.buy2.magicproduct.model.LabelModel;
import com.dangdang.buy2.magicproduct.model.LinkModel;
import com.dangdang.buy2.magicproduct.model.MagicActivityModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ProductDataCallback;
import com.dangdang.buy2.magicproduct.model.ProductInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductInfoItem;
import com.dangdang.buy2.magicproduct.model.ProductPriceModel;
import com.dangdang.buy2.magicproduct.model.ProductQaModel;
import com.dangdang.buy2.magicproduct.model.ProductQuestionModel;
import com.dangdang.buy2.magicproduct.model.PresaleModel;
import com.dangdang.buy2.magicproduct.model.PromoListModel;
import com.dangdang.buy2.magicproduct.model.PromoModel;
import com.dangdang.buy2.magicproduct.model.SellerCountModel;
import com.dangdang.buy2.magicproduct.model.ServiceListModel;
import com.dangdang.buy2.magicproduct.model.SkuItem;
import com.dangdang.buy2.magicproduct.model.TaxModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 模型创建工厂
 */
public class ModelFactory implements Releasable {
    /**
     * Robust redirect shared by every method here: when PatchProxy.proxy reports isSupported, the
     * method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Cache from type key to model; public, so callers may read or change it directly as well as
     * through getModel and putModel.
     */
    public SparseArray<BaseFloorModel> models;
    /**
     * Product taken from the view once, at construction, and attached to every model this factory
     * creates or receives.
     */
    private MagicProduct productModel;
    private Context context;

    public ModelFactory(MagicProductView detailsView) {
        this.productModel = detailsView.getPriceModel();
        this.models = new SparseArray<>();
        this.context = detailsView.getContext();
    }

    /**
     * Lazy lookup: the first getModel(11) builds a CommentSummaryItem and caches it under 11, and
     * every later getModel(11) returns that same object. SparseArray.get gives null for an absent
     * key, which is what sends control to putModel.
     */
    public final BaseFloorModel getModel(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 15429, new Class[]{Integer.TYPE}, BaseFloorModel.class);
        if (result.isSupported) {
            return (BaseFloorModel) result.result;
        }
        BaseFloorModel baseFloorModel = this.models.get(type);
        if (baseFloorModel != null) {
            return baseFloorModel;
        }
        return putModel(type);
    }

    private BaseFloorModel putModel(int type) {
        BaseFloorModel baseFloorModel2;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 15431, new Class[]{Integer.TYPE}, BaseFloorModel.class);
        if (result.isSupported) {
            return (BaseFloorModel) result.result;
        }
        // Different keys still get separate instances even when they share a class: 11 and 14 both
        // build CommentSummaryItem, 12 and 13 both build CommentPageState, and keys 1, 24, 27, 28,
        // 29, 31, 33 and 56 all build a plain BaseFloorModel that keeps its default viewType.
        switch (type) {
            case -2:
                baseFloorModel2 = new BannerItem();
                break;
            case 1:
                baseFloorModel2 = new BaseFloorModel();
                break;
            case 2:
                baseFloorModel2 = new ProductPriceModel();
                break;
            case 4:
                baseFloorModel2 = new PresaleModel();
                break;
            case 5:
                baseFloorModel2 = new ProductInfoFloor();
                break;
            case 8:
                baseFloorModel2 = new PromoListModel();
                break;
            case 9:
                baseFloorModel2 = new ProductInfoItem();
                break;
            case 10:
                baseFloorModel2 = new ServiceListModel();
                break;
            case 11:
                baseFloorModel2 = new CommentSummaryItem();
                break;
            case 12:
                baseFloorModel2 = new CommentPageState();
                break;
            case 13:
                baseFloorModel2 = new CommentPageState();
                break;
            case 14:
                baseFloorModel2 = new CommentSummaryItem();
                break;
            case 15:
                baseFloorModel2 = new SellerCountModel();
                break;
            case 21:
                baseFloorModel2 = new BannerModel();
                break;
            case 22:
                baseFloorModel2 = new CouponItem();
                break;
            case 23:
                baseFloorModel2 = new SkuItem();
                break;
            case 24:
                baseFloorModel2 = new BaseFloorModel();
                break;
            case 25:
                baseFloorModel2 = new AlsoBoughtItem();
                break;
            case 26:
                baseFloorModel2 = new TaxModel();
                break;
            case 27:
                baseFloorModel2 = new BaseFloorModel();
                break;
            case 28:
                baseFloorModel2 = new BaseFloorModel();
                break;
            case 29:
                baseFloorModel2 = new BaseFloorModel();
                break;
            case 31:
                baseFloorModel2 = new BaseFloorModel();
                break;
            case 32:
                baseFloorModel2 = new EbookItem();
                break;
            case 33:
                baseFloorModel2 = new BaseFloorModel();
                break;
            case 35:
                baseFloorModel2 = new PromoModel();
                break;
            case 36:
                baseFloorModel2 = new ActionButtonModel();
                break;
            case 52:
                baseFloorModel2 = new MagicActivityModel();
                break;
            case 55:
                baseFloorModel2 = new GroupBuyModel();
                break;
            case 56:
                baseFloorModel2 = new BaseFloorModel();
                break;
            case 58:
                baseFloorModel2 = new ProductQaModel();
                break;
            case 57:
                baseFloorModel2 = new CommentLabelItem();
                break;
            case 50:
                baseFloorModel2 = new ProductQuestionModel();
                break;
            case 64:
                baseFloorModel2 = new LabelModel();
                break;
            case 65:
                baseFloorModel2 = new LinkModel();
                break;
            // Any key not listed, for example 3, gets a plain BaseFloorModel with viewType -1. It
            // is still cached under that key below, so later requests for 3 return the same marked
            // instance.
            default:
                baseFloorModel2 = new BaseFloorModel();
                baseFloorModel2.viewType = -1;
                break;
        }
        // Second redirect point: if it handles the call, the new model is returned without the
        // product or the isMaxPos flag and is not cached, so the next getModel for this type
        // builds a fresh one.
        if (PatchProxy.proxy(new Object[]{type, baseFloorModel2}, this, patchRedirect, false, 15432, new Class[]{Integer.TYPE, BaseFloorModel.class}, Void.TYPE).isSupported) {
            return baseFloorModel2;
        }
        baseFloorModel2.magicProduct = this.productModel;
        // Only keys 25, 29 and 31 get isMaxPos(true); every other key gets an explicit false.
        if (type == 25 || type == 29 || type == 31) {
            baseFloorModel2.isMaxPos(true);
        } else {
            baseFloorModel2.isMaxPos(false);
        }
        this.models.put(type, baseFloorModel2);
        return baseFloorModel2;
    }

    /**
     * Caller-supplied insert. A null value is ignored, and any model already cached under the key
     * is replaced. Unlike the private overload, it neither sets magicProduct nor calls isMaxPos;
     * the product reaches the model only through onProductLoaded.
     */
    public final void putModel(int key, BaseFloorModel value) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(key), value}, this, patchRedirect, false, 15430, new Class[]{Integer.TYPE, BaseFloorModel.class}, Void.TYPE).isSupported && value != null) {
            // Checking the runtime class with isAssignableFrom matches exactly what an instanceof
            // ProductDataCallback test would match.
            if (ProductDataCallback.class.isAssignableFrom(value.getClass())) {
                ((ProductDataCallback) value).onProductLoaded(this.productModel);
            }
            this.models.put(key, value);
        }
    }

    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.productModel = null;
        // The map is cleared before the reference is dropped, so any other holder of the same
        // SparseArray through the public field also sees it empty.
        this.models.clear();
        this.models = null;
        this.context = null;
    }
}
