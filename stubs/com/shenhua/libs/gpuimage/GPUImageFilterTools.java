/* Stand-in for the GPU image library (not served by any registry): filter list and adjuster. */
package com.shenhua.libs.gpuimage;

import android.content.Context;
import com.shenhua.libs.gpuimage.filters.GPUImageContrastFilter;
import com.shenhua.libs.gpuimage.filters.GPUImageFilter;
import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterTools {
    public enum FilterType { NORMAL, CONTRAST }

    public static FilterList getFilters() {
        FilterList list = new FilterList();
        list.filters.add(FilterType.NORMAL);
        list.filters.add(FilterType.CONTRAST);
        return list;
    }

    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        return type == FilterType.CONTRAST ? new GPUImageContrastFilter(2.0f) : new GPUImageFilter();
    }

    public static class FilterList {
        public List<FilterType> filters = new ArrayList<>();
    }

    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public boolean canAdjust() {
            return filter instanceof GPUImageContrastFilter;
        }

        public void adjust(int percentage) {
            if (canAdjust()) ((GPUImageContrastFilter) filter).setContrast(percentage * 4f / 100);
        }
    }
}
