/*
 * Advances the progress view's step, wrapping from 7 back to 0, then redraws and reposts itself,
 * so it repeats indefinitely.
 */
package cn.xiaoneng.uiview.wave;

public class StepRunnable implements Runnable {

    final IFlyProgress progress;

    StepRunnable(IFlyProgress progress) {
        this.progress = progress;
    }

    @Override
    public void run() {
        // update progress
        progress.mStep++;
        progress.mStep = progress.mStep % 8;
        progress.invalidate();
        progress.postDelayed(this, progress.mStepDuration);
    }
}
