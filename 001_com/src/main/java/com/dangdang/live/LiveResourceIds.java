/*
 * Gathers the live module's generated resource ids into nested holders by kind: styleable indexes,
 * colors, dimensions, drawables, integers, layouts, view ids and one style. Callers write
 * LiveResourceIds.Kind.name instead of using R directly. Most fields take a camel-case form of the
 * snake-case resource name, while others keep the resource name unchanged. Renaming a resource
 * therefore means changing the R reference here; the field name stays whatever callers use. The
 * class holds no logic or state beyond these constants.
 */
package com.dangdang.live;

import com.dangdang.live.R;

/** Resource ids under the names that the code uses; each points at R. */
public final class LiveResourceIds {

    /**
     * These are indexes into the HeartLayout styleable array, not attribute ids. They only mean
     * something with a TypedArray obtained from R.styleable.HeartLayout, for example as the index
     * argument of getInteger or getDimension.
     */
    public static final class AttrIds {
        public static final int pathDivisor = R.styleable.HeartLayout_pathDivisor;
        public static final int pathDuration = R.styleable.HeartLayout_pathDuration;
        public static final int pathJitter = R.styleable.HeartLayout_pathJitter;
        public static final int pathMargin = R.styleable.HeartLayout_pathMargin;
        public static final int pathOriginX = R.styleable.HeartLayout_pathOriginX;
        public static final int pathOriginY = R.styleable.HeartLayout_pathOriginY;
        public static final int pathSpread = R.styleable.HeartLayout_pathSpread;
    }

    /**
     * Text and background colours used by the live screens. nameColor1 to nameColor7 plus
     * nameColorDefault make eight colour ids sharing the name prefix.
     */
    public static final class ColorIds {
        public static final int inputBackgroundColor = R.color.inputBackgroundColor;
        public static final int messageTextColor = R.color.messageTextColor;
        public static final int nameColor1 = R.color.nameColor1;
        public static final int nameColor2 = R.color.nameColor2;
        public static final int nameColor3 = R.color.nameColor3;
        public static final int nameColor4 = R.color.nameColor4;
        public static final int nameColor5 = R.color.nameColor5;
        public static final int nameColor6 = R.color.nameColor6;
        public static final int nameColor7 = R.color.nameColor7;
        public static final int nameColorDefault = R.color.nameColorDefault;
    }

    /**
     * Dimension ids, resolved at run time through Resources.getDimension or getDimensionPixelSize.
     * defaultJitter, defaultMargin and defaultSpread pair by name with pathJitter, pathMargin and
     * pathSpread in AttrIds.
     */
    public static final class DimenIds {
        public static final int defaultJitter = R.dimen.defaultJitter;
        public static final int defaultMargin = R.dimen.defaultMargin;
        public static final int defaultSpread = R.dimen.defaultSpread;
    }

    /**
     * Each state is its own drawable id: bigMapModeOn and bigMapModeOff, playIcon and pauseIcon.
     * Code choosing between them must pick the id itself.
     */
    public static final class DrawableIds {
        public static final int bigMapModeOff = R.drawable.big_map_mode_off;
        public static final int bigMapModeOn = R.drawable.big_map_mode_on;
        public static final int pauseIcon = R.drawable.pause_icon;
        public static final int playIcon = R.drawable.play_icon;
        public static final int refreshProgress = R.drawable.refresh_progress;
        public static final int tabIndicator = R.drawable.tab_indicator;
        public static final int videoBackground = R.drawable.video_background;
    }

    /**
     * Integer resources read with Resources.getInteger. defaultDivisor and defaultDuration pair by
     * name with pathDivisor and pathDuration in AttrIds.
     */
    public static final class IntegerIds {
        public static final int defaultDivisor = R.integer.defaultDivisor;
        public static final int defaultDuration = R.integer.defaultDuration;
    }

    /**
     * Layout ids for inflation. Field names mix styles: adItem refers to ad_item, but
     * dialog_recommend keeps its resource name. Search by the R name when a layout file is
     * renamed.
     */
    public static final class LayoutIds {
        public static final int activity_viewer_main = R.layout.activity_viewer_main;
        public static final int adItem = R.layout.ad_item;
        public static final int chatMessageItem = R.layout.chat_message_item;
        public static final int dialog_recommend = R.layout.dialog_recommend;
        public static final int dialog_size_color = R.layout.dialog_size_color;
        public static final int fragment_host = R.layout.fragment_host;
        public static final int fragment_recommend = R.layout.fragment_recommend;
        public static final int item_host_chat = R.layout.item_host_chat;
        public static final int item_recommend_product = R.layout.item_recommend_product;
        public static final int liveAdvanceContentItem = R.layout.live_advance_content_item;
        public static final int liveAdvanceProductItem = R.layout.live_advance_product_item;
        public static final int liveListFooter = R.layout.live_list_footer;
        public static final int liveListItem = R.layout.live_list_item;
        public static final int replyInputDialog = R.layout.reply_input_dialog;
        public static final int view_quantity_change = R.layout.view_quantity_change;
        public static final int viewerDetails = R.layout.viewer_details;
        public static final int viewer_detail_title_bar = R.layout.viewer_detail_title_bar;
    }

