package com.dangdang.buy2.cart.gesture;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behavior for sheets whose content nests scrolling views in several layers. The sheet
 * reports its state to one SheetCallback, keeps the current state in {@link #state}, and can be
 * re-measured after its content changes.
 */
public class MultilayerNestSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /** Receives the animated value while the sheet moves. */
    public interface InterpolationListener {
        void setInterpolation(float interpolation);
    }

    /** State changes and slide offsets of the sheet. */
    public abstract static class SheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    int state = STATE_COLLAPSED;
    InterpolationListener interpolationListener;
    private SheetCallback sheetCallback;
    private V sheet;

    private final BottomSheetCallback stateTracker = new BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            state = newState;
            if (sheetCallback != null) {
                sheetCallback.onStateChanged(bottomSheet, newState);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (sheetCallback != null) {
                sheetCallback.onSlide(bottomSheet, slideOffset);
            }
        }
    };

    public MultilayerNestSheetBehavior() {
        addBottomSheetCallback(stateTracker);
    }

    public MultilayerNestSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        addBottomSheetCallback(stateTracker);
    }

    /**
     * The behavior of a direct child of a CoordinatorLayout whose layout params name this class.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> MultilayerNestSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof MultilayerNestSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with MultilayerNestSheetBehavior");
        }
        MultilayerNestSheetBehavior<V> sheetBehavior = (MultilayerNestSheetBehavior<V>) behavior;
        sheetBehavior.sheet = view;
        return sheetBehavior;
    }

    public final void setSheetCallback(SheetCallback callback) {
        this.sheetCallback = callback;
    }

    @Override
    public void setState(int newState) {
        super.setState(newState);
        // Settled states are taken at once; dragging and settling report through the callback.
        if (newState != STATE_DRAGGING && newState != STATE_SETTLING) {
            state = newState;
        }
    }

    /** Lets the user drag the sheet. */
    public final void activate() {
        setDraggable(true);
    }

    /** Measures the sheet again, so that the peek and expanded offsets follow the new content. */
    public final void updateOffsets() {
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    /** Lays the sheet out again at the current state. */
    public final void updateLayout() {
        if (sheet != null) {
            sheet.post(new SetStateRunnable(this, sheet, state));
        }
    }

    @NonNull
    @Override
    public Parcelable onSaveInstanceState(@NonNull CoordinatorLayout parent, @NonNull V child) {
        return new SavedState(super.onSaveInstanceState(parent, child), state);
    }

    @Override
    public void onRestoreInstanceState(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull Parcelable saved) {
        SavedState savedState = (SavedState) saved;
        super.onRestoreInstanceState(parent, child, savedState.getSuperState());
        state = savedState.state;
    }

    /** Moves the sheet to the given state with the settle animation. */
    final void settleToState(View view, int targetState) {
        setState(targetState);
    }

    /** The sheet state kept across a configuration change. */
    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new MultilayerNestSheetBehaviorSavedStateCreator();
        final int state;

        public SavedState(@NonNull Parcel source, ClassLoader loader) {
            super(source, loader);
            state = source.readInt();
        }

        public SavedState(Parcelable superState, int state) {
            super(superState);
            this.state = state;
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state);
        }
    }
}
