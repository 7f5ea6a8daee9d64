/*
 * Around advice for methods marked with PointCut_card. The annotation's type is mapped to a
 * preference key, and the method runs only if that preference is 1, which is also the value used
 * when the key is unset. Only "ad", "clean" and "weather" are gated; an empty or unknown type, or
 * an exception while reading the preference, lets the method run. A skipped method gives its
 * caller null.
 */
package com.jalmezo.aslauncher.application.aop.aspect;

import com.jalmezo.aslauncher.application.aop.annotation.PointCut_card;
import com.jalmezo.dal.prefs.SpUtils;
import com.jalmezo.support.util.TextUtil;
import com.jalmezo.support.xlog.XLog;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class CardAspectJ {

    private static final String TAG = CardAspectJ.class.getSimpleName();

    /**
     * Single shared aspect instance returned by aspectOf, created when the class is initialized.
     */
    private static final CardAspectJ ajc$perSingletonInstance = new CardAspectJ();

    public static CardAspectJ aspectOf() {
        return ajc$perSingletonInstance;
    }


    @Pointcut("execution(@com.jalmezo.aslauncher.application.aop.annotation.PointCut_card * *(..))")  //方法切入点
    public void point_cut() {
    }

    @Around("point_cut()")
    public Object handler_around(ProceedingJoinPoint joinPoint) throws Throwable {

        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        PointCut_card annotation = signature.getMethod().getAnnotation(PointCut_card.class);
        // Without the annotation, the method runs unchanged.
        if (annotation == null) {
            return joinPoint.proceed();
        }
        String cardKey = annotation.type();
        if (TextUtil.isEmpty(cardKey)) {
            return joinPoint.proceed();
        }
        boolean isOpen = true;
        try {
            switch (cardKey) {
                case "ad":
                    isOpen = isOpen("config_card_ad");
                    break;
                case "clean":
                    isOpen = isOpen("config_card_clean");
                    break;
                case "weather":
                    isOpen = isOpen("config_card_weather");
                    break;
                default: isOpen = true;
            }
            XLog.d(TAG, cardKey + " isOpen ?" + isOpen);
        } catch (Exception e) {
            // A failed preference read shows the card rather than hiding it.
            isOpen = true;
        }

        return isOpen ? joinPoint.proceed() : null;
    }

    private boolean isOpen(String fieldKey) {
        // Example: a stored 0 hides the card; a missing key yields 1 and shows it.
        return SpUtils.getInstance().getInt(fieldKey, 1) == 1;
    }
}
