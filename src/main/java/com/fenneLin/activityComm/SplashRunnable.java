package com.fenneLin.activityComm;

/**
 * Posted to run Splash.openNextScreen once the splash delay ends.
 */
final class SplashRunnable implements Runnable {
    final Splash splash;

    SplashRunnable(final Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        this.splash.openNextScreen();
    }
}
