package com.dangdang.model;

import com.dangdang.buy2.productlist.model.RecommendBlock;

import java.io.Serializable;

/**
 * 类名称: CategorySearchResultModel  
 * 类描述:  类目搜索结果的 一个 floor  
 */
public class CategorySearchResultModel implements Serializable{
    public RecommendBlock recProductFloor;
    //-------- floor recommendYouLike------------
    /** 0 单行 Floor 无标题  1  单行 Floor 有标题 2 双列 Floor 有标题*/
    public int model_type = 0;
    public String youLikeTitle ="";
    public int youLikeTitleType = 0;
    public CategorySearchYouLike mCSYouLikeLeft = new CategorySearchYouLike();
    public CategorySearchYouLike mCSYouLikeRight = new CategorySearchYouLike();
    //-------- floor productYouLike------------
    public BaseProductInfo mBPILeft = new BaseProductInfo();
    public BaseProductInfo mBPIRight = new BaseProductInfo();


    /**
     * 单行楼层 自适应宽高
     */
    public CategorySearchResultModel(RecommendBlock p) {
        // The block is stored as given. model_type stays 0 and the left/right fields keep their
        // empty defaults.
        this.recProductFloor = p;
    }

    /**
     * Leaves recProductFloor null; only the left/right you-like and product fields are pre-built.
     */
    public CategorySearchResultModel(){
    }

}
