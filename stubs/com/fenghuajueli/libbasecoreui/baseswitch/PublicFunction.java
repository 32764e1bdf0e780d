/* Stand-in for the maker's base UI library (not served by any registry): purchase check. */
package com.fenghuajueli.libbasecoreui.baseswitch;

import com.fenghuajueli.libbasecoreui.user.UserInfoUtils;

public class PublicFunction {
    public static boolean checkCanUsedByPosition(int position, boolean showDialog) {
        return UserInfoUtils.getInstance().isVip();
    }
}
