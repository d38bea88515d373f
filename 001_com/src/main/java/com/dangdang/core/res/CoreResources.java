/*
 * Names the resources of two network-error views, one under lottie names and one under image
 * names. The nested holders split the ids by resource kind, and Images reuses the same icon
 * drawable that BannerRes names several times over.
 */
package com.dangdang.core.res;

/** Resource ids under the names that the code uses; each points at R. */
public final class CoreResources {

    public static final class Layout {
        public static final int lottieNetworkStatus = R.layout.lottie_common_error_view;
        public static final int imageNetworkStatus = R.layout.loading_error_layout;
    }

    /**
     * The lottie and image names pair up: a status text, a reload and a confirm id exist in both
     * groups.
     */
    public static final class Id {
        public static final int lottieAnimation = R.id.error_lottie_animation_view;
        public static final int lottieStatusText = R.id.error_text_tv;
        public static final int lottieReload = R.id.error_refresh_tv;
        public static final int lottieConfirm = R.id.error_action_tv;
        public static final int uploadLog = R.id.upload_log_text;
        public static final int statusImage = R.id.loading_image;
        public static final int imageStatusText = R.id.loading_error_text;
        public static final int imageReload = R.id.loading_error_btn;
        public static final int imageConfirm = R.id.back_to_main;
    }

    /**
     * Each view kind has its own no-network string resource, so the two texts are set apart.
     */
    public static final class Strings {
        public static final int lottieNoNetwork = R.string.lottie_text_network_error;
        public static final int imageNoNetwork = R.string.network_unable;
    }

    public static final class Drawable {
        public static final int noNetworkImage = R.drawable.loading_network_unable;
    }

    /**
     * R.drawable.icon again, as in BannerRes's icon names.
     */
    public static final class Images {
        public static final int fallbackShareImage = R.drawable.icon;
    }

    /**
     * lottieStyleable is the attribute set of LottieErrorView; the other four are indices into the
     * TypedArray read with that set.
     */
    public static final class Styleable {
        public static final int[] lottieStyleable = R.styleable.LottieErrorView;
        public static final int imageAssetsFolder = R.styleable.LottieErrorView_error_lottie_imageAssetsFolder;
        public static final int rawRes = R.styleable.LottieErrorView_error_lottie_rawRes;
        public static final int fileName = R.styleable.LottieErrorView_error_lottie_fileName;
        public static final int url = R.styleable.LottieErrorView_error_lottie_url;
    }
}
