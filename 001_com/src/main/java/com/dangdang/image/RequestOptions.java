package com.dangdang.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * 请求参数配置接口，定义图片加载的各种选项。
 * 提供占位符、错误处理、尺寸控制等功能的设置方法
 *
 * @param <T> 解码配置类型
 * @param <R> 构建结果类型
 */
public interface RequestOptions<T, R> {
    /**
     * 重置所有配置选项为默认值
     *
     * @return 当前配置实例
     */
    RequestOptions reset();

    /**
     * 设置位图解码格式
     *
     * @param bitmapConfig 位图配置类型
     * @return 当前配置实例
     */
    RequestOptions setDecodeFormat(RequestBuilder.BitmapConfig bitmapConfig);

    /**
     * 设置加载过程中的占位图片
     *
     * @param placeholder 占位图片Drawable
     * @return 当前配置实例
     */
    RequestOptions placeholder(@Nullable Drawable placeholder);

    /**
     * 设置加载过程中的占位图片资源
     *
     * @param resId 占位图片资源ID
     * @return 当前配置实例
     */
    RequestOptions placeholder(@DrawableRes int resId);

    /**
     * 设置加载失败时显示的错误图片
     *
     * @param errorImage 错误图片Drawable
     * @return 当前配置实例
     */
    RequestOptions error(@Nullable Drawable errorImage);

    /**
     * 设置加载失败时显示的错误图片资源
     *
     * @param resId 错误图片资源ID
     * @return 当前配置实例
     */
    RequestOptions error(@DrawableRes int resId);

    /**
     * 设置回退图片资源
     *
     * @param resId 回退图片资源ID
     * @return 当前配置实例
     */
    RequestOptions fallback(@DrawableRes int resId);

    /**
     * 设置图片缩放模式为居中裁剪
     *
     * @return 当前配置实例
     */
    RequestOptions centerCrop();

    /**
     * 设置图片缩放模式为适应中心
     *
     * @return 当前配置实例
     */
    RequestOptions fitCenter();

    /**
     * 禁用动画效果
     *
     * @return 当前配置实例
     */
    RequestOptions dontAnimate();

    /**
     * 设置图片目标尺寸
     *
     * @param width  目标宽度
     * @param height 目标高度
     * @return 当前配置实例
     */
    RequestOptions override(int width, int height);

    /**
     * 构建最终的配置对象
     *
     * @return 构建结果
     */
    R build();
}
