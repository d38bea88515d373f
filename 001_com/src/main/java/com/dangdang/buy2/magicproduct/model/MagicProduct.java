/*
 * Shared state of a product detail page: flags describing the product kind, the loaded Product and
 * its score, floor models for each page section, button and address state, and stock and purchase
 * status. Most fields are public and written directly. The stock and purchase pairs are private
 * and kept in step through setStockStatus and setPurchaseStatus, which derive the boolean flags
 * from the numeric codes. clear resets a subset of flags and sets isFirstInit back to true.
 * setOutOfStockRec also copies the out-of-stock list into addCartStatus when that object already
 * exists.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.buy2.model.ProductScore;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * = 全品类每一层都需要用到的,公共的东西都写到这个类里面去
 */
public class MagicProduct {
    /**
     * These four values are the codes stored in costomerServiceType.
     */
    public static final int KEFU_GONE = 0;
    public static final int KEFU_IM = 3;
    public static final int KEFU_PEOPLE = 2;
    public static final int KEFU_ROBOT = 1;
    /**
     * Patch hook consulted by clear and isPreSaleAddCart; when its proxy reports a call as
     * supported, the method returns early or returns the patched result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isBook;//是否是纸书
    public boolean isOverSea;
    public boolean isEBook;//是否是电子书
    public boolean isChildBook;
    public boolean isNone;
    public boolean isOther;//是否是除pdf和mobi以外的其他电子书
    public boolean isPinTuan;
    public boolean isPreSale;
    public boolean isPreSaleMerchant;
    public boolean isRelation;
    public boolean isFirstInit;//控制第一次加载数据的逻辑。
    /**
     * Defaults to 2, and clear puts it back to 2; it is separate from the private stockStatus code
     * below.
     */
    public int stockInfo = 2;//0:可预订，1:多地有货,2:无货 3:代购
    public boolean clothAb = false;//控制是否走分色分码逻辑 服装方案ab
    private boolean isClothing;//是否是尺码商品
    public boolean hasVideo;//有没有视频
    public int costomerServiceType = 0;// 0=gone 1=robot 2=people 3=im 客服类型
    public String mKefuId;
    public String mKefuName;
    public String mRobotService;
    public String page_trace;
    public boolean hasGif;
    public boolean hasDownNotify;
    public String pid;
    //折扣率
    public String favorable_rate_str;
    public String sendPriceTip;//配送相关
    public String shareActivityNum;//分享返现
    public boolean hasPriceCalculation = false;
    //页面数据实体
    public Product mProduct;
    public String giftID = "";
    public String promotionID = "";
    //页面商品评分
    public ProductScore mProductScore;
    public MagicScore magicScore;
    public DetailMenu detailMenu;
    /** Whether the more-recommendations page of the detail tab is showing, and whether it was ever shown. */
    public boolean moreRecShown;
    public boolean moreRecVisited;

    public final void setMoreRecShown(boolean shown) {
        this.moreRecShown = shown;
    }

    public final void setMoreRecVisited(boolean visited) {
        this.moreRecVisited = visited;
    }

    public int detailPos;/*用于点击商品详情弹窗启动跳转详情页,增强体验用的*/
    public int mCommentTab;/*用于点击所有评论启动跳转评论列表,传递选中的Tab*/
    public int mNormalTab;/*用于请求评论列表时,如果更换了宝贝,看的是哪个Tab*/
    public List<BaseProductInfo> adProducts;
    public List<BaseProductInfo> buyAlsoBuy;
    public List<ProductComment> comments;
    public List<ProductComment> longComments;
    public List<ProductPromo> promoModels;
    public List<BaseProductInfo> guessULikes;
    public List<BaseProductInfo> virtualBinds;
    public List<ProductDiscoveryFloor.MagicDiscovery> discoveries;
    /**
     * colorSizeModel and productBottomModel are created eagerly, so they are non-null on a fresh
     * instance unless reassigned, while the other floor models start null.
     */
    public ColorSizeModel colorSizeModel = new ColorSizeModel();
    public ProductPriceFloor priceFloor;
    public ProductBottomModel productBottomModel = new ProductBottomModel();
    public ProductShopFloor shopModel;
    public ProductPreSaleInfoFloor preSaleInfoFloor;
    public GroupInfo groupInfo;
    public String isAD;//是否为广告商品
    public String searchID;
    public MagicProductBtnStatus addCartStatus;
    public MagicAddress addressInfo;
    public List<BaseProductInfo> mOutOfStockList;
    public String outOfStockStr;
    public List<ProductServiceFloor.ServiceInfo> serviceTags;
    public String serviceTip;//服务提示
    public String serviceTipDialog;
    public String wonderfulRate;
    public boolean containImgs;
    public boolean hasComments;
    public List<MagicBubble> bubbles;
    public String saleCount;//除当当自营商品，为商品的评论数。
    public ProductBannerFloor.ProductBannerTips tips;
    public ProductDangduFloor dangDu;
    public MagicModel maxModel;
    public boolean mShowQAPopup = false;//商品问卷
    //详颜尺码 start
    public Map<String, ProductItem> mColorList;
    //详颜尺码 end
    public long countDownTime;
    public int mPendEvent;
    public BookBangInfo bangInfo;
    public String recommendId;
    public String alsoBuyRequestId;
    public String relationProductRequestId;
    public String lastProductType;

