/*
 * Registers the app's screens with ARouter: when the router loads group "App" it calls loadInto,
 * which fills the router's map with one route per path, each naming the activity class to start.
 * Each path is used twice, as the map key and inside its RouteMeta, so the two copies must stay
 * equal when a path is renamed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evbelor.scales.ui.SortingTypeEntry.SortingTypeEntryActivity;
import com.evbelor.scales.ui.error.ErrorActivity;
import com.evbelor.scales.ui.login.LoginActivity;
import com.evbelor.scales.ui.login.loginInvalid.LoginInvalidActivity;
import com.evbelor.scales.ui.main.MainActivity;
import com.evbelor.scales.ui.regDevice.RegDeviceActivity;
import com.evbelor.scales.ui.setServerAddress.SetServerAddressActivity;
import com.evbelor.scales.ui.setting.SettingActivity;
import com.evbelor.scales.ui.splash.SplashActivity;
import com.evbelor.scales.ui.taskList.TaskListActivity;
import com.evbelor.scales.ui.upgrade.UpgradeActivity;

import java.util.Map;

/**
 * Routes of group "App", as arouter-compiler generates them from the activities' @Route paths.
 */
public class ARouter$$Group$$App implements IRouteGroup {
  /**
   * Called with the router's map from path to RouteMeta; put replaces any entry already under the
   * same path, so each path must appear only once here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry uses the ACTIVITY type, group "App" and the same remaining arguments; only the
    // class and the path differ, and each path starts with the /App segment that matches the
    // group.
    atlas.put("/App/Error", RouteMeta.build(RouteType.ACTIVITY, ErrorActivity.class, "/App/Error", "App", null, -1, -2147483648));
    atlas.put("/App/Login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/App/Login", "App", null, -1, -2147483648));
    atlas.put("/App/LoginInvalid", RouteMeta.build(RouteType.ACTIVITY, LoginInvalidActivity.class, "/App/LoginInvalid", "App", null, -1, -2147483648));
    atlas.put("/App/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/App/Main", "App", null, -1, -2147483648));
    // The path and the class name differ here: /App/ModeEntry opens SortingTypeEntryActivity, so
    // look this route up by its path.
    atlas.put("/App/ModeEntry", RouteMeta.build(RouteType.ACTIVITY, SortingTypeEntryActivity.class, "/App/ModeEntry", "App", null, -1, -2147483648));
    atlas.put("/App/RegDevice", RouteMeta.build(RouteType.ACTIVITY, RegDeviceActivity.class, "/App/RegDevice", "App", null, -1, -2147483648));
    atlas.put("/App/SetServerAddress", RouteMeta.build(RouteType.ACTIVITY, SetServerAddressActivity.class, "/App/SetServerAddress", "App", null, -1, -2147483648));
    atlas.put("/App/Setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/App/Setting", "App", null, -1, -2147483648));
    atlas.put("/App/Splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/App/Splash", "App", null, -1, -2147483648));
    atlas.put("/App/TaskList", RouteMeta.build(RouteType.ACTIVITY, TaskListActivity.class, "/App/TaskList", "App", null, -1, -2147483648));
    atlas.put("/App/Upgrade", RouteMeta.build(RouteType.ACTIVITY, UpgradeActivity.class, "/App/Upgrade", "App", null, -1, -2147483648));
  }
}
