/*
 * Gives the package's resource ids under the names other code uses, grouped by kind in nested
 * classes. Every field is read from the generated R class when the class initializes. The int
 * fields copy R's values, while the int[] fields point at the same arrays that R holds. Several
 * groups hold the same kind of id under different class names, such as Id, ViewIds and id for view
 * ids, so finding where an id lives means checking all of them. Adding a field here needs the
 * resource to exist in R, or compilation fails.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.widget.R;

/** Resource ids under the names that the code uses; each points at R. */
public final class WidgetResources {

    /**
     * Attribute ids from R.attr; these are resource ids, not indexes into a styleable array like
     * the Styleable entries further down.
     */
    public static final class Attrs {
        public static final int checkedState = R.attr.checkedState;
        public static final int defaultLineColor = R.attr.defaultLineColor;
        public static final int selectedState = R.attr.selectedState;
    }

    /**
     * Holds one R.color id; Colors below holds others of the same kind, so a color id may live in
     * either class.
     */
    public static final class ColorIds {
        public static final int slideBarTrack = R.color.slideBarTrack;
    }

    /**
     * Color resource ids; resolve them through the resources of a Context to get a color value.
     */
    public static final class Colors {
        public static final int activeColor = R.color.activeColor;
        public static final int trackColor = R.color.trackColor;
    }

    /**
     * View ids from R.id, for findViewById on a view whose layout declares them.
     */
    public static final class Id {
        public static final int footerAction = R.id.footerAction;
        public static final int footerExtra = R.id.footerExtra;
        public static final int footerMessage = R.id.footerMessage;
        public static final int refreshAnimation = R.id.refreshAnimation;
        public static final int refreshIcon = R.id.refreshIcon;
        public static final int refreshText = R.id.refreshText;
    }

    /**
     * A drawable resource id, to be loaded through the resources of a Context.
     */
    public static final class Images {
        public static final int tipImage = R.drawable.tip_image;
    }

    /**
     * Layout resource ids, given to LayoutInflater to build the views they describe.
     */
    public static final class Layout {
        public static final int emptyFooter = R.layout.empty_footer;
        public static final int lottieRefreshHeader = R.layout.lottie_refresh_header;
        public static final int textFooter = R.layout.text_footer;
        public static final int textRefreshHeader = R.layout.text_refresh_header;
    }

    /**
     * More layout ids; some fields keep R's own names, such as dd_video_view and ptr_header, while
     * others are renamed.
     */
    public static final class LayoutIds {
        public static final int dd_video_view = R.layout.dd_video_view;
        public static final int imageEmptyView = R.layout.image_empty_view;
        public static final int loadMoreFooter = R.layout.load_more_footer;
        public static final int loadMoreRecyclerView = R.layout.load_more_recycler_view;
        public static final int lottieEmptyView = R.layout.lottie_empty_view;
        public static final int ptr_header = R.layout.ptr_header;
        public static final int pullHeader = R.layout.pull_header;
    }

    /**
     * String resource ids; the text comes from getString on a Context or Resources.
     */
    public static final class StringIds {
        public static final int ptr_prepare = R.string.ptr_prepare;
        public static final int ptr_prepare_pull_to_refresh = R.string.ptr_prepare_pull_to_refresh;
        public static final int ptr_refresh_begin = R.string.ptr_refresh_begin;
        public static final int ptr_refresh_complete = R.string.ptr_refresh_complete;
        public static final int ptr_release_hint = R.string.ptr_release_hint;
        public static final int pullBelowThreshold = R.string.pullBelowThreshold;
        public static final int pullPastThreshold = R.string.pullPastThreshold;
    }

    /**
     * String ids of the same kind as StringIds, kept under different field names.
     */
    public static final class Strings {
        public static final int pullToRefresh = R.string.pullToRefresh;
        public static final int refreshComplete = R.string.refreshComplete;
        public static final int refreshing = R.string.refreshing;
        public static final int releaseHint = R.string.releaseHint;
        public static final int releaseToRefresh = R.string.releaseToRefresh;
    }

