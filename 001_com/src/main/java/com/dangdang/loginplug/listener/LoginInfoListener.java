package com.dangdang.loginplug.listener;

/**
 * The register and password-reset screens, as their code-entry fragments see them: handed the
 * signed-in account in the same way as a LoginSuccessListener.
 */
public interface LoginInfoListener extends LoginSuccessListener {
}
