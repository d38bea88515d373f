/*
 * Share payload that extends ShareContent with many optional display, link, mini program and panel
 * fields, plus a list of share targets and a tag-keyed map of listeners. The static factories
 * build an instance and fill it through copy, which mirrors the base text, link and local image
 * path into the duplicate fields content, description, url, link and imagePath, so the getters
 * here see them. withImage and setImage store an image URL and pass it to the inherited loader.
 * Targets are kept unique by key, and listeners are stored on first use and looked up by the tag's
 * value.
 */
package com.dangdang.buy2.share;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.dangdang.constants.ValueHolder;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is the type of the listeners kept in the map; it is bounded by ShareContent, so each listener
 * is itself share content.
 */
public class ShareInfo<T extends ShareContent> extends ShareContent {

    public static ChangeQuickRedirect patchRedirect;
    public String description;
    public String url;
    public String imagePath;
    public String content;
    public String desc;
    public String summary;
    public String name;
    public String shareTitle;
    public String shareDesc;
    public String shareDescription;
    public String shareIcon;
    public String shareImage;
    public String shareImageUrl;
    /** The loaded share picture as text (StringUtils.drawableToString). */
    public String imageData;
    public String coverImage;
    public String bannerUrl;
    public String shareBgImage;
    public String link;
    public String targetUrl;
    public String webUrl;
    public String primaryUrl;
    public String secondaryUrl;
    public int pageId;
    public String source;
    public String platform;
    public String categoryId;
    public String shopId;
    public String targetId;
    public String cutTargetId;
    public String unionId;
    public String shareUnionId;
    public String shareKey;
    public String sharePath;
    public int shareStatus;
    public int scene;
    public int thumbSize;
    public String extraOne;
    public String extraTwo;
    public Bitmap shareBitmap;
    public Bitmap wxBitmap;
    /** WeChat mini program fields. */
    public String appId;
    public String minaAppId;
    public String minaJumpUrl;
    public String minaSharePath;
    public String minaShareUrl;
    public String miniProgramAppId;
    public String miniProgramId;
    public String miniProgramPath;
    public String miniProgramUrl;
    /** Texts of the share panel's union (lianmeng) and rent notes. */
    public String panelKeyword;
    public String panelText;
    public String panelLinkText;
    public String panelLinkUrl;
    public String lianmengKeyword;
    public String lianmengText;
    public String lianmengMoreText;
    public String lianmengLink;
    public String rentText;
    public String rentMoreText;
    public String rentLink;
    public boolean showRentMark;
    /**
     * addTarget keeps this list free of duplicate keys, but getTargets returns this same list, so
     * anything added through it skips that check.
     */
    private List<ShareTarget> targets = new ArrayList<ShareTarget>();

    /**
     * A share of the given title, image, text and link, logged under pageId.
     */
    public static ShareInfo create(String title, String image, String content, String url, int pageId) {
        ShareInfo info = new ShareInfo();
        // copy never touches pageId, so it is assigned here after the copy.
        info.copy(ShareContent.fromFieldsWithoutImages(title, image, content, url, pageId));
        info.pageId = pageId;
        return info;
    }

    public static ShareInfo createShareData(String title, String image, String content, String url, int pageId) {
        return create(title, image, content, url, pageId);
    }

    /**
     * The share of a product page.
     */
    public static ShareInfo create(Context context, Product product) {
        ShareInfo info = new ShareInfo();
        info.copy(ShareContent.fromProduct(context, product));
        // The product share is logged under the requestCode that copy took from the content built
        // by fromProduct.
        info.pageId = info.requestCode;
        return info;
    }

    /**
     * The content itself when it already is a ShareInfo, else a ShareInfo carrying its fields.
     */
    public static ShareInfo from(ShareContent content) {
        // An existing ShareInfo is returned as the same object, not copied, so later changes to
        // the result also change the argument.
        if (content instanceof ShareInfo) {
            return (ShareInfo) content;
        }
        ShareInfo info = new ShareInfo();
        info.copy(content);
        return info;
    }

