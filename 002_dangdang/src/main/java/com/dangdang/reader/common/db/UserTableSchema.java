/*
 * Builds the SQL text that creates the user table if it is absent. It only returns the string; the
 * caller must execute it.
 */
package com.dangdang.reader.common.db;

public final class UserTableSchema {
    public static String createUserTable() {
        StringBuilder sb = new StringBuilder();
        // IF NOT EXISTS makes a repeat run do nothing, so a column added to this list does not
        // reach a table that already exists. user_id is unique and not null, so inserting a second
        // row with the same user_id fails under default conflict handling.
        sb.append("create table IF NOT EXISTS user")
                .append(" (_id integer primary key autoincrement, ")
                .append("user_id  varchar unique not null, ")
                .append("username  varchar, ")
                .append("nickname  varchar, ")
                .append("nickname_all  varchar, ")
                .append("third  varchar, ")
                .append("last_time long default 0, ")
                .append("token varchar, ")
                .append("head_img varchar, ") // 头像
                .append("sex int default -1, ") // 性别
                .append("login_type int default 0, ")
                .append("email varchar, ")//邮箱
                .append("phone varchar, ")//电话
                .append("regist long default 0, ")//注册时间
                .append("vip int default 0, ")//vip
                .append("create_bar int default 0, ")
                .append("reward_head int default 0, ")
                .append("reward_introduct int default 0, ")
                .append("reward_nick_name int default 0, ")
                .append("gold long default 0, ")
                .append("silver long default 0, ")
                .append("friend long default 0, ")
                .append("info varchar, ")
                .append("level int default 0, ")//等级
                .append("exp_column1 varchar, ")
                .append("exp_column2 varchar, ")
                .append("exp_column3 varchar);");
        // Each fragment ends in a comma and space so the joined text parses, and the last fragment
        // closes the column list and adds the semicolon.
        return sb.toString();
    }
}
