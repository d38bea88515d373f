// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): reads the screens' images from the app's assets by name (prefix + name + ".png"); none ships, so it
// answers null and the views stay plain.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class AssetImageLoader {
	public Bitmap loadBitmap(Context context, String name) {
		try (InputStream in = context.getAssets().open(name + ".png")) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	public Drawable loadDrawable(Context context, String name) {
		Bitmap bitmap = loadBitmap(context, name);
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}
}
