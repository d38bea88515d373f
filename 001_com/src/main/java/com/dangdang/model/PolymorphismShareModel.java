/*
 * Maps a share response read with Gson: an error code and message plus a result that carries a
 * title, content, icon, web URL, typed share entries, share channels and a nested team-share
 * block. Each field's @SerializedName fixes the JSON key it is read from, so renaming a Java field
 * keeps parsing intact but editing an annotation value changes what is read. Apart from plain
 * accessors, ResultEntity.getWxMiniPath scans the share entries for type 200 and returns that
 * entry's URL. The static changeQuickRedirect fields are handed to PatchProxy, and only
 * getWxMiniPath consults it here.
 */
package com.dangdang.model;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PolymorphismShareModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Payload object; Gson leaves it null when the JSON has no "result" key, so check getResult()
     * before reading share data from it.
     */
    @SerializedName("result")
    private ResultEntity result;
    /**
     * Gson leaves a missing int at its Java default, so an absent "errorCode" reads as 0.
     */
    @SerializedName("errorCode")
    private int errorCode;
    @SerializedName("errorMsg")
    private String errorMsg;

    public void setResult(PolymorphismShareModel.ResultEntity result) {
        this.result = result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public PolymorphismShareModel.ResultEntity getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Share content for one target: display text, icon, landing web URL and per-type share
     * entries, plus the nested "other" block.
     */
    public static class ResultEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("icon")
        private String icon;
        @SerializedName("other")
        private OtherEntity other;
        /**
         * Typed share entries in server order; getWxMiniPath reads the first non-null entry of
         * type 200. It may be absent, in which case it stays null.
         */
        @SerializedName("share_data")
        private List<ShareDataEntity> shareData;
        /**
         * Channel and share-type pairs; stored and returned here but not read by any method in
         * this file.
         */
        @SerializedName("share_channel")
        private List<ShareChannelEntity> shareChannel;
        @SerializedName("web_url")
        private String webUrl;

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setOther(PolymorphismShareModel.ResultEntity.OtherEntity other) {
            this.other = other;
        }

        public void setShareData(List<PolymorphismShareModel.ResultEntity.ShareDataEntity> shareData) {
            this.shareData = shareData;
        }

        public void setShareChannel(List<PolymorphismShareModel.ResultEntity.ShareChannelEntity> shareChannel) {
            this.shareChannel = shareChannel;
        }

        /**
         * Walks shareData in list order and returns the URL of the first non-null entry whose
         * share type equals 200. Returns null when ListUtils.isEmpty reports the list empty, when
         * no entry matches, or when the matching entry's URL is itself null. Example: entries with
         * types [100, 200, 200] return the second entry's URL and never look at the third.
         */
        public String getWxMiniPath() {
            // PatchProxy may answer the call itself; when its result is supported that value is
            // returned and the scan below is skipped.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36696, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            if (!ListUtils.isEmpty(shareData)) {
                for (int i = 0; i < shareData.size(); i++) {
                    PolymorphismShareModel.ResultEntity.ShareDataEntity shareDataEntity = shareData.get(i);
                    // A null element in the list is passed over rather than ending the scan.
                    if (shareDataEntity != null) {
                        // share type 200 carries the mini program path
                        if (200 == shareDataEntity.getShareType()) {
                            // Returning at the first match means later type-200 entries never win,
                            // even if their URL is non-null and this one's is null.
                            return shareDataEntity.getUrl();
                        }
                    }
                }
            }
            return null;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public PolymorphismShareModel.ResultEntity.OtherEntity getOther() {
            return other;
        }

        public List<PolymorphismShareModel.ResultEntity.ShareDataEntity> getShareData() {
            return shareData;
        }

        public List<PolymorphismShareModel.ResultEntity.ShareChannelEntity> getShareChannel() {
            return shareChannel;
        }

        /**
         * Wrapper for the "other" JSON object; it holds only the team_share block.
         */
        public static class OtherEntity {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("team_share")
            private TeamShareEntity teamShare;

            public void setTeamShare(PolymorphismShareModel.ResultEntity.OtherEntity.TeamShareEntity teamShare) {
                this.teamShare = teamShare;
            }

            public PolymorphismShareModel.ResultEntity.OtherEntity.TeamShareEntity getTeamShare() {
                return teamShare;
            }

            /**
             * Carries a text plus a start index, length and color string as read from the
             * team_share JSON. Nothing here checks that startIndex plus length lies within
             * content, so anyone applying the range must bound it.
             */
            public static class TeamShareEntity {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SerializedName("content")
                private String content;
                /**
                 * Missing "start_index" and "length" both read as 0.
                 */
                @SerializedName("start_index")
                private int startIndex;
                @SerializedName("length")
                private int length;
                @SerializedName("color")
                private String color;

                public void setContent(String content) {
                    this.content = content;
                }

                public void setStartIndex(int startIndex) {
                    this.startIndex = startIndex;
                }

                public void setLength(int length) {
                    this.length = length;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getContent() {
                    return content;
                }

                public int getStartIndex() {
                    return startIndex;
                }

                public int getLength() {
                    return length;
                }

                public String getColor() {
                    return color;
                }
            }
        }

        /**
         * One share target; shareType tells entries apart, and type 200 is the one getWxMiniPath
         * returns.
         */
        public static class ShareDataEntity {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("share_id")
            private String shareId;
            @SerializedName("url")
            private String url;
            /**
             * Defaults to 0 when the key is absent, so such an entry never matches type 200.
             */
            @SerializedName("share_type")
            private int shareType;

            public void setShareId(String shareId) {
                this.shareId = shareId;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setShareType(int shareType) {
                this.shareType = shareType;
            }

            public String getShareId() {
                return shareId;
            }

            public String getUrl() {
                return url;
            }

            public int getShareType() {
                return shareType;
            }
        }

        /**
         * Pairs a channel number with a share type; this file only stores the pair.
         */
        public static class ShareChannelEntity {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("channel")
            private int channel;
            @SerializedName("share_type")
            private int shareType;

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public void setShareType(int shareType) {
                this.shareType = shareType;
            }

            public int getChannel() {
                return channel;
            }

            public int getShareType() {
                return shareType;
            }
        }

    }
}
