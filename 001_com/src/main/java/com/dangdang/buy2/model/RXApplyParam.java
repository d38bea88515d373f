/*
 * Form state for one return or exchange request: item and product ids, reason text, quantity,
 * requirement flags, tips, show flags, and five-slot arrays for proof image views and photo paths.
 * The constructor sets every string to empty, the quantity to zero, every flag to false, and
 * allocates both arrays.
 */
package com.dangdang.buy2.model;

import android.widget.ImageView;

public class RXApplyParam {
    public RXApplyParam()
    {
        originalItemId = "";
        productId = "";
        productName = "";
        oriProductId = "";
        reverseReason = "";
        reverseMessage = "";
        reverseQuantity = 0;
        // Both arrays are created with five null slots, so code filling them must keep indexes
        // below 5.
        takePicImg = new ImageView[5];
        reasonMemoRequired = false;
        uploadImgRequired = false;
        returnTip = "";
        exchangeTip = "";
        returnShow = false;
        exchangeShow = false;
        photoMap = new String[5];
    }
    /**
     * 主订单item的ID
     */
    public String originalItemId;
    /**
     * 退货或者换货的商品的ProductId
     */
    public String productId;
    /**
     * 退货或者换货商品的名称
     */
    public String productName;
    /**
     * 主订单item的ProductId
     */
    public String oriProductId;
    /**
     * 退货原因
     */
    public String reverseReason;
    /**
     * 退货原因 其他
     */
    public String reverseMessage;
    /**
     * 退货或者换货的商品的数量
     */
    public int reverseQuantity;
    /**
     * 凭证图片
     */
    public ImageView takePicImg[];
    /**
     * 退货 是否验证非空
     */
    public boolean reasonMemoRequired;
    /**
     * 退货 图片凭证上传必填
     */
    public boolean uploadImgRequired;
    /**
     * 退货 tips
     */
    public String returnTip;
    /**
     * 换货 tips
     */
    public String exchangeTip;

    /**
     * 是否显示退货
     */
    public boolean returnShow;

    /**
     * 是否显示换货
     */
    public boolean exchangeShow;

    /**
     * Allocated by the constructor with five null entries.
     */
    public String photoMap[];
}
