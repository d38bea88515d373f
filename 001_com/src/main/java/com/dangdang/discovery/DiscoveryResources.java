/*
 * Collects Android resource ids from R into nested holders named by resource kind: colors, several
 * drawable groups, view ids, layouts, a raw sound, strings, animations and a dimension. A set of
 * lowercase holders mirrors R's own class names. Each field is a public static final int set
 * straight from one R entry, so no value is computed. Some R entries can be reached through more
 * than one field, in this file and in DiscoveryResource. The R entry on the right side, not the
 * field name, decides the value.
 */
package com.dangdang.discovery;

import com.dangdang.discovery.R;

/** Resource ids under the names that the code uses; each points at R. */
public final class DiscoveryResources {

    /**
     * Color resource ids from R.color. Each value identifies a color entry rather than holding an
     * ARGB color. It must be resolved through Resources or ContextCompat.getColor before it can be
     * applied to a view or paint.
     */
    public static final class ColorRes2 {
        public static final int cornerColor = R.color.cornerColor;
        public static final int frameLineColor = R.color.frameLineColor;
        public static final int hintTextColor = R.color.hintTextColor;
        public static final int maskColor = R.color.maskColor;
        /**
         * R.color.photo_shop_open_text and the view id IdRes2.photo_shop_open_text share a name
         * but live in different R classes. Their values differ, and one cannot stand in for the
         * other.
         */
        public static final int photo_shop_open_text = R.color.photo_shop_open_text;
        /**
         * The same holds for tab_indicator: DiscoveryResources.id.tab_indicator is a view id with
         * its own value.
         */
        public static final int tab_indicator = R.color.tab_indicator;
        public static final int tab_text_color = R.color.tab_text_color;
        public static final int tab_text_normal = R.color.tab_text_normal;
        public static final int tab_text_selected = R.color.tab_text_selected;
        /**
         * Collapsed and expanded title colors are two separate entries. The same collapsed and
         * expanded split appears in the Drawable2 and DrawableRes icons below.
         */
        public static final int title_color_collapsed = R.color.title_color_collapsed;
        public static final int title_color_expanded = R.color.title_color_expanded;
        public static final int toolbar_background = R.color.toolbar_background;
    }

    /**
     * Drawable ids under the same simple name as DiscoveryResource.Drawable2. The two classes
     * share only the name, so callers must qualify with the outer class.
     */
    public static final class Drawable2 {
        /**
         * baby_pager_bg_default and baby_pager_bg_type_one are two separate background entries.
         * Callers choose between them; nothing here decides.
         */
        public static final int baby_pager_bg_default = R.drawable.baby_pager_bg_default;
        public static final int baby_pager_bg_type_one = R.drawable.baby_pager_bg_type_one;
        /**
         * The back and overlay icons each come as a collapsed and an expanded drawable, four
         * distinct entries in all.
         */
        public static final int back_icon_collapsed = R.drawable.back_icon_collapsed;
        public static final int back_icon_expanded = R.drawable.back_icon_expanded;
        public static final int overlay_icon_collapsed = R.drawable.overlay_icon_collapsed;
        public static final int overlay_icon_expanded = R.drawable.overlay_icon_expanded;
    }

    /**
     * Drawable ids for commit backgrounds, like-button states and play icons. Each state is kept
     * as its own entry.
     */
    public static final class DrawableRes {
        /**
         * Disabled and enabled commit backgrounds. The choice between them is left to the caller.
         */
        public static final int bg_commit_disable = R.drawable.bg_commit_disable;
        public static final int bg_commit_enable = R.drawable.bg_commit_enable;
        /**
         * Liked and normal like-button drawables, two distinct entries.
         */
        public static final int like_button_liked = R.drawable.like_button_liked;
        public static final int like_button_normal = R.drawable.like_button_normal;
        /**
         * Collapsed and expanded play icons, matching the collapsed and expanded back and overlay
         * icons in Drawable2.
         */
        public static final int play_icon_collapsed = R.drawable.play_icon_collapsed;
        public static final int play_icon_expanded = R.drawable.play_icon_expanded;
    }

