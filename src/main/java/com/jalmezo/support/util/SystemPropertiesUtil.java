/*
 * Reads Android system properties by calling the hidden android.os.SystemProperties class through
 * reflection, looking the method up again on every call.
 */
package com.jalmezo.support.util;

import java.lang.reflect.Method;

/**
 *  提供访问系统properties的方法
 *
 */
public class SystemPropertiesUtil {
    /**
     * 获取String型的系统属性，失败时返回空字符串
     */
    public static String getSystemPropertyString(String property) {
        String result = "";
        Method method = getSystemPropertyMethod("android.os.SystemProperties",
                "get", String.class);
        // A failed lookup and a failed invoke both leave the empty string.
        if (method == null) return result;
        try {
            result = (String) method.invoke(null, property);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * 获取Integer型的系统属性，失败时返回0
     */
    public static Integer getSystemPropertyInteger(String property) {
        Integer defaultValue = Integer.valueOf(0);
        Method method = getSystemPropertyMethod("android.os.SystemProperties",
                "getInt", String.class, int.class);
        if (method == null) return defaultValue;
        try {
            // 0 is passed as getInt's default, so a missing property also yields 0; the receiver
            // is null because the method is static.
            defaultValue = (Integer) method.invoke(null, property, defaultValue);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    /**
     * Returns null on any reflection failure, such as the class or the signature not being found.
     */
    private static Method getSystemPropertyMethod(String className, String methodName, Class<?>... types) {
        try {
            Class<?> systemPropertiesClass = Class.forName(className);
            return systemPropertiesClass.getMethod(methodName, types);
        } catch (Exception ignored) {
        }
        return null;
    }
}
