/*
 * Model for the image banner floor. onProductLoaded rebuilds the banner list from the product's
 * bigImages, optionally splicing in a ColorSizeFloor image at the index getBannerIndex gives, and
 * attaches the main video to the first banner only when hasVideo holds. It also copies service
 * infos, the comment tip and price font styles, and sets the group-buy flag and label. updateLabel
 * separately picks a read label for book or media products, updateViewType turns the group-buy
 * flag into view type 54 or 0, and BannerTip parses tip text and background colour from JSON.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.adapter.ImgBannerAdapter;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.Product;
import com.dangdang.model.ProductPriceInfo;
import com.dangdang.plugin.DDPluginHelper;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品信息Model
 */
public class BannerItem extends BaseFloorModel implements ProductDataCallback, SimpleCallback {
   
    public static  ChangeQuickRedirect patchRedirect;
    /**
     * 标签文案
     */
    public String label;
    public int labelType;

    public List<String> imageUrls;
    /**
     * Set in onProductLoaded when there is no promotion and headerInfo is present; it drives the
     * label and updateViewType.
     */
    private boolean pintuan;

    public BannerTip tip;
    public List<ProductPriceInfo.FontStyle> fontStyles;
    public ProductTextInfo statusHolder;

    /**
     * 拼团规则文案
     */
    public String pintuanBanner;

