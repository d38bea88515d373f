package com.dangdang.model;

/**
 * Error code, error message and money id strings, all null until set.
 */
public class GiftCardBindSuccessOrFailedModel {

    public String errorCode;
    public String errorMessage;
    public String moneyId;
}
