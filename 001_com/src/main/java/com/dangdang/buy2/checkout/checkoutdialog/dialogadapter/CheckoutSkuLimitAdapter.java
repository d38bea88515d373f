/*
 * Builds the checkout purchase-limit dialog. getContentView returns an empty placeholder view.
 * bindContentView converts the presenter's spuLimitBuys products into CheckoutSkuLimitModel items,
 * each holding a limit message with highlight ranges and its sub-product rows. It then adds a
 * CheckoutSkuLimitFragment built from that list into the dialog fragment's rootView, removing any
 * earlier one under the same tag.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSkuLimitFragment;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.CheckoutSkuLimitModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.SpuLimitBuysEntity;
import com.dangdang.model.ColorFontPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CheckoutSkuLimitAdapter extends CheckoutDialogBaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One entry per limited product, rebuilt by initData; when the product list is empty it is
     * left as it was, so null or an earlier list reaches the fragment.
     */
    private ArrayList<CheckoutSkuLimitModel> data;
    private static final String LIMIT_PRODUCT = "LIMIT_PRODUCT";

    public CheckoutSkuLimitAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int i) {
        super(presenter, i);
    }

    @Override
    public boolean isEnableBackgroundTouchClose() {
        return true;
    }

    @Override
    public View getContentView(Context context, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, 9532, new Class[]{Context.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Only a placeholder; the visible content comes from the fragment added in
        // bindContentView.
        return new View(context);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Assumes the presenter, its main model and spuLimitBuys are all non-null.
        List<SpuLimitBuysEntity.ProductsEntity> products = getPresenter().getMainModel().getSpuLimitBuys().getProducts();
        if (products == null || products.size() == 0) {
            return;
        }
        // A fresh list on each call, so binding again does not duplicate entries.
        this.data = new ArrayList<>();
        int size = products.size();
        for (int i = 0; i < size; i++) {
            CheckoutSkuLimitModel checkoutSkuLimitModel = new CheckoutSkuLimitModel();
            checkoutSkuLimitModel.fontPosition = new ColorFontPosition();
            SpuLimitBuysEntity.ProductsEntity productsEntity = products.get(i);
            // The product's limit message becomes the display text that the highlight ranges index
            // into.
            checkoutSkuLimitModel.fontPosition.str = productsEntity.getLimitMsg();
            List<SpuLimitBuysEntity.ProductsEntity.ColorPosEntity> colorPos = productsEntity.getColorPos();
            if (colorPos != null && colorPos.size() > 0) {
                checkoutSkuLimitModel.fontPosition.colorPos = new ArrayList<>();
                for (int j = 0; j < colorPos.size(); j++) {
                    SpuLimitBuysEntity.ProductsEntity.ColorPosEntity colorPosEntity = colorPos.get(j);
                    // Each start/length pair becomes one styled range; for example, start 3 with
                    // length 2 covers characters 3 and 4 of the message.
                    checkoutSkuLimitModel.fontPosition.colorPos.add(new ColorFontPosition.FontStyle(colorPosEntity.getStart(), colorPosEntity.getLength()));
                }
            }
            List<SpuLimitBuysEntity.ProductsEntity.SubProductsEntity> subProducts = productsEntity.getSubProducts();
            // With no sub-products the model's products list stays unset rather than empty.
            if (subProducts != null && subProducts.size() > 0) {
                int size2 = subProducts.size();
                checkoutSkuLimitModel.products = new ArrayList<>();
                for (int j = 0; j < size2; j++) {
                    SpuLimitBuysEntity.ProductsEntity.SubProductsEntity subProductsEntity = subProducts.get(j);
                    CheckoutSkuLimitModel.SkuLimitProduct skuLimitProduct = new CheckoutSkuLimitModel.SkuLimitProduct();
                    skuLimitProduct.count = subProductsEntity.getProductCount();
                    skuLimitProduct.desc = subProductsEntity.getProductSpecification();
                    skuLimitProduct.imgUrl = subProductsEntity.getImageUrl();
                    skuLimitProduct.name = subProductsEntity.getProductName();
                    skuLimitProduct.price = subProductsEntity.getProductPrice();
                    checkoutSkuLimitModel.products.add(skuLimitProduct);
                }
            }
            // Models keep the server's product order.
            this.data.add(checkoutSkuLimitModel);
        }
    }

    @Override
    public void bindContentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9534, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        initData();
        CheckoutSkuLimitFragment fragment = CheckoutSkuLimitFragment.newInstance(this.data);
        // The presenter handles the fragment's callbacks directly.
        fragment.setCallback(getPresenter());
        FragmentManager childFragmentManager = getDialogFragment().getChildFragmentManager();
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        // Any fragment left under the same tag is removed in this same transaction, so only one
        // limit list is shown.
        Fragment findFragmentByTag = childFragmentManager.findFragmentByTag(LIMIT_PRODUCT);
        if (findFragmentByTag != null) {
            beginTransaction.remove(findFragmentByTag);
        }
        beginTransaction.add(R.id.rootView, fragment, LIMIT_PRODUCT);
        // commitAllowingStateLoss lets the commit go through even after the host's state has been
        // saved.
        beginTransaction.commitAllowingStateLoss();
    }
}
