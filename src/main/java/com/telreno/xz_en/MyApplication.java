package com.telreno.xz_en;

import android.app.Application;

public class MyApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // x.getDb and x.image() need xUtils initialised first.
        org.xutils.x.Ext.init(this);
        appOpenManager = new AppOpenManager(this);
    }
}
