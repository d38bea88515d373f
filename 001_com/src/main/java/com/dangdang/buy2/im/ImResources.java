/*
 * Mirrors the im module's resources into nested holders grouped by kind, each field copying one
 * constant of R when its holder class is first loaded. Code refers to these holders instead of R,
 * so renaming a resource means changing only the matching line here. A field name need not equal
 * its resource name; for example, emojiIcon points at emoji_icon.
 */
package com.dangdang.buy2.im;

import com.dangdang.buy2.im.R;

/** Resource ids under the names that the code uses; each points at R. */
public final class ImResources {

    /**
     * Ids of the two animation resources; the values are ids, not loaded animations.
     */
    public static final class AnimRes {
        public static final int enterAnim = R.anim.enter_anim;
        public static final int exitAnim = R.anim.exit_anim;
    }

    /**
     * Drawable ids. The five gift icons are separate fields rather than an array, so code that
     * picks one by number has to map the number to a field itself.
     */
    public static final class DrawableIds {
        public static final int emojiDelete = R.drawable.emoji_delete;
        public static final int emojiIcon = R.drawable.emoji_icon;
        public static final int gift_icon_1 = R.drawable.gift_icon_1;
        public static final int gift_icon_2 = R.drawable.gift_icon_2;
        public static final int gift_icon_3 = R.drawable.gift_icon_3;
        public static final int gift_icon_4 = R.drawable.gift_icon_4;
        public static final int gift_icon_5 = R.drawable.gift_icon_5;
        public static final int indicatorNormal = R.drawable.indicator_normal;
        public static final int indicatorSelected = R.drawable.indicator_selected;
        public static final int robotAvatar = R.drawable.robot_avatar;
    }

    /**
     * Holds only the view id emojiIcon. The same name in DrawableIds is a different resource,
     * since R keeps ids and drawables in separate classes.
     */
    public static final class Ids {
        public static final int emojiIcon = R.id.emojiIcon;
    }

    /**
     * Styleable entries of the MaxLayout view. The array lists the attribute ids to pass to
     * obtainStyledAttributes, and each of the two ints is an index into the TypedArray it returns,
     * not an attribute id.
     */
    public static final class ImAttrs {
        public static final int[] MaxLayout = R.styleable.MaxLayout;
        public static final int MaxLayout_percentFloat = R.styleable.MaxLayout_percentFloat;
        public static final int MaxLayout_widthPercent = R.styleable.MaxLayout_widthPercent;
    }

    /**
     * R.id values. The names mix camelCase and underscores because each field keeps the style of
     * its resource name.
     */
    public static final class ImIds {
        public static final int avatar = R.id.avatar;
        public static final int avatarImage = R.id.avatarImage;
        public static final int balance_text = R.id.balance_text;
        public static final int bubbleLayout = R.id.bubbleLayout;
        public static final int clickArea = R.id.clickArea;
        public static final int content = R.id.content;
        public static final int contentImage = R.id.contentImage;
        public static final int contentText = R.id.contentText;
        public static final int emojiPager = R.id.emojiPager;
        public static final int emptyText = R.id.emptyText;
        public static final int emptyView = R.id.emptyView;
        public static final int et_input = R.id.et_input;
        public static final int first_divider = R.id.first_divider;
        public static final int gift_amount = R.id.gift_amount;
        public static final int gift_check = R.id.gift_check;
        public static final int gift_container = R.id.gift_container;
        public static final int gift_icon = R.id.gift_icon;
        public static final int gift_list = R.id.gift_list;
        public static final int gift_title = R.id.gift_title;
        public static final int indicatorLayout = R.id.indicatorLayout;
        public static final int last_divider = R.id.last_divider;
        public static final int loadEndMoreText = R.id.loadEndMoreText;
        public static final int loadMoreButton = R.id.loadMoreButton;
        public static final int loadMoreExtra = R.id.loadMoreExtra;
        public static final int logo = R.id.logo;
        public static final int messageImage = R.id.messageImage;
        public static final int middle_divider = R.id.middle_divider;
        public static final int ratingBar = R.id.ratingBar;
        public static final int recommendLayout = R.id.recommendLayout;
        public static final int recyclerView = R.id.recyclerView;
        public static final int refreshLayout = R.id.refreshLayout;
        public static final int richLayout = R.id.richLayout;
        public static final int swipeView = R.id.swipeView;
        public static final int textLongClicked = R.id.textLongClicked;
        public static final int tip_text = R.id.tip_text;
        public static final int tipsText = R.id.tipsText;
        public static final int title = R.id.title;
        public static final int tv_count = R.id.tv_count;
    }

    /**
     * Layout ids; like ImIds, they are plain ints and inflate nothing by themselves.
     */
    public static final class ImLayouts {
        public static final int cardMineOrderLayout = R.layout.card_mine_order_layout;
        public static final int cardMineProductLayout = R.layout.card_mine_product_layout;
        public static final int cardOrder = R.layout.card_order;
        public static final int cardOrderTemp = R.layout.card_order_temp;
        public static final int cardProduct = R.layout.card_product;
        public static final int cardProductTemp = R.layout.card_product_temp;
        public static final int cardReverse = R.layout.card_reverse;
        public static final int cardReverseTemp = R.layout.card_reverse_temp;
        public static final int emojiPanel = R.layout.emoji_panel;
        public static final int fakeLeft = R.layout.fake_left;
        public static final int imListFragment = R.layout.im_list_fragment;
        public static final int im_gift_item = R.layout.im_gift_item;
        public static final int im_good_evaluate_view = R.layout.im_good_evaluate_view;
        public static final int imageLeft = R.layout.image_left;
        public static final int imageRight = R.layout.image_right;
        public static final int input_counter = R.layout.input_counter;
        public static final int loadMoreFooter = R.layout.load_more_footer;
        public static final int manualUser = R.layout.manual_user;
        public static final int pushNotification = R.layout.push_notification;
        public static final int robotRichText = R.layout.robot_rich_text;
        public static final int robotTextGuide = R.layout.robot_text_guide;
        public static final int textLeft = R.layout.text_left;
        public static final int textRight = R.layout.text_right;
        public static final int tips = R.layout.tips;
    }

    /**
     * Holds the id of an integer resource, not the integer itself; the number is read through
     * Resources.getInteger.
     */
    public static final class Integers {
        public static final int widthPercent = R.integer.widthPercent;
    }

    /**
     * A second layout holder, kept apart from ImLayouts, holding the emoji grid's item layout.
     */
    public static final class Layouts {
        public static final int emojiGridItem = R.layout.emoji_grid_item;
    }

    /**
     * The id of a raw resource. Its bytes are read as a stream through Resources.openRawResource
     * rather than parsed by the resource system.
     */
    public static final class RawIds {
        public static final int emojiConfig = R.raw.emoji_config;
    }
}
