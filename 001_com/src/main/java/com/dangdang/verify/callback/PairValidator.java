/*
 * Callback contract in which verify reports whether a key and its secret match.
 */
package com.dangdang.verify.callback;

public interface PairValidator {

    /**
     * 验证key-secret键值对的正确性
     *
     * @return 如果verify通过，返回true，否则返回false
     */
    boolean verify(String key, String secret);
}
