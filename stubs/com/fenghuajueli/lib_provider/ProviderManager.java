/* Stand-in for the maker's provider library (not served by any registry): module providers;
 * the user provider is a sign-in stand-in that changes nothing. */
package com.fenghuajueli.lib_provider;

import android.util.Log;

public class ProviderManager {
    private static final ProviderManager INSTANCE = new ProviderManager();
    private final UserModuleProvider userModuleProvider = new UserModuleProvider();

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    public UserModuleProvider getUserModuleProvider() {
        return userModuleProvider;
    }

    public static class UserModuleProvider {
        public void updateUserInfoByToken() {
            Log.i("UserModuleProvider", "updateUserInfoByToken: no sign-in service");
        }
    }
}
