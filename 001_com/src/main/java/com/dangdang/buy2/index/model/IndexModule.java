package com.dangdang.buy2.index.model;

/**
 * Base class for common structure
 */
public abstract class IndexModule {
}
