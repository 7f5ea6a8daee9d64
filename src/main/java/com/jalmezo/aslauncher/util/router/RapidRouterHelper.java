/*
 * Turns a JumpConfig into a started Android component. goJump accepts only three jump types and
 * asks buildIntent to build an Intent from the RouterInfo's intent type, package and action data.
 * It then sends that Intent as a broadcast, a service start or an activity start, according to the
 * start type. A missing piece makes buildIntent return null and goJump return false, and
 * exceptions thrown while starting are logged and also give false.
 */
package com.jalmezo.aslauncher.util.router;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalmezo.dal.support.jump.entity.JumpConfig;
import com.jalmezo.dal.support.jump.entity.JumpType;
import com.jalmezo.dal.support.jump.entity.RouterInfo;
import com.jalmezo.support.xlog.XLog;

import java.util.List;

/**
 * 按JumpConfig/RouterInfo跳转
 */
public class RapidRouterHelper {

    private static final String TAG = "RapidRouterHelper";

    /**
     * @return true when something was started
     */
    public static boolean goJump(Context context, JumpConfig jump) {
        // A config without a RouterInfo parameter has nothing to route.
        if (context == null || jump == null || jump.getParam() == null) {
            return false;
        }
        // An absent type is read as UNKNOWN and is refused, like every type except these three.
        switch (JumpType.convert(jump.getType(JumpType.UNKNOWN.getCode()))) {
            case LAUNCHER_INNER:
            case THIRD_OUTER:
            case H5:
                break;
            default:
                return false;
        }
        RouterInfo info = jump.getParam();
        Intent intent = buildIntent(context, info);
        if (intent == null) {
            return false;
        }
        try {
            switch (info.getStartType()) {
                case RouterInfo.START_TYPE_BROADCAST:
                    context.sendBroadcast(intent);
                    return true;
                case RouterInfo.START_TYPE_SERVICE:
                    // startService returns null when no matching service is found, and that is
                    // reported as false.
                    return context.startService(intent) != null;
                case RouterInfo.START_TYPE_ACTIVITY:
                case RouterInfo.START_TYPE_ACTIVITY_INTERNAL:
                case RouterInfo.START_TYPE_YOUTUBE:
                    // Starting an activity from a non-Activity context, such as the application
                    // context, requires FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    return true;
                default:
                    return false;
            }
        } catch (Exception e) {
            XLog.e(TAG, e);
            return false;
        }
    }

    private static Intent buildIntent(Context context, RouterInfo info) {
        RouterInfo.ActionInfo action = info.getActionObject();
        Intent intent = new Intent();
        // Internal activity jumps always target this app's own package, whatever package the
        // RouterInfo names.
        String pkg = info.getStartType() == RouterInfo.START_TYPE_ACTIVITY_INTERNAL ? context.getPackageName() : info.getPackageName();
        // YouTube jumps are always routed by URI, and the stored intent type is ignored.
        int intentType = info.getStartType() == RouterInfo.START_TYPE_YOUTUBE ? RouterInfo.ROUTER_TYPE_URI : info.getIntentType();
        switch (intentType) {
            case RouterInfo.ROUTER_TYPE_ACTION:
                if (action == null || TextUtils.isEmpty(action.getActionString())) {
                    return null;
                }
                intent.setAction(action.getActionString());
                if (!TextUtils.isEmpty(pkg)) {
                    intent.setPackage(pkg);
                }
                break;
            case RouterInfo.ROUTER_TYPE_URI:
                if (action == null || TextUtils.isEmpty(action.getActionUri())) {
                    return null;
                }
                // When there is no action string, the URI is opened with ACTION_VIEW.
                intent.setAction(TextUtils.isEmpty(action.getActionString()) ? Intent.ACTION_VIEW : action.getActionString());
                intent.setData(Uri.parse(action.getActionUri()));
                if (!TextUtils.isEmpty(pkg)) {
                    intent.setPackage(pkg);
                }
                break;
            case RouterInfo.ROUTER_TYPE_COMPONENT:
                if (action == null || TextUtils.isEmpty(action.getComponentString())) {
                    return null;
                }
                String cls = action.getComponentString();
                // A value containing "/" is parsed as a flattened component, so
                // "com.example/.Main" gives package com.example and class com.example.Main. A bare
                // class name needs pkg; without it there is no component and null is returned.
                ComponentName component = cls.contains("/") ? ComponentName.unflattenFromString(cls)
                        : TextUtils.isEmpty(pkg) ? null : new ComponentName(pkg, cls);
                if (component == null) {
                    return null;
                }
                intent.setComponent(component);
                break;
            default:
                // For any other intent type, only a plain activity start that names a package is
                // handled, by using that package's launch intent.
                if (TextUtils.isEmpty(pkg) || info.getStartType() != RouterInfo.START_TYPE_ACTIVITY) {
                    return null;
                }
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
                if (launch == null) {
                    return null;
                }
                intent = launch;
        }
        // The categories, flags and extras below are applied to whichever intent was built above,
        // including the launch intent.
        if (info.getCategory() != null) {
            for (String category : info.getCategory()) {
                if (!TextUtils.isEmpty(category)) {
                    intent.addCategory(category);
                }
            }
        }
        if (info.getFlags() != null) {
            intent.addFlags(info.getFlags());
        }
        if (info.getArgs() != null) {
            intent.putExtras(toBundle(info.getArgs()));
        }
        return intent;
    }

    private static Bundle toBundle(List<RouterInfo.PactData> args) {
        Bundle bundle = new Bundle();
        for (RouterInfo.PactData data : args) {
            if (data == null || TextUtils.isEmpty(data.getKey())) {
                continue;
            }
            String key = data.getKey();
            String value = data.getValue();
            // The type name is compared case-insensitively. A null type counts as "" and falls
            // through to a string extra.
            String vtype = data.getVtype() == null ? "" : data.getVtype().toLowerCase();
            try {
                switch (vtype) {
                    case "int":
                    case "integer":
                        bundle.putInt(key, Integer.parseInt(value));
                        break;
                    case "long":
                        bundle.putLong(key, Long.parseLong(value));
                        break;
                    case "float":
                        bundle.putFloat(key, Float.parseFloat(value));
                        break;
                    case "double":
                        bundle.putDouble(key, Double.parseDouble(value));
                        break;
                    case "boolean":
                        // parseBoolean never throws: any value other than "true", in any letter
                        // case, gives false.
                        bundle.putBoolean(key, Boolean.parseBoolean(value));
                        break;
                    case "bundle":
                        // Nested lists become nested bundles recursively. A "bundle" entry without
                        // a list adds nothing.
                        if (data.getBundleValue() != null) {
                            bundle.putBundle(key, toBundle(data.getBundleValue()));
                        }
                        break;
                    default:
                        bundle.putString(key, value);
                }
            } catch (NumberFormatException | NullPointerException e) {
                bundle.putString(key, value);
            }
        }
        return bundle;
    }
}