    public String extra;
    /**
     * 0 normally and 1 when showVideo is set; recomputed on every getBannerIndex call.
     */
    private int bannerIndex = 0;
    /**
     * Records that the helper image is already in bigImages, so later loads overwrite that slot
     * instead of inserting another copy.
     */
    private boolean bigImageAdded;
    public ArrayList<ImgBannerAdapter.BannerItem> banners = new ArrayList<>();
    public boolean hasVideoBanner = false;
    public int bannerCount = 0;
    public int offset = 0;
    public List<ServiceInfo> extraItems = new ArrayList<>();
    public MagicVideoView.PlayState videoState = MagicVideoView.PlayState.NONE;
    public boolean showBanner = true;
    public ColorSizeFloor bannerHelper;
    public boolean showVideo;
    public boolean ready = false;
/**
     * 更新标签文本
     */
    public final void updateLabel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each early return leaves label and labelType untouched: no model, a product that is
        // neither book nor media, no product, or neither H5 ebook reading nor an extract.
        if (this.magicProduct == null) {
            return;
        }
        if (!(this.magicProduct.isBookCategory || this.magicProduct.isMediaCategory)) {
            return;
        }
        Product product = this.magicProduct.product;
        if (product == null) {
            return;
        }
        if (!this.magicProduct.product.read_ebook_at_h5 && CommonUtils.isEmptyString(this.magicProduct.product.extract)) {
            return;
        }
        // Plugin system loaded plus an H5 ebook id gives type 35, with the text chosen by hasauth
        // == 1; otherwise a non-empty extract gives type 36. The guard above means the final else
        // is reached only when read_ebook_at_h5 is true but the plugin or ebook_pid check fails.
        if (DDPluginHelper.loadPluginSystem() && product.read_ebook_at_h5 && !TextUtils.isEmpty(product.ebook_pid)) {
            if (product.hasauth == 1) {
                this.label = "阅读";
                this.labelType = 35;
                return;
            }
            this.label = "免费在线读";
            this.labelType = 35;
        } else if (!CommonUtils.isEmptyString(product.extract)) {
            this.label = "免费在线读";
            this.labelType = 36;
        } else {
            this.label = "";
            this.labelType = 9;
        }
    }

    @Override
    public final void onProductLoaded(MagicProduct magicProduct) {
        if (PatchProxy.proxy(new Object[]{magicProduct}, this, patchRedirect, false, 16163, new Class[]{MagicProduct.class}, Void.TYPE).isSupported) {
            return;
        }
        this.showVideo = magicProduct.showVideo;
        // The helper image is only considered when the floor's magicProduct has no promotion and
        // the product has colour/size data and is loaded; an empty helper URL leaves bigImages
        // unchanged.
        if (!this.magicProduct.hasPromotion && magicProduct.hasColorSize() && magicProduct.isLoaded()) {
            if (this.bannerHelper == null) {
                this.bannerHelper = new ColorSizeFloor();
            }
            this.bannerHelper.onProductLoaded(magicProduct);
            if (!TextUtils.isEmpty(this.bannerHelper.getImageUrl())) {
                // showVideo is assigned first so the index is current: with showVideo true the
                // index is 1, so the first load inserts the helper image as the second entry,
                // shifting later images, and later loads replace that slot.
                if (this.bigImageAdded) {
                    magicProduct.product.bigImages.set(getBannerIndex(), this.bannerHelper.getImageUrl());
                } else {
                    magicProduct.product.bigImages.add(getBannerIndex(), this.bannerHelper.getImageUrl());
                    this.bigImageAdded = true;
                }
            }
        }
        this.imageUrls = magicProduct.product.bigImages;
        this.hasVideoBanner = hasVideo();
        this.magicProduct.isRefreshing = this.hasVideoBanner;
        this.tip = magicProduct.commentSummary;
        this.banners.clear();
        // 只有第一张图带视频
        boolean isFirst = true;
        // An empty imageUrls list leaves banners empty and no video attached.
        for (String url : this.imageUrls) {
            if (isFirst && this.hasVideoBanner) {
                this.banners.add(new ImgBannerAdapter.BannerItem(url, this.magicProduct.product.mainVideo.videoUrl,
                        this.magicProduct.product.mainVideo.videoLength));
            } else {
                this.banners.add(new ImgBannerAdapter.BannerItem(url));
            }
            isFirst = false;
        }
        this.extraItems.clear();
        if (this.magicProduct.serviceInfos != null) {
            this.extraItems.addAll(this.magicProduct.serviceInfos);
        }
        // Label and labelType are overwritten only when pintuan is true; otherwise they keep
        // earlier values.
        this.pintuan = !this.magicProduct.hasPromotion && magicProduct.headerInfo != null;
        if (this.pintuan) {
            this.label = "拼团规则";
            this.labelType = 78;
        }
        // Without priceInfo, pintuanBanner and fontStyles keep their previous values.
        if (magicProduct.product.priceInfo != null) {
            this.pintuanBanner = magicProduct.product.priceInfo.pintuanBannerContent;
            this.fontStyles = magicProduct.product.priceInfo.fontStyles;
        }
    }

    /**
     * 是否有视频
     *
     * @return true 有  false无
     */
    private boolean hasVideo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16161, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True only when mainVideo exists and its videoUrl is non-empty.
        return this.magicProduct.product.mainVideo != null && !TextUtils.isEmpty(this.magicProduct.product.mainVideo.videoUrl);
    }

    private void updateBannerIndex() {
        this.bannerIndex = this.showVideo ? 1 : 0;
    }

    public final int getBannerIndex() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16164, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        updateBannerIndex();
        return this.bannerIndex;
    }

    public final boolean isBigImageAdded() {
        return this.bigImageAdded;
    }

    @Override
    public final void updateViewType() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.pintuan) {
            setViewType(54);
        } else {
            setViewType(0);
        }
    }

    /**
     * 评论提示
     */
    public static final class BannerTip implements ResultParser {
       
        public static ChangeQuickRedirect patchRedirect;
        public String tips;
        public String bgColor;

        /**
         * Casts obj to JSONObject, so any other type throws ClassCastException.
         */
        @Override
        public final void parser(Object obj) {
            parseJson((JSONObject) obj);
        }

        public final void parseJson(JSONObject json) {
            if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 16166, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                return;
            }
            // Null JSON leaves both fields unchanged; missing keys become empty strings through
            // optString.
            if (CommonUtils.isNullJson(json)) {
                return;
            }
            this.bgColor = json.optString("bgColor");
            this.tips = json.optString("tips");
        }
    }
}
