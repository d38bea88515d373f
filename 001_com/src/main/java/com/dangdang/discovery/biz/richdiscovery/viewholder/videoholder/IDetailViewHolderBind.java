package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

/**
 * Description 用来绑定 item 数据
 */

public interface IDetailViewHolderBind<M, A> {

    /**
     * The adapter is passed along with the item and its position.
     */
    void bindView(M item, A adapter, int position);

}
