package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import java.io.Serializable;

/**
 * Description :新书黑板报中的元数据接口
 * PackageName : com.dangdang.discovery.biz.richdiscovery.model.newbook
 */
public interface INewBookBean extends Serializable {


    /**
     * 获取每个元数据类型
     */
    int getViewType();

}
