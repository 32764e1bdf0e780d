/* Stand-in for the maker's base UI library (not served by any registry): server switches,
 * read from stored settings with defaults. */
package com.fenghuajueli.libbasecoreui.baseswitch;

import android.content.Context;
import android.content.SharedPreferences;
import com.blankj.utilcode.util.Utils;

public class SwitchKeyUtils {
    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("switch_keys", Context.MODE_PRIVATE);
    }

    public static boolean getPayStatus() {
        return sp().getBoolean("pay_status", true);
    }

    public static int getFeedbackType() {
        return sp().getInt("feedback_type", 1);
    }

    public static boolean getAdStatus() {
        return sp().getBoolean("ad_status", true);
    }
}