    /**
     * The largest drawable holder. Some camelCase fields here are aliases of snake_case fields in
     * the same class and read the very same R entry, so both names give one value.
     */
    public static final class DrawableRes2 {
        /**
         * bgWantRead and bg_want_read both read R.drawable.bg_want_read, and bgWantReadAdded and
         * bg_want_read_added both read bg_want_read_added, so either spelling gives the same id.
         * The want-read strings in StringRes2 differ: there the two spellings are separate
         * entries.
         */
        public static final int bgWantRead = R.drawable.bg_want_read;
        public static final int bgWantReadAdded = R.drawable.bg_want_read_added;
        public static final int bg_submit_code_enabled = R.drawable.bg_submit_code_enabled;
        public static final int bg_want_read = R.drawable.bg_want_read;
        public static final int bg_want_read_added = R.drawable.bg_want_read_added;
        public static final int comment_action_icon = R.drawable.comment_action_icon;
        /**
         * defaultProductImage and default_product_image further down are another alias pair, both
         * reading R.drawable.default_product_image.
         */
        public static final int defaultProductImage = R.drawable.default_product_image;
        public static final int default_album_thumbnail = R.drawable.default_album_thumbnail;
        public static final int default_product_image = R.drawable.default_product_image;
        public static final int detail_rich_book_comment_bg = R.drawable.detail_rich_book_comment_bg;
        /**
         * camelCase names in this holder map to snake_case drawables: editorBadge to editor_badge,
         * followBackground to follow_background, loadFailedIcon to load_failed_icon,
         * productTagPrimaryBg to product_tag_primary_bg, and so on.
         */
        public static final int editorBadge = R.drawable.editor_badge;
        /**
         * feed_empty_icon and feed_load_failed_icon are separate entries from noDataIcon and
         * loadFailedIcon below, so the feed icons and the others are different drawables.
         */
        public static final int feed_empty_icon = R.drawable.feed_empty_icon;
        public static final int feed_load_failed_icon = R.drawable.feed_load_failed_icon;
        /**
         * Follow and followed backgrounds are two entries.
         */
        public static final int followBackground = R.drawable.follow_background;
        public static final int followedBackground = R.drawable.followed_background;
        /**
         * Pause and play video icons. They are separate from the play icons in DrawableRes and
         * from the video state drawables in DiscoveryResource.Drawable2.
         */
        public static final int ic_video_pause = R.drawable.ic_video_pause;
        public static final int ic_video_play = R.drawable.ic_video_play;
        /**
         * Unwished and wished icons, two entries.
         */
        public static final int icon_unwished = R.drawable.icon_unwished;
        public static final int icon_wished = R.drawable.icon_wished;
        public static final int indicator_background = R.drawable.indicator_background;
        public static final int loadFailedIcon = R.drawable.load_failed_icon;
        public static final int noDataIcon = R.drawable.no_data_icon;
        public static final int noNetworkIcon = R.drawable.no_network_icon;
        /**
         * R.drawable.photo_shop_camera_toggle shares its name with the view id
         * IdRes2.photo_shop_camera_toggle. The values come from different R classes and differ.
         */
        public static final int photo_shop_camera_toggle = R.drawable.photo_shop_camera_toggle;
        public static final int photo_shop_open = R.drawable.photo_shop_open;
        public static final int placeholder_image = R.drawable.placeholder_image;
        public static final int productTagPrimaryBg = R.drawable.product_tag_primary_bg;
        public static final int productTagSecondaryBg = R.drawable.product_tag_secondary_bg;
        /**
         * Four rank backgrounds: first, other, second and third. They are listed alphabetically
         * rather than in rank order.
         */
        public static final int rankFirstBackground = R.drawable.rank_first_background;
        public static final int rankOtherBackground = R.drawable.rank_other_background;
        public static final int rankSecondBackground = R.drawable.rank_second_background;
        public static final int rankThirdBackground = R.drawable.rank_third_background;
        public static final int share_code_item_bg = R.drawable.share_code_item_bg;
        public static final int share_code_mask_bg = R.drawable.share_code_mask_bg;
        public static final int vipBadge = R.drawable.vip_badge;
    }

    /**
     * View ids from R.id. A few share an R name with fields in IdRes2 or
     * DiscoveryResource.DiscoveryIds, and those fields hold identical values.
     */
    public static final class IdRes {
        public static final int action_button = R.id.action_button;
        public static final int avatar_image = R.id.avatar_image;
        /**
         * Equal to IdRes2.back_button and DiscoveryResource.DiscoveryIds.back_button.
         */
        public static final int back_button = R.id.back_button;
        public static final int barcode_input = R.id.barcode_input;
        public static final int book_delete = R.id.book_delete;
        public static final int book_recommend_word = R.id.book_recommend_word;
        public static final int buy_button = R.id.buy_button;
        /**
         * collect_icon, collect_icon_selected, collect_text and collect_text_selected are four
         * separate ids.
         */
        public static final int collect_icon = R.id.collect_icon;
        public static final int collect_icon_selected = R.id.collect_icon_selected;
        public static final int collect_text = R.id.collect_text;
        public static final int collect_text_selected = R.id.collect_text_selected;
        public static final int comment_count_text = R.id.comment_count_text;
        public static final int cover_image = R.id.cover_image;
        public static final int detail_button = R.id.detail_button;
        public static final int duration_text = R.id.duration_text;
        public static final int et_read_des = R.id.et_read_des;
        public static final int et_readplan_title = R.id.et_readplan_title;
        public static final int etv_read_type = R.id.etv_read_type;
        public static final int flexbox_layout = R.id.flexbox_layout;
        public static final int fullscreen_icon = R.id.fullscreen_icon;
        public static final int hint_text = R.id.hint_text;
        public static final int hot_badge = R.id.hot_badge;
        public static final int input_container = R.id.input_container;
        public static final int input_mode_button = R.id.input_mode_button;
        public static final int iv_readplan_cover = R.id.iv_readplan_cover;
        public static final int like_button = R.id.like_button;
        public static final int name_text = R.id.name_text;
        public static final int play_icon = R.id.play_icon;
        public static final int product_list = R.id.product_list;
        /**
         * Equal to DiscoveryResource.DiscoveryIds.progress_bar.
         */
        public static final int progress_bar = R.id.progress_bar;
        public static final int rl_add_book = R.id.rl_add_book;
        public static final int rv_book = R.id.rv_book;
        public static final int sales_text = R.id.sales_text;
        public static final int scan_container = R.id.scan_container;
        public static final int shop_score_text = R.id.shop_score_text;
        public static final int status_text = R.id.status_text;
        public static final int submit_button = R.id.submit_button;
        public static final int tag_action_type = R.id.tag_action_type;
        public static final int tag_text = R.id.tag_text;
        public static final int time_text = R.id.time_text;
        /**
         * Equal to IdRes2.title_text. IdRes2.titleText is a different R entry.
         */
        public static final int title_text = R.id.title_text;
        public static final int tv_add_book = R.id.tv_add_book;
        public static final int tv_back = R.id.tv_back;
        public static final int tv_commit = R.id.tv_commit;
        public static final int tv_read_num = R.id.tv_read_num;
        public static final int v_line = R.id.v_line;
        public static final int viewfinder_view = R.id.viewfinder_view;
    }

