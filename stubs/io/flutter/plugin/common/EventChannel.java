/* Stand-in for the Flutter engine (io.flutter): no Dart VM runs here, so a Flutter screen stays empty. Only the members the app calls. */
package io.flutter.plugin.common;

/** A named event stream on a messenger; with no Dart side, nothing listens to it. */
public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private StreamHandler handler;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        this.handler = handler;
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
