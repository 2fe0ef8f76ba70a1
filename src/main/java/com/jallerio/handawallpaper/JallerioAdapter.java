/*
 * Decodes a drawable resource into a bitmap that is scaled down by a power of two so it is no
 * bigger than the requested size needs. The first pass reads only the image bounds,
 * calculateInSampleSize picks the factor, and the second pass decodes the pixels with it.
 */
package com.jallerio.handawallpaper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class JallerioAdapter {
    /**
     * Doubles the factor while both halved dimensions still reach the request. For a 1000x800
     * image and a 100x100 request: 1 and 2 pass, 4 passes (125, 100), and 8 fails (62), so it
     * returns 8.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth){
            final int halfHeight = height/2;
            final int halfWidth = width/2;
            while ((halfHeight/inSampleSize)>= reqHeight && (halfWidth/inSampleSize)>=reqWidth){
                inSampleSize *=2;
            }
        }
        return inSampleSize;
    }
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decodeResource only fills outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