    /**
     * The largest view-id holder. Entries sharing an R name with fields in IdRes, id or
     * DiscoveryResource.DiscoveryIds hold equal values. Names that differ only in style, such as
     * titleText and title_text, are separate ids.
     */
    public static final class IdRes2 {
        public static final int add_baby_button = R.id.add_baby_button;
        public static final int adviceAddCart = R.id.adviceAddCart;
        public static final int adviceAddCartArea = R.id.adviceAddCartArea;
        public static final int adviceAuthor = R.id.adviceAuthor;
        public static final int adviceCover = R.id.adviceCover;
        public static final int adviceDiscount = R.id.adviceDiscount;
        public static final int adviceEbookIcon = R.id.adviceEbookIcon;
        public static final int adviceEbookPrice = R.id.adviceEbookPrice;
        public static final int adviceName = R.id.adviceName;
        public static final int adviceOriginalPrice = R.id.adviceOriginalPrice;
        public static final int advicePrice = R.id.advicePrice;
        public static final int adviceRating = R.id.adviceRating;
        public static final int adviceTags = R.id.adviceTags;
        public static final int adviceTextTitle = R.id.adviceTextTitle;
        public static final int album_button = R.id.album_button;
        /**
         * Equal to DiscoveryResource.DiscoveryIds.app_bar_layout.
         */
        public static final int app_bar_layout = R.id.app_bar_layout;
        public static final int baby_pager = R.id.baby_pager;
        /**
         * A third field for R.id.back_button, equal to IdRes.back_button.
         */
        public static final int back_button = R.id.back_button;
        public static final int back_to_top = R.id.back_to_top;
        public static final int bookListBadge = R.id.bookListBadge;
        public static final int bookListComment = R.id.bookListComment;
        public static final int bookListContent = R.id.bookListContent;
        public static final int bookListCount = R.id.bookListCount;
        public static final int bookListCover = R.id.bookListCover;
        public static final int bookListDate = R.id.bookListDate;
        public static final int bookListFavorite = R.id.bookListFavorite;
        public static final int bookListNickname = R.id.bookListNickname;
        public static final int bookListTitle = R.id.bookListTitle;
        public static final int bookListType = R.id.bookListType;
        public static final int bottom_bar = R.id.bottom_bar;
        public static final int btnAlbum = R.id.btnAlbum;
        public static final int btnSwitchCamera = R.id.btnSwitchCamera;
        public static final int btn_back = R.id.btn_back;
        public static final int btn_collect = R.id.btn_collect;
        public static final int btn_comment = R.id.btn_comment;
        public static final int btn_import = R.id.btn_import;
        public static final int btn_more_comments = R.id.btn_more_comments;
        public static final int btn_praise = R.id.btn_praise;
        public static final int btn_share = R.id.btn_share;
        public static final int btn_submit_code = R.id.btn_submit_code;
        public static final int camera_view = R.id.camera_view;
        public static final int capture_button = R.id.capture_button;
        public static final int category_recycler_view = R.id.category_recycler_view;
        /**
         * Equal to DiscoveryResource.DiscoveryIds.clickTypeTag. tag_click_type further down is a
         * different id.
         */
        public static final int clickTypeTag = R.id.clickTypeTag;
        public static final int close_popup_button = R.id.close_popup_button;
        public static final int close_popup_button_alt = R.id.close_popup_button_alt;
        public static final int clothes_capture_button = R.id.clothes_capture_button;
        public static final int code_input_frame = R.id.code_input_frame;
        public static final int content_layout = R.id.content_layout;
        public static final int content_recycler_view = R.id.content_recycler_view;
        public static final int content_view = R.id.content_view;
        public static final int count_down_text = R.id.count_down_text;
        public static final int coupon_item = R.id.coupon_item;
        public static final int emptyImage = R.id.emptyImage;
        public static final int emptyLayout = R.id.emptyLayout;
        public static final int emptyText = R.id.emptyText;
        public static final int empty_view = R.id.empty_view;
        public static final int et_code = R.id.et_code;
        public static final int feedProductContainer = R.id.feedProductContainer;
        public static final int feedProductEbookPrice = R.id.feedProductEbookPrice;
        public static final int feedProductImage = R.id.feedProductImage;
        public static final int feedProductName = R.id.feedProductName;
        public static final int feedProductPrice = R.id.feedProductPrice;
        public static final int feedProductRank = R.id.feedProductRank;
        public static final int focusView = R.id.focusView;
        public static final int footer_extra_view = R.id.footer_extra_view;
        public static final int footer_hint_text = R.id.footer_hint_text;
        public static final int footer_loading_text = R.id.footer_loading_text;
        public static final int footer_progress = R.id.footer_progress;
        public static final int footer_text = R.id.footer_text;
        public static final int groupBuyImage = R.id.groupBuyImage;
        public static final int groupBuyJoinCount = R.id.groupBuyJoinCount;
        public static final int groupBuyName = R.id.groupBuyName;
        public static final int groupBuyPrice = R.id.groupBuyPrice;
        public static final int header_container = R.id.header_container;
        public static final int item_bottom_layout = R.id.item_bottom_layout;
        public static final int item_brand = R.id.item_brand;
        public static final int item_comment = R.id.item_comment;
        public static final int item_header_layout = R.id.item_header_layout;
        public static final int item_info_layout = R.id.item_info_layout;
        public static final int item_original_price = R.id.item_original_price;
        public static final int item_price = R.id.item_price;
        public static final int item_product_image = R.id.item_product_image;
        public static final int item_sales = R.id.item_sales;
        public static final int item_tag = R.id.item_tag;
        public static final int item_title = R.id.item_title;
        /**
         * item_view1 to item_view3 are three separate entries, read one by one. The iv_image1 to
         * iv_image3 ids further down follow the same pattern.
         */
        public static final int item_view1 = R.id.item_view1;
        public static final int item_view2 = R.id.item_view2;
        public static final int item_view3 = R.id.item_view3;
        public static final int iv_arrow_down = R.id.iv_arrow_down;
        public static final int iv_arrow_up = R.id.iv_arrow_up;
        public static final int iv_auth_icon = R.id.iv_auth_icon;
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int iv_book_cover = R.id.iv_book_cover;
        public static final int iv_detail_image = R.id.iv_detail_image;
        public static final int iv_image1 = R.id.iv_image1;
        public static final int iv_image2 = R.id.iv_image2;
        public static final int iv_image3 = R.id.iv_image3;
        public static final int iv_mask = R.id.iv_mask;
        public static final int iv_user_icon = R.id.iv_user_icon;
        public static final int js = R.id.js;
        public static final int layout_button_bar = R.id.layout_button_bar;
        public static final int layout_collect = R.id.layout_collect;
        public static final int layout_comment_row = R.id.layout_comment_row;
        public static final int leadinBookCheck = R.id.leadinBookCheck;
        public static final int leadinBookCover = R.id.leadinBookCover;
        public static final int leadinBookDate = R.id.leadinBookDate;
        public static final int load_more_button = R.id.load_more_button;
        public static final int load_more_container = R.id.load_more_container;
        public static final int load_more_end_text = R.id.load_more_end_text;
        public static final int load_more_progress = R.id.load_more_progress;
        public static final int load_more_text = R.id.load_more_text;
        public static final int load_text = R.id.load_text;
        public static final int loadingText = R.id.loadingText;
        public static final int loadingView = R.id.loadingView;
        public static final int loading_progressBar = R.id.loading_progressBar;
        public static final int loading_view = R.id.loading_view;
        public static final int login_button = R.id.login_button;
        public static final int login_prompt_layout = R.id.login_prompt_layout;
        public static final int magic_indicator = R.id.magic_indicator;
        public static final int noListAction = R.id.noListAction;
        public static final int noListTitle = R.id.noListTitle;
        public static final int noMoreText = R.id.noMoreText;
        public static final int overlay_close_button = R.id.overlay_close_button;
        public static final int photo_shop_album_icon = R.id.photo_shop_album_icon;
        public static final int photo_shop_back = R.id.photo_shop_back;
        /**
         * The view-id counterpart of DrawableRes2.photo_shop_camera_toggle: same name, different R
         * class, different value.
         */
        public static final int photo_shop_camera_toggle = R.id.photo_shop_camera_toggle;
        public static final int photo_shop_capture_container = R.id.photo_shop_capture_container;
        public static final int photo_shop_capture_tab = R.id.photo_shop_capture_tab;
        public static final int photo_shop_close_icon = R.id.photo_shop_close_icon;
        public static final int photo_shop_flash_icon = R.id.photo_shop_flash_icon;
        public static final int photo_shop_open_icon = R.id.photo_shop_open_icon;
        /**
         * A view id sharing its name with ColorRes2.photo_shop_open_text. The two values differ.
         */
        public static final int photo_shop_open_text = R.id.photo_shop_open_text;
        public static final int photo_shop_preview_container = R.id.photo_shop_preview_container;
        public static final int photo_shop_rotate_icon = R.id.photo_shop_rotate_icon;
        public static final int photo_shop_scan_tab = R.id.photo_shop_scan_tab;
        public static final int photo_shop_slide_bar = R.id.photo_shop_slide_bar;
        public static final int photo_shop_surface_view = R.id.photo_shop_surface_view;
        public static final int photo_shop_title = R.id.photo_shop_title;
        public static final int photo_shop_top_bar = R.id.photo_shop_top_bar;
        public static final int photo_shop_view_pager = R.id.photo_shop_view_pager;
        /**
         * Equal to DiscoveryResource.DiscoveryIds.playButton.
         */
        public static final int playButton = R.id.playButton;
        public static final int popup_panel = R.id.popup_panel;
        public static final int product_cover_image = R.id.product_cover_image;
        public static final int product_fav_count_text = R.id.product_fav_count_text;
        public static final int product_intro_text = R.id.product_intro_text;
        public static final int product_name_text = R.id.product_name_text;
        public static final int product_price_text = R.id.product_price_text;
        /**
         * Equal to DiscoveryResource.DiscoveryIds.ptr_frame.
         */
        public static final int ptr_frame = R.id.ptr_frame;
        /**
         * Equal to DiscoveryResources.id.rating_bar, since both read the same R.id entry.
         */
        public static final int rating_bar = R.id.rating_bar;
        /**
         * Equal to DiscoveryResource.DiscoveryIds.recycler_view.
         */
        public static final int recycler_view = R.id.recycler_view;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int retryButton = R.id.retryButton;
        public static final int rv_books = R.id.rv_books;
        public static final int rv_no_like_reason = R.id.rv_no_like_reason;
        public static final int search_result_list = R.id.search_result_list;
        public static final int search_result_title = R.id.search_result_title;
        public static final int secondary_pager = R.id.secondary_pager;
        public static final int shadow_view = R.id.shadow_view;
        public static final int shift_tab_view = R.id.shift_tab_view;
        public static final int string_item_text = R.id.string_item_text;
        public static final int sub_tab_recycler_view = R.id.sub_tab_recycler_view;
        public static final int subtitle_text = R.id.subtitle_text;
        public static final int switch_camera_button = R.id.switch_camera_button;
        public static final int tabDivider = R.id.tabDivider;
        public static final int tabIcon = R.id.tabIcon;
        public static final int tab_container = R.id.tab_container;
        public static final int tagText = R.id.tagText;
        /**
         * Equal to DiscoveryResource.DiscoveryIds.tag_click_type.
         */
        public static final int tag_click_type = R.id.tag_click_type;
        public static final int thumbnail_image = R.id.thumbnail_image;
        /**
         * titleText and title_text below are separate entries. titleText equals
         * DiscoveryResource.DiscoveryIds.titleText, and title_text equals IdRes.title_text.
         */
        public static final int titleText = R.id.titleText;
        public static final int titleBar = R.id.titleBar;
        public static final int titleBack = R.id.titleBack;
        public static final int titleRightImage = R.id.titleRightImage;
        public static final int titleSecondImage = R.id.titleSecondImage;
        public static final int titleRightText = R.id.titleRightText;
        /**
         * stateLayout, stateText, stateImage and stateRetry are four separate view ids.
         */
        public static final int stateLayout = R.id.stateLayout;
        public static final int stateText = R.id.stateText;
        public static final int stateImage = R.id.stateImage;
        public static final int stateRetry = R.id.stateRetry;
        public static final int title_bar_background = R.id.title_bar_background;
        public static final int title_bar_text = R.id.title_bar_text;
        public static final int title_text = R.id.title_text;
        public static final int toolbar_layout = R.id.toolbar_layout;
        public static final int top_bar = R.id.top_bar;
        public static final int top_search_anchor = R.id.top_search_anchor;
        public static final int top_search_indicator = R.id.top_search_indicator;
        public static final int top_search_pager = R.id.top_search_pager;
        public static final int top_search_title = R.id.top_search_title;
        public static final int top_view = R.id.top_view;
        public static final int transparent_area = R.id.transparent_area;
        public static final int tv_author_info = R.id.tv_author_info;
        public static final int tv_author_name = R.id.tv_author_name;
        public static final int tv_bold_text = R.id.tv_bold_text;
        public static final int tv_book_author = R.id.tv_book_author;
        public static final int tv_book_brief = R.id.tv_book_brief;
        public static final int tv_book_price = R.id.tv_book_price;
        public static final int tv_book_title = R.id.tv_book_title;
        public static final int tv_code = R.id.tv_code;
        public static final int tv_code_title = R.id.tv_code_title;
        public static final int tv_collect_count = R.id.tv_collect_count;
        public static final int tv_comment_count = R.id.tv_comment_count;
        public static final int tv_comment_first = R.id.tv_comment_first;
        public static final int tv_comment_second = R.id.tv_comment_second;
        public static final int tv_detail_text = R.id.tv_detail_text;
        public static final int tv_follow = R.id.tv_follow;
        public static final int tv_nick_name = R.id.tv_nick_name;
        public static final int tv_praise_count = R.id.tv_praise_count;
        /**
         * Equal to DiscoveryResources.id.tv_score.
         */
        public static final int tv_score = R.id.tv_score;
        public static final int tv_see_more = R.id.tv_see_more;
        public static final int tv_share_count = R.id.tv_share_count;
        public static final int tv_tab_name = R.id.tv_tab_name;
        /**
         * Equal to DiscoveryResource.DiscoveryIds.tv_title and DiscoveryResources.id.tv_title.
         */
        public static final int tv_title = R.id.tv_title;
        public static final int view_action_bar_divider = R.id.view_action_bar_divider;
        public static final int view_collect_first = R.id.view_collect_first;
        public static final int view_collect_second = R.id.view_collect_second;
        public static final int view_jianshuguan = R.id.view_jianshuguan;
        public static final int view_see_more_mask = R.id.view_see_more_mask;
        public static final int wish_button = R.id.wish_button;
    }

