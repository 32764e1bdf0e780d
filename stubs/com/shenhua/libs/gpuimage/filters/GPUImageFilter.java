/* Stand-in for the GPU image library (not served by any registry): a filter as a colour matrix. */
package com.shenhua.libs.gpuimage.filters;

import android.graphics.ColorMatrix;

public class GPUImageFilter {
    public ColorMatrix getColorMatrix() {
        return new ColorMatrix();
    }
}
