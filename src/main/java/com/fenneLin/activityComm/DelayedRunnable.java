/*
 * A Runnable that only forwards to the reader's delayed-run callback and keeps nothing but the
 * reader.
 */
package com.fenneLin.activityComm;

final class DelayedRunnable implements Runnable {
    final TextReader reader;

    DelayedRunnable(TextReader reader) {
        this.reader = reader;
    }

    @Override
    public final void run() {
        reader.onDelayedRun();
    }
}
