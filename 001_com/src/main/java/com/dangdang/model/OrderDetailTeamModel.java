/*
 * Describes a group-buy order as parsed by Gson, whose @SerializedName annotations map the JSON
 * keys, mostly snake_case, onto private fields reached through plain getters and setters.
 * groupBookStatus carries a code whose values match the three ORDER_STATUS constants, and separate
 * success, failure and in-progress entities carry the text for each outcome, alongside member
 * counts, the member list, a winner flag and an optional HundredTuanEntity block. Nested entities
 * absent from the JSON stay null, and absent numbers stay 0. The outer class and four nested
 * classes share one serialVersionUID; HundredTuanEntity declares none, so Java derives its id from
 * the class shape.
 */
package com.dangdang.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class OrderDetailTeamModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with OrderDetailList and the nested classes below; changing it makes previously
     * serialized data unreadable.
     */
    private static final long serialVersionUID = 2996832405379937065L;
    // 活动类型
    @SerializedName("activity_type")
    private String activityTyp;
    /**
     * The JSON key here equals the field name, unlike the snake_case keys around it.
     */
    @SerializedName("pintuanId")
    private String pintuanId;
    @SerializedName("tuan_member_num")
    private int tuanMemberNum;
    /**
     * Int code compared against ORDER_STATUS_PROCEED, DONE and FAIL; a missing key leaves 0, which
     * equals ORDER_STATUS_PROCEED.
     */
    @SerializedName("group_book_status")
    private int groupBookStatus;
    @SerializedName("order_status_title")
    private String orderStatusTitle;
    /**
     * The three outcome entities have no initializer, so each is null unless its key is present;
     * readers need a null check before calling their getters.
     */
    @SerializedName("group_book_success")
    private GroupBookSuccessEntity groupBookSuccess;
    @SerializedName("group_book_failure")
    private GroupBookFailureEntity groupBookFailure;
    @SerializedName("group_book_during")
    private GroupBookDuringEntity groupBookDuring;
    /**
     * Optional block; null when the hundred_tuan key is absent.
     */
    @SerializedName("hundred_tuan")
    private HundredTuanEntity hundredTuan;
    /**
     * No default list, so this is null rather than empty when the key is missing.
     */
    @SerializedName("group_book_users")
    private List<GroupBookUsersEntity> groupBookUsers;
    /**
     * lackNumbers and joinNumbers are stored independently; nothing here keeps them consistent
     * with tuanMemberNum.
     */
    @SerializedName("lack_numbers")
    private int lackNumbers;
    @SerializedName("join_numbers")
    private int joinNumbers;
    /**
     * Kept as a string, so the codes are compared as "0" and "1"; a missing key leaves null, which
     * matches neither.
     */
    @SerializedName("is_winner")
    private String is_winner;   // 0 : 未出结果  1： LBQ出结果 且中签

    public String getIs_winner() {
        return is_winner;
    }

    public void setIs_winner(String is_winner) {
        this.is_winner = is_winner;
    }

    public String getActivityTyp() {
        return activityTyp;
    }

    public void setActivityTyp(String activityTyp) {
        this.activityTyp = activityTyp;
    }

    public String getPintuanId() {
        return pintuanId;
    }

    // 拼团活动“拼团中”，“拼团成功”，“拼团失败”的状态码。
    public static final int ORDER_STATUS_PROCEED = 0;
    public static final int ORDER_STATUS_DONE = 1;
    public static final int ORDER_STATUS_FAIL = 2;

    public String getOrderStatusTitle() {
        return orderStatusTitle;
    }

    public void setOrderStatusTitle(String orderStatusTitle) {
        this.orderStatusTitle = orderStatusTitle;
    }

    public void setPintuanId(String pintuanId) {
        this.pintuanId = pintuanId;
    }
    public int getTuanMemberNum() {
        return tuanMemberNum;
    }

    public void setTuanMemberNum(int tuanMemberNum) {
        this.tuanMemberNum = tuanMemberNum;
    }

    public void setGroupBookStatus(int groupBookStatus) {
        this.groupBookStatus = groupBookStatus;
    }

    public void setGroupBookSuccess(GroupBookSuccessEntity groupBookSuccess) {
        this.groupBookSuccess = groupBookSuccess;
    }

    public void setGroupBookFailure(GroupBookFailureEntity groupBookFailure) {
        this.groupBookFailure = groupBookFailure;
    }

    public void setGroupBookDuring(GroupBookDuringEntity groupBookDuring) {
        this.groupBookDuring = groupBookDuring;
    }

    public void setGroupBookUsers(List<GroupBookUsersEntity> groupBookUsers) {
        this.groupBookUsers = groupBookUsers;
    }
    public void setLackNumbers(int lackNumbers) {
        this.lackNumbers = lackNumbers;
    }

    public void setJoinNumbers(int joinNumbers) {
        this.joinNumbers = joinNumbers;
    }
    public int getLackNumbers() {
        return lackNumbers;
    }

    public int getJoinNumbers() {
        return joinNumbers;
    }
    public int getGroupBookStatus() {
        return groupBookStatus;
    }

    public GroupBookSuccessEntity getGroupBookSuccess() {
        return groupBookSuccess;
    }

    public GroupBookFailureEntity getGroupBookFailure() {
        return groupBookFailure;
    }

    public GroupBookDuringEntity getGroupBookDuring() {
        return groupBookDuring;
    }

    public List<GroupBookUsersEntity> getGroupBookUsers() {
        return groupBookUsers;
    }

    public HundredTuanEntity getHundredTuan() {
        return hundredTuan;
    }

    public void setHundredTuan(HundredTuanEntity hundredTuan) {
        this.hundredTuan = hundredTuan;
    }


    /**
     * One group member: a numeric customer id, a role code in tuanCustType, a display name and a
     * picture string.
     */
    public static class GroupBookUsersEntity implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Same id value as the outer class; each Serializable class is checked against its own id,
         * so each needs its own declaration.
         */
        private static final long serialVersionUID = 2996832405379937065L;
        /**
         * custId is an int, so a JSON id above Integer.MAX_VALUE fails the parse.
         */
        @SerializedName("custId")
        private int custId;
        /**
         * Role code stored as given; values outside 1 to 4 pass without a check.
         */
        @SerializedName("tuanCustType")
        private int tuanCustType; //1-团主，2-团员，3-花漾会员团员，4-幸运流量官
        @SerializedName("custName")
        private String custName;
        @SerializedName("pic")
        private String pic;

        public void setCustId(int custId) {
            this.custId = custId;
        }

        public void setTuanCustType(int tuanCustType) {
            this.tuanCustType = tuanCustType;
        }

        public void setCustName(String custName) {
            this.custName = custName;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getCustId() {
            return custId;
        }

        public int getTuanCustType() {
            return tuanCustType;
        }

        public String getCustName() {
            return custName;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * Timing and header data for a group still in progress; fields are declared next to their
     * accessors, which has no effect on how Gson maps them.
     */
    public static class GroupBookDuringEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 2996832405379937065L;

        /**
         * Both times are ints, so the JSON numbers must fit in 32 bits; Gson fails the parse on a
         * larger value.
         */
        @SerializedName("close_time")
        private int closeTime;
        public void setCloseTime(int closeTime) {
            this.closeTime = closeTime;
        }
        public int getCloseTime() {
            return closeTime;
        }

        @SerializedName("current_time")
        private int currentTime;

        public void setCurrentTime(int currentTime) {
            this.currentTime = currentTime;
        }

        public int getCurrentTime() {
            return currentTime;
        }

        @SerializedName("header_title")
        private String headerTitle;

        public void setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }

        /**
         * startIndex, length and color are stored as given; nothing in this class checks them
         * against the length of headerTitle.
         */
        @SerializedName("start_index")
        private int startIndex;

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public int getStartIndex() {
            return startIndex;
        }

        @SerializedName("length")
        private int length;

        public void setLength(int length) {
            this.length = length;
        }

        public int getLength() {
            return length;
        }

        @SerializedName("color")
        private String color;
        public void setColor(String color) {
            this.color = color;
        }
        public String getColor(){
            return color;
        }


    }

    /**
     * Failure outcome carrying only a title string.
     */
    public static class GroupBookFailureEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 2996832405379937065L;
        @SerializedName("title")
        private String title;

        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle() {
            return title;
        }

    }

    /**
     * Success outcome with tips and a title; the title field sits after its accessors but maps to
     * the "title" key like any other.
     */
    public static class GroupBookSuccessEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 2996832405379937065L;
        @SerializedName("tips")
        private String tips;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @SerializedName("title")
        private String title;

    }

    /**
     * Unlike the other Serializable classes in this file it declares no serialVersionUID, so
     * adding, removing or retyping a field changes the derived id and breaks reading instances
     * serialized before.
     */
    public static class HundredTuanEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("status")
        private int status;     // 0待解锁  1已解锁
        @SerializedName("title")
        private String title;
        @SerializedName("subtitle")
        private String subTitle;
        @SerializedName("button_txt")
        private String buttonTxt;
        /**
         * Two separate link strings and a toast text accompany the button text; no method here
         * chooses between the links.
         */
        @SerializedName("button_link_url_app")
        private String buttonLinkUrlApp;
        @SerializedName("button_link_url_mina")
        private String buttonLinkUrlMina;
        @SerializedName("toast_app")
        private String toastApp;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getButtonTxt() {
            return buttonTxt;
        }

        public void setButtonTxt(String buttonTxt) {
            this.buttonTxt = buttonTxt;
        }

        public String getButtonLinkUrlApp() {
            return buttonLinkUrlApp;
        }

        public void setButtonLinkUrlApp(String buttonLinkUrlApp) {
            this.buttonLinkUrlApp = buttonLinkUrlApp;
        }

        public String getButtonLinkUrlMina() {
            return buttonLinkUrlMina;
        }

        public void setButtonLinkUrlMina(String buttonLinkUrlMina) {
            this.buttonLinkUrlMina = buttonLinkUrlMina;
        }

        public String getToastApp() {
            return toastApp;
        }

        public void setToastApp(String toastApp) {
            this.toastApp = toastApp;
        }
    }
 }
