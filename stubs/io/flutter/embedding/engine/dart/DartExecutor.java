/* Stand-in for the Flutter engine (io.flutter): no Dart VM runs here, so a Flutter screen stays empty. Only the members the app calls. */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/** Runs no Dart code; it only carries the channels' messenger. */
public class DartExecutor implements BinaryMessenger {
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }
}
