/*
 * Keeps one shared instance that tracks the app's open activities on a static stack and lists
 * installed packages that have a launchable entry. getAppCommons hands a listener to
 * doPackageInfoSearch. The search sorts each package as user or system, drops filtered names,
 * checks for a launcher or leanback launcher activity, and reports each match to the listener.
 * fetchDataMap then builds a map holding only the requested property keys. The wrapper methods
 * reduce getAppCommons results to a comma-joined name string or a name-to-version map, and
 * isAppUpdate compares dotted version strings.
 */
package com.jalmezo.aslauncher.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.jalmezo.support.xlog.XLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Stack;

public class AppManage {
    /**
     * These keys both select what fetchDataMap collects, through the propertys set, and key each
     * result map.
     */
    public static final String APP_PROPERTY_PACKAGENAME = "PackageName";
    public static final String APP_PROPERTY_UID = "uid";
    public static final String APP_PROPERTY_LABEL = "loadLabel";
    public static final String APP_PROPERTY_VERSIONCODE = "VersionCode";
    public static final String APP_PROPERTY_VERSIONNAME = "VersionName";
    public static final String APP_PROPERTY_ICON = "loadIcon";
    public static final String APP_PROPERTY_SIZE = "Size";
    public static final String APP_PROPERTY_IS_SYSTEM = "isSystem";

    public static final String TAG = "AppManage";

    /**
     * Static and shared, and created lazily by addActivity, so the finish methods need at least
     * one addActivity call first.
     */
    private static Stack<Activity> activityStack;
    private static AppManage instance;

    /**
     * Consulted only when getAppCommons receives a null filterPackages; a non-null set replaces it
     * entirely.
     */
    private HashSet<String> mDefaultFilters = new HashSet<>();


