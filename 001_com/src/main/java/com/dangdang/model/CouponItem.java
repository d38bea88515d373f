/*
 * Serializable value object for one coupon entry, with nine string fields filled through setters
 * and read through getters, all starting as null. equals and hashCode both use all nine fields, so
 * two items with the same values match in hash-based sets and maps. Because any setter changes the
 * hash, an item should not be changed while it sits in such a collection.
 */
package com.dangdang.model;

import java.io.Serializable;

public class CouponItem implements Serializable {

	/**
	 * Fixed id that Java serialization compares with the id recorded in a stream when it reads an
	 * item back.
	 */
	private static final long serialVersionUID = 1L;
	/** 申请ID */
	private String applyId;
	private String type;
	/** 优惠卷名字 */
	private String name;
	/** 优惠卷金额 */
	private String money;
	/** 优惠卷开始时间 */
	private String startTime;
	/** 优惠卷结束时间 */
	private String endTime;
	private String condition;
	/** 优惠卷每日限额 */
	private String eachQuota;
	/** 余额 */
	private String surplus;

	/**
	 * Two items are equal only when they are of the same class and every one of the nine fields
	 * matches, with null matching only null. The checks run in a different order from the
	 * declarations but cover the same fields.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null) {
			return false;
		}
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
		// CouponItem.
		if (getClass() != object.getClass()) {
			return false;
		}
		CouponItem other = (CouponItem) object;
		// Each block returns false on the first mismatch: a null field needs the other item's
		// field to be null too; otherwise String.equals decides.
		if (this.applyId == null) {
			if (other.applyId != null) {
				return false;
			}
		} else if (!this.applyId.equals(other.applyId)) {
			return false;
		}
		if (this.condition == null) {
			if (other.condition != null) {
				return false;
			}
		} else if (!this.condition.equals(other.condition)) {
			return false;
		}
		if (this.eachQuota == null) {
			if (other.eachQuota != null) {
				return false;
			}
		} else if (!this.eachQuota.equals(other.eachQuota)) {
			return false;
		}
		if (this.endTime == null) {
			if (other.endTime != null) {
				return false;
			}
		} else if (!this.endTime.equals(other.endTime)) {
			return false;
		}
		if (this.money == null) {
			if (other.money != null) {
				return false;
			}
		} else if (!this.money.equals(other.money)) {
			return false;
		}
		if (this.name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!this.name.equals(other.name)) {
			return false;
		}
		if (this.startTime == null) {
			if (other.startTime != null) {
				return false;
			}
		} else if (!this.startTime.equals(other.startTime)) {
			return false;
		}
		if (this.surplus == null) {
			if (other.surplus != null) {
				return false;
			}
		} else if (!this.surplus.equals(other.surplus)) {
			return false;
		}
		if (this.type == null) {
			if (other.type != null) {
				return false;
			}
		} else if (!this.type.equals(other.type)) {
			return false;
		}
		return true;
	}

	public String getApplyId() {
		return applyId;
	}

	public String getCondition() {
		return condition;
	}

	public String getEachQuota() {
		return eachQuota;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getSurplus() {
		return surplus;
	}

	public String getType() {
		return type;
	}

	/**
	 * Folds the same nine fields as equals into one int, so equal items always give equal hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each step multiplies the running result by 31 and adds the field's hash, or 0 for null.
		// With every field null the result is 31 to the ninth power wrapped to int, so int
		// overflow here is expected and harmless.
		result = prime * result + ((applyId == null) ? 0 : applyId.hashCode());
		result = prime * result + ((condition == null) ? 0 : condition.hashCode());
		result = prime * result + ((eachQuota == null) ? 0 : eachQuota.hashCode());
		result = prime * result + ((endTime == null) ? 0 : endTime.hashCode());
		result = prime * result + ((money == null) ? 0 : money.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((startTime == null) ? 0 : startTime.hashCode());
		result = prime * result + ((surplus == null) ? 0 : surplus.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setEachQuota(String eachQuota) {
		this.eachQuota = eachQuota;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "CouponItem [applyId=" + applyId + ", type=" + type
				+ ", name=" + name + ", money=" + money + ", startTime="
				+ startTime + ", endTime=" + endTime + ", condition="
				+ condition + ", eachQuota=" + eachQuota + ", surplus="
				+ surplus + "]";
	}

}
