/*
 * Describes one row of the comment list. viewType holds one of the COMMENT_ codes, and each code
 * has a matching entity or label-list field that holds the row's data. Most setters return this,
 * so a row can be built in one chained expression; setShowMore is the exception and returns
 * nothing. The flags for last row, selected position, shown state and show-more state are stored
 * without any checks.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.ProductCommentLabel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ProductCommentTypeModel {
    /**
     * View type codes 0 to 6, stored in viewType to tell the kinds of row apart.
     */
    public static final int COMMENT_GET_MORE = 0;          //查看更多
    public static final int COMMENT_BANNER = 1;          //banner
    public static final int COMMENT_LABEL = 2;            //标签
    public static final int COMMENT_NORMAL_CONTENT = 3; //普通评论内容 包括追评
    public static final int COMMENT_LONG_CONTENT = 4;   //长评
    public static final int COMMENT_EMPTY = 5;              //暂无评论
    public static final int COMMENT_LAST = 6;              //最后的
    public static ChangeQuickRedirect changeQuickRedirect;

    private int viewType;
    private ProductNormalCommentEntity productNormalCommentEntity;
    private ProductCommentBannerEntity productCommentBannerEntity;
    private ProductLoneCommentEntity productLoneCommentEntity;
    private List<ProductCommentLabel> mProductCommentLabelList;

    private boolean isLast;//除开最后一条数据其他的都为false

    /**
     * Starts at 0; nothing here checks it against the size of the label list.
     */
    private int selectPosition = 0;

    /**
     * isShow and isShowMore both start false and change only through their setters.
     */
    private boolean isShow = false;

    private boolean isShowMore = false;


    public int getViewType() {
        return viewType;
    }

    public ProductNormalCommentEntity getProductNormalCommentEntity() {
        return productNormalCommentEntity;
    }

    public ProductCommentBannerEntity getProductCommentBannerEntity() {
        return productCommentBannerEntity;
    }

    public List<ProductCommentLabel> getmProductCommentLabelList() {
        return mProductCommentLabelList;
    }

    /**
     * Returns this so calls can chain, for example new
     * ProductCommentTypeModel().setViewType(COMMENT_LABEL).setmProductCommentLabelList(labels).
     */
    public ProductCommentTypeModel setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public ProductCommentTypeModel setProductNormalCommentEntity(ProductNormalCommentEntity productNormalCommentEntity) {
        this.productNormalCommentEntity = productNormalCommentEntity;
        return this;
    }

    public ProductCommentTypeModel setProductCommentBannerEntity(ProductCommentBannerEntity productCommentBannerEntity) {
        this.productCommentBannerEntity = productCommentBannerEntity;
        return this;
    }

    public ProductCommentTypeModel setmProductCommentLabelList(List<ProductCommentLabel> mProductCommentLabelList) {
        this.mProductCommentLabelList = mProductCommentLabelList;
        return this;
    }

    public boolean isLast() {
        return isLast;
    }

    public ProductCommentTypeModel setLast(boolean last) {
        isLast = last;
        return this;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public ProductCommentTypeModel setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        return this;
    }

    public ProductCommentTypeModel setProductLoneCommentEntity(ProductLoneCommentEntity productLoneCommentEntity) {
        this.productLoneCommentEntity = productLoneCommentEntity;
        return this;
    }

    public ProductLoneCommentEntity getProductLoneCommentEntity() {
        return productLoneCommentEntity;
    }

    public ProductCommentTypeModel setShow(boolean show) {
        isShow = show;
        return this;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a setter chain.
     */
    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public boolean isShowMore() {
        return isShowMore;
    }
}