    /**
     * Four layout ids whose field names copy the layout file names exactly, including
     * activity_creat_read_plan as spelled.
     */
    public static final class LayoutRes {
        public static final int activity_creat_read_plan = R.layout.activity_creat_read_plan;
        public static final int fragment_capture = R.layout.fragment_capture;
        public static final int item_read_plan_book = R.layout.item_read_plan_book;
        public static final int row_book_action_layout = R.layout.row_book_action_layout;
    }

    /**
     * Layout ids from R.layout. Most fields repeat the layout file name. The camelCase ones map to
     * snake_case files, and one field is renamed outright.
     */
    public static final class LayoutRes2 {
        public static final int activity_book_list_search_result = R.layout.activity_book_list_search_result;
        public static final int activity_import_books = R.layout.activity_import_books;
        public static final int activity_mum_baby_club = R.layout.activity_mum_baby_club;
        public static final int activity_photo_shop = R.layout.activity_photo_shop;
        public static final int activity_top_search = R.layout.activity_top_search;
        /**
         * Reads the same R.layout.book_list_item as layoutRes.bookListItem, so both fields hold
         * one value.
         */
        public static final int bookListItem = R.layout.book_list_item;
        public static final int book_comment_action = R.layout.book_comment_action;
        public static final int book_list_footer = R.layout.book_list_footer;
        public static final int book_list_load_more_footer = R.layout.book_list_load_more_footer;
        public static final int book_perch = R.layout.book_perch;
        public static final int community_task_share_code_view = R.layout.community_task_share_code_view;
        public static final int dang_du_cite_text = R.layout.dang_du_cite_text;
        public static final int dang_du_comment = R.layout.dang_du_comment;
        public static final int dang_du_head = R.layout.dang_du_head;
        public static final int dang_du_image = R.layout.dang_du_image;
        public static final int dang_du_label = R.layout.dang_du_label;
        public static final int dang_du_line = R.layout.dang_du_line;
        public static final int dang_du_order_text = R.layout.dang_du_order_text;
        public static final int dang_du_product = R.layout.dang_du_product;
        public static final int dang_du_recommend = R.layout.dang_du_recommend;
        public static final int dang_du_recommend_title = R.layout.dang_du_recommend_title;
        public static final int dang_du_sub_title = R.layout.dang_du_sub_title;
        public static final int dang_du_text = R.layout.dang_du_text;
        public static final int dang_du_title = R.layout.dang_du_title;
        public static final int dang_du_tools = R.layout.dang_du_tools;
        public static final int dang_du_video = R.layout.dang_du_video;
        public static final int detail_book_topic = R.layout.detail_book_topic;
        public static final int detail_commenter = R.layout.detail_commenter;
        public static final int detail_content = R.layout.detail_content;
        public static final int detail_main_image = R.layout.detail_main_image;
        public static final int detail_more_comment = R.layout.detail_more_comment;
        public static final int detail_product_card = R.layout.detail_product_card;
        public static final int detail_recommend_title = R.layout.detail_recommend_title;
        /**
         * camelCase alias for feed_product_view. groupBuyChildView, leadinBookDateItem,
         * leadinBookProductItem, tabTitle, tagItem and the theme fields below follow the same
         * pattern.
         */
        public static final int feedProductView = R.layout.feed_product_view;
        public static final int feed_action_bar_floor = R.layout.feed_action_bar_floor;
        public static final int feed_author_floor = R.layout.feed_author_floor;
        public static final int feed_bold_text_floor = R.layout.feed_bold_text_floor;
        public static final int feed_book_floor = R.layout.feed_book_floor;
        public static final int feed_comment_floor = R.layout.feed_comment_floor;
        public static final int feed_detail_floor = R.layout.feed_detail_floor;
        public static final int feed_image_floor = R.layout.feed_image_floor;
        public static final int feed_item_banner = R.layout.feed_item_banner;
        public static final int feed_item_banner_kings = R.layout.feed_item_banner_kings;
        public static final int feed_item_book = R.layout.feed_item_book;
        public static final int feed_item_book_list = R.layout.feed_item_book_list;
        public static final int feed_item_comment = R.layout.feed_item_comment;
        public static final int feed_item_coupon = R.layout.feed_item_coupon;
        public static final int feed_item_default = R.layout.feed_item_default;
        public static final int feed_item_group_buy = R.layout.feed_item_group_buy;
        public static final int feed_item_recommend = R.layout.feed_item_recommend;
        public static final int feed_item_recommend_list = R.layout.feed_item_recommend_list;
        public static final int feed_item_right_img = R.layout.feed_item_right_img;
        public static final int fragment_book_list_square = R.layout.fragment_book_list_square;
        /**
         * The field name drops a prefix: fragment_top_search here reads
         * R.layout.discovery_fragment_top_search. Searching R for fragment_top_search will not
         * find this layout.
         */
        public static final int fragment_top_search = R.layout.discovery_fragment_top_search;
        public static final int groupBuyChildView = R.layout.group_buy_child_view;
        public static final int item_book_importing = R.layout.item_book_importing;
        public static final int item_book_importing_title = R.layout.item_book_importing_title;
        public static final int item_community_task_ebook_code = R.layout.item_community_task_ebook_code;
        public static final int item_community_task_ebook_free = R.layout.item_community_task_ebook_free;
        public static final int item_community_task_every_day_title = R.layout.item_community_task_every_day_title;
        public static final int item_community_task_explain = R.layout.item_community_task_explain;
        public static final int item_community_task_header = R.layout.item_community_task_header;
        public static final int item_community_task_item = R.layout.item_community_task_item;
        public static final int item_community_task_today = R.layout.item_community_task_today;
        /**
         * item_feed_coupon and item_feed_coupon_no_value are two layouts, separate from
         * feed_item_coupon above.
         */
        public static final int item_feed_coupon = R.layout.item_feed_coupon;
        public static final int item_feed_coupon_no_value = R.layout.item_feed_coupon_no_value;
        public static final int item_rich_detail_cite_text = R.layout.item_rich_detail_cite_text;
        public static final int item_rich_detail_comment = R.layout.item_rich_detail_comment;
        public static final int item_rich_detail_empty_comment = R.layout.item_rich_detail_empty_comment;
        public static final int item_rich_detail_foot = R.layout.item_rich_detail_foot;
        public static final int item_rich_detail_guess_like = R.layout.item_rich_detail_guess_like;
        public static final int item_rich_detail_image = R.layout.item_rich_detail_image;
        public static final int item_rich_detail_label = R.layout.item_rich_detail_label;
        public static final int item_rich_detail_new_book_product = R.layout.item_rich_detail_new_book_product;
        public static final int item_rich_detail_new_image = R.layout.item_rich_detail_new_image;
        public static final int item_rich_detail_new_video_product = R.layout.item_rich_detail_new_video_product;
        public static final int item_rich_detail_order_text = R.layout.item_rich_detail_order_text;
        public static final int item_rich_detail_product = R.layout.item_rich_detail_product;
        public static final int item_rich_detail_recommend = R.layout.item_rich_detail_recommend;
        public static final int item_rich_detail_text = R.layout.item_rich_detail_text;
        public static final int item_rich_detail_title = R.layout.item_rich_detail_title;
        public static final int item_rich_detail_video_text = R.layout.item_rich_detail_video_text;
        public static final int item_rich_detail_video_title = R.layout.item_rich_detail_video_title;
        public static final int item_rich_detail_want_read = R.layout.item_rich_detail_want_read;
        public static final int item_rich_sub_title = R.layout.item_rich_sub_title;
        public static final int item_top_search_sub_tab = R.layout.item_top_search_sub_tab;
        public static final int leadinBookDateItem = R.layout.leadin_book_date_item;
        public static final int leadinBookProductItem = R.layout.leadin_book_product_item;
        public static final int load_more_footer = R.layout.load_more_footer;
        /**
         * A layout id named loading. It is unrelated in value to the loading view ids in IdRes2.
         */
        public static final int loading = R.layout.loading;
        public static final int mum_baby_product_item = R.layout.mum_baby_product_item;
        public static final int photo_clothes_fragment = R.layout.photo_clothes_fragment;
        public static final int photo_shop_camera_fragment = R.layout.photo_shop_camera_fragment;
        public static final int popup_rich_no_like = R.layout.popup_rich_no_like;
        public static final int read_detail_content = R.layout.read_detail_content;
        public static final int read_detail_like_container = R.layout.read_detail_like_container;
        public static final int read_detail_place_holder = R.layout.read_detail_place_holder;
        public static final int read_detail_product = R.layout.read_detail_product;
        public static final int read_detail_title_info = R.layout.read_detail_title_info;
        public static final int recommend_footer_item = R.layout.recommend_footer_item;
        public static final int recommend_product_item = R.layout.recommend_product_item;
        public static final int rich_book_comment = R.layout.rich_book_comment;
        public static final int rich_book_comment_hor = R.layout.rich_book_comment_hor;
        public static final int rich_book_topic = R.layout.rich_book_topic;
        public static final int square_item_booklist = R.layout.square_item_booklist;
        public static final int square_item_default = R.layout.square_item_default;
        public static final int square_item_theme = R.layout.square_item_theme;
        public static final int square_item_theme_alt = R.layout.square_item_theme_alt;
        public static final int string_list_item = R.layout.string_list_item;
        public static final int tabTitle = R.layout.tab_title;
        public static final int tagItem = R.layout.tag_item;
        public static final int themeAndBookListItem = R.layout.theme_and_book_list_item;
        public static final int themeItem = R.layout.theme_item;
        public static final int themeItemEnabled = R.layout.theme_item_enabled;
        public static final int top_search_list_footer = R.layout.top_search_list_footer;
        public static final int top_search_list_header = R.layout.top_search_list_header;
        public static final int top_search_tab_popup = R.layout.top_search_tab_popup;
    }

