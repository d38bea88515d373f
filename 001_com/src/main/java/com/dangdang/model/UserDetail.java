/*
 * Holds a user's display and account values as a Serializable bean. Each String field starts as an
 * empty string and the expire info starts as a fresh instance, so a new object returns no null
 * from its getters until a setter stores one.
 */
package com.dangdang.model;

import java.io.Serializable;

public class UserDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    private String nickname = "";
    private String yb_total = ""; 
    private IngotExpireInfo ingotExpireInfo = new IngotExpireInfo();
    private String task_reward = "";

    /**
     * Exposes the class's serialization version constant, which is 1L.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public IngotExpireInfo getIngotExpireInfo() {
		return ingotExpireInfo;
	}

	public String getNickname() {
        return nickname;
    }

    public String getTask_reward() {
        return task_reward;
    }

    public String getYb_total() {
        return yb_total;
    }

	public void setIngotExpireInfo(IngotExpireInfo ingotExpireInfo) {
		this.ingotExpireInfo = ingotExpireInfo;
	}

	public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTask_reward(String task_reward) {
        this.task_reward = task_reward;
    }

    public void setYb_total(String yb_total) {
        this.yb_total = yb_total;
    }

}