    private AppManage() {
        // 只过滤launcher自己
        mDefaultFilters.add("com.jalmezo.aslauncher");
    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from building a
     * second instance.
     */
    public static AppManage getInstance() {
        XLog.i(TAG,"getInstance");
        if (instance == null) {
            synchronized (AppManage.class) {
                if (instance == null) {
                    instance = new AppManage();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        XLog.i(TAG,"addActivity:" + activity.getClass().getSimpleName());

        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        XLog.i(TAG,"currentActivity");
        Activity activity = null;
        // Returns null both when no stack exists and when it is empty, because the
        // NoSuchElementException from lastElement is caught.
        try {
            if (activityStack != null) {
                activity = activityStack.lastElement();
            }
        } catch (NoSuchElementException e) {
        }
        return activity;
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        XLog.i(TAG,"finishActivity");

        // Unlike currentActivity, this needs a non-empty stack: lastElement throws
        // NoSuchElementException when it is empty.
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {

        if (activity != null) {
            XLog.i(TAG,"finishActivity："+activity.getClass().getSimpleName());
            // Stack.remove drops only the first matching entry, so an activity added twice keeps
            // its later entry.
            activityStack.remove(activity);
            // An activity that is already finishing is only taken off the stack, not finished
            // again.
            if (!activity.isFinishing()){
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes entries from activityStack while the loop
        // runs. Class equality matches the exact class only, so subclasses are not finished.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        XLog.i(TAG,"finishAllActivity start");
        // Size is read once; finish does not touch the stack here, so indexes stay valid until the
        // clear below empties it in one step.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            Activity activity = activityStack.get(i);
            XLog.i(TAG,"finishAllActivity :" + activity.getClass().getSimpleName());

            if (null != activity) {
                if (!activity.isFinishing()){
                    activity.finish();
                    XLog.i(TAG,"finishAllActivity :" + activity.getClass().getSimpleName() + "---doing");
                }
            }
        }
        XLog.i(TAG,"finishAllActivity end");
        activityStack.clear();
    }

    /**
     * @param propertys
     *            返回应用属性的list
     *            AppManage.APP_PROPERTY_PACKAGENAME,AppManage.APP_PROPERTY_LABEL,AppManage.APP_PROPERTY_VERSIONCODE,AppManage.APP_PROPERTY_VERSIONNAME
     * @param filterPackages
     *            过滤包名
     * @param flags
     *            查询flags
     * @return 应用属性的list。
     */
    public ArrayList<HashMap<String, Object>> getAppCommons(Context context,
                                                            final boolean filterSystem, final boolean isReturnAllApps,
                                                            final Set<String> propertys, final Set<String> filterPackages,
                                                            final int flags) {
        final ArrayList<HashMap<String, Object>> datas        = new ArrayList<HashMap<String, Object>>();
        // User and system results are collected apart so user apps come first in the result,
        // whatever order the package manager returns.
        final List<HashMap<String, Object>>      datas_user   = new ArrayList<HashMap<String, Object>>();
        final List<HashMap<String, Object>>      datas_system = new ArrayList<HashMap<String, Object>>();
        doPackageInfoSearch(context, filterSystem, new OnFindPackageInfolistener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFindPckInfo(PackageInfo info, boolean isSystem) {
                // With isReturnAllApps false, system apps are dropped here before any map is built
                // for them.
                if (isReturnAllApps || !isSystem) {
                    HashMap<String, Object> data = fetchDataMap(context, info, isSystem, propertys);
                    // 区分系统/用户,便于排序
                    if (!isSystem) {
                        datas_user.add(data);
                    } else {
                        datas_system.add(data);
                    }
                }
            }

            @Override
            public void onEnd() {
            }
        }, filterPackages, flags);
        // 用户应用在前，系统应用在后
        datas.addAll(datas_user);
        if (isReturnAllApps) {
            datas.addAll(datas_system);
        }
        return datas;
    }


    /**
     * Synchronized on the instance, so scans run one at a time. It returns without calling the
     * listener when the context or package manager is null or no packages come back.
     */
    private  synchronized void doPackageInfoSearch(Context context,// 上下文
                                                  boolean filterSystem,// 是否过滤系统应用
                                                  OnFindPackageInfolistener infolistener,// 据此监听查询进度,做具体操作
                                                  Set<String> filterPackages,// 过滤列表
                                                  int flags) {// 查询标志
        if (context == null) return ;
        final PackageManager pm = context.getPackageManager();
        if (pm == null) return ;
        // -1 is the value the callers in this class pass, and it maps to GET_UNINSTALLED_PACKAGES.
        if (flags == -1) flags = PackageManager.GET_UNINSTALLED_PACKAGES;
        List<PackageInfo> packs = pm.getInstalledPackages(flags);
        if (packs == null || packs.size() == 0) return ;
        for (PackageInfo pi : packs) {
            ApplicationInfo ai = pi.applicationInfo;
            // Updated system apps always count as system, even with filterSystem. Otherwise, with
            // filterSystem a FLAG_SYSTEM app gets both flags false and is skipped below; without
            // it, FLAG_SYSTEM apps are system and the rest are user apps.
            boolean isSystem = false;
            boolean isUserApp = false;

            // FLAG_UPDATED_SYSTEM_APP 表示升级过的系统应用
            if ((ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
                if (filterSystem) {
                    if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        // 系统应用，过滤
                        isUserApp = false;
                        isSystem = false;
                    } else {
                        isUserApp = true;
                        isSystem = false;
                    }

                } else {
                    if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        isSystem = (ai.flags & ApplicationInfo.FLAG_SYSTEM) > 0 ? true : false;
                        isUserApp = false;
                    } else {
                        isSystem = false;
                        isUserApp = true;
                    }
                }

            } else {// 升级过的系统应用
                isUserApp = false;
                isSystem = true;
            }

            if (isUserApp || isSystem) {// 不在过滤列表中的应用加入返回列表
                String pck = pi.packageName;
                // A name passes when it neither contains "com.android." nor equals "android" and
                // is not in filterPackages (or mDefaultFilters when that is null). The two named
                // packages pass despite their prefix, and the launcher's own package never passes.
                // Example: "com.android.settings" fails, while "a.b.game" passes unless filtered.
                if (((!pck.contains("com.android.") && !pck.equals("android")  && ( (filterPackages != null) ? !filterPackages.contains(pck) : !mDefaultFilters.contains(pck)))
                        || pck.equals("com.android.launcher1905") || pck.equals("com.android.letv.browser"))// 如果存在该系统应用则显示
                        && !pck.equals("com.jalmezo.aslauncher")){

                    // 判断是否可执行,可执行为true,否则跳过
                    Intent intent = new Intent(Intent.ACTION_MAIN, null);
                    // Only packages with an activity that resolves for MAIN plus LAUNCHER are
                    // reported.
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setPackage(pck);
                    ResolveInfo rinfo = context.getPackageManager().resolveActivity(intent, PackageManager.GET_RESOLVED_FILTER);
                    // LOLLIPOP is API 21, so the leanback retry runs on API 22 and later only.
                    if(rinfo == null && Build.VERSION.SDK_INT> Build.VERSION_CODES.LOLLIPOP){
                        // 对于电视盒子等不支持 LAUNCHER 的应用采用下面的方式
                        Intent intents = new Intent(Intent.ACTION_MAIN, null);
                        intents.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
                        intents.setPackage(pck);
                        rinfo = context.getPackageManager().resolveActivity(intents, PackageManager.GET_RESOLVED_FILTER);
                    }
                    if (rinfo != null  ) {
                        // isSystem here is the classification above, so an updated system app
                        // arrives as system.
                        if (infolistener != null) infolistener.onFindPckInfo(pi, isSystem);
                    }
                }
            }
        }
        // Reached only after a full scan; the early returns above skip onEnd.
        if (infolistener != null) infolistener.onEnd();
    }

    /**
     * Only keys present in propertys are put, so an unrequested property is absent rather than
     * null; propertys must not be null.
     */
    private HashMap<String, Object> fetchDataMap(
            Context context,
            PackageInfo p,
            boolean isSystem,
            Set<String> propertys) {
        final HashMap<String, Object> data = new HashMap<String, Object>();
        if (propertys.contains(APP_PROPERTY_UID)) {// uid
            data.put(APP_PROPERTY_UID, p.applicationInfo.uid);
        }

        if (propertys.contains(APP_PROPERTY_PACKAGENAME)) {// packageName
            data.put(APP_PROPERTY_PACKAGENAME, p.packageName);
        }
        if (propertys.contains(APP_PROPERTY_LABEL)) {// appName
            data.put(APP_PROPERTY_LABEL, p.applicationInfo
                    .loadLabel(context.getPackageManager()).toString());
        }
        if (propertys.contains(APP_PROPERTY_VERSIONCODE)) {// versionCode
            data.put(APP_PROPERTY_VERSIONCODE, p.versionCode);
        }
        if (propertys.contains(APP_PROPERTY_VERSIONNAME)) {// versionName
            data.put(APP_PROPERTY_VERSIONNAME, p.versionName);
        }

        if (propertys.contains(APP_PROPERTY_IS_SYSTEM)) {
            data.put(APP_PROPERTY_IS_SYSTEM, isSystem);
        }

        if (propertys.contains(APP_PROPERTY_ICON)) {// icon
            data.put(APP_PROPERTY_ICON, p.applicationInfo.loadIcon(context
                    .getPackageManager()));
        }
        if (propertys.contains(APP_PROPERTY_SIZE)) {// size
            String sourceDir = p.applicationInfo.publicSourceDir;
            // File.length returns a long, narrowed here to int, and gives 0 when the file does not
            // exist.
            data.put(APP_PROPERTY_SIZE, (int) (new File(sourceDir).length()));
        }
        return data;
    }

    /**
     * 打包一层安装的应用包名
     */
    public   String getInstalledWithoutSysApps(Context context) {
        // Selects non-system apps only; updated system apps count as system and are left out. Each
        // name is followed by a comma, e.g. "a.b,c.d,", and no apps gives an empty string.
        HashSet<String> set = new HashSet<>();
        set.add(AppManage.APP_PROPERTY_PACKAGENAME);
        set.add(AppManage.APP_PROPERTY_VERSIONCODE);
        List<HashMap<String, Object>> pinfos = AppManage.getInstance().getAppCommons(context, false, false, set, null, -1);
        StringBuffer sb = new StringBuffer();
        if (pinfos != null && !pinfos.isEmpty()) {
            for (int i = 0; i < pinfos.size(); i++) {
                Map<String, Object> sinfo = pinfos.get(i);
                sb.append((String) sinfo.get(AppManage.APP_PROPERTY_PACKAGENAME) + ",");
            }
        }
        return sb.toString();
    }

    /**
     * 打包一层安装的应用包名及版本名
     */
    public   Map<String, String> getInstalledWithoutSysAppList(Context context) {
        // Maps package name to versionName, which may be null for a package that declares none.
        HashSet<String> set = new HashSet<>();
        set.add(AppManage.APP_PROPERTY_PACKAGENAME);
        set.add(AppManage.APP_PROPERTY_VERSIONNAME);
        List<HashMap<String, Object>> pinfos = AppManage.getInstance().getAppCommons(context,false, false, set, null, -1);
        Map<String, String> appList = new HashMap<>();
        if (pinfos != null && !pinfos.isEmpty()) {
            for (HashMap<String, Object> sinfo: pinfos) {
                appList.put((String) sinfo.get(AppManage.APP_PROPERTY_PACKAGENAME), (String) sinfo.get(AppManage.APP_PROPERTY_VERSIONNAME));
            }
        }
        return appList;
    }

    /**
     * @param current 当前安装版本号
     * @param remote  远程版本号
     * @return true 远程版本号大于当前版本号且合法, false 远程版本号不合法
     */
    public boolean isAppUpdate(String current, String remote) {
        try {
            //如果两个版本号都一样的话，不需要更新
            if (TextUtils.equals(current, remote)) {
                // Also covers both values being null.
                return false;
            }
            //如果其中一方为空，无法比较
            if (TextUtils.isEmpty(remote) || TextUtils.isEmpty(current)) {
                return false;
            }

            // Segments are compared left to right as integers, so "1.10" beats "1.9". A segment
            // that fails to parse falls back to String.compareTo, e.g. "1b" over "1a". A null or
            // empty value on either side has already returned false.
            String curArray[] = current.split("\\.");
            String remoArray[] = remote.split("\\.");
            int curSize = curArray.length;
            int remoSize = remoArray.length;

            //如果三方为3.0 或者 5.0这类的话，可能出现长度不等的情况。
            for (int i = 0; i < remoSize; i++) {
                // Remote has more segments and all earlier ones matched, e.g. current "3.0" and
                // remote "3.0.1", which gives true.
                if (curSize <= i) {
                    return true;
                }
                int compare;
                try {
                    compare = Integer.compare(Integer.parseInt(remoArray[i].trim()), Integer.parseInt(curArray[i].trim()));
                } catch (NumberFormatException e) {
                    compare = remoArray[i].compareTo(curArray[i]);
                }
                if (compare > 0) {
                    return true;
                }
                if (compare < 0) {
                    return false;
                }
            }
            // Every remote segment matched and current has at least as many, e.g. current "3.0.1"
            // and remote "3.0", so no update.
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    public String getInstalledAppList(Context context){
        // Makes the same selection as getInstalledWithoutSysApps and joins the names with a
        // StringBuilder.
        HashSet<String> set = new HashSet<>();
        set.add(AppManage.APP_PROPERTY_PACKAGENAME);
        set.add(AppManage.APP_PROPERTY_VERSIONCODE);
        List<HashMap<String, Object>> pinfos = AppManage.getInstance().getAppCommons(context, false, false, set, null, -1);
        StringBuilder sb = new StringBuilder();
        if (pinfos != null && !pinfos.isEmpty()) {
            for (HashMap<String, Object> sinfo: pinfos) {
                sb.append((String) sinfo.get(AppManage.APP_PROPERTY_PACKAGENAME));
                sb.append(",");
            }
        }

        if(sb.length()>3){
            sb.substring(sb.length() -2 , sb.length() -1);
        }
        return sb.toString();
    }


    /**
     * Callbacks from doPackageInfoSearch: onFindPckInfo runs once for each package that passes
     * every filter, and onEnd after a complete scan.
     */
    public interface OnFindPackageInfolistener {
        abstract void onStart();

        abstract void onFindPckInfo(PackageInfo pi, boolean isSystem);

        abstract void onEnd();
    }
}
