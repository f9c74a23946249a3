/*
 * Sets up the process once, in onCreate. The common helper starts logging and then the network,
 * and a background request caches the backend's base info as JSON under "ad_config". ARouter is
 * then initialised and given its route groups. addRoutes turns a group name and alternating path
 * and fragment-class arguments into one route group whose entries are all fragment routes, so a
 * path such as "/user/settings" resolves to SettingsFragment.
 */
package com.cydatro.gameskin;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cydatro.config.net.service.MyNetManager;
import com.cydatro.active.fragment.ActiveFragment;
import com.cydatro.lib_common.AppHelper;
import com.cydatro.main.fragment.AdFragment;
import com.cydatro.main.fragment.HomeFragment;
import com.cydatro.news.fragment.NewsMainFragment;
import com.cydatro.other.WebFragment;
import com.cydatro.store.fragment.SearchFragment;
import com.cydatro.store.fragment.StoreContentFragment;
import com.cydatro.store.fragment.StoreMainFragment;
import com.cydatro.user.fragment.AboutMeFragment;
import com.cydatro.user.fragment.CutFragment;
import com.cydatro.user.fragment.ExchangeRecordFragment;
import com.cydatro.user.fragment.FeedBackFragment;
import com.cydatro.user.fragment.SettingsFragment;
import com.cydatro.user.fragment.UserCenterFragment;
import com.cydatro.user.fragment.UserFragment;

import io.reactivex.schedulers.Schedulers;

/**
 * Starts the app: log, network, the stored ad config, router and its routes.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.getInstance(this).initLog().initNet();
        // The backend's base info decides at the next start whether MainFragment opens the splash ad.
        MyNetManager.getInstance().getMyService().getBaseInfo().subscribeOn(Schedulers.io())
                .subscribe(bean -> SPUtils.getInstance().put("ad_config", GsonUtils.toJson(bean)), Throwable::printStackTrace);
        // ARouter needs init before getInstance is used, so every route registration must stay
        // below this line. The request above runs on an io thread and may finish later; on failure
        // it only prints the trace, which leaves any earlier ad_config in place.
        ARouter.init(this);
        // ARouter finds its generated route groups by scanning the dex; they are registered here.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        // The arguments after the group name come in path and class pairs: here group "main" maps
        // "/main/home" to HomeFragment and "/main/ad" to AdFragment.
        addRoutes("main", "/main/home", HomeFragment.class, "/main/ad", AdFragment.class);
        addRoutes("store", "/store/main", StoreMainFragment.class, "/store/content", StoreContentFragment.class,
                "/store/search", SearchFragment.class);
        addRoutes("news", "/news/main", NewsMainFragment.class);
        addRoutes("active", "/active/main", ActiveFragment.class);
        addRoutes("user", "/user/main", UserFragment.class, "/user/settings", SettingsFragment.class,
                "/user/feedback", FeedBackFragment.class, "/user/center", UserCenterFragment.class,
                "/user/exchange_record", ExchangeRecordFragment.class, "/user/cut_image", CutFragment.class,
                "/user/about_me", AboutMeFragment.class);
        addRoutes("other", "/other/web", WebFragment.class, "/other/news", WebFragment.class);
    }

    /**
     * Registers one route group: pairs of path and fragment class, every path under /group/.
     */
    private static void addRoutes(String group, Object... routes) {
        ARouter.getInstance().addRouteGroup(atlas -> {
            // i steps by two, so routes[i] must be a String path and routes[i + 1] its Class; an
            // odd count or a wrong type throws when this loader runs.
            for (int i = 0; i < routes.length; i += 2) {
                atlas.put((String) routes[i], RouteMeta.build(RouteType.FRAGMENT, (Class<?>) routes[i + 1],
                        (String) routes[i], group, null, -1, Integer.MIN_VALUE));
            }
        });
    }
}