    /**
     * Raw resource ids from R.raw. Such an id is opened as a stream or sound through Resources or
     * a media API, not inflated or resolved to text.
     */
    public static final class RawRes {
        public static final int beep = R.raw.beep;
    }

    /**
     * String ids from R.string, each resolved to text through Resources or a Context.
     */
    public static final class StringRes {
        public static final int barcode_event_label = R.string.barcode_event_label;
        /**
         * Reads the same R.string.dialog_confirm as StringRes2.dialog_confirm.
         */
        public static final int dialog_confirm = R.string.dialog_confirm;
        public static final int dialog_title = R.string.dialog_title;
        public static final int empty_barcode_message = R.string.empty_barcode_message;
        /**
         * favorite_off and favorite_on are two strings, one for each state.
         */
        public static final int favorite_off = R.string.favorite_off;
        public static final int favorite_on = R.string.favorite_on;
        public static final int scan_empty_message = R.string.scan_empty_message;
        public static final int scan_hint = R.string.scan_hint;
    }

    /**
     * More string ids. Unlike DrawableRes2, the camelCase and snake_case look-alikes here are
     * separate entries. followHint and follow_hint, wantRead and want_read, and wantReadAdded and
     * want_read_added each read different R.string names and hold different values.
     */
    public static final class StringRes2 {
        public static final int book_list_title_format = R.string.book_list_title_format;
        public static final int camera_error_header = R.string.camera_error_header;
        public static final int camera_error_message = R.string.camera_error_message;
        public static final int collect_checked = R.string.collect_checked;
        public static final int collect_normal = R.string.collect_normal;
        /**
         * Equal to StringRes.dialog_confirm.
         */
        public static final int dialog_confirm = R.string.dialog_confirm;
        public static final int feed_empty = R.string.feed_empty;
        public static final int feed_load_failed = R.string.feed_load_failed;
        /**
         * followHint reads R.string.followHint and follow_hint reads R.string.follow_hint: two
         * entries, two values.
         */
        public static final int followHint = R.string.followHint;
        public static final int follow_hint = R.string.follow_hint;
        public static final int footer_has_more = R.string.footer_has_more;
        public static final int footer_no_more = R.string.footer_no_more;
        public static final int frameHint = R.string.frameHint;
        public static final int groupBuyJoinCountFormat = R.string.groupBuyJoinCountFormat;
        /**
         * like and liked, praise_checked and praise_normal, and text_praise and text_praised are
         * all separate string entries. So are Strings.notPraised and Strings.praised.
         */
        public static final int like = R.string.like;
        public static final int liked = R.string.liked;
        public static final int loadFailed = R.string.loadFailed;
        public static final int load_more = R.string.load_more;
        public static final int load_no_more = R.string.load_no_more;
        public static final int noData = R.string.noData;
        public static final int noNetwork = R.string.noNetwork;
        public static final int praise_checked = R.string.praise_checked;
        public static final int praise_normal = R.string.praise_normal;
        public static final int record_max_duration_reached = R.string.record_max_duration_reached;
        public static final int storage_permission_tip = R.string.storage_permission_tip;
        public static final int text_praise = R.string.text_praise;
        public static final int text_praised = R.string.text_praised;
        public static final int top_search_count_down_format = R.string.top_search_count_down_format;
        /**
         * wantRead and want_read, and wantReadAdded and want_read_added, are distinct R.string
         * entries, even though the matching drawable pairs in DrawableRes2 are aliases.
         */
        public static final int wantRead = R.string.wantRead;
        public static final int wantReadAdded = R.string.wantReadAdded;
        public static final int want_read = R.string.want_read;
        public static final int want_read_added = R.string.want_read_added;
    }

