package com.dangdang.loginplug.listener;

/**
 * Tells a login form whether the user has ticked the privacy agreement on the login screen.
 */
public interface LoginAgreementListener {
    boolean isAgreed();
}