    /**
     * Copies the base fields one by one and spreads each shared value into its duplicate fields:
     * text goes to text, content and description; shareUrl goes to shareUrl, url and link;
     * localImagePath goes to localImagePath and imagePath. pageId and the panel texts are not
     * touched and keep their current values. imageUrls and bitmap are assigned by reference.
     */
    private void copy(ShareContent from) {
        title = from.title;
        text = from.text;
        content = from.text;
        description = from.text;
        imageUrl = from.imageUrl;
        imagePath = from.localImagePath;
        localImagePath = from.localImagePath;
        shareUrl = from.shareUrl;
        url = from.shareUrl;
        link = from.shareUrl;
        requestCode = from.requestCode;
        iconResId = from.iconResId;
        imageUrls = from.imageUrls;
        productId = from.productId;
        wxMiniPath = from.wxMiniPath;
        wxMiniUserName = from.wxMiniUserName;
        bitmap = from.bitmap;
    }

    public final String getText() {
        return text;
    }

    /**
     * Sets the share image and starts loading it into bitmap.
     */
    public final ShareInfo withImage(Context context, String imageUrl) {
        setImage(context, imageUrl);
        return this;
    }

    public final void setImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        loadImage(context, imageUrl);
    }
    /**
     * Created by the first putListener call; until then it is null, and getListeners returns that
     * null unchanged.
     */
    private Map<ValueHolder<String>, T> listeners = null;

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getUrl() {
        return url;
    }

    public final String getImagePath() {
        return imagePath;
    }

    public final void addTarget(ShareTarget target) {
        if (PatchProxy.proxy(new Object[]{target}, this, patchRedirect, false, 19155, new Class[]{ShareTarget.class}, Void.TYPE).isSupported) {
            return;
        }
        // Linear scan by key: a target whose key equals one already listed is dropped, so the
        // first target added for a key stays, along with its selected flag. Example: adding keys
        // a, b, a leaves [a, b].
        if (targets.size() != 0) {
            boolean flag = true;
            for (int i = 0; i < targets.size(); i++) {
                if (targets.get(i).key.equals(target.key)) {
                    flag = false;
                    break;
                }
            }
            if (flag) targets.add(target);
        } else {
            targets.add(target);
        }
    }

    public final List<ShareTarget> getTargets() {
        return targets;
    }

    /**
     * Sets only the mirror fields. text, shareUrl and localImagePath, which the handlers in this
     * package read from the content, keep their earlier values.
     */
    public final void setContent(String title, String description, String url, String imagePath) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.imagePath = imagePath;
    }

    public final Map<ValueHolder<String>, T> getListeners() {
        return listeners;
    }

    public final void putListener(@NonNull ValueHolder<String> tag, @NonNull T listener) {
        if (PatchProxy.proxy(new Object[]{tag, listener}, this, patchRedirect, false, 19157, new Class[]{ValueHolder.class, ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listeners == null) listeners = new HashMap<ValueHolder<String>, T>();
        listeners.put(tag, listener);
    }

    public final T getListener(@NonNull ValueHolder<String> tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, patchRedirect, false, 19158, new Class[]{ValueHolder.class}, ShareContent.class);
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        // Matches on the tag's string value with equals, not on the holder object, so a new
        // ValueHolder with the same value finds a listener that was put under another holder. If
        // several entries share a value, the one returned depends on HashMap iteration order. null
        // means nothing matched.
        for (Map.Entry<ValueHolder<String>, T> entry : listeners.entrySet()) {
            if (entry.getKey().getValue().equals(tag.getValue())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * One share channel entry. addTarget compares entries by key, and selected starts as false.
     */
    public static class ShareTarget {
        public String key;
        public boolean selected = false;

    }
}
