package com.dangdang.buy2.comment;

/**
 * A single-method contract: release() takes no arguments and returns nothing.
 */
public interface Releasable {

    /**
     * Releases held resources.
     */
    void release();
}
