package com.dangdang.discovery.biz.home.model2;

/**
 * net <==> local business/ui entities
 */
public interface EntityMapper<T> {

    /**
     * Builds the local business or UI model from this network entity.
     */
    T transform();

}
