/*
 * Holds everything a share handler reads: texts, links, image URLs and cached local paths, a
 * loaded bitmap, the channel and mini-program data. Static builders fill it from a product, from
 * loose fields, or from a title, text and link shown with a red-packet icon. The product builder
 * may call loadImage, which starts an ImageLoader request whose ShareImageCallback writes the
 * bitmap back into this same object. All fields are public and mutable, and DefaultShareFactory
 * shortens title and text in place.
 */
package com.dangdang.buy2.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ColorRange;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * <ul>
 * <li>File name：ShareContent.java</li>
 * <li>Description: 分享内容体</li>
 * </ul>
 *
 */
public class ShareContent {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both start empty, but builders overwrite them with the values passed in, which may be null.
     */
    public String title = "";// 分享标题

    public String text = "";// 分享内容

    public String smallImage;

    public String imageUrl;// 图片地址

    public String thumbUrl;

    /**
     * Zero means no icon; fromTitleTextUrl sets the red-packet drawable.
     */
    public int iconResId = 0; // 图标Id

    public String shareUrl; // 分享链接

    /**
     * 本地图片,超链接的需要loadImage保存在本地
     */
    public String localImagePath;

    /**
     * fromProduct sets 1010, fromTitleTextUrl sets 0 and fromFields uses the caller's value.
     */
    public int requestCode = 0;// 自定义的requestCode

    /**
     * The factories read this to pick a handler, and WeChatShare reads it again to pick timeline
     * or chat, so the exact spelling ("WeiXin", "wx", "qq" and the others) matters.
     */
    public String channel;// 模块选择的分享渠道

    public String productId;// 商品id

    /**
     * Filled in by ShareImageCallback when a loadImage request completes; it stays null until
     * then, or if loading fails.
     */
    public Bitmap bitmap;// 加载得到的图片

    public List<ColorRange> colorRanges;

    /**
     * Set by loadImage at request time when the requested URL equals imageUrl, not when the image
     * arrives.
     */
    public boolean imageLoaded = false;// 加载的是否为分享图片

    public String sourceName;

    public String extraInfo;

    public String extraParams;

    public boolean imageFlag;

    public String[] imageUrls;// 多张图片的情况下

    public String wxMiniPath; // 小程序地址

    public String wxMiniUserName;// 小程序原始id

    public int shareType = 0;

    public String brand;

    public String category;

    public String goodsUrl;

    @Deprecated
    public String legacyImage;

    public String legacyText;

    public String legacyUrl;

    // Share panel: keyword shown before the text, and a link line under it
    public String keyword;
    public String linkText;
    public String linkUrl;

    /**
     * 各区域分享参数初始化
     *
     * @param context 上下文
     * @param product 产品值
     * @return 分享内容
     */
    public static ShareContent fromProduct(Context context, Product product) {
        // The proxy receives 1010 as an extra argument, matching the requestCode set below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, product, 1010}, null, changeQuickRedirect, true, 19145, new Class[]{Context.class, Product.class, Integer.TYPE}, ShareContent.class);
        if (result.isSupported) {
            return (ShareContent) result.result;
        }
        ShareContent content = new ShareContent();
        content.title = product.name;
        content.shareUrl = product.shareUrl;

        // Product categories "1" and "4" get one fixed text; every other category gets the other.
        if ("1".equals(product.productCategory) || "4".equals(product.productCategory)) {
            content.text = "这本书真的不错哦，快来看看吧！";
        } else {
            content.text = "我在示例商城发现了这个,快来看看吧!";
        }

        content.requestCode = 1010;
        content.productId = product.id;
        content.wxMiniPath = product.wxMiniPath;
        content.wxMiniUserName = product.wxMiniUserName;
        // 获取产品可以分享的图片，这里默认使用第一张
        if (!product.smallImages.isEmpty()) {
            // smallImages must be non-null; its first entry becomes imageUrl and is looked up in
            // the local image cache.
            content.imageUrl = product.smallImages.get(0);

            if (!TextUtils.isEmpty(content.imageUrl)) {
                content.localImagePath = ImageFileUtils.getImagePath(content.imageUrl);

                // 本地没有小图时获取大图分享
                if (TextUtils.isEmpty(content.localImagePath) && !product.bigImages.isEmpty()) {
                    // With no cached small image, the first big image is loaded instead, or the
                    // second when the first ends in "gif" and a second exists: ["a.gif","b.jpg"]
                    // gives "b.jpg", while ["a.gif"] keeps "a.gif".
                    String url = product.bigImages.get(0);
                    if (url.endsWith("gif") && product.bigImages.size() >= 2) {
                        url = product.bigImages.get(1);
                    }
                    content.loadImage(context, url);
                    // localImagePath now follows the big image while imageUrl still names the
                    // small one, so loadImage above sets imageLoaded only if the two URLs are
                    // equal.
                    content.localImagePath = ImageFileUtils.getImagePath(url);
                }
            }
        }

        // 如果是小程序，只分享大图
        if (!TextUtils.isEmpty(content.wxMiniPath) && !TextUtils.isEmpty(content.wxMiniUserName) && !product.bigImages.isEmpty()) {
            // When both mini-program fields are set and big images exist, the big image replaces
            // whatever the small-image step chose, using the same gif rule; localImagePath is
            // updated only for a non-empty URL and otherwise keeps its earlier value.
            content.imageUrl = product.bigImages.get(0);
            if (content.imageUrl.endsWith("gif") && product.bigImages.size() >= 2) {
                content.imageUrl = product.bigImages.get(1);
            }
            if (!TextUtils.isEmpty(content.imageUrl)) {
                content.localImagePath = ImageFileUtils.getImagePath(content.imageUrl);
            }
        }

        return content;
    }

