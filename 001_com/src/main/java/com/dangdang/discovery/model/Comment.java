/*
 * Serializable comment record that pairs the comment's details with the author and the user it
 * replies to. Timestamps in CommentInfo are longs.
 */
package com.dangdang.discovery.model;

import java.io.Serializable;

public class Comment implements Serializable {
    /**
     * A fixed version id keeps saved instances readable while the fields still match.
     */
    private static final long serialVersionUID = 1;
    public CommentInfo comment_info;
    public User replied_user_info;
    public User user_info;

    /**
     * CommentInfo is a non-static inner class, so each instance keeps a reference to an enclosing
     * Comment.
     */
    public class CommentInfo implements Serializable {
        public long c_time;
        public String comment_content;
        public String comment_id;
        public int comment_type;
        public long cur_time;
        public long m_time;
        public int status;
        public String user_id;

        public CommentInfo() {
        }
    }

    public class TopicInfo {
        public String topic_content;
        public String topic_title;

        public TopicInfo() {
        }
    }
}
