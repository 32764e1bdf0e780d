/*
 * The application class named in AndroidManifest.xml: sets the app's libraries going before the
 * first screen, since the settings screen routes through ARouter, which throws before init.
 */
package com.example.module_zhiyan_hzd;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
