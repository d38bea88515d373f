package dranelio.analytics;

/**
 * Description:抽象配置类
 *
 */
public abstract class AbstractConfigOptions {
    /**
     * Package-private, so only classes in dranelio.analytics can subclass it.
     */
    AbstractConfigOptions(){}
}
