package com.dangdang.buy2.shareassist.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @desc 奶酪对话框
 */
public class ShareAssistCheeseFragment extends ShareAssistBaseFragment {
    /**
     * Robust patch hook for this class's methods; a loaded patch replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect81;
    private EasyTextView closeView;
    private EasyTextView contentView;
    private String cheese;

    public static ShareAssistCheeseFragment newInstance(String cheese) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cheese}, null, patchRedirect81, true, 22798, new Class[]{String.class}, ShareAssistCheeseFragment.class);
        if (proxyResult.isSupported) {
            return (ShareAssistCheeseFragment) proxyResult.result;
        }
        ShareAssistCheeseFragment fragment = new ShareAssistCheeseFragment();
        Bundle bundle = new Bundle();
        // Passing the text through arguments lets it survive the framework recreating the
        // fragment, which a constructor parameter would not.
        bundle.putString("CHEESE", cheese);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect81, false, 22799, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the field stays null, and null is then passed to setContentText.
        if (bundle != null) {
            cheese = bundle.getString("CHEESE");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect81, false, 22800, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        closeView = (EasyTextView) view.findViewById(R.id.etv_close);
        contentView = (EasyTextView) view.findViewById(R.id.etv_content);
        // Depends on onCreate having run first, so that the field holds the argument text.
        contentView.setContentText(cheese);

        closeView.setOnClickListener(new CheeseCloseListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.share_assist_cheese_fragment_layout;
    }
}
