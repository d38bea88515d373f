/*
 * from() finds or adds a view-less ResultFragment under a fixed tag, and launch() hands the intent
 * and callback to it. The fragment files the callback under a fresh request code and starts the
 * screen for a result. When the result arrives, the fragment looks up the callback by that code,
 * drops it and calls it.
 */
package com.dangdang.buy2.widget.clipimage;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts a screen for a result and hands the result to a callback instead of the caller's own
 * onActivityResult: a fragment without a view, added once to the activity, receives the result.
 */
public class ClipResultLauncher {

    public interface ResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    private static final String TAG = "ClipResultLauncher";

    private final ResultFragment fragment;

    private ClipResultLauncher(ResultFragment fragment) {
        this.fragment = fragment;
    }

    public static ClipResultLauncher from(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Reusing the tagged fragment keeps one fragment per activity, so repeated from() calls
        // share one callback map and one counter.
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // commitNow attaches the fragment before from() returns, so launch can call
            // startActivityForResult at once; allowing state loss lets this run after the activity
            // has saved its state.
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return new ClipResultLauncher(fragment);
    }

    public void launch(Intent intent, ResultCallback callback) {
        fragment.launch(intent, callback);
    }

    public static class ResultFragment extends Fragment {
        private final SparseArray<ResultCallback> callbacks = new SparseArray<>();
        private int nextRequestCode = 1;

        void launch(Intent intent, ResultCallback callback) {
            // Fragment request codes must fit in the low 16 bits, so the counter is masked; for
            // example, counter 65536 gives code 0.
            int requestCode = nextRequestCode++ & 0xffff;
            callbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ResultCallback callback = callbacks.get(requestCode);
            // Removing the callback after reading it makes each one fire at most once. A code with
            // no entry, such as one arriving at a recreated fragment with an empty map, is
            // ignored.
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }
}