    /**
     * A style resource id; it is applied by id, not as resolved values.
     */
    public static final class StyleIds {
        public static final int tipWindowAnimation = R.style.tipWindowAnimation;
    }

    /**
     * Each int[] is an attribute set to pass to obtainStyledAttributes; each int next to it is the
     * position of one attribute in that array, for the TypedArray getters.
     */
    public static final class Styleable {
        /**
         * The field shares R's array object, so writing into it would change R's array too.
         */
        public static final int[] AlignedTextView = R.styleable.AlignedTextView;
        /**
         * An index into the AlignedTextView array above, not an attribute id.
         */
        public static final int AlignedTextView_indent = R.styleable.AlignedTextView_indent;
        public static final int AlignedTextView_itemSpacing = R.styleable.AlignedTextView_itemSpacing;
        public static final int AlignedTextView_minLabelWidth = R.styleable.AlignedTextView_minLabelWidth;
        public static final int AlignedTextView_textColor = R.styleable.AlignedTextView_textColor;
        public static final int AlignedTextView_textSize = R.styleable.AlignedTextView_textSize;
        public static final int[] ArcImageView = R.styleable.ArcImageView;
        public static final int ArcImageView_arcDepth = R.styleable.ArcImageView_arcDepth;
        public static final int[] ArcView = R.styleable.ArcView;
        public static final int ArcView_arcInset = R.styleable.ArcView_arcInset;
        public static final int ArcView_endColor = R.styleable.ArcView_endColor;
        public static final int ArcView_startColor = R.styleable.ArcView_startColor;
        public static final int[] CustomAnimRatingBar = R.styleable.CustomAnimRatingBar;
        public static final int CustomAnimRatingBar_emptyDrawable = R.styleable.CustomAnimRatingBar_emptyDrawable;
        public static final int CustomAnimRatingBar_filledDrawable = R.styleable.CustomAnimRatingBar_filledDrawable;
        public static final int CustomAnimRatingBar_halfDrawable = R.styleable.CustomAnimRatingBar_halfDrawable;
        public static final int CustomAnimRatingBar_rating = R.styleable.CustomAnimRatingBar_rating;
        public static final int CustomAnimRatingBar_starCount = R.styleable.CustomAnimRatingBar_starCount;
        public static final int CustomAnimRatingBar_starSize = R.styleable.CustomAnimRatingBar_starSize;
        public static final int CustomAnimRatingBar_starSpacing = R.styleable.CustomAnimRatingBar_starSpacing;
        public static final int CustomAnimRatingBar_stepMode = R.styleable.CustomAnimRatingBar_stepMode;
        public static final int CustomAnimRatingBar_touchEnabled = R.styleable.CustomAnimRatingBar_touchEnabled;
        public static final int[] CustomRatingBar = R.styleable.CustomRatingBar;
        public static final int CustomRatingBar_fillDrawable = R.styleable.CustomRatingBar_fillDrawable;
        public static final int CustomRatingBar_rating = R.styleable.CustomRatingBar_rating;
        public static final int CustomRatingBar_starCount = R.styleable.CustomRatingBar_starCount;
        public static final int CustomRatingBar_starDrawable = R.styleable.CustomRatingBar_starDrawable;
        public static final int CustomRatingBar_starSize = R.styleable.CustomRatingBar_starSize;
        public static final int CustomRatingBar_starSpacing = R.styleable.CustomRatingBar_starSpacing;
        public static final int CustomRatingBar_stepMode = R.styleable.CustomRatingBar_stepMode;
        public static final int CustomRatingBar_touchEnabled = R.styleable.CustomRatingBar_touchEnabled;
        public static final int[] CustomRoundAngleImageView = R.styleable.CustomRoundAngleImageView;
        public static final int CustomRoundAngleImageView_bottomLeftRadius = R.styleable.CustomRoundAngleImageView_bottomLeftRadius;
        public static final int CustomRoundAngleImageView_bottomRightRadius = R.styleable.CustomRoundAngleImageView_bottomRightRadius;
        public static final int CustomRoundAngleImageView_radius = R.styleable.CustomRoundAngleImageView_radius;
        public static final int CustomRoundAngleImageView_topLeftRadius = R.styleable.CustomRoundAngleImageView_topLeftRadius;
        public static final int CustomRoundAngleImageView_topRightRadius = R.styleable.CustomRoundAngleImageView_topRightRadius;
        /**
         * Only the array is exposed for CustomSortView, with no index fields beside it.
         */
        public static final int[] CustomSortView = R.styleable.CustomSortView;
        public static final int[] LineHeightEditText = R.styleable.LineHeightEditText;
        public static final int LineHeightEditText_lineColor = R.styleable.LineHeightEditText_lineColor;
        public static final int LineHeightEditText_lineHeight = R.styleable.LineHeightEditText_lineHeight;
        public static final int LineHeightEditText_strokeWidth = R.styleable.LineHeightEditText_strokeWidth;
        public static final int[] LottieEmptyView = R.styleable.LottieEmptyView;
        public static final int LottieEmptyView_buttonBackground = R.styleable.LottieEmptyView_buttonBackground;
        public static final int LottieEmptyView_buttonText = R.styleable.LottieEmptyView_buttonText;
        public static final int LottieEmptyView_buttonTextColor = R.styleable.LottieEmptyView_buttonTextColor;
        public static final int LottieEmptyView_emptyImage = R.styleable.LottieEmptyView_emptyImage;
        public static final int LottieEmptyView_interceptClick = R.styleable.LottieEmptyView_interceptClick;
        public static final int LottieEmptyView_lottieFile = R.styleable.LottieEmptyView_lottieFile;
        public static final int LottieEmptyView_lottieFileName = R.styleable.LottieEmptyView_lottieFileName;
        public static final int LottieEmptyView_lottieRawRes = R.styleable.LottieEmptyView_lottieRawRes;
        public static final int LottieEmptyView_lottieStyle = R.styleable.LottieEmptyView_lottieStyle;
        public static final int LottieEmptyView_title = R.styleable.LottieEmptyView_title;
        public static final int LottieEmptyView_titleSize = R.styleable.LottieEmptyView_titleSize;
        /**
         * The RoundAngleFrameLayout indexes point into their own array, even where the attribute
         * names match CustomRoundAngleImageView's.
         */
        public static final int[] RoundAngleFrameLayout = R.styleable.RoundAngleFrameLayout;
        public static final int RoundAngleFrameLayout_bottomLeftRadius = R.styleable.RoundAngleFrameLayout_bottomLeftRadius;
        public static final int RoundAngleFrameLayout_bottomRightRadius = R.styleable.RoundAngleFrameLayout_bottomRightRadius;
        public static final int RoundAngleFrameLayout_radius = R.styleable.RoundAngleFrameLayout_radius;
        public static final int RoundAngleFrameLayout_topLeftRadius = R.styleable.RoundAngleFrameLayout_topLeftRadius;
        public static final int RoundAngleFrameLayout_topRightRadius = R.styleable.RoundAngleFrameLayout_topRightRadius;
        /**
         * RoundView names its corner attributes radiusTopLeft and so on, unlike the other round
         * views' topLeftRadius form.
         */
        public static final int[] RoundView = R.styleable.RoundView;
        public static final int RoundView_radius = R.styleable.RoundView_radius;
        public static final int RoundView_radiusBottomLeft = R.styleable.RoundView_radiusBottomLeft;
        public static final int RoundView_radiusBottomRight = R.styleable.RoundView_radiusBottomRight;
        public static final int RoundView_radiusTopLeft = R.styleable.RoundView_radiusTopLeft;
        public static final int RoundView_radiusTopRight = R.styleable.RoundView_radiusTopRight;
        public static final int[] UnderlineTextView = R.styleable.UnderlineTextView;
        public static final int UnderlineTextView_underlineColor = R.styleable.UnderlineTextView_underlineColor;
        public static final int UnderlineTextView_underlineWidth = R.styleable.UnderlineTextView_underlineWidth;
        /**
         * These three drop R's footerStyleable_ prefix; they are still indexes into
         * footerStyleable, declared on the next line.
         */
        public static final int fallbackPrimaryText = R.styleable.footerStyleable_fallbackPrimaryText;
        public static final int[] footerStyleable = R.styleable.footerStyleable;
        public static final int primaryText = R.styleable.footerStyleable_primaryText;
        public static final int secondaryText = R.styleable.footerStyleable_secondaryText;
    }