    /**
     * View ids for findViewById. Most field names equal the R.id name, so a new view needs its id
     * in the layout and a matching line here.
     */
    public static final class LiveIdRes {
        public static final int activityButton = R.id.activityButton;
        public static final int adImage = R.id.adImage;
        public static final int adItemRoot = R.id.adItemRoot;
        public static final int adRecyclerView = R.id.adRecyclerView;
        public static final int bottomControl = R.id.bottomControl;
        public static final int bottomLayout = R.id.bottomLayout;
        public static final int btn_add = R.id.btn_add;
        public static final int btn_clear = R.id.btn_clear;
        public static final int btn_minus = R.id.btn_minus;
        public static final int btn_plus = R.id.btn_plus;
        public static final int chatButton = R.id.chatButton;
        public static final int chatEntryView = R.id.chatEntryView;
        public static final int chat_item_container = R.id.chat_item_container;
        public static final int color_size_container = R.id.color_size_container;
        public static final int countdownView = R.id.countdownView;
        public static final int coverView = R.id.coverView;
        public static final int danmakuView = R.id.danmakuView;
        public static final int empty_view = R.id.empty_view;
        public static final int et_quantity = R.id.et_quantity;
        public static final int extraStatusPanel = R.id.extraStatusPanel;
        public static final int feedbackButton = R.id.feedbackButton;
        public static final int floorTrackButton = R.id.floorTrackButton;
        /**
         * fragmentContainer and fragment_container on the next line are two distinct R.id entries.
         * Each resolves only in a layout that declares it, and findViewById returns null for the
         * other.
         */
        public static final int fragmentContainer = R.id.fragmentContainer;
        public static final int fragment_container = R.id.fragment_container;
        public static final int heartLayout = R.id.heartLayout;
        public static final int inputBar = R.id.inputBar;
        public static final int input_layout = R.id.input_layout;
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int iv_chat_pic = R.id.iv_chat_pic;
        public static final int iv_top_flag = R.id.iv_top_flag;
        public static final int landscapeHeartLayout = R.id.landscapeHeartLayout;
        public static final int landscapeLikeButton = R.id.landscapeLikeButton;
        public static final int landscapeOverlay = R.id.landscapeOverlay;
        public static final int leftTools = R.id.leftTools;
        public static final int likeButton = R.id.likeButton;
        public static final int loadingView = R.id.loadingView;
        public static final int messageList = R.id.messageList;
        public static final int messageText = R.id.messageText;
        public static final int networkErrorPanel = R.id.networkErrorPanel;
        public static final int noReplayPanel = R.id.noReplayPanel;
        public static final int orientationButton = R.id.orientationButton;
        public static final int overlayView = R.id.overlayView;
        public static final int playButton = R.id.playButton;
        public static final int playErrorPanel = R.id.playErrorPanel;
        public static final int playTimeText = R.id.playTimeText;
        public static final int praiseCountLandscape = R.id.praiseCountLandscape;
        public static final int praiseText = R.id.praiseText;
        public static final int progressBar = R.id.progressBar;
        // the row's quantity stepper, which RecommendListAdapter binds as v_change_quantity
        public static final int quantityChangeView = R.id.v_change_quantity;
        /**
         * Unlike quantityChangeView above, the recommend_ ids keep their R names as field names.
         */
        public static final int recommend_buy_button = R.id.recommend_buy_button;
        public static final int recommend_count = R.id.recommend_count;
        public static final int recommend_empty_view = R.id.recommend_empty_view;
        public static final int recommend_price = R.id.recommend_price;
        public static final int recommend_recycler_view = R.id.recommend_recycler_view;
        public static final int recommend_title = R.id.recommend_title;
        public static final int replayControls = R.id.replayControls;
        public static final int replyInputField = R.id.replyInputField;
        public static final int rightTools = R.id.rightTools;
        public static final int rootLayout = R.id.rootLayout;
        /**
         * The rv_, iv_ and tv_ prefixes come from the resource names themselves and are kept
         * unchanged.
         */
        public static final int rv_chat_list = R.id.rv_chat_list;
        public static final int shareButton = R.id.shareButton;
        public static final int sideView = R.id.sideView;
        public static final int spareStatusPanel = R.id.spareStatusPanel;
        public static final int submitButton = R.id.submitButton;
        public static final int tabsView = R.id.tabsView;
        public static final int timeText = R.id.timeText;
        public static final int titleBar = R.id.titleBar;
        public static final int titleLayout = R.id.titleLayout;
        public static final int title_back = R.id.title_back;
        public static final int title_left_icon = R.id.title_left_icon;
        public static final int title_live_indicator = R.id.title_live_indicator;
        public static final int title_more = R.id.title_more;
        public static final int title_status = R.id.title_status;
        public static final int title_subtitle = R.id.title_subtitle;
        public static final int title_subtitle_container = R.id.title_subtitle_container;
        public static final int title_text = R.id.title_text;
        public static final int toggleButton = R.id.toggleButton;
        public static final int tv_chat_content = R.id.tv_chat_content;
        public static final int tv_chat_time = R.id.tv_chat_time;
        public static final int tv_sender_name = R.id.tv_sender_name;
        public static final int videoContainer = R.id.videoContainer;
        public static final int videoView = R.id.videoView;
        public static final int viewHolderTag = R.id.viewHolderTag;
        public static final int viewer_main_container = R.id.viewer_main_container;
    }

    /**
     * A style resource id, for any place that expects a style or theme id; it is not a colour or
     * drawable id.
     */
    public static final class StyleIds {
        public static final int inputDialog = R.style.inputDialog;
    }

    /**
     * Named like R's own nested class, so LiveResourceIds.color.danmaku_highlight and
     * R.color.danmaku_highlight read alike and hold the same id. Qualify the outer class when both
     * are in scope.
     */
    public static final class color {
        public static final int danmaku_highlight = R.color.danmaku_highlight;
    }

    /**
     * Like color above, this keeps one drawable id under its R name inside a lower-case holder.
     */
    public static final class drawable {
        public static final int danmaku_background = R.drawable.danmaku_background;
    }
}
