/* Stand-in for the maker's ad service module (not served by any registry): logs, shows no ad. */
package com.sy.module_ad_switch_manager;

import android.app.Activity;
import android.util.Log;

public class AdSwitchManger {
    public static void loadInteractionAd(boolean b, boolean isOpenAd, boolean isVip, Activity activity, String tag) {
        Log.i("AdSwitchManger", "loadInteractionAd " + tag + " open=" + isOpenAd + " vip=" + isVip);
    }
}
