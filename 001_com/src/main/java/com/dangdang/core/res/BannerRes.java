/*
 * Gathers the ids into nested holders by resource kind. Several names share one drawable, so
 * replacing R.drawable.icon changes every name that points at it at once.
 */
package com.dangdang.core.res;

/** Resource ids under the names that the code uses; each points at R. */
public final class BannerRes {

    /**
     * placeholder and defaultImage name the same drawable, and five names here point at
     * R.drawable.icon; only the two dot names have drawables of their own.
     */
    public static final class ResourceIds {
        public static final int placeholder = R.drawable.default_image;
        public static final int defaultImage = R.drawable.default_image;
        public static final int defaultImageRes = R.drawable.icon;
        public static final int defaultShareImage = R.drawable.icon;
        public static final int appIcon = R.drawable.icon;
        public static final int icon = R.drawable.icon;
        public static final int notificationIcon = R.drawable.icon;
        public static final int selectedDot = R.drawable.ic_dot_selected;
        public static final int unselectedDot = R.drawable.ic_dot_normal;
    }

    /**
     * The same drawable as ResourceIds.defaultShareImage.
     */
    public static final class DrawableIds {
        public static final int defaultShareImage = R.drawable.icon;
    }

    public static final class Dimens {
        public static final int dotMargin = R.dimen.banner_dot_margin;
    }

    /**
     * The int[] fields are attribute sets to pass to obtainStyledAttributes; each int field is an
     * index into the TypedArray read with its set.
     */
    public static final class Styleable {
        public static final int[] AvatarList = R.styleable.AvatarList;
        public static final int AvatarList_count = R.styleable.AvatarList_avatar_count;
        public static final int AvatarList_size = R.styleable.AvatarList_avatar_size;
        public static final int AvatarList_overlap = R.styleable.AvatarList_avatar_overlap;
        public static final int[] LIMIT_LAYOUT = R.styleable.LimitLayout;
        public static final int LIMIT_LAYOUT_MAX_HEIGHT = R.styleable.LimitLayout_limit_max_height;
        public static final int LIMIT_LAYOUT_MAX_WIDTH = R.styleable.LimitLayout_limit_max_width;
    }
}
