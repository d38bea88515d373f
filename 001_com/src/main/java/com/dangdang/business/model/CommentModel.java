/*
 * Plain holder for one reply: text, author, reply target and certification.
 */
package com.dangdang.business.model;

public class CommentModel {

    public String content;//回复的内容
    public String authorName;//作者名称
    public String replyName;//回复名称

    public CertifiedInfoModel certifiedModel;//买家认证数据
}
