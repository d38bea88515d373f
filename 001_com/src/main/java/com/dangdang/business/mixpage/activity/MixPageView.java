/*
 * Empty interface declaring no methods, usable only as a type.
 */
package com.dangdang.business.mixpage.activity;

public interface MixPageView {

}
