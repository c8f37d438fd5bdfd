/*
 * Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable, whose native decoder cannot load on the
 * JVM host): a plain ImageView that shows the GifDrawable set on it.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    /**
     * Library animates XML src GIFs; this doesn't.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
