/*
 * Floor holding the users who liked the plan; setData shares the main model's list reference
 * rather than copying it.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ReadDetailLikeContainerModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ReadDetailLikeMemberModel> list;

    public void setData(ReadDetailMainModel mainModel) {
        list = mainModel.likeUserList;
    }
}
