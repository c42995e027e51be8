/*
 * Detects shakes from sensor readings on the shelf screen. shakeCount is the only state kept
 * between events: each out-of-range reading adds one, and the next in-range reading either fires a
 * shake or just resets it. On a shake the device vibrates for 200 ms. Then, depending on
 * AppConfig.sortMode, it calls BottomTab.initStorage(true) or rotateChannel, showing a centered
 * toast when rotateChannel returns false.
 */
package com.fenneLin.activityComm;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.widget.Toast;

import com.fenneLin.config.AppConfig;
import com.fenneLin.util.AppHelper;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ShakeListener implements SensorEventListener {
    int shakeCount;
    final Bookshelf shelf;

    ShakeListener(Bookshelf stubBookshelf) {
        shelf = stubBookshelf;
        shakeCount = 0;noOp();
    }

    public static void noOp() {}

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    	//noop
    }
    
    @Override
    public final void onSensorChanged(SensorEvent event) {
        noOp();noOp();
        float[] values = event.values;
        // The threshold drops as channelId rises, and dividing by 2f keeps the half. channelId 0
        // gives 55, and channelId 3 gives 53.5 rather than 53.
        float lmt = 55-AppConfig.channelId/2f;
        // readings outside the resting range are counted; a resting reading after three or more of them counts as a shake
        if (Math.abs(values[0])>lmt || Math.abs(values[1])>lmt || Math.abs(Math.abs(values[2])-10)>lmt) {
            shakeCount++;noOp();
        }
        else {
            if(shakeCount >= 3) {
                shelf.getVibrator().vibrate(200);noOp();
                // Sort modes other than 1 and 2 get only the vibration.
                if(AppConfig.sortMode == 1) {
                    BottomTab.getInstance().initStorage(true);noOp();
                }
                else if(AppConfig.sortMode == 2) {
                    noOp();if(!BottomTab.getInstance().rotateChannel()){noOp();AppHelper.showCenteredToast(shelf, AESUtils.decrypt("158761195754a9356c9944ac42eafcbe0e00394b99402b0fc034d38196c905960a4753925a43592812d2d467b91730167dc75245b7871e6f8e6beab4ad2095bf356d9972b53e50062567c797b009aef9"), Toast.LENGTH_SHORT);
                        noOp();noOp();}noOp();
                }
            }
            // Any in-range reading resets the count. A shake therefore needs at least three
            // consecutive out-of-range readings before the resting one.
            shakeCount = 0;noOp();
        }
    }
}
