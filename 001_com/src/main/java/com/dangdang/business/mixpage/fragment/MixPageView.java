/*
 * Declares what a mix page screen must offer: a context and activity, ways to render comment
 * items, component groups and header information, and a loading indicator that can be shown and
 * hidden.
 */
package com.dangdang.business.mixpage.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.business.mixpage.component.BaseComponent;
import com.dangdang.business.mixpage.component.CommentComponent;
import com.dangdang.business.mixpage.component.HeaderInfo;

import java.util.List;

public interface MixPageView {

    Context getContext();

    FragmentActivity getActivity2();

    void showItems(List<CommentComponent> items);

    void showGroups(List<BaseComponent> components);

    void showInfo(HeaderInfo headerInfo);

    void showLoading();

    void hideLoading();
}
