/*
 * Gathers resource ids from the module's R into nested classes grouped by kind: drawables, view
 * ids, layouts, strings and styles. Each constant is a plain copy of one R field and adds no
 * logic. Many constants carry a camel-case name that differs from the resource's own, for example
 * taskRewarded is R.drawable.task_over, so searching layouts or resource files for the constant's
 * name finds nothing; the R field on the right of each line is the name to look up. Kinds are
 * split across two classes in several places (IdRes and IdRes2, LayoutRes and LayoutRes2,
 * StringRes, Strings and string), so a resource may be in either.
 */
package com.dangdang.business;

import com.dangdang.business.R;

/** Resource ids under the names that the code uses; each points at R. */
public final class ResourceIds {

    /**
     * Drawables. The first two rename task_over and task_no_grant after the task's reward state;
     * most others camel-case the resource name, while video_action_icon keeps it as written.
     */
    public static final class DrawableRes2 {
        /**
         * taskRewarded and taskNotRewarded point at two different drawables, so swapping the names
         * swaps the pictures they stand for.
         */
        public static final int taskRewarded = R.drawable.task_over;
        public static final int taskNotRewarded = R.drawable.task_no_grant;
        public static final int primaryShareIcon = R.drawable.primary_share_icon;
        public static final int primaryShareImage = R.drawable.primary_share_image;
        public static final int secondaryShareIcon = R.drawable.secondary_share_icon;
        public static final int secondaryShareImage = R.drawable.secondary_share_image;
        public static final int shareCopyLink = R.drawable.share_copy_link;
        public static final int shareGoods = R.drawable.share_goods;
        public static final int shareMoments = R.drawable.share_moments;
        public static final int shareQq = R.drawable.share_qq;
        public static final int shareQzone = R.drawable.share_qzone;
        public static final int shareSms = R.drawable.share_sms;
        public static final int shareWechat = R.drawable.share_wechat;
        public static final int shareWeibo = R.drawable.share_weibo;
        public static final int tagLeftIcon = R.drawable.tag_left_icon;
        public static final int video_action_icon = R.drawable.video_action_icon;
    }

    /**
     * View ids whose constant names are exactly the resource names, so R.id and this class read
     * the same.
     */
    public static final class IdRes {
        public static final int changeButton = R.id.changeButton;
        public static final int closeButton = R.id.closeButton;
        public static final int codeContainer = R.id.codeContainer;
        public static final int getCodeButton = R.id.getCodeButton;
        public static final int hintText = R.id.hintText;
        public static final int inputCodeView = R.id.inputCodeView;
        public static final int phoneText = R.id.phoneText;
        public static final int refreshButton = R.id.refreshButton;
        public static final int resendButton = R.id.resendButton;
        public static final int rotateImgCodeView = R.id.rotateImgCodeView;
    }