    /**
     * Two string ids under the simple name Strings, which DiscoveryResource also uses for a
     * different class. Qualify with the outer class.
     */
    public static final class Strings {
        public static final int notPraised = R.string.notPraised;
        public static final int praised = R.string.praised;
    }

    /**
     * The lowercase holder names anim, dimen, drawable, id, layout and string mirror R's own
     * nested class names. A caller that imports both R.drawable and DiscoveryResources.drawable by
     * simple name would not compile, so one of them must be qualified. The initializers in this
     * file always write R. in front.
     */
    public static final class anim {
        /**
         * Animation resource ids from R.anim, for a hint-in and a hint-out transition. They are
         * loaded through the animation utilities rather than drawn.
         */
        public static final int transition_hint_in = R.anim.transition_hint_in;
        public static final int transition_hint_out = R.anim.transition_hint_out;
    }

    /**
     * Dimension ids from R.dimen. The number identifies the dimension; the pixel size comes from
     * Resources.getDimensionPixelSize or a related call.
     */
    public static final class dimen {
        public static final int feed_item_padding = R.dimen.feed_item_padding;
    }

    /**
     * Drawable ids in a holder apart from the capitalized drawable holders. action_rule_one to
     * action_rule_three are three separate entries.
     */
    public static final class drawable {
        public static final int action_rule_one = R.drawable.action_rule_one;
        public static final int action_rule_three = R.drawable.action_rule_three;
        public static final int action_rule_two = R.drawable.action_rule_two;
        public static final int ic_card_back = R.drawable.ic_card_back;
        public static final int ic_card_front = R.drawable.ic_card_front;
        /**
         * Empty and full rating star drawables, two entries.
         */
        public static final int ic_rating_star_empty = R.drawable.ic_rating_star_empty;
        public static final int ic_rating_star_full = R.drawable.ic_rating_star_full;
        public static final int tag_background = R.drawable.tag_background;
    }

