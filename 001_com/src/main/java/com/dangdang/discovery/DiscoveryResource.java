/*
 * Gathers Android resource ids from the generated R class into nested holder classes grouped by
 * resource kind: drawables, a large set of view ids, layouts, one string and one style. Each field
 * is a public static final int set straight from one R entry, so reading the field gives the same
 * number as reading that entry. Each nested class initializes on its own when a field is first
 * read at run time, unless the R value is a compile-time constant that the compiler inlines. Every
 * field is a plain int, so the compiler will not stop an id from being passed where a layout or
 * drawable is expected.
 */
package com.dangdang.discovery;

import com.dangdang.discovery.R;

/** Resource ids under the names that the code uses; each points at R. */
public final class DiscoveryResource {

    /**
     * Holds one drawable under a camelCase name, reached as
     * DiscoveryResource.DiscoveryDrawables.videoPlayingIcon.
     */
    public static final class DiscoveryDrawables {
        /**
         * Maps the camelCase name onto the snake_case drawable entry video_playing_icon. Renaming
         * the drawable file changes the R name, and this line must follow or the module stops
         * compiling.
         */
        public static final int videoPlayingIcon = R.drawable.video_playing_icon;
    }

    /**
     * View ids from R.id. Android gives one id value per name in a package's R class, so a field
     * here equals any field in either holder file that reads the same R.id name. The layout a view
     * sits in does not change the number.
     */
    public static final class DiscoveryIds {
        /**
         * Same R entry as DiscoveryResources.IdRes2.app_bar_layout, so both fields hold the same
         * value.
         */
        public static final int app_bar_layout = R.id.app_bar_layout;
        public static final int authorView = R.id.authorView;
        public static final int avatarImage = R.id.avatarImage;
        /**
         * Three fields read R.id.back_button: this one, DiscoveryResources.IdRes.back_button and
         * DiscoveryResources.IdRes2.back_button. All three are equal.
         */
        public static final int back_button = R.id.back_button;
        public static final int badgeText = R.id.badgeText;
        public static final int badgeView = R.id.badgeView;
        public static final int bookInfoLayout = R.id.bookInfoLayout;
        public static final int bookListView = R.id.bookListView;
        public static final int bottomButton = R.id.bottomButton;
        public static final int btn_close = R.id.btn_close;
        public static final int btn_collection = R.id.btn_collection;
        /**
         * clickTypeTag, tagClickType and tag_click_type below are three separate R.id entries with
         * three different values. Swapping one for another still compiles, but it reads or writes
         * a different id.
         */
        public static final int clickTypeTag = R.id.clickTypeTag;
        public static final int contentImage = R.id.contentImage;
        public static final int control_layer = R.id.control_layer;
        public static final int coverContainer = R.id.coverContainer;
        public static final int coverImage = R.id.coverImage;
        public static final int current_time_view = R.id.current_time_view;
        public static final int dateText = R.id.dateText;
        public static final int descText = R.id.descText;
        public static final int descriptionLayout = R.id.descriptionLayout;
        public static final int descriptionView = R.id.descriptionView;
        public static final int detailButton = R.id.detailButton;
        public static final int discountView = R.id.discountView;
        public static final int empty_layout = R.id.empty_layout;
        public static final int empty_recycler_view = R.id.empty_recycler_view;
        public static final int error_layout = R.id.error_layout;
        public static final int etv_collect = R.id.etv_collect;
        public static final int etv_comment = R.id.etv_comment;
        public static final int etv_comment_action = R.id.etv_comment_action;
        public static final int etv_comment_first_label = R.id.etv_comment_first_label;
        public static final int etv_comment_second_label = R.id.etv_comment_second_label;
        public static final int etv_excerpt_action = R.id.etv_excerpt_action;
        public static final int etv_excerpt_comment = R.id.etv_excerpt_comment;
        public static final int etv_excerpt_detail = R.id.etv_excerpt_detail;
        public static final int etv_excerpt_favorite = R.id.etv_excerpt_favorite;
        public static final int etv_excerpt_first_label = R.id.etv_excerpt_first_label;
        public static final int etv_excerpt_second_label = R.id.etv_excerpt_second_label;
        public static final int excerpt_item_root = R.id.excerpt_item_root;
        public static final int fl_video_container = R.id.fl_video_container;
        public static final int footerActionText = R.id.footerActionText;
        public static final int footerCountText = R.id.footerCountText;
        public static final int footerLayout = R.id.footerLayout;
        public static final int footerLikeText = R.id.footerLikeText;
        public static final int headerBackground = R.id.headerBackground;
        public static final int headerButton = R.id.headerButton;
        public static final int headerLayout = R.id.headerLayout;
        public static final int headerSubtitle = R.id.headerSubtitle;
        public static final int headerTitle = R.id.headerTitle;
        public static final int infoDescView = R.id.infoDescView;
        public static final int infoStatsView = R.id.infoStatsView;
        public static final int infoTitleView = R.id.infoTitleView;
        public static final int itemImage = R.id.itemImage;
        public static final int itemInfo = R.id.itemInfo;
        public static final int itemName = R.id.itemName;
        public static final int iv_action_icon = R.id.iv_action_icon;
        public static final int iv_book_image = R.id.iv_book_image;
        public static final int iv_head_image = R.id.iv_head_image;
        public static final int iv_landscape_cover = R.id.iv_landscape_cover;
        public static final int iv_play = R.id.iv_play;
        public static final int iv_portrait_cover = R.id.iv_portrait_cover;
        public static final int iv_portrait_header = R.id.iv_portrait_header;
        public static final int iv_rich_banner = R.id.iv_rich_banner;
        public static final int left_button = R.id.left_button;
        public static final int ll_comment = R.id.ll_comment;
        public static final int ll_search_enter = R.id.ll_search_enter;
        public static final int loginText = R.id.loginText;
        public static final int moreButton = R.id.moreButton;
        public static final int name_view = R.id.name_view;
        public static final int navigationList = R.id.navigationList;
        public static final int overlay_view = R.id.overlay_view;
        public static final int pause_overlay = R.id.pause_overlay;
        public static final int placeholder_view = R.id.placeholder_view;
        /**
         * playButton, play_button and play_toggle are distinct R.id entries. playButton reads the
         * same entry as DiscoveryResources.IdRes2.playButton and equals it.
         */
        public static final int playButton = R.id.playButton;
        public static final int play_button = R.id.play_button;
        public static final int play_toggle = R.id.play_toggle;
        /**
         * positionTag and tagPosition are separate R.id entries, not aliases, so they hold
         * different numbers.
         */
        public static final int positionTag = R.id.positionTag;
        public static final int priceView = R.id.priceView;
        /**
         * Also exposed as DiscoveryResources.IdRes.progress_bar with the same value.
         */
        public static final int progress_bar = R.id.progress_bar;
        /**
         * Same entry as DiscoveryResources.IdRes2.ptr_frame.
         */
        public static final int ptr_frame = R.id.ptr_frame;
        public static final int rb_comment_rating = R.id.rb_comment_rating;
        /**
         * Same entry as DiscoveryResources.IdRes2.recycler_view.
         */
        public static final int recycler_view = R.id.recycler_view;
        public static final int retry_button = R.id.retry_button;
        public static final int right_button = R.id.right_button;
        public static final int rv_navigation = R.id.rv_navigation;
        public static final int rv_rich_action = R.id.rv_rich_action;
        public static final int searchBar = R.id.searchBar;
        public static final int searchIcon = R.id.searchIcon;
        public static final int searchText = R.id.searchText;
        public static final int source_button = R.id.source_button;
        public static final int statusView = R.id.statusView;
        public static final int status_bar_view = R.id.status_bar_view;
        public static final int subtitleView = R.id.subtitleView;
        public static final int summaryText = R.id.summaryText;
        public static final int tagClickType = R.id.tagClickType;
        public static final int tagPosition = R.id.tagPosition;
        public static final int tag_button = R.id.tag_button;
        /**
         * Equal to DiscoveryResources.IdRes2.tag_click_type. It differs from clickTypeTag and
         * tagClickType above.
         */
        public static final int tag_click_type = R.id.tag_click_type;
        public static final int tag_container = R.id.tag_container;
        public static final int tag_rich_module_type = R.id.tag_rich_module_type;
        public static final int tag_rich_position = R.id.tag_rich_position;
        public static final int time_view = R.id.time_view;
        /**
         * Equal to DiscoveryResources.IdRes2.titleText.
         */
        public static final int titleText = R.id.titleText;
        /**
         * titleView and title_view differ only in naming style, yet they name two R.id entries
         * with different values.
         */
        public static final int titleView = R.id.titleView;
        public static final int title_view = R.id.title_view;
        public static final int tv_action_name = R.id.tv_action_name;
        public static final int tv_author = R.id.tv_author;
        public static final int tv_comment_subtitle = R.id.tv_comment_subtitle;
        public static final int tv_comment_summary = R.id.tv_comment_summary;
        public static final int tv_comment_underline = R.id.tv_comment_underline;
        public static final int tv_excerpt_subtitle = R.id.tv_excerpt_subtitle;
        public static final int tv_excerpt_title = R.id.tv_excerpt_title;
        public static final int tv_navigation_title = R.id.tv_navigation_title;
        public static final int tv_play_count = R.id.tv_play_count;
        public static final int tv_subtitle = R.id.tv_subtitle;
        /**
         * Reads the same R.id.tv_title as DiscoveryResources.IdRes2.tv_title and
         * DiscoveryResources.id.tv_title.
         */
        public static final int tv_title = R.id.tv_title;
        public static final int v_footer = R.id.v_footer;
        public static final int videoContainer = R.id.videoContainer;
        public static final int video_view = R.id.video_view;
    }

