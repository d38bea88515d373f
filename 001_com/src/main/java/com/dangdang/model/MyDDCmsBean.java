package com.dangdang.model;

/**
 * 从首页的我的当当运营中读取到的bean对象
 */

public class MyDDCmsBean
{

}
