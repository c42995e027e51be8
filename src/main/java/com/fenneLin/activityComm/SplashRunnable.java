package com.fenneLin.activityComm;

/**
 * Posted to run the Splash step exposed through access$000.
 */
final class SplashRunnable implements Runnable {
    final Splash splash;

    SplashRunnable(final Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        Splash.access$000(this.splash);
    }
}
