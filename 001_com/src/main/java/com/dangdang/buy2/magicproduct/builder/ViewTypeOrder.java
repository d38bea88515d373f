/*
 * Fixes the top-to-bottom order of detail-page floors: MagicModelBuilder.buildModels looks each
 * viewType up in the view cache in this sequence, and a type left out is never added.
 */
package com.dangdang.buy2.magicproduct.builder;

/**
 * 详情页楼层类型的排列顺序
 */
public final class ViewTypeOrder {
    /**
     * Each value is a viewType key; reordering entries reorders the floors.
     */
    public static final int[] viewTypeOrder = {
            -2,
            1,
            2, //常规PriceView
            4,
            5,
            27,
            28,
            52,
            35,
            22, //优惠券
            8,
            64,
            55, //团购
            23, //颜色尺码
            9,
            10,
            67,
            26,
            65,
            11,
            57,
            12,
            13,
            14,
            69,
            68,
            58,
            50,
            15,
            29,
            36,
            66,
            56,
            25,
            32,
            33,
            21,
            24,
    };
}
