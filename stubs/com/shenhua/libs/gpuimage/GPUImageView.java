/* Stand-in for the GPU image library (not served by any registry): draws the filter with a
 * platform colour filter instead of OpenGL. */
package com.shenhua.libs.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import com.shenhua.libs.gpuimage.filters.GPUImageFilter;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageView extends AppCompatImageView {
    private GPUImageFilter filter;

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            setImageDrawable(null);
        }
        requestRender();
    }

    public void setFilter(GPUImageFilter f) {
        filter = f;
        requestRender();
    }

    public void requestRender() {
        if (filter == null) clearColorFilter();
        else setColorFilter(new ColorMatrixColorFilter(filter.getColorMatrix()));
    }

    public Bitmap capture() {
        Bitmap b = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(b));
        return b;
    }
}