    /**
     * Another view-id holder. rating_bar, tv_score and tv_title here equal the fields of the same
     * names in IdRes2, and tv_title also equals DiscoveryResource.DiscoveryIds.tv_title.
     */
    public static final class id {
        public static final int action_rule_image_one = R.id.action_rule_image_one;
        public static final int action_rule_image_three = R.id.action_rule_image_three;
        public static final int action_rule_image_two = R.id.action_rule_image_two;
        public static final int backimage = R.id.backimage;
        /**
         * The field name matches the R entry exactly as spelled,
         * community_task_dialog_butoom_close. A change to that id in its layout has to be mirrored
         * here.
         */
        public static final int community_task_dialog_butoom_close = R.id.community_task_dialog_butoom_close;
        public static final int ebook_action_rule_dialog_text1 = R.id.ebook_action_rule_dialog_text1;
        public static final int ebook_action_rule_dialog_text2 = R.id.ebook_action_rule_dialog_text2;
        public static final int ebook_action_rule_dialog_text3 = R.id.ebook_action_rule_dialog_text3;
        public static final int elastic_coupon = R.id.elastic_coupon;
        public static final int elastic_recommend = R.id.elastic_recommend;
        /**
         * group_buy_header, group_buy_first, group_buy_second, group_buy_third and group_buy_more
         * are five separate entries.
         */
        public static final int group_buy_first = R.id.group_buy_first;
        public static final int group_buy_header = R.id.group_buy_header;
        public static final int group_buy_more = R.id.group_buy_more;
        public static final int group_buy_second = R.id.group_buy_second;
        public static final int group_buy_third = R.id.group_buy_third;
        public static final int image = R.id.image;
        public static final int iv_cover = R.id.iv_cover;
        public static final int iv_king_banner = R.id.iv_king_banner;
        public static final int ll_tab_container = R.id.ll_tab_container;
        public static final int price = R.id.price;
        public static final int product_card = R.id.product_card;
        /**
         * product_first, product_second and product_third are three entries, separate from
         * product_card.
         */
        public static final int product_first = R.id.product_first;
        public static final int product_second = R.id.product_second;
        public static final int product_third = R.id.product_third;
        public static final int rating_bar = R.id.rating_bar;
        public static final int rv_coupon = R.id.rv_coupon;
        public static final int rv_recommend = R.id.rv_recommend;
        public static final int subtitle = R.id.subtitle;
        public static final int tab_indicator = R.id.tab_indicator;
        public static final int title = R.id.title;
        public static final int tv_book_count = R.id.tv_book_count;
        public static final int tv_count = R.id.tv_count;
        public static final int tv_more = R.id.tv_more;
        public static final int tv_nav_name = R.id.tv_nav_name;
        public static final int tv_score = R.id.tv_score;
        public static final int tv_tab_title = R.id.tv_tab_title;
        public static final int tv_title = R.id.tv_title;
    }