    /**
     * 从给定的字段进行分享
     */
    public static ShareContent fromFields(String title, String image, String text, String url, int requestCode, String[] imageUrls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, image, text, url, requestCode, imageUrls}, null, changeQuickRedirect, true, 19146, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, String[].class}, ShareContent.class);
        if (result.isSupported) {
            return (ShareContent) result.result;
        }
        ShareContent content = new ShareContent();
        // An empty or null title is replaced by the default line; text gets no default and may end
        // up null.
        if (TextUtils.isEmpty(title)) {
            content.title = "我在示例商城发现了这个,快来看看吧!";
        } else {
            content.title = title;
        }
        content.text = text;
        content.shareUrl = url;
        content.imageUrl = image;
        content.requestCode = requestCode;
        content.imageUrls = imageUrls;

        // The local path is looked up only for a non-empty image; otherwise it stays null, and
        // WeChatShare then decodes its built-in share image instead.
        if (!TextUtils.isEmpty(image)) {
            content.localImagePath = ImageFileUtils.getImagePath(image);
        }
        return content;
    }

    /**
     * 从给定的字段进行分享(不包含imageUrls)
     */
    public static ShareContent fromFieldsWithoutImages(String title, String image, String text, String url, int requestCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, image, text, url, requestCode}, null, changeQuickRedirect, true, 19148, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, ShareContent.class);
        if (result.isSupported) {
            return (ShareContent) result.result;
        }
        return fromFields(title, image, text, url, requestCode, null);
    }

    /**
     * 以红包图标构造分享内容，无图片参数
     *
     * @param title 标题
     * @param text  内容
     * @param url   链接
     * @return 分享内容
     */
    public static ShareContent fromTitleTextUrl(String title, String text, String url) {
        // The first check uses this method's own id and the second uses the id of a six-argument
        // variant that includes imageUrls; either one can supply the result before the body runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, R.drawable.icon_share_red_packet, text, url, 0}, null, changeQuickRedirect, true, 19149, new Class[]{String.class, Integer.TYPE, String.class, String.class, Integer.TYPE}, ShareContent.class);
        if (result.isSupported) {
            return (ShareContent) result.result;
        }
        PatchProxyResult fullResult = PatchProxy.proxy(new Object[]{title, R.drawable.icon_share_red_packet, text, url, 0, null}, null, changeQuickRedirect, true, 19147, new Class[]{String.class, Integer.TYPE, String.class, String.class, Integer.TYPE, String[].class}, ShareContent.class);
        if (fullResult.isSupported) {
            return (ShareContent) fullResult.result;
        }
        // No image URL or local path is set here, so image-based handlers must fall back on
        // something else; WeChatShare, for one, decodes its default share image.
        ShareContent content = new ShareContent();
        if (TextUtils.isEmpty(title)) {
            content.title = "我在示例商城发现了这个,快来看看吧!";
        } else {
            content.title = title;
        }
        content.text = text;
        content.shareUrl = url;
        content.iconResId = R.drawable.icon_share_red_packet;
        content.requestCode = 0;
        content.imageUrls = null;
        return content;
    }


    public ShareContent loadImage(Context context, String imageUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, imageUrl}, this, changeQuickRedirect, false, 19150, new Class[]{Context.class, String.class}, ShareContent.class);
        if (result.isSupported) {
            return (ShareContent) result.result;
        }
        // An empty URL makes this a no-op that still returns this, so chained calls keep working.
        if (!CommonUtils.isEmptyString(imageUrl)) {
            if (!CommonUtils.isEmptyString(this.imageUrl) && this.imageUrl.equals(imageUrl)) {
                this.imageLoaded = true;
            }
            // Returns this for chaining; bitmap is set only once the callback's onLoadCompleted
            // runs.
            ImageLoader.getInstance().loadWithCallback(context, imageUrl, new ShareImageCallback(this));
        }
        return this;
    }


}
