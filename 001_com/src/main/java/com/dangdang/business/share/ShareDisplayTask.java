/*
 * Builds a ShareInfo from a polymorphic share model and shows it in a share panel; ShareLauncher
 * runs it on the UI thread. It fills one ShareContent per recognised server channel code and
 * preloads images when storage permission is granted. An app switch then picks the fragment-based
 * presenter or the older popup window. A one-element flag array is shared by the exit and dismiss
 * callbacks it installs: dismissal sets it, and the exit check reads it to decide between hiding
 * the loading state and asking for confirmation.
 */
package com.dangdang.business.share;

import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ProductSpec;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.business.share.impl.MobaSharePresenter;
import com.dangdang.business.share.impl.ShareWindowController;
import com.dangdang.constants.Constants;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.PolymorphismShareModel;
import com.dangdang.utils.PermissionHelper;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareDisplayTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PolymorphismShareModel model;
    /**
     * Page id from ShareLauncher, copied into each content's requestCode.
     */
    final int scene;
    final String platform;
    final NormalActivity activity;
    /**
     * Comes from the caller's ready flag; when true, leaving the panel before a share asks for
     * confirmation.
     */
    final boolean miniEnabled;
    final ShareParams shareConfig;
    final ProductSpec dialogHelper;
    final ResultCallback2 callback;

    ShareDisplayTask(PolymorphismShareModel model, int scene, String platform,
                     NormalActivity activity, boolean miniEnabled, ShareParams shareConfig,
                     ProductSpec dialogHelper, ResultCallback2 callback) {
        this.model = model;
        this.scene = scene;
        this.platform = platform;
        this.activity = activity;
        this.miniEnabled = miniEnabled;
        this.shareConfig = shareConfig;
        this.dialogHelper = dialogHelper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        PolymorphismShareModel.ResultEntity result = this.model.getResult();
        // Team-share text, start index, length and color go into shareInfo only when the result
        // carries an other section; the index and length are passed as strings and read back
        // further down.
        if (result.getOther() != null) {
            shareInfo.setContent(result.getOther().getTeamShare().getContent(), result
                            .getOther().getTeamShare().getStartIndex() + "", result.getOther()
                            .getTeamShare().getLength() + "",
                    result.getOther().getTeamShare().getColor());
        }
        // The share target carries the icon URL as its key, or an empty string when the model has
        // none.
        ShareInfo.ShareTarget shareTarget = new ShareInfo.ShareTarget();
        shareTarget.key = StringUtils.nullToEmpty(this.model.getResult().getIcon());
        shareInfo.addTarget(shareTarget);
        String wxMiniPath = result.getWxMiniPath();
        boolean hasGoods = false;
        for (int i = 0; i < result.getShareChannel().size(); i++) {
            PolymorphismShareModel.ResultEntity.ShareChannelEntity channelEntity = result
                    .getShareChannel().get(i);
            // Concatenation turns the channel code into a string, so codes compare as text such as
            // "1" or "11".
            String channel = "" + channelEntity.getChannel();
            ShareContent content = new ShareContent();
            // An empty or null title falls back to a fixed default title.
            if (TextUtils.isEmpty(result.getTitle())) {
                content.title = "我在书香商城发现了这个,快来看看吧!";
            } else {
                content.title = result.getTitle();
            }
            content.text = result.getContent();
            content.shareType = channelEntity.getShareType();
            content.shareUrl = result.getWebUrl();
            content.requestCode = this.scene;
            // The mini-program path is attached only when the platform equals the mini-program
            // type code.
            if (this.platform.equals(Constants.TypeCodes.MINI_PROGRAM.getValue())) {
                content.wxMiniPath = wxMiniPath;
            }
            content.imageUrl = result.getIcon();
            // A local image path is looked up only when an icon URL exists.
            if (!TextUtils.isEmpty(result.getIcon())) {
                content.localImagePath = ImageFileUtils.getImagePath(result.getIcon());
            }
            // Code 0 is skipped, and any code without a branch below adds no entry. Each branch
            // builds its content the same way and differs only in the key: 1 SINA, 3 WX, 4 WEIXIN,
            // 5 QQ_SPACE, 6 QQ, 7 SMS, 8 CUT, 11 GOODS.
            if (!channel.equals("0")) {
                if (channel.equals("1")) {
                    ShareContent builtContent = ShareDataHelper.buildShareContent(this.activity, this.platform, shareInfo, content,
                            result, channelEntity.getShareType(), this.activity);
                    shareInfo.putListener(Constants.ShareChannels.SINA, builtContent);
                } else if (channel.equals("3")) {
                    ShareContent builtContent = ShareDataHelper.buildShareContent(this.activity, this.platform, shareInfo, content,
                            result, channelEntity.getShareType(), this.activity);
                    shareInfo.putListener(Constants.ShareChannels.WX, builtContent);
                } else if (channel.equals("4")) {
                    ShareContent builtContent = ShareDataHelper.buildShareContent(this.activity, this.platform, shareInfo, content,
                            result, channelEntity.getShareType(), this.activity);
                    shareInfo.putListener(Constants.ShareChannels.WEIXIN, builtContent);
                } else if (channel.equals("5")) {
                    ShareContent builtContent = ShareDataHelper.buildShareContent(this.activity, this.platform, shareInfo, content,
                            result, channelEntity.getShareType(), this.activity);
                    shareInfo.putListener(Constants.ShareChannels.QQ_SPACE, builtContent);
                } else if (channel.equals("6")) {
                    ShareContent builtContent = ShareDataHelper.buildShareContent(this.activity, this.platform, shareInfo, content,
                            result, channelEntity.getShareType(), this.activity);
                    shareInfo.putListener(Constants.ShareChannels.QQ, builtContent);
                } else if (channel.equals("7")) {
                    ShareContent builtContent = ShareDataHelper.buildShareContent(this.activity, this.platform, shareInfo, content,
                            result, channelEntity.getShareType(), this.activity);
                    shareInfo.putListener(Constants.ShareChannels.SMS, builtContent);
                } else if (channel.equals("8")) {
                    ShareContent builtContent = ShareDataHelper.buildShareContent(this.activity, this.platform, shareInfo, content,
                            result, channelEntity.getShareType(), this.activity);
                    shareInfo.putListener(Constants.ShareChannels.CUT, builtContent);
                } else if (channel.equals("11")) {
                    ShareContent builtContent = ShareDataHelper.buildShareContent(this.activity, this.platform, shareInfo, content,
                            result, channelEntity.getShareType(), this.activity);
                    shareInfo.putListener(Constants.ShareChannels.GOODS, builtContent);
                    // A goods channel makes the fragment show all channels further down.
                    hasGoods = true;
                }
            }
        }
        // With no recognised channel there is nothing to show, so no panel is created.
        if (shareInfo.getListeners().size() <= 0) {
            return;
        }
        // Images are preloaded only when every storage permission is already granted; no
        // permission request is made here.
        if (PermissionHelper.hasAllPermissions(PermissionHelper.getStoragePermissions())) {
            ShareDataHelper.loadShareImages(this.activity, shareInfo);
        }
        // true once a share happened or no leave confirmation is needed
        boolean[] exitFlag = {!this.miniEnabled};
        ShareView shareView;
        // The app switch picks the fragment-based presenter; otherwise the older popup window
        // anchored on the activity's decor view is used.
        if (AppSwitches.isNewShare()) {
            shareView = new MobaSharePresenter(this.activity, this.shareConfig);
            MobaShareFragment fragment = shareView.getFragment();
            fragment.setShowAllChannels(hasGoods);
            // Panel texts are set only when a ProductSpec was passed.
            if (this.dialogHelper != null) {
                // The panel texts travel in ProductSpec: name holds share_word, brand
                // share_url_word and code share_url_dic (see ProductShareCallback).
                ShareContent panel = new ShareContent();
                panel.text = this.dialogHelper.name;
                panel.linkText = this.dialogHelper.brand;
                panel.linkUrl = this.dialogHelper.code;
                fragment.setShareParams(panel);
            }
            if (result.getOther() != null) {
                PolymorphismShareModel.ResultEntity.OtherEntity.TeamShareEntity teamShareEntity = new PolymorphismShareModel.ResultEntity.OtherEntity.TeamShareEntity();
                teamShareEntity.setContent(shareInfo.getTitle());
                // Reads the team-share values back: getDescription is parsed as the start index,
                // getUrl as the length and getImagePath as the color.
                teamShareEntity.setStartIndex(NumberParser.toInt(shareInfo.getDescription()));
                teamShareEntity.setLength(NumberParser.toInt(shareInfo.getUrl()));
                teamShareEntity.setColor(shareInfo.getImagePath());
                fragment.setTeamShareEntity(teamShareEntity);
            }
        } else {
            shareView = new ShareWindowController(this.activity, this.activity.getWindow().getDecorView());
            // The controller's popup is cast to SharePopupWindow2 for its team count text.
            final SharePopupWindow2 popupWindow = (SharePopupWindow2) shareView.getPopupWindow();
            if (result.getOther() != null) {
                // The popup takes an end index rather than a length: start 3 and length 4 give 3
                // and 7. The color string goes through Color.parseColor.
                popupWindow.setTeamCountText(
                        shareInfo.getTitle(),
                        Integer.valueOf(shareInfo.getDescription()).intValue(),
                        Integer.valueOf(shareInfo.getDescription()).intValue()
                                + Integer.valueOf(shareInfo.getUrl()).intValue(),
                        Color.parseColor(shareInfo.getImagePath()));
            }
        }
        // The content is shown and both callbacks are registered before the loading state is
        // shown, and both callbacks hold the same exitFlag array.
        shareView.showShareInfo(shareInfo);
        shareView.setCheckCallback(new ShareExitCallback(this, exitFlag, shareView));
        shareView.setResultCallback(new ShareDismissCallback(this, exitFlag));
        shareView.showLoading();
    }
}
