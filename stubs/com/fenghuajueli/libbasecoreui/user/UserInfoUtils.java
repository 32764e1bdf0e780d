/* Stand-in for the maker's base UI library (not served by any registry): sign-in state;
 * nothing here logs in (userInfoEntity stays null unless set by reflection). */
package com.fenghuajueli.libbasecoreui.user;

public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    private UserInfoEntity userInfoEntity;

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return userInfoEntity != null;
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public boolean isVip() {
        return isLogin() && userInfoEntity.getUserInfo().isVip();
    }

    public static class UserInfoEntity {
        private final UserInfo userInfo;

        public UserInfoEntity(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public static class UserInfo {
        private final String user_name;
        private final boolean vip;

        public UserInfo(String user_name, boolean vip) {
            this.user_name = user_name;
            this.vip = vip;
        }

        public String getUser_name() {
            return user_name;
        }

        public boolean isVip() {
            return vip;
        }
    }
}
