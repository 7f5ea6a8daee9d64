/*
 * Samples received traffic twice a second and posts the download rate as text to the supplied
 * Handler. startShowNetSpeed takes a baseline and starts a Timer whose thread then calls
 * showNetSpeed every 500 ms. Each call diffs the counters against the last sample, replaces that
 * sample and sends a message with what set to 100.
 */
package com.jalmezo.aslauncher.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class NetWorkSpeedUtils {

	private Context context;
	private Handler mHandler;
	private long lastTotalRxBytes = 0;
	private long lastTimeStamp = 0;

	public NetWorkSpeedUtils(Context context, Handler mHandler) {
		this.context = context;
		this.mHandler = mHandler;
	}

	public void startShowNetSpeed() {
		lastTotalRxBytes = getTotalRxBytes();
		lastTimeStamp = System.currentTimeMillis();
		// Each call reuses the one task field, so a second call makes Timer throw
		// IllegalStateException because the task is already scheduled.
		new Timer().schedule(task, 500, 500);
	}

	TimerTask task = new TimerTask() {
		@Override
        public void run() {
			showNetSpeed();
		}
	};

	private long getTotalRxBytes() {
		return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED
				? 0
				: (TrafficStats.getTotalRxBytes() / 1024);//转为KB
	}

	private void showNetSpeed() {
		try {
			long nowTotalRxBytes = getTotalRxBytes();
			long nowTimeStamp = System.currentTimeMillis();
			long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
			// The remainder gives one decimal digit: 3 KB over 2000 ms yields 3000/2000 = 1 and
			// 1000*10/2000 = 5, so the text reads "1.5 kb/s".
			long speed2 = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 % (nowTimeStamp - lastTimeStamp)) * 10 / (nowTimeStamp - lastTimeStamp);//毫秒转换

			lastTimeStamp = nowTimeStamp;
			lastTotalRxBytes = nowTotalRxBytes;

			Message msg = mHandler.obtainMessage();
			msg.what = 100;
			msg.obj = speed + "." + speed2 + " kb/s";
			mHandler.sendMessage(msg);// 更新界面
		}catch (Throwable e){
			e.printStackTrace();
		}
	}


}
