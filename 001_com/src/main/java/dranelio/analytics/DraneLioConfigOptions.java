/*
 * Holds the options passed to DDTracker.init, which reads isEnabled to decide whether to start the
 * SDK. The enabled flag starts false, and no member here sets it to true.
 */
package dranelio.analytics;

/**
 * Description:配置类
 */
public final class DraneLioConfigOptions extends AbstractConfigOptions {
    private int threshold = -10000;

    /**
     * 是否启用
     */
    private boolean enabled;

    /**
     * 判断是否启用
     *
     * @return 是否启用
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * 禁用
     */
    public final void disable() {
        this.enabled = false;
    }
}
