package com.dangdang.buy2.legendfunny.contracts;

/**
 * 标记接口
 * */
public interface Tag {

}
