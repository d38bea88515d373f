/*
 * Declares one callback that binds a data item to a wrapper at a position.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

public interface ItemBinder<M, A> {
    void bind(M data, A wrapper, int position);
}
