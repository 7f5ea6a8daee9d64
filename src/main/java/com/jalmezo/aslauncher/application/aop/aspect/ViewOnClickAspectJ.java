/*
 * Around advice for methods marked with PointCut_onClick. When NetUtil reports no connection, the
 * method is skipped and returns null, and a short toast is shown near the bottom of the screen.
 * Otherwise the method runs normally. An exception from the connectivity check or the toast is
 * swallowed, and the method then runs as if connected. The aspect instance is built in the static
 * initializer, and aspectOf throws NoAspectBoundException with the stored cause if building it
 * failed.
 */
package com.jalmezo.aslauncher.application.aop.aspect;

import android.view.Gravity;
import android.widget.Toast;

import com.jalmezo.aslauncher.R;
import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.aop.annotation.PointCut_onClick;
import com.jalmezo.aslauncher.util.NetUtil;
import com.jalmezo.aslauncher.util.ResUtil;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class ViewOnClickAspectJ {

    private static final String TAG = ViewOnClickAspectJ.class.getSimpleName();


    @Pointcut("execution(@com.jalmezo.aslauncher.application.aop.annotation.PointCut_onClick * *(..))")  //方法切入点
    public void point_cut() {
    }


    @Around("point_cut()")
    public Object handler_around(ProceedingJoinPoint joinPoint) throws Throwable {

        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        PointCut_onClick annotation = signature.getMethod().getAnnotation(PointCut_onClick.class);
        // Without the annotation, the method runs unchanged.
        if (annotation == null) {
            return joinPoint.proceed();
        }
        try {
            if (!NetUtil.isConnected(ASApplication.getInstance().getApplicationContext())) {
                Toast toast = Toast.makeText(ASApplication.getInstance().getApplicationContext(), ResUtil.getString(R.string.activity_file_fast_check_net_error), Toast.LENGTH_SHORT);
                // Places the toast at the bottom edge, moved up by a y offset of 20 pixels.
                toast.setGravity(Gravity.BOTTOM, 0, 20);
                toast.show();
                // Null is the result the intercepted method's caller gets while offline.
                return null;
            }
        } catch (Exception e) {
        }

        // Reached when connected or after a swallowed exception.
        return joinPoint.proceed();
    }


    /**
     * Null only if the static initializer's construction threw.
     */
    private static ViewOnClickAspectJ perSingletonInstance = null;

    public static ViewOnClickAspectJ aspectOf() {
        if (perSingletonInstance == null) {
            throw new NoAspectBoundException("com.jalmezo.aslauncher.application.aop.aspect.ViewOnClickAspectJ", initFailureCause);
        }
        return perSingletonInstance;
    }

    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    private static Throwable initFailureCause;


    static {
        // Construction failures are caught so that class loading succeeds; aspectOf reports the
        // stored cause later.
        try {
            postClinit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }

    private static void postClinit() {
        perSingletonInstance = new ViewOnClickAspectJ();
    }

}
