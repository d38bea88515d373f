/*
 * Reads the EXIF orientation tag of the image file at the given path and turns it into a rotation
 * in degrees: 0, 90, 180 or 270. A file that cannot be opened as EXIF yields 0, as does any
 * orientation value other than 3, 6 or 8.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.media.ExifInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;

@NBSInstrumented
public final class ImageRotationUtils {

   public static ChangeQuickRedirect changeQuickRedirect;

   public static int getRotationDegree(String filePath) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 30258, new Class[]{String.class}, Integer.TYPE);
      if(result.isSupported) {
         return (Integer) result.result;
      } else {
         int rotationDegree = 0;

         ExifInterface exif;
         try {
            exif = new ExifInterface(filePath);
         } catch (IOException e) {
            e.printStackTrace();
            return 0;
         }

         // A missing tag defaults to 1, which matches no case and gives 0. Example: a photo tagged
         // 6 returns 90.
         int orientation = exif.getAttributeInt("Orientation", 1);
         // There is no default branch, so any unmatched value, including the mirrored
         // orientations, leaves rotationDegree at 0.
         switch(orientation) {
         case 3:
            rotationDegree = 180;
            break;
         case 6:
            rotationDegree = 90;
            break;
         case 8:
            rotationDegree = 270;
         }

         return rotationDegree;
      }
   }
}