    /**
     * More view ids from R.id, alongside those in Id and id.
     */
    public static final class ViewIds {
        public static final int actionButton = R.id.actionButton;
        public static final int emptyImage = R.id.emptyImage;
        public static final int footerProgress = R.id.footerProgress;
        public static final int footerText = R.id.footerText;
        /**
         * Keeps R's field name as it stands, like ptr_arrow, ptr_progress and ptr_status_text
         * below.
         */
        public static final int ijk_video_view = R.id.ijk_video_view;
        public static final int loadMoreFooter = R.id.loadMoreFooter;
        public static final int loadingProgress = R.id.loadingProgress;
        public static final int loadingText = R.id.loadingText;
        public static final int lottieView = R.id.lottieView;
        public static final int ptr_arrow = R.id.ptr_arrow;
        public static final int ptr_progress = R.id.ptr_progress;
        public static final int ptr_status_text = R.id.ptr_status_text;
        public static final int pullArrow = R.id.pullArrow;
        public static final int pullStatusText = R.id.pullStatusText;
        public static final int recyclerView = R.id.recyclerView;
        public static final int titleText = R.id.titleText;
    }

    /**
     * Drawable ids under R's own names, in a class named like R's inner class.
     */
    public static final class drawable {
        public static final int base_dialog_bg_box1 = R.drawable.base_dialog_bg_box1;
        public static final int base_dialog_left_bg_red_shape_red = R.drawable.base_dialog_left_bg_red_shape_red;
        public static final int base_dialog_middle_bg_red_shape = R.drawable.base_dialog_middle_bg_red_shape;
        public static final int base_dialog_right_bg_red_shape = R.drawable.base_dialog_right_bg_red_shape;
    }

