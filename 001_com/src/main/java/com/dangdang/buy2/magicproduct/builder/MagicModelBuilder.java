/*
 * Turns the floor models cached by a MagicPageView into the flat, ordered list the detail page
 * shows. buildModels walks ViewTypeOrder.viewTypeOrder and looks each type up in the page's view
 * cache. For every model found it appends an optional leading divider, then the model, then an
 * optional trailing divider. Each appended entry gets its dataType, the product if it is an
 * IMagicHandler, its viewType and its list position. release empties and drops all state, so it
 * must come after any buildModels call.
 */
package com.dangdang.buy2.magicproduct.builder;

import android.text.TextUtils;
import android.util.SparseArray;

import com.dangdang.buy2.magicproduct.helper.AnimationReleasable;
import com.dangdang.buy2.magicproduct.model.IMagicHandler;
import com.dangdang.buy2.magicproduct.model.IModelBindType;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedList;
import java.util.List;

/**
 * 填充MagicModel的数据
 * 将viewCache中的MagicModel按照floorType的顺序加入列表
 */

public final class MagicModelBuilder implements ModelLoader, AnimationReleasable {
    public static ChangeQuickRedirect patchRedirect;
    private SparseArray dataMap;
    private List<MagicModel> models;
    private MagicPageView dataSource;
    private MagicProduct product;

    public MagicModelBuilder(MagicPageView magicProduct) {
        dataSource = magicProduct;
        product = magicProduct.getMagicProduct();
        dataMap = magicProduct.getViewCache();
        models = new LinkedList<>();
    }

    @Override
    public List<MagicModel> buildModels() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18398, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Cache entries whose key is missing from viewTypeOrder are never added, and types with no
        // cached model are skipped. models is not reset here, so a second call appends every floor
        // again.
        for (int viewType : ViewTypeOrder.viewTypeOrder) {
            MagicModel model = (MagicModel) dataMap.get(viewType);
            if (model == null) {
                continue;
            }
            // The leading divider goes in before the model so it sits above it. Dividers take list
            // positions too, so if type 36 gets both dividers, its model's floorIndex is one past
            // the leading divider's.
            addDivider(model, viewType);
            addModel(model, viewType);
            addDividerAfter(model, viewType);
        }
        return models;
    }

    private void addDivider(MagicModel model, int viewType) {
        // 楼层36在无价格且不满足spu条件时，前面加一个分割线
        if (PatchProxy.proxy(new Object[]{model, new Integer(viewType)}, this, patchRedirect, false, 18402, new Class[]{MagicModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with isNone true, spuNum "1" makes the inner conjunction false and its negation
        // true, so a divider is added. spuNum "3" with a non-empty spuId makes the conjunction
        // true, so none is added. Floor 36 also gets a trailing divider in addDividerAfter.
        if (viewType == 36
                && product.isNone
                && !(!StringUtils.isEmpty(product.mProduct.spuNum)
                && !StringUtils.isEmpty(product.mProduct.spuId)
                && !TextUtils.equals(product.mProduct.spuNum, "1"))
                ) {
            addDivider();
        }
    }

    /**
     * 逐一添加模型到实际数据列表当中
     */
    private void addModel(MagicModel model, int dataType) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(dataType)}, this, patchRedirect, false, 18399, new Class[]{MagicModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        model.dataType = dataType;
        // The handler runs before bindViewType2, so whatever it sets from product is already on
        // the model when an IModelBindType model binds its own viewType.
        bindHandler(model);
        bindViewType2(model, dataType);
        models.add(model);
        // add appends at the end, so size() - 1 is this entry's index; the first entry gets 0.
        model.floorIndex = models.size() - 1; // 保存模型所在的角标位
    }

    /**
     * 对模型予以handler 处理
     */
    private void bindHandler(MagicModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, patchRedirect, false, 18400, new Class[]{MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (IMagicHandler.class.isAssignableFrom(model.getClass())) {
            IMagicHandler handler = (IMagicHandler) model;
            handler.handler(product);
        }
    }

    /**
     * 按楼层类型在模型后面添加分割线，海外楼层标记isOversea
     */
    private void addDividerAfter(MagicModel model, int viewType) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(viewType)}, this, patchRedirect, false, 18401, new Class[]{MagicModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (viewType) {
            case 8:
            case 15:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 33:
            case 36:
            case 58:
            case 67:
                addDivider();
                break;
            case 10:
                model.isOversea = product.isOverSea;
                break;
            case 14:
                // The comment-end floor gets a divider only on template 2 (getTabCount answers the
                // page's template).
                if (dataSource.getTabCount() == 2) {
                    addDivider();
                }
                break;
            case 35:
                // Floor 35 gets a trailing divider only while this stored boolean is true.
                if (KvStore.getInstance().getBoolean("product_spot_price_android")) {
                    addDivider();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加分隔栏
     */
    private void addDivider() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MagicModel divider = new MagicModel();
        divider.viewType = 34;
        addModel(divider, 34);
    }


    /**
     * 映射viewType：实现IModelBindType的模型自行绑定，否则使用传入的viewType
     */
    private void bindViewType2(MagicModel model, int viewType) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(viewType)}, this, patchRedirect, false, 18404, new Class[]{MagicModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Such a model picks its own viewType and the argument is ignored; dataType, set earlier
        // in addModel, still holds the argument.
        if (IModelBindType.class.isAssignableFrom(model.getClass())) {
            IModelBindType modelType = (IModelBindType) model;
            modelType.bindViewType();
        } else {
            model.viewType = viewType;
        }
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        product = null;
        // buildModels returns this same list object, so a caller still holding it sees it emptied.
        // The SparseArray cleared here is the one obtained from getViewCache.
        dataMap.clear();
        dataMap = null;
        models.clear();
        models = null;
        dataSource = null;
    }
}
