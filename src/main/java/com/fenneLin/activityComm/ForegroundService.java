/*
 * Runs as a foreground service with an ongoing notification whose title shows the top TextReader's
 * page info when one is on top. onCreate uses reflection to find either a method taking an int and
 * a Notification plus a boolean method used to stop, or failing that a single boolean method. If
 * neither is found, the service cannot be created. handleIntent compares each start intent's
 * action with two strings: the first builds and posts the notification, and the second tears it
 * down through stopForegroundWork, which onDestroy also calls. Every reflective call goes through
 * invokeMethod with argument arrays kept in fields.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.fenneLin.activityManager.ActivityStack;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class ForegroundService extends Service
{
	/**
	 * setForegroundArgTypes and boolArgTypes hold the same single boolean parameter type;
	 * getMethod uses them to pick a method by signature.
	 */
	private static final Class[] setForegroundArgTypes = new Class[] {
			boolean.class
	};
	private static final Class[] startForegroundArgTypes = new Class[] {
			int.class, Notification.class
	};
	private static final Class[] boolArgTypes = new Class[] {
			boolean.class
	};
	private NotificationManager notificationManager;
	/**
	 * Set only when the two-method lookup in onCreate fails, and then used as the fallback by
	 * handleIntent and stopForegroundWork.
	 */
	private Method setForegroundMethod;
	/**
	 * Either this and setForegroundFlagMethod are both non-null, or both are null and
	 * setForegroundMethod is set.
	 */
	private Method startForegroundMethod;
	private Method setForegroundFlagMethod;
	/**
	 * Refilled just before each reflective call rather than allocated for each call.
	 */
	private Object[] setForegroundArgs = new Object[1];
	private Object[] startForegroundArgs = new Object[2];
	private Object[] setForegroundFlagArgs = new Object[1];
	@Override
	public IBinder onBind(Intent arg0) {
		// Returning null means the service cannot be bound, only started.
		return null;
	}

	@Override
	public void onCreate() {
		notificationManager = (NotificationManager)getSystemService(AESUtils.decrypt(AESUtils.decrypt("aac6c17a820efdea1e9832116e84d3404bf801dfa650b220de3b8e89cfd76a456a3fbc37b48a51cdce1791ac266d7b2b")));
		try {
	        startForegroundMethod = getClass().getMethod(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fb0a14e52448f91269184265f628eaf740884701851e1541fdb5573789ce91a6b6ac6a11344365a839bfa90c1925e68455c7d255bdec0a80987e445b22de34aa9e66f42ed8dba8d743ff19e6a602af9273c0acdde400d1e9b287d8bc5dc147b120715eddd68932cfdc8d423bf1135dfc"))),
	                startForegroundArgTypes);
	        setForegroundFlagMethod = getClass().getMethod(AESUtils.decrypt("249b29a1d30264211d21192f9edb17ff"), boolArgTypes);
		} catch (NoSuchMethodException e) {
			// If either of the two lookups fails, both are cleared, even when the first was found,
			// so a single new method is never mixed with the fallback.
			setForegroundFlagMethod = startForegroundMethod = null;
			try {
	    		setForegroundMethod = getClass().getMethod(AESUtils.decrypt("fd03b334ad2ef250cc009b898057ea9e"), setForegroundArgTypes);
			} catch (NoSuchMethodException ee) {
				// With no usable method at all, onCreate throws and the service is not created.
				throw new IllegalStateException(AESUtils.decrypt(AESUtils.decrypt("d9d397296dd15905e55cb7f5e0cd06cecc2ce6191e4c452d66f63ba457bd5e7d2b3f6b61e4047e4b7b123f1acc32cea3301a28429cde6869f503c5ea310e62e4437e3d6c3afb0631e066e637bc05337bbe99c7078367854ea28e3c5792fa2b6bfd470fc67ed03c676b051243ca354097550bbcbf65b05be218d1942c6fc1ed54e94a1917a6fd3d7b5fee0580f4632bf50037aa0ff084ece4dd74a8df9b653da0c408bb191d0c53525b3300aacbf69078")));
			}
		}
	}
	private void invokeMethod(Method method, Object[] args)
	{
		try {
			// Called on this service; failures inside the target and access failures are only
			// logged, so callers carry on, while other runtime exceptions, such as a wrong
			// argument type, still propagate.
			method.invoke(this, args);
		} catch (InvocationTargetException e) {
			Log.w(AESUtils.decrypt(AESUtils.decrypt("6c7e72560e7006fbf22f297bc6faca2d7d68826a3c8a04d65b40296c41b352d453db6c183ff257fad74eeab7e78924b9")), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("58a950d720f29c31a59801fa46206713aec43ae4ba28c00c2063888274d481ead0121bcb0ec1072fc187b5fdc9d40e7f19f6c7363bdaa2d417ed01f51baa2ca455af40ff69708f5f368d553b26cda2c5efc42598cfba49c730f0a3968d6f73a9c606e1fef54dbba51f7be20e272f3d9685762b030ced07b0e2ac8354297cb95707bd16eb9ed942084c0311ef28ac13773297a41d91f39bd0f041a3ae013be41b30b66b5077d91ed3813b855d0e388172"))), e);
		} catch (IllegalAccessException e) {
			Log.w(AESUtils.decrypt(AESUtils.decrypt("6c7e72560e7006fbf22f297bc6faca2d7d68826a3c8a04d65b40296c41b352d453db6c183ff257fad74eeab7e78924b9")), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("58a950d720f29c31a59801fa46206713aec43ae4ba28c00c2063888274d481ead0121bcb0ec1072fc187b5fdc9d40e7f19f6c7363bdaa2d417ed01f51baa2ca455af40ff69708f5f368d553b26cda2c5efc42598cfba49c730f0a3968d6f73a9c606e1fef54dbba51f7be20e272f3d9685762b030ced07b0e2ac8354297cb95707bd16eb9ed942084c0311ef28ac13773297a41d91f39bd0f041a3ae013be41b30b66b5077d91ed3813b855d0e388172"))), e);
		}
	}
	@Override
	public void onDestroy() {
		// Make sure our notification is gone.
        stopForegroundWork();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
        handleIntent(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int arg1, int arg2) {
        // This override does not call super, so the framework's default forwarding to onStart does
        // not happen and each intent is handled once.
        handleIntent(intent);
        return 2;//START_NOT_STICKY;
	}
	private void stopForegroundWork()
	{
        // With the newer methods present, the boolean method gets TRUE. Otherwise the notification
        // is cancelled by its id and the old method gets FALSE.
        if (setForegroundFlagMethod != null) {
        	setForegroundFlagArgs[0] = Boolean.TRUE;
            invokeMethod(setForegroundFlagMethod, setForegroundFlagArgs);
        } else {
            notificationManager.cancel(97834123);
            setForegroundArgs[0] = Boolean.FALSE;
            invokeMethod(setForegroundMethod, setForegroundArgs);
        }		
	}
    private void handleIntent(Intent intent) {
        // The constant's equals is called with the action, so a null action simply matches neither
        // branch.
        if(AESUtils.decrypt("bdf08879f52c9ae73851dc3d0637f4c44bb2877197ea66136f15511794f56ab3").equals(intent.getAction())) {
            CharSequence text = getText(R.string.ongoing_service_name);
            String title = AESUtils.decrypt("8e5a4bde8465c10a5facf100c0c071f76919c8d01057d16125dc36b42b2f1345fbc993c8b9770241d020bf5a43cec2536bde78fe269ff1aa4a5b6955760f1ecd");
            // The default title is replaced only when ActivityStack's top activity is a
            // TextReader; the new title is built from the first two entries of getPageInfo, placed
            // between three fixed text pieces.
            Activity top = ActivityStack.getInstance().getTopActivity();
            if(null!=top&&top instanceof TextReader)
            {
            	TextReader reader = (TextReader)top;
            	String pages[] = reader.getPageInfo();
                title = new StringBuilder(AESUtils.decrypt("267ba22b5471e0bc34e4a5dbdc0b9804d01b74bccbb9aecabd1b1e8001a69f34")).append(pages[0]).append(AESUtils.decrypt("6d627a869ca82fdae51c958db9cfe1ac")).append(pages[1]).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("003114db8b0d2f25c7f559f4cbf6361deb1363175a3a72a145c08343ebe0116b2afcb7663248317cc05316d7830c9248a51fc4198c5d05ea2b729667fc0576bf76e145a2efbd1e389e4a5feca6e495b41ad3c2366c3dd8f94c70318b86c793067e8b7c599912b3c39fc05a97ffdf4fec18e6864cce06a6a9cae3fe04dac2e0365ba15b144e3db5fb2f9d95b40d12bf9f1c6aa3f305f095168dfe59583e049d8ff1c5893baa2814521bef4b3075a1a4de")))).toString();
            }
            Notification notification = new Notification(R.drawable.foreground, title, System.currentTimeMillis());
            // Tapping the notification starts an explicit component with the given action and
            // category, either in a new task or by bringing its existing task forward.
            notification.setLatestEventInfo(this, text,
                    title,
                    PendingIntent.getActivity(this, 0,
                            (new Intent(AESUtils.decrypt(AESUtils.decrypt("30dda7461963b787f48327a0ca97862c024d33f34796a951d75fc0fa74e186fccfd30c1bbb53811788d1c3f4b2bb45e67da89455827fc1c4c5549eaf3681d26f15f3cf9557e3aca836aa6518b22a08ab")))
                            		.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                            		.addCategory(AESUtils.decrypt(AESUtils.decrypt("46a709f76890eb6d3182f79e909127db774c2032550e43dab620b6a39788b8131f1f289ef285102a376a4e0004aa4b2e6ab561866a91f6a90773ce8ca1bdace6e95e724d780c68f995cd9a75225e444d2c4ebdaa41ce6791cc879634a45f97592f0a9959ac4fe8e2b3a9dbba8cf71ade")))
                            		.setComponent(new ComponentName(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cb857b95ecf741b574f1d302dbb3e456623b350287a1e1eb8c6920a664a8ff7788f678ad8a6e42b6c09df7af972cfc3c5d1ec1bd7cad699d0da0583471e1e55273837a89372482fbd79329de3615992edfbd9a6053890f6076eed4cb926c1fd24011c08942beec1a24c6cb5aab314d75444fc4b9714391dec62794606a294612cc420a495d68077d349faf864fbb776dc74dfe43a4d2d5118eed5194ba02f358b9f870b300b8a9be0ac224e0d0c3768f"))), AESUtils.decrypt("e47b88988ffdb5977909685aba2b38afca5e70c4d10ccca2cbdb9326b9374370c5bc5f83954d72dd7d76c6fdd576c73a")))),
                            		0));

            // Send the notification.
            if (startForegroundMethod != null) {
            	// The id 97834123 must match the one cancelled in stopForegroundWork, or the
            	// fallback teardown would leave the notification showing.
            	startForegroundArgs[0] = 97834123;
            	startForegroundArgs[1] = notification;
                invokeMethod(startForegroundMethod, startForegroundArgs);
            } else {
                // Fall back on the old API.
            	setForegroundArgs[0] = Boolean.TRUE;
                invokeMethod(setForegroundMethod, setForegroundArgs);
            }
        } else if(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7198770205ea7a422aa1f7b79e0802e071cfc2d1896a81e766baf1a168c1367fb84f5a0eabcf36b3095dfec1cae7f15957ed94e03673477fb96de1b674a92e20c4c35425afa6cf12102836b08b118a7ca88a6ee942fa5bb24bbe85d4cdf51fc46b137d13b8ad6a950aba20c794e322f75c2f5b21fd9268c3b6b81ad2ad2dafd22c3a809cd148fc6a1e046b3eafc137f31a1c11afd014bd6c3d5cc6b58ae3006f1eb40d155d6a752310385569c3e3eff4"))).equals(intent.getAction())) {
        	// Takes the same teardown path that onDestroy uses.
        	stopForegroundWork();
        }        
    }	
}
