/*
 * The application class named in AndroidManifest.xml: sets the app's libraries going before the
 * first screen: the settings screen routes through ARouter, which throws before init, and the
 * stand-ins and ToastUtils reach the app through utilcodex's Utils (its own provider is not merged).
 */
package com.example.module_zhiyan_hzd;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        Utils.init(this);
    }
}
