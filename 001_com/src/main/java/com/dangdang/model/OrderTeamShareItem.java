/*
 * Holds a group-buy share record as a serializable bean: an int status, success, failure and
 * in-progress detail objects, and a list of participating users. Each is reached through plain
 * getters and setters that store and return the given references without copying or checks. All
 * four nested entity types are static and Serializable, so an outer instance can be written with
 * Java serialization together with the detail objects and user list it holds.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class OrderTeamShareItem implements Serializable {
    /**
     * Static, so it is shared by all instances and is not written by Java serialization; the same
     * holds for the copies in each nested class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This fixed id keeps serialized outer objects readable after member changes; the nested
     * classes declare none, so theirs is computed from their current shape.
     */
    private static final long serialVersionUID = 1L;

    public void setGroup_book_status(int group_book_status) {
        this.group_book_status = group_book_status;
    }

    public void setGroup_book_success(GroupBookSuccessEntity group_book_success) {
        this.group_book_success = group_book_success;
    }

    public void setGroup_book_failure(GroupBookFailureEntity group_book_failure) {
        this.group_book_failure = group_book_failure;
    }

    public void setGroup_book_during(GroupBookDuringEntity group_book_during) {
        this.group_book_during = group_book_during;
    }

    public void setGroup_book_users(List<GroupBookUsersEntity> group_book_users) {
        this.group_book_users = group_book_users;
    }

    public int getGroup_book_status() {
        return group_book_status;
    }

    public GroupBookSuccessEntity getGroup_book_success() {
        return group_book_success;
    }

    public GroupBookFailureEntity getGroup_book_failure() {
        return group_book_failure;
    }

    public GroupBookDuringEntity getGroup_book_during() {
        return group_book_during;
    }

    public List<GroupBookUsersEntity> getGroup_book_users() {
        return group_book_users;
    }

    /**
     * Stored as a raw int; nothing in this class ties its value to which of the three detail
     * objects is set.
     */
    private int group_book_status;
    private GroupBookSuccessEntity group_book_success;
    private GroupBookFailureEntity group_book_failure;
    private GroupBookDuringEntity group_book_during;
    /**
     * Serialization succeeds only if the list given to the setter is itself a serializable
     * implementation, such as ArrayList, holding serializable elements.
     */
    private List<GroupBookUsersEntity> group_book_users;

    /**
     * Must stay Serializable, because the outer class keeps an instance in a non-transient field
     * and Java serialization throws NotSerializableException otherwise.
     */
    public static class GroupBookSuccessEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        private String title;
    }

    /**
     * One participant; tuanCustType is kept as an unchecked int, and custId as an int holds only
     * the signed 32-bit range.
     */
    public static class GroupBookUsersEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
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

        private int custId;
        private int tuanCustType;
        private String custName;
        private String pic;
    }

    public static class GroupBookFailureEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        private String title;
    }

    /**
     * Data for a group buy still in progress: joined and missing counts, close and current time
     * values held as int, and a header title with start index, length and color fields.
     */
    public static class GroupBookDuringEntity implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public void setLack_numbers(int lack_numbers) {
            this.lack_numbers = lack_numbers;
        }

        public void setClose_time(int close_time) {
            this.close_time = close_time;
        }

        public void setJoin_numbers(int join_numbers) {
            this.join_numbers = join_numbers;
        }

        public void setCurrent_time(int current_time) {
            this.current_time = current_time;
        }

        public void setHeader_title(String header_title) {
            this.header_title = header_title;
        }

        /**
         * Stored as given; nothing here checks that start_index plus length fits inside
         * header_title, so readers must guard any substring use.
         */
        public void setStart_index(int start_index) {
            this.start_index = start_index;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getLack_numbers() {
            return lack_numbers;
        }

        public int getClose_time() {
            return close_time;
        }

        public int getJoin_numbers() {
            return join_numbers;
        }

        public int getCurrent_time() {
            return current_time;
        }

        public String getHeader_title() {
            return header_title;
        }

        public int getStart_index() {
            return start_index;
        }

        public int getLength() {
            return length;
        }

        public String getColor() {
            return color;
        }

        private int lack_numbers;
        private int close_time;
        private int join_numbers;
        private int current_time;
        private String header_title;
        private int start_index;
        private int length;
        private String color;
    }
}
