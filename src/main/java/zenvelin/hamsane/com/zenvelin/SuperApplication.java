/*
 * Sets up app-wide services: initialize installs a FontService on the base application, and
 * onCreate runs the base setup before initializing Hawk storage.
 */
package zenvelin.hamsane.com.zenvelin;

import zenvelin.hamsane.com.baseapp.services.FontService;
import zenvelin.hamsane.com.baseapp.skeleton.BaseApplication;

import com.orhanobut.hawk.Hawk;

public class SuperApplication extends BaseApplication {

    @Override
    public void initialize() {
        setFontService(new FontService());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Hawk.init(this).build();
    }
}
