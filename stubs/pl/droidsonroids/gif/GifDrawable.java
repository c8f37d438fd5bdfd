/*
 * Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable). The served library decodes with its own
 * native library, which cannot load on the JVM host; this one decodes with Android's ImageDecoder, which gives an
 * animated drawable for a GIF. Only the constructor the app calls.
 */
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.DrawableWrapper;
import android.net.Uri;
import java.io.IOException;

public class GifDrawable extends DrawableWrapper {
    public GifDrawable(ContentResolver resolver, Uri uri) throws IOException {
        // Accepts any format ImageDecoder reads; the library throws on non-GIF data.
        super(ImageDecoder.decodeDrawable(ImageDecoder.createSource(resolver, uri)));
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).start();
    }
}
