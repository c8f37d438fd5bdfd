// Stand-in for uCrop's UCropActivity (com.yalantis.ucrop). It has no crop screen: the app asks for a
// free-style crop with no aspect ratio, so the crop is the whole image. It decodes the input with
// Android's Bitmap, writes it to the output uri in the requested format and quality, and returns
// RESULT_OK with the output uri, or UCrop.RESULT_ERROR with the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        final Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        final String formatName = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        final Bitmap.CompressFormat format = formatName != null
                ? Bitmap.CompressFormat.valueOf(formatName) : Bitmap.CompressFormat.JPEG;
        final int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        try {
            final Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(inputUri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + inputUri);
            }
            try (OutputStream out = getContentResolver().openOutputStream(outputUri)) {
                bitmap.compress(format, quality, out);
            }
            bitmap.recycle();
            // Only the output uri goes back; uCrop also returns the cropped width, height, offsets
            // and aspect ratio.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
