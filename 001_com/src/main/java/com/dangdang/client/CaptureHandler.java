/*
 * Runs a frame-by-frame decode loop between the main thread and a background decode thread. The
 * constructor sets the zxing hints, starts the thread and the preview, and asks for one frame. The
 * preview callback posts that frame's bytes to the decode thread, which sends DECODED or NOT_FOUND
 * back to this main-thread handler. NOT_FOUND asks for another frame, while DECODED stops the loop
 * and hands the result to the fragment once. The running flag keeps late messages from restarting
 * the loop after a result or after quit.
 */
package com.dangdang.client;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dangdang.business.fragment.CaptureFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Reads codes from the camera preview for the scan fragment: asks the camera for one preview frame
 * at a time, decodes it with zxing on a thread of its own, and hands a found code to
 * {@link CaptureFragment#onResult(Result)}; a frame without a code asks for the next one.
 */
public final class CaptureHandler extends Handler {
    private static final int DECODED = 1;
    private static final int NOT_FOUND = 2;

    private final CaptureFragment fragment;
    private final CameraHelper cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private boolean running = true;

    public CaptureHandler(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats, String characterSet,
                          CameraHelper cameraManager) {
        // Bound to the main looper, so handleMessage and fragment.onResult run on the main thread
        // whichever thread builds this handler.
        super(Looper.getMainLooper());
        this.fragment = fragment;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Hints are added only when given; otherwise the reader runs with an empty hint map.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        cameraManager.startPreview();
        requestFrame();
    }

    private void requestFrame() {
        Camera camera = cameraManager.getCamera();
        if (running && camera != null) {
            // A one-shot callback delivers a single frame. The loop therefore continues only when
            // handleMessage asks again, which keeps at most one frame in flight.
            camera.setOneShotPreviewCallback((data, cam) -> {
                // The preview size is read inside the callback so the decoder gets the dimensions
                // of the frame it receives.
                Camera.Size size = cam.getParameters().getPreviewSize();
                decodeHandler.post(() -> decode(data, size.width, size.height));
            });
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole frame is used as the crop area, without mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // The reader is reset after every attempt so that state from one frame does not carry
            // into the next.
            reader.reset();
        }
        // Sent from the decode thread to this handler on the main thread; obj is null for
        // NOT_FOUND.
        obtainMessage(result == null ? NOT_FOUND : DECODED, result).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after a result or after quit are ignored, so no further frame is
        // requested.
        if (!running) {
            return;
        }
        if (msg.what == DECODED) {
            // Cleared before the callback so that any second DECODED already queued is dropped.
            running = false;
            fragment.onResult((Result) msg.obj);
        } else {
            requestFrame();
        }
    }

    /** Stops reading frames and ends the decode thread. */
    public void quit() {
        running = false;
        // isOpen is checked first because getCamera would otherwise open a camera just to clear
        // its callback.
        Camera camera = cameraManager.isOpen() ? cameraManager.getCamera() : null;
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
        }
        // Quitting discards decode tasks still queued. A decode already running may still post a
        // message, which the running check then ignores.
        decodeThread.quit();
        removeMessages(DECODED);
        removeMessages(NOT_FOUND);
    }
}
