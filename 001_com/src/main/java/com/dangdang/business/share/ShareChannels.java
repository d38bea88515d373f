/*
 * Holds a fixed table of share channels as five parallel static arrays indexed alike, and turns it
 * into ShareChannel objects. getShareChannels builds a fresh list of all eight entries on every
 * call. The two list helpers use that table to add a missing channel by key or to drop one,
 * changing the caller's list in place and returning it.
 */
package com.dangdang.business.share;

import com.dangdang.business.ResourceIds;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class ShareChannels {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Entry i of every array below describes the same channel, so all five must keep the same
     * length and order; the loop in getShareChannels sizes itself on this array alone.
     */
    private static int[] channelResIds;
    private static String[] channelLabels;
    private static String[] channelKeys;
    private static String[] channelTypes;
    private static int[] channelIconIds;

    static {
        channelResIds = new int[]{
                ResourceIds.DrawableRes2.shareWechat, ResourceIds.DrawableRes2.shareMoments, ResourceIds.DrawableRes2.shareQq,
                ResourceIds.DrawableRes2.shareQzone, ResourceIds.DrawableRes2.shareWeibo, ResourceIds.DrawableRes2.shareSms,
                ResourceIds.DrawableRes2.shareCopyLink, ResourceIds.DrawableRes2.shareGoods
        };

        channelLabels = new String[]{
                "微信", "朋友圈", "QQ", "空间", "微博", "短信", "复制链接", "小程序好物圈"
        };

        channelKeys = new String[]{
                "wx", "WeiXin", "qq", "qqspace", "sina", "sms", "cut", "goods"
        };

        // These codes match the channel codes ShareDisplayTask maps to share keys, for example "1"
        // for sina and "11" for goods.
        channelTypes = new String[]{
                "3", "4", "6", "5", "1", "7", "8", "11"
        };

        channelIconIds = new int[]{
                4416, 4417, 6847, 6848,
                4414, 6845, 6846, 4425
        };
    }

    public static List<ShareChannel> getShareChannels() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1347,
                new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        List<ShareChannel> channels = new ArrayList();

        for (int i = 0; i < channelResIds.length; i++) {
            ShareChannel channel = new ShareChannel();
            channel.titleResId = channelResIds[i];
            channel.title = channelLabels[i];
            channel.key = channelKeys[i];
            channel.iconResId = channelIconIds[i];
            channel.shareType = channelTypes[i];
            // Only the sina entry is flagged highlighted; every other channel keeps the default
            // false.
            if (channelKeys[i].equals("sina")) {
                channel.highlighted = true;
            }

            channels.add(channel);
        }

        return channels;
    }

    /** The keys of the table's channels, in table order. */
    public static final String[] defaultKeys = channelKeys.clone();

    /**
     * Appends the table's channel with this key unless the list already holds one, and returns the
     * same list.
     */
    public static List<ShareChannel> addChannelByKey(List<ShareChannel> list, String key) {
        // A null list or an empty key leaves nothing to match, so the list comes back unchanged.
        if (list == null || CommonUtils.isEmptyString(key)) {
            return list;
        }
        for (ShareChannel channel : list) {
            if (channel != null && key.equals(channel.key)) {
                return list;
            }
        }
        // The table is rebuilt here, so the added channel is a new object, and an unknown key adds
        // nothing. Example: a list keyed wx, qq with key sina becomes wx, qq, sina.
        for (ShareChannel channel : getShareChannels()) {
            if (key.equals(channel.key)) {
                list.add(channel);
                break;
            }
        }
        return list;
    }

    public static List<ShareChannel> removeChannel(List<ShareChannel> originalList, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originalList, key}, null, changeQuickRedirect,
                true, 1348, new Class[]{List.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // Only the first channel with the key is removed, then the loop stops; for example keys
        // wx, sms, cut with key sms leave wx, cut.
        if (!ListUtils.isEmpty(originalList) && !CommonUtils.isEmptyString(key)) {
            for (int i = 0; i < originalList.size(); i++) {
                ShareChannel channel = originalList.get(i);
                if ((channel != null) && (channel.key.equals(key))) {
                    originalList.remove(channel);
                    break;
                }
            }
        }

        return originalList;
    }
}
