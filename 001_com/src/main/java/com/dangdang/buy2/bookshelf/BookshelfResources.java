/*
 * Gives the bookshelf code its resource ids under the names that code uses, grouped like R into
 * color, drawable, id, string and styleable classes. Each field just holds the matching R value,
 * so a name here works only while its resource exists in the app. Adding a name means adding both
 * the resource and a line here.
 */
package com.dangdang.buy2.bookshelf;

import com.dangdang.buy2.R;

/** Resource ids under the names that the code uses; each points at R. */
public final class BookshelfResources {

    /**
     * Colour ids for the book title text and the mask drawn over covers.
     */
    public static final class color {
        public static final int bookNameText = R.color.bookNameText;
        public static final int coverMask = R.color.coverMask;
    }

    /**
     * Two separate cover drawables: defaultCover maps to default_cover, while default_book_cover
     * maps to a different resource, so the two names are not interchangeable.
     */
    public static final class drawable {
        public static final int defaultCover = R.drawable.default_cover;
        public static final int default_book_cover = R.drawable.default_book_cover;
    }

    /**
     * View ids in both camelCase and snake_case, each mirroring an id of the same name in R. A
     * layout id that is renamed needs its line here changed too, or the class no longer compiles.
     */
    public static final class id {
        public static final int add_list_btn = R.id.add_list_btn;
        public static final int bookCover = R.id.bookCover;
        public static final int bookName = R.id.bookName;
        public static final int book_name_tv = R.id.book_name_tv;
        public static final int bookcover_imv = R.id.bookcover_imv;
        public static final int btnCancel = R.id.btnCancel;
        public static final int btnJoin = R.id.btnJoin;
        public static final int commonButton = R.id.commonButton;
        public static final int cover = R.id.cover;
        /**
         * cover1 to cover4 are four distinct ids, one per cover slot, not an indexed array.
         */
        public static final int cover1 = R.id.cover1;
        public static final int cover2 = R.id.cover2;
        public static final int cover3 = R.id.cover3;
        public static final int cover4 = R.id.cover4;
        public static final int coverContainer = R.id.coverContainer;
        public static final int download_paused_imv = R.id.download_paused_imv;
        public static final int download_progress_prb = R.id.download_progress_prb;
        public static final int entity_imv = R.id.entity_imv;
        public static final int finishedIcon = R.id.finishedIcon;
        public static final int imgDownload = R.id.imgDownload;
        public static final int imgFinished = R.id.imgFinished;
        public static final int imgPause = R.id.imgPause;
        public static final int last_item_footer = R.id.last_item_footer;
        public static final int lessTenLayout = R.id.lessTenLayout;
        public static final int loadingIcon = R.id.loadingIcon;
        public static final int pauseIcon = R.id.pauseIcon;
        public static final int progressBar = R.id.progressBar;
        public static final int read_percent_tv = R.id.read_percent_tv;
        public static final int read_progress_imv = R.id.read_progress_imv;
        public static final int read_status_tv = R.id.read_status_tv;
        public static final int remove_back_btn = R.id.remove_back_btn;
        public static final int selectMark = R.id.selectMark;
        public static final int start_download_imv = R.id.start_download_imv;
        public static final int tvProgress = R.id.tvProgress;
        public static final int tvUnread = R.id.tvUnread;
    }

    /**
     * Some texts appear under two spellings: networkError and network_error, and resumePrompt and
     * resume_confirm_message. Each name points at its own R entry.
     */
    public static final class string {
        public static final int cancel = R.string.cancel;
        public static final int confirm = R.string.confirm;
        public static final int confirmDownload = R.string.confirmDownload;
        public static final int continueDownload = R.string.continueDownload;
        public static final int downloadPrompt = R.string.downloadPrompt;
        public static final int download_confirm_message = R.string.download_confirm_message;
        public static final int mobileDownloadTip = R.string.mobileDownloadTip;
        public static final int mobileResumeTip = R.string.mobileResumeTip;
        public static final int networkError = R.string.networkError;
        public static final int network_error = R.string.network_error;
        public static final int noNetworkTip = R.string.noNetworkTip;
        public static final int resumePrompt = R.string.resumePrompt;
        public static final int resume_confirm_message = R.string.resume_confirm_message;
    }

    /**
     * RoundProgressBar is the attribute array for obtaining a TypedArray. Each RoundProgressBar_*
     * int is an index into that TypedArray, not a resource id; for example, RoundProgressBar_max
     * is where the max attribute's value sits.
     */
    public static final class styleable {
        /**
         * Holds R's array itself, not a copy, so changing its elements would also change what
         * R.styleable.RoundProgressBar holds.
         */
        public static final int[] RoundProgressBar = R.styleable.RoundProgressBar;
        public static final int RoundProgressBar_backgroundColor = R.styleable.RoundProgressBar_backgroundColor;
        public static final int RoundProgressBar_max = R.styleable.RoundProgressBar_max;
        public static final int RoundProgressBar_outerColor = R.styleable.RoundProgressBar_outerColor;
        public static final int RoundProgressBar_progressColor = R.styleable.RoundProgressBar_progressColor;
        public static final int RoundProgressBar_showText = R.styleable.RoundProgressBar_showText;
        public static final int RoundProgressBar_strokeWidth = R.styleable.RoundProgressBar_strokeWidth;
        public static final int RoundProgressBar_style = R.styleable.RoundProgressBar_style;
        public static final int RoundProgressBar_textColor = R.styleable.RoundProgressBar_textColor;
        public static final int RoundProgressBar_textSize = R.styleable.RoundProgressBar_textSize;
    }
}
