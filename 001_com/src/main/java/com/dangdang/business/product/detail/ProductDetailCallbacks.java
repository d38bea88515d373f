/*
 * Declares the callbacks for the product detail page. One receives the loaded detail bean. The
 * other builds the detail menu from menu beans, finds a menu item's index within the detail data
 * list, and opens a product with a source string.
 */
package com.dangdang.business.product.detail;

import android.content.Context;

import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.buy2.magicproduct.model.DetailMenu;
import com.dangdang.model.Product;

import java.util.List;

public interface ProductDetailCallbacks {

    interface DetailBeanCallback {

        /**
         * The data is ready.
         */
        void onDetailLoaded(ProductDetailBean productDetailBean);

    }

    interface DetailMenuCallback {

        /**
         * 生成菜单
         */
        DetailMenu buildMenu(DetailMenu menu, List<ProductDetailBean.MenuBean> menuBeans);

        /**
         * 寻找菜单位置
         */
        int findMenuIndex(List<BaseProductDetailBean> dataList, int menuIndex, List<DetailMenu.MenuItem> menuItems);

        void openProduct(Context context, Product product, String source);

    }

}
