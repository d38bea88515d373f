/* Stand-in for the Flutter engine (io.flutter): no Dart VM runs here, so a Flutter screen stays empty. Only the members the app calls. */
package io.flutter.embedding.android;

public class FlutterView {
    public enum RenderMode {
        surface, texture
    }
}
