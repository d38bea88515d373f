/*
 * Collects share settings through chained setters, then build or share completes a ShareInfo and
 * passes it to the listener. The ShareInfo is either given to the constructor or created lazily by
 * info() on first need: parsed from the link when there is one, otherwise new and empty. Setters
 * that write into the ShareInfo force that creation, while the other settings are kept only in the
 * builder's own fields. share sends to shareDirectly only when the listener is a ShareListener and
 * the share names a channel.
 */
package com.dangdang.business.share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.util.AppConfig;

/**
 * Completes a ShareInfo with the page's tracking values, or reads one from a "share://" link, and
 * hands it to its listener: the share panel, or one channel when the link names it.
 */
public class ShareBuilder {

    /** Receives the finished share. */
    public interface ShareListener2 {
        void updateShare(ShareInfo shareInfo);
    }

    /** Also receives shares that go straight to one channel. */
    public interface ShareListener extends ShareListener2 {
        /**
         * A listener that does not override this receives a channel share as a plain updateShare
         * call, the same as the panel path.
         */
        default void shareDirectly(ShareInfo shareInfo, String channel) {
            updateShare(shareInfo);
        }
    }

    private final Context context;
    private final String url;
    /**
     * Null until info() fills it, unless the constructor supplies it. After that the same object
     * is reused, so values written by setters accumulate on it.
     */
    private ShareInfo shareInfo;
    private ShareListener2 listener;
    private boolean enabled = true;
    private boolean showPanel;
    private boolean showPraise;
    private boolean weimengShare;
    private boolean unionEnabled;
    private boolean watermark;
    private boolean customShare;
    private String pageType;
    private String shareTypeName;
    private String pageName;
    private String dataId;

    public ShareBuilder(ShareInfo shareInfo, Context context) {
        this(shareInfo, context, null);
    }

    public ShareBuilder(ShareInfo shareInfo, Context context, ShareListener2 listener) {
        this.shareInfo = shareInfo;
        this.context = context;
        this.listener = listener;
        // With url null, a null shareInfo here makes info() create an empty ShareInfo rather than
        // parse a link.
        this.url = null;
    }

    /**
     * A share read from a "share://" link.
     */
    public ShareBuilder(String url, Context context, ShareListener2 listener) {
        // shareInfo stays null, so the link is parsed the first time info() runs, which is not
        // necessarily here.
        this.url = url;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The tracking extras that share events carry.
     */
    public static String getTrackParams(Context context) {
        // Example: when AppConfig.isNewShare() is true the result is "shareway=new", otherwise
        // "shareway=old".
        return "shareway=" + (AppConfig.isNewShare() ? "new" : "old");
    }

    /** A disabled builder returns its share without handing it on. */
    public ShareBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ShareBuilder setShowPanel(boolean showPanel) {
        this.showPanel = showPanel;
        return this;
    }

    public ShareBuilder setShowPraise(boolean showPraise) {
        this.showPraise = showPraise;
        return this;
    }

    public ShareBuilder setWeimengShare(boolean weimengShare) {
        this.weimengShare = weimengShare;
        return this;
    }

    public ShareBuilder setUnionEnabled(boolean unionEnabled) {
        this.unionEnabled = unionEnabled;
        return this;
    }

    public ShareBuilder setWatermark(boolean watermark) {
        this.watermark = watermark;
        return this;
    }

    public ShareBuilder setCustomShare(boolean customShare) {
        this.customShare = customShare;
        return this;
    }

    public ShareBuilder setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public ShareBuilder setShareType(String shareType) {
        this.shareTypeName = shareType;
        return this;
    }

    public ShareBuilder setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public ShareBuilder setDataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    public ShareBuilder setExtraInfo(String extraInfo) {
        // info() makes sure the ShareInfo exists first, parsing the link if needed, so this value
        // lands on the object that build and share later use.
        info().extraInfo = extraInfo;
        return this;
    }

    public ShareBuilder setListener(ShareListener2 listener) {
        this.listener = listener;
        return this;
    }

    public ShareBuilder setPageId(int pageId) {
        info().pageId = pageId;
        return this;
    }

    public ShareBuilder setProductId(String productId) {
        info().productId = productId;
        return this;
    }

    public ShareBuilder setSource(String source) {
        info().source = source;
        return this;
    }

    public ShareBuilder setChannel(String channel) {
        info().channel = channel;
        return this;
    }

    /**
     * Finishes the share, hands it to the listener and returns it.
     */
    public ShareInfo build() {
        ShareInfo info = info();
        // When the builder is disabled or has no listener, the ShareInfo is still created and
        // returned; it just isn't handed on.
        if (enabled && listener != null) {
            listener.updateShare(info);
        }
        return info;
    }

    /**
     * Shares: to the channel that the link names, else through the panel.
     */
    public void share() {
        ShareInfo info = info();
        if (!enabled || listener == null) {
            return;
        }
        if (listener instanceof ShareListener && !TextUtils.isEmpty(info.channel)) {
            ((ShareListener) listener).shareDirectly(info, info.channel);
        } else {
            listener.updateShare(info);
        }
    }

    public void start() {
        share();
    }

    private ShareInfo info() {
        if (shareInfo == null) {
            // Runs once only. A ShareInfo passed to the constructor is never replaced by a parsed
            // one.
            shareInfo = url == null ? new ShareInfo() : parse(url);
        }
        return shareInfo;
    }

    /**
     * Reads share://?title=..&content=..&pic=..&url=..&channel=.. links.
     */
    private static ShareInfo parse(String link) {
        Uri uri = Uri.parse(link.replace("share://?", "share://share?"));
        // The argument order is title, pic, content, url, which differs from the order the
        // parameters appear in the link's documented form.
        ShareInfo info = ShareInfo.create(uri.getQueryParameter("title"), uri.getQueryParameter("pic"),
                uri.getQueryParameter("content"), uri.getQueryParameter("url"), 0);
        info.channel = uri.getQueryParameter("channel");
        return info;
    }
}
