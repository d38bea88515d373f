/*
 * Serializable logistics route node with a presence flag, integer ids defaulting to zero, and time
 * and text strings that stay null until set.
 */
package com.dangdang.model;

import java.io.Serializable;

public class RXApplyInfoRoute implements Serializable {

    private static final long serialVersionUID = -866243488380359683L;

    /**
     * 是否存在寄件物流信息
     */
    public boolean isExits = false;
    /**
     * 主键ID
     */
    public int routeID = 0;

    /**
     * 物流流转节点id
     */
    public int nodeID = 0;
    /**
     * 时间
     */
    public String strCreationDate;
    /**
     * 物流信息
     */
    public String directions;

}
