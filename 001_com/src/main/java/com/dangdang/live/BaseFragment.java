/*
 * Base fragment that inflates its subclass layout only once and keeps it in rootView, so the same
 * view is returned on later onCreateView calls while initViews runs on each call. It also holds a
 * chat listener that can receive TCChatEntity objects, and a click listener field that does
 * nothing until a subclass replaces it.
 */
package com.dangdang.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.qcloud.xiaozhibo.logic.TCChatEntity;

public abstract class BaseFragment extends Fragment {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Stays null until setChatListener is called, so code that uses it has to check for null
     * first.
     */
    ChatEntityListener chatListener;

    public final void setChatListener(ChatEntityListener chatListener) {
        this.chatListener = chatListener;
    }
    protected View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If a Robust patch in patchRedirect supports this call, the patch's View is returned as
        // is and no inflation happens.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 25885, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (rootView == null) {
            // attachToRoot is false because the fragment's container attaches the returned view
            // itself.
            rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), container,false);
        }
        // Runs on every call, including when rootView was reused, so initViews must cope with
        // being called again on views it already set up.
        initViews();
        return rootView;
    }

    public abstract void initViews();

    public abstract int getLayoutId();

    /**
     * 点击监听当事件处理
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        // The default handler is empty, so clicks do nothing unless a subclass assigns its own
        // listener to clickListener.
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Callback that passes a single chat entity to whoever registered through setChatListener.
     */
    public interface ChatEntityListener {
        void onChatEntity(TCChatEntity entity);
    }

}