    /**
     * More view ids. The first four give task_complete_title, task_complete_action,
     * task_complete_close and task_complete_icon shorter names without the complete part; the rest
     * keep their resource names, mostly snake case.
     */
    public static final class IdRes2 {
        public static final int taskTitle = R.id.task_complete_title;
        public static final int taskAction = R.id.task_complete_action;
        public static final int taskClose = R.id.task_complete_close;
        public static final int taskIcon = R.id.task_complete_icon;
        public static final int action_button = R.id.action_button;
        public static final int action_text = R.id.action_text;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_change_icon = R.id.btn_change_icon;
        public static final int btn_commit_image = R.id.btn_commit_image;
        public static final int btn_sms_cancel = R.id.btn_sms_cancel;
        public static final int btn_yes = R.id.btn_yes;
        public static final int close = R.id.close;
        public static final int cover_image = R.id.cover_image;
        public static final int cover_panel = R.id.cover_panel;
        public static final int dialogLeftButton = R.id.dialogLeftButton;
        public static final int et_code = R.id.et_code;
        public static final int itemDivider = R.id.itemDivider;
        public static final int itemText = R.id.itemText;
        public static final int iv_slice1 = R.id.iv_slice1;
        public static final int iv_slice2 = R.id.iv_slice2;
        public static final int iv_slice3 = R.id.iv_slice3;
        public static final int iv_slice4 = R.id.iv_slice4;
        public static final int loading_panel = R.id.loading_panel;
        public static final int loading_spinner = R.id.loading_spinner;
        public static final int overlay_image = R.id.overlay_image;
        public static final int panel_view = R.id.panel_view;
        public static final int primaryShareButton = R.id.primaryShareButton;
        public static final int primaryShareIcon = R.id.primaryShareIcon;
        public static final int primaryShareImage = R.id.primaryShareImage;
        public static final int progress_panel = R.id.progress_panel;
        public static final int retry_panel = R.id.retry_panel;
        public static final int secondaryShareButton = R.id.secondaryShareButton;
        public static final int secondaryShareIcon = R.id.secondaryShareIcon;
        public static final int secondaryShareImage = R.id.secondaryShareImage;
        public static final int seek_bar = R.id.seek_bar;
        public static final int share_image = R.id.share_image;
        public static final int share_wechat = R.id.share_wechat;
        public static final int share_wechat_moments = R.id.share_wechat_moments;
        public static final int title_bar = R.id.title_bar;
        public static final int title_text = R.id.title_text;
        public static final int tv_get_code = R.id.tv_get_code;
        public static final int tv_left = R.id.tv_left;
        public static final int tv_message = R.id.tv_message;
        public static final int tv_msg = R.id.tv_msg;
        public static final int tv_right = R.id.tv_right;
    }

    /**
     * Two layouts, each renamed from snake case to camel case, such as img_code_dialog_layout to
     * imgCodeDialogLayout.
     */
    public static final class LayoutRes {
        public static final int imgCodeDialogLayout = R.layout.img_code_dialog_layout;
        public static final int phoneCodeLayout = R.layout.phone_code_layout;
    }

    /**
     * More layouts with mixed naming: some keep the resource name, as dialog_confirm does, and
     * others are camel-cased, as fragmentMixShare is for fragment_mix_share.
     */
    public static final class LayoutRes2 {
        public static final int dialog_confirm = R.layout.dialog_confirm;
        public static final int dialog_image_verify = R.layout.dialog_image_verify;
        public static final int dialog_sms_verify = R.layout.dialog_sms_verify;
        public static final int fragmentMixShare = R.layout.fragment_mix_share;
        public static final int guessLikeItem = R.layout.guess_like_item;
        public static final int guessLikeTitleItem = R.layout.guess_like_title_item;
        public static final int interactive_video_view = R.layout.interactive_video_view;
        public static final int item_mix_page_promocode = R.layout.item_mix_page_promocode;
        public static final int liveItem = R.layout.live_item;
        public static final int loadingItem = R.layout.loading_item;
        public static final int taskCompleteDialog = R.layout.task_complete_dialog;
        public static final int textListItem = R.layout.text_list_item;
    }

    /**
     * String ids; phoneCodeHintFormat keeps its resource name in camel case and sms_code_hint
     * keeps its snake case name.
     */
    public static final class StringRes {
        public static final int phoneCodeHintFormat = R.string.phoneCodeHintFormat;
        public static final int sms_code_hint = R.string.sms_code_hint;
    }

    /**
     * A single string id held apart from StringRes and from the lower-case string class below, so
     * all three should be checked when looking for one.
     */
    public static final class Strings {
        public static final int imageLoadFailed = R.string.imageLoadFailed;
    }

    /**
     * Style ids are split too: imgCodeDialogStyle is here, while common_dialog and mixShareDialog
     * are in StyleRes2.
     */
    public static final class StyleRes {
        public static final int imgCodeDialogStyle = R.style.imgCodeDialogStyle;
    }

    public static final class StyleRes2 {
        public static final int common_dialog = R.style.common_dialog;
        public static final int mixShareDialog = R.style.mixShareDialog;
    }

    /**
     * Lower-case like R.string; it holds save_image_failed, while imageLoadFailed sits in Strings.
     */
    public static final class string {
        public static final int save_image_failed = R.string.save_image_failed;
    }
}
