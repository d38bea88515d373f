/*
 * Contract for holders that bind a model of type M and can later undo that binding.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook;

public interface IComponentVH<M> {

    void bind(M m);

    void unbind();

}
