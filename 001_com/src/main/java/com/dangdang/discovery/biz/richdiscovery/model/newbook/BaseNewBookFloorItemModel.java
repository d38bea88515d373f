/*
 * Base for new-book item models that holds the owning NewBookFrameModel. Subclasses read that
 * model in getOther, so setParentModel must come first. The default getOther returns an empty
 * string.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description :元模块中的元数据基类
 * PackageName : com.dangdang.discovery.biz.richdiscovery.model.newbook
 */
public class BaseNewBookFloorItemModel extends BaseNewBookModel implements INewBookLog {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected NewBookFrameModel parentModel;

    public void setParentModel(NewBookFrameModel parentModel) {
        this.parentModel = parentModel;
    }

    @Override
    public String getOther() {
        return "";
    }
}
