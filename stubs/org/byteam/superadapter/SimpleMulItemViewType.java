// Stand-in for SuperAdapter (org.byteam.superadapter): an IMulItemViewType whose callers give only the type and layout choice.
package org.byteam.superadapter;

public abstract class SimpleMulItemViewType<T> implements IMulItemViewType<T> {

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