    /**
     * 清除
     */
    public void clear() {
        // Only the fields assigned below are reset; mProduct, the lists and the other floor models
        // keep their values.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19072, new Class[0], void.class).isSupported) {
            return;
        }
        isBook = false;
        isEBook = false;
        isOther = false;
        isPinTuan = false;
        isPreSale = false;
        isPreSaleMerchant = false;
        priceFloor = null; //价格浮层
        preSaleInfoFloor = null; //商品预售信息
        isFirstInit = true; // 第一次加载
        hasVideo = false;
        giftID = "";
        promotionID = "";
        // Calling this here returns isOutOfStock, isPurchase and both codes to their defaults
        // along with the flags above.
        resetStockStatus();
        stockInfo = 2; //默认情况是无货的
        hasGif = false;
        hasDownNotify = false;
    }

    /**
     * 支付结果、分享结果等事件
     */
    public void setPendEvent(int mPendEvent) {
        this.mPendEvent = mPendEvent;
    }

    /**
     * isOutOfStock and isPurchase are derived flags; change them through setStockStatus and
     * setPurchaseStatus so they stay consistent with the numeric codes.
     */
    private boolean isOutOfStock;
    private boolean isPurchase;
    private int stockStatus;//0:正常信息  1、2、3:缺货
    /**
     * Defaults to 1, so a new instance reports isPurchase false.
     */
    private int purchaseStatus = 1; //0:有购买权限  1:无购买权限

    public int getStockStatus() {
        return stockStatus;
    }

    public int getPurchaseStatus() {
        return purchaseStatus;
    }

    public boolean isOutOfStock() {
        return isOutOfStock;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
        // Codes 1 to 3 mark out of stock and 0 clears it; any other code, such as 5, updates
        // stockStatus but leaves isOutOfStock as it was.
        if (this.stockStatus == 1 || this.stockStatus == 2 || this.stockStatus == 3) {
            isOutOfStock = true;
        } else if (this.stockStatus == 0) {
            isOutOfStock = false;
        }
    }

    public void setPurchaseStatus(int purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
        // The mapping is inverted: 0 grants purchase and sets isPurchase true, 1 sets it false,
        // and other values change only purchaseStatus.
        if (this.purchaseStatus == 1) {
            isPurchase = false;
        } else if (this.purchaseStatus == 0) {
            isPurchase = true;
        }

    }

    public void setOutOfStockRec(List<BaseProductInfo> mOutOfStockList) {
        // The same list reference is stored in both places; if addCartStatus is assigned after
        // this call it does not receive the list, so set addCartStatus first.
        this.mOutOfStockList = mOutOfStockList;
        if (addCartStatus != null) {
            addCartStatus.recProducts = this.mOutOfStockList;
        }
    }

    public void resetStockStatus() {
        isOutOfStock = false;
        isPurchase = false;
        // The codes are assigned directly rather than through the setters; the flags set just
        // above already match code 0 and code 1.
        stockStatus = 0;
        purchaseStatus = 1;
    }

    // 保留楼层序号最大的 model，序号为 34 时不再替换
    public void setMaxModel(MagicModel maxModel) {
        // The first model is kept as is. Later models replace it only with a strictly larger
        // floorIndex: with 12 stored, an incoming 20 replaces it and an incoming 12 does not. Once
        // the stored index is 34, nothing replaces it, even 40. The argument is dereferenced when
        // a model is already stored, so it must be non-null then.
        if (this.maxModel == null) {
            this.maxModel = maxModel;
        } else {
            if (this.maxModel.floorIndex == 34) {
                return;
            }
            if (maxModel.floorIndex > this.maxModel.floorIndex) {
                this.maxModel = maxModel;
            }
        }
    }

    public boolean isColorSize() {
        // True only when a product is loaded and it carries a colorSizeItem.
        return mProduct != null && mProduct.colorSizeItem != null;
    }

    public void setClothAb(boolean clothAb) {
        this.clothAb = clothAb;
    }

    /**
     * 分色分码ab方案 而且是服装时
     */
    public boolean isClothingAB() {
        // Both the AB flag from setClothAb and the clothing flag from setIsClothing must be true.
        return clothAb && isClothing;
    }

    public boolean isClothing() {
        return isClothing;
    }

    public void setIsClothing(boolean isClothing) {
        this.isClothing = isClothing;
    }

    public boolean isPreSaleAddCart() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19073, new Class[0],
                boolean.class);
        // A supported patch result replaces the computed answer.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // All three presale strings must be non-empty, but only is_before_sale and
        // is_presale_start are compared: "1" with "0" yields true, while "1" with "1", or an empty
        // presale_start_time, yields false.
        return mProduct != null &&
                !TextUtils.isEmpty(mProduct.is_before_sale) &&
                !TextUtils.isEmpty(mProduct.is_presale_start) &&
                !TextUtils.isEmpty(mProduct.presale_start_time) &&
                (mProduct.is_before_sale.equals("1") && mProduct.is_presale_start.equals("0")
                );
    }


    public void clearEvent() {
        // Overwrites any event stored by setPendEvent with 9.
        mPendEvent = 9;
    }

}
