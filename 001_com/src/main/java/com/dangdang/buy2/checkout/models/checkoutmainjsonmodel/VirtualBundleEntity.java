/*
 * Serializable data for a bundle product. The outer class holds a show flag and two nested parts:
 * MainPageEntity with a title and content, and SubPageEntity with a list of SubProductsEntity,
 * each an image URL, name and count. The classes have getters only and no setters, so nothing here
 * assigns the fields.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product sold as a bundle of other products: the summary line and the list of the products inside.
 */
public class VirtualBundleEntity implements Serializable {
    /**
     * The show flag. It defaults to false while unset, and its getter is named isIsShow.
     */
    private boolean isShow;
    private MainPageEntity mainPage;
    private SubPageEntity subPage;

    public boolean isIsShow() {
        return isShow;
    }

    public MainPageEntity getMainPage() {
        return mainPage;
    }

    public SubPageEntity getSubPage() {
        return subPage;
    }

    public static class MainPageEntity implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public static class SubPageEntity implements Serializable {
        /**
         * Stays null until something fills it, so callers iterating it must allow for null.
         */
        private ArrayList<SubProductsEntity> subProducts;

        public ArrayList<SubProductsEntity> getSubProducts() {
            return subProducts;
        }

        public static class SubProductsEntity implements Serializable {
            private String imgUrl;
            private String productName;
            /**
             * Defaults to 0 while unset.
             */
            private int productCount;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductCount() {
                return productCount;
            }
        }
    }
}
