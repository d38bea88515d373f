package com.dangdang.reader.dread.fragment;

import androidx.fragment.app.Fragment;

/**
 * The fonts page, supplied by the host app through ReaderComponents.setFontClass.
 */
public abstract class FontBaseFragment extends Fragment {
}
