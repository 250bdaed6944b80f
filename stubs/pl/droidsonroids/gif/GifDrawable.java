package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

/**
 * Stand-in for android-gif-drawable's GifDrawable (it decodes natively, on Android only): shows
 * the GIF resource's first frame, decoded by Android's BitmapFactory.
 */
public class GifDrawable extends BitmapDrawable {
    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }
}
