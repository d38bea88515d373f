/*
 * Holds two parsed color constants and a paired presenter and view contract for styled labels,
 * where a StyledView receives its StyledPresenter through setPresenter.
 */
package com.dangdang.buy2.pintuan.a;

import android.graphics.Color;

import com.dangdang.buy2.pintuan.model.TabsResponse;

/**
 * 主题颜色，以及带样式的视图与其 Presenter 之间的接口
 */
public interface ThemeColors {

    /**
     * Color.parseColor runs once when the interface is initialized, and a six-digit hex yields an
     * int with full alpha.
     */
    int RED_COLOR = Color.parseColor("#E73C27");

    int GRAY_COLOR = Color.parseColor("#2D2D2D");

    interface StyledPresenter<T> {

        void setItem(T item);

        void refresh();

        void setEnabled(boolean enabled);

        void setName(String name);

        void setNameAndValue(String name, String value);
    }

    interface StyledView<T> {

        void setColor(int color);

        void setLabel(String name, String value);

        void setLabelWithFlag(String name, String value, boolean isRed);

        void setPresenter(StyledPresenter<T> presenter);

        void setCallback(TabsResponse.TabEntry callback);
    }
}
