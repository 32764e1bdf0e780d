/* Stand-in for the maker's base UI library (not served by any registry): screen jumps. */
package com.fenghuajueli.libbasecoreui.utils;

import android.app.Activity;
import android.content.Intent;
import com.fenghuajueli.libbasecoreui.ui.AboutUsActivity;

public class JumpActivityUtils {
    public static void goNormalActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void goAboutUsActivity(Activity activity) {
        goNormalActivity(activity, AboutUsActivity.class);
    }
}
