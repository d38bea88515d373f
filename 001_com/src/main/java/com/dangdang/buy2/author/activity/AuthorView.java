/*
 * Callbacks a screen implements so other code can supply it with comment lists, video floors and a
 * state, switch between loading, empty and network-error displays, and read its activity or
 * context.
 */
package com.dangdang.buy2.author.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.author.floor.AuthorComment;
import com.dangdang.buy2.author.floor.BaseFloor;

import java.util.List;

public interface AuthorView {
    FragmentActivity getActivity();

    Context getContext();

    void setState(int state);

    void showAuthorList(List<AuthorComment> authorList);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showNetworkError();

    void showVideoList(List<BaseFloor> videoList);

}
