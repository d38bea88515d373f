/*
 * Single callback, bindSuccuss, that reports a successful service bind.
 */
package com.dangdang.plugin;

public interface ServiceBindCallback {

    void bindSuccuss();

}
