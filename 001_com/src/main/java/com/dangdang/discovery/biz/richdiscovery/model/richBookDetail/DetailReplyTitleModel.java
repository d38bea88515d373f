/*
 * Floor model for a reply title, holding a reply count, a head picture and certification data,
 * with no parsing of its own.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import com.dangdang.business.model.CertifiedInfoModel;

public class DetailReplyTitleModel  extends BaseDetailFloorModel {
        public String replyCount;
        public String userHeadPic;
    public CertifiedInfoModel certifiedModel; // 认证数据
}
