/*
 * Throttles repeated key and click events. onKey passes ENTER, DPAD_CENTER and MENU events to a
 * wrapped OnKeyListener only when no event with the same action passed within the last 300 ms, and
 * onClick applies the same window under the ONCLICK slot. Pass times are stored per slot in
 * recordingOperation, so key actions and clicks are throttled independently. setFilter wraps a
 * view's existing key listener in this proxy by reading View's internal listener fields through
 * reflection.
 */
package com.jalmezo.aslauncher.help;

import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 *使用此类的方式需要注意，由于无法直接在onKey中直接控制onclick因此无法对两者进行整合使用
 */
public class KeyProxyListener implements View.OnKeyListener,View.OnClickListener {

    private final long debounceIntervalInMillis = 300;

    /**
     * Maps an event action, or ONCLICK (-1, which no KeyEvent action uses), to the monotonic
     * millis of its last forwarded event. Because the key is the action and not the key code,
     * ENTER and MENU presses share one slot.
     */
    private ConcurrentHashMap<Integer,Long> recordingOperation = new ConcurrentHashMap<>();
    private View.OnKeyListener onkey;
    private View.OnClickListener onClick;
    public static final int ONCLICK = -1;

    public KeyProxyListener(View.OnClickListener onClick) {
        this.onClick = onClick;
    }

    public KeyProxyListener(View.OnKeyListener onKeyListener){
        this.onkey = onKeyListener;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_MENU) {

            Long lastInvokeTime = recordingOperation.get(event.getAction());
            lastInvokeTime = lastInvokeTime == null ? 0:lastInvokeTime;
            // System.nanoTime is monotonic, so wall-clock changes do not affect the window. For
            // example, if ACTION_DOWN passed at 1000 ms, one at 1200 is swallowed by returning
            // true, and one at 1350 is forwarded.
            long currentInvokeTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            if(lastInvokeTime != 0 && (currentInvokeTime - lastInvokeTime) < debounceIntervalInMillis){
                return true;
            }

            recordingOperation.put(event.getAction(),currentInvokeTime);
            return onkey.onKey(v,keyCode,event);

        }

        // All other keys are forwarded without throttling.
        return onkey.onKey(v,keyCode,event);
    }

    public static void setFilter(View view){
        try {

            // If any reflected field is missing or inaccessible, the exception is printed and the
            // view keeps its current listener.
            Field listenerInfoField = View.class.getDeclaredField("mListenerInfo");
            listenerInfoField.setAccessible(true);

            Class listenerInfoType = listenerInfoField.getType();
            Object listenerInfo = listenerInfoField.get(view);

            Field listenerField = listenerInfoType.getDeclaredField("mOnKeyListener");
            listenerField.setAccessible(true);

            View.OnKeyListener origin = (View.OnKeyListener) listenerField.get(listenerInfo);
            // Views without a key listener are left as they are.
            if (origin == null) {
                return;
            }

            listenerField.set(listenerInfo,new KeyProxyListener(origin));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Same 300 ms window as onKey, measured separately in the ONCLICK slot.
        Long timeLastEvent = recordingOperation.get(ONCLICK);
        timeLastEvent = timeLastEvent == null ? 0 :timeLastEvent;
        long currentTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
        if (timeLastEvent != 0 && (currentTime - timeLastEvent)<debounceIntervalInMillis){
            return;
        }

        recordingOperation.put(ONCLICK,currentTime);
        onClick.onClick(v);
    }


}
