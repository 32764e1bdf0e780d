/* Stand-in for the maker's picture picker library (not served by any registry): result callback. */
package com.fenghuajueli.lib_pictureselect.interfaces;

public interface OnSelectResultListener<T> {
    void onResult(T data);
}
