/*
 * Re-exports from the module's R the styleable arrays and attribute indexes of two rating bar
 * views, so callers read them from this class. The int array is what obtainStyledAttributes takes,
 * and each index constant picks one attribute out of the returned TypedArray; the two only match
 * when both come from the same R, which holds here since each field is copied from R.
 */
package com.dangdang.business;

import com.dangdang.business.R;

/** Resource ids under the names that the code uses; each points at R. */
public final class BusinessResources {

    /**
     * Lower-case like R.styleable; for each view the array comes first and its attribute indexes
     * follow under the view's name plus an underscore.
     */
    public static final class styleable {
        public static final int[] CustomAnimRatingBar = R.styleable.CustomAnimRatingBar;
        public static final int CustomAnimRatingBar_rating = R.styleable.CustomAnimRatingBar_rating;
        public static final int CustomAnimRatingBar_starCount = R.styleable.CustomAnimRatingBar_starCount;
        public static final int CustomAnimRatingBar_starEmpty = R.styleable.CustomAnimRatingBar_starEmpty;
        public static final int CustomAnimRatingBar_starFull = R.styleable.CustomAnimRatingBar_starFull;
        public static final int CustomAnimRatingBar_starHalf = R.styleable.CustomAnimRatingBar_starHalf;
        public static final int CustomAnimRatingBar_starSize = R.styleable.CustomAnimRatingBar_starSize;
        public static final int CustomAnimRatingBar_starSpacing = R.styleable.CustomAnimRatingBar_starSpacing;
        public static final int CustomAnimRatingBar_stepMode = R.styleable.CustomAnimRatingBar_stepMode;
        public static final int CustomAnimRatingBar_touchable = R.styleable.CustomAnimRatingBar_touchable;
        /**
         * CustomRatingBar has no starHalf entry here, unlike CustomAnimRatingBar, so code using
         * this class has no half-star index to read for this view.
         */
        public static final int[] CustomRatingBar = R.styleable.CustomRatingBar;
        public static final int CustomRatingBar_rating = R.styleable.CustomRatingBar_rating;
        public static final int CustomRatingBar_starCount = R.styleable.CustomRatingBar_starCount;
        public static final int CustomRatingBar_starEmpty = R.styleable.CustomRatingBar_starEmpty;
        public static final int CustomRatingBar_starFull = R.styleable.CustomRatingBar_starFull;
        public static final int CustomRatingBar_starSize = R.styleable.CustomRatingBar_starSize;
        public static final int CustomRatingBar_starSpacing = R.styleable.CustomRatingBar_starSpacing;
        public static final int CustomRatingBar_stepMode = R.styleable.CustomRatingBar_stepMode;
        public static final int CustomRatingBar_touchable = R.styleable.CustomRatingBar_touchable;
    }
}