    /**
     * View ids in a holder whose name differs from IdRes only by the case of its first letter. The
     * two are unrelated classes with different fields, so the exact case matters when referencing
     * them.
     */
    public static final class idRes {
        public static final int bookActionButton = R.id.bookActionButton;
        public static final int bookAuthor = R.id.bookAuthor;
        public static final int bookCheckBox = R.id.bookCheckBox;
        public static final int bookCover = R.id.bookCover;
        public static final int bookMoreButton = R.id.bookMoreButton;
        /**
         * bookPositionTag is its own R.id entry, not the same as
         * DiscoveryResource.DiscoveryIds.positionTag or tagPosition.
         */
        public static final int bookPositionTag = R.id.bookPositionTag;
        public static final int bookPublisher = R.id.bookPublisher;
        public static final int bookRecommendLayout = R.id.bookRecommendLayout;
        public static final int bookRecommendText = R.id.bookRecommendText;
        public static final int bookTagView = R.id.bookTagView;
        public static final int bookTitle = R.id.bookTitle;
    }

    /**
     * Three layout ids in a holder named like R.layout. See the note on anim about qualifying.
     */
    public static final class layout {
        public static final int community_task_ebook_action_rule_dialog = R.layout.community_task_ebook_action_rule_dialog;
        public static final int dc_discovery_view_dangdu_product_card = R.layout.dc_discovery_view_dangdu_product_card;
        public static final int item_feed_tab = R.layout.item_feed_tab;
    }

    /**
     * Layout ids in camelCase. The holder name differs from LayoutRes only by case.
     */
    public static final class layoutRes {
        /**
         * Alias of LayoutRes2.bookListItem: both read R.layout.book_list_item.
         */
        public static final int bookListItem = R.layout.book_list_item;
        /**
         * feedDefaultItem reads feed_default_item, a different layout from
         * LayoutRes2.feed_item_default.
         */
        public static final int feedDefaultItem = R.layout.feed_default_item;
        public static final int feedSortTwoItem = R.layout.feed_sort_two_item;
    }

    /**
     * String ids in a holder named like R.string.
     */
    public static final class string {
        public static final int feed_more = R.string.feed_more;
        /**
         * feed_share_count and feed_view_count are two separate string entries.
         */
        public static final int feed_share_count = R.string.feed_share_count;
        public static final int feed_view_count = R.string.feed_view_count;
    }
}