    /**
     * View ids under R's own names; the class name differs from Id above only in case.
     */
    public static final class id {
        public static final int bottom_negative_btn = R.id.bottom_negative_btn;
        public static final int bottom_neutral_btn = R.id.bottom_neutral_btn;
        public static final int bottom_positive_btn = R.id.bottom_positive_btn;
        public static final int dialog_header = R.id.dialog_header;
        public static final int dialog_header_icon = R.id.dialog_header_icon;
        public static final int dialog_margin_view = R.id.dialog_margin_view;
        public static final int inputEt = R.id.inputEt;
        public static final int layout_dialog_root = R.id.layout_dialog_root;
        public static final int layout_dialog_top_split_wrapper = R.id.layout_dialog_top_split_wrapper;
        public static final int layout_dialog_top_wrapper = R.id.layout_dialog_top_wrapper;
        public static final int line_1 = R.id.line_1;
        public static final int line_2 = R.id.line_2;
        public static final int title = R.id.title;
    }

    /**
     * Layout id under R's own name, apart from Layout and LayoutIds.
     */
    public static final class layout {
        public static final int commsum_ui_common_dialog = R.layout.commsum_ui_common_dialog;
    }

    /**
     * Style id under R's own name, apart from StyleIds.
     */
    public static final class style {
        public static final int no_animation = R.style.no_animation;
    }
}