    /**
     * A second drawable holder. DiscoveryResources declares a nested class with the same simple
     * name Drawable2 but different fields, so code using both must qualify each by its outer
     * class. Importing both nested types by simple name would not compile.
     */
    public static final class Drawable2 {
        /**
         * camelCase alias of the default_avatar drawable. The next field keeps its R name
         * default_head_image unchanged.
         */
        public static final int defaultAvatar = R.drawable.default_avatar;
        public static final int default_head_image = R.drawable.default_head_image;
        /**
         * Paused and playing state drawables, each its own R.drawable entry.
         */
        public static final int video_state_paused = R.drawable.video_state_paused;
        public static final int video_state_playing = R.drawable.video_state_playing;
    }

    /**
     * Holds one drawable whose field name matches its R entry exactly.
     */
    public static final class Drawables {
        public static final int rich_discovery_item_bg = R.drawable.rich_discovery_item_bg;
    }

    /**
     * Layout resource ids from R.layout: the values used to inflate a view or set content, not
     * view ids.
     */
    public static final class Layout {
        public static final int fragment_rich_discovery_main = R.layout.fragment_rich_discovery_main;
        public static final int fragment_rich_world_head = R.layout.fragment_rich_world_head;
        public static final int item_rich_discovery_action = R.layout.item_rich_discovery_action;
        public static final int item_rich_discovery_book_image = R.layout.item_rich_discovery_book_image;
        public static final int item_rich_discovery_excerpt = R.layout.item_rich_discovery_excerpt;
        public static final int item_rich_discovery_navigation = R.layout.item_rich_discovery_navigation;
        /**
         * item_rich_navigation and richNavigationItem, which reads rich_navigation_item, are two
         * different layout entries despite the similar names.
         */
        public static final int item_rich_navigation = R.layout.item_rich_navigation;
        /**
         * camelCase field names in this holder map to snake_case layout files: richClassicalHead
         * to rich_classical_head, and the next two to rich_navigation_item and
         * rich_video_full_screen_dialog.
         */
        public static final int richClassicalHead = R.layout.rich_classical_head;
        public static final int richNavigationItem = R.layout.rich_navigation_item;
        public static final int richVideoFullScreenDialog = R.layout.rich_video_full_screen_dialog;
        public static final int rich_discovery_footer = R.layout.rich_discovery_footer;
        public static final int rich_discovery_video_view = R.layout.rich_discovery_video_view;
    }

    /**
     * One string id. DiscoveryResources also has a nested Strings class with different entries, so
     * the outer class must be named to tell them apart.
     */
    public static final class Strings {
        /**
         * A string resource id, not the text itself. The text comes from resolving the id through
         * Resources or a Context.
         */
        public static final int play_toggle_text = R.string.play_toggle_text;
    }

    /**
     * Style resource ids from R.style. The single entry is already camelCase in R, so the field
     * name copies it as is.
     */
    public static final class Style {
        public static final int fullScreenDialogTheme = R.style.fullScreenDialogTheme;
    }
}
