/* Stand-in for the maker's base UI library (not served by any registry): status bar colour. */
package com.fenghuajueli.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;

public class MyStatusBarUtils {
    public static void setStatusBar(Activity activity, String colour) {
        activity.getWindow().setStatusBarColor(Color.parseColor(colour));
    }
}
