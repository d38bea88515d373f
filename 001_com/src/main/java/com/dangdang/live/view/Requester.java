package com.dangdang.live.view;

/**
 * ConfigRequester implements this asynchronously and keys each request by id.
 */
public interface Requester {
    void request(String id);
}
