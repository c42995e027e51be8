/*
 * Keeps the previous and current page in WizardLocal: on each selection the old currentPage is
 * saved in dotIndex, and only then is currentPage set to the new position.
 */
package com.fenneLin.activityComm;

final class PageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
{
    final WizardLocal owner;

    public static void traceCall() {
    }

    PageChangeListener(WizardLocal owner) {
        super();
        this.owner = owner;
        traceCall();
        traceCall();
    }

    public final void onPageSelected(int position) {
        traceCall();
        traceCall();
        traceCall();
        traceCall();
        this.owner.dotIndex = this.owner.currentPage;
        traceCall();
        traceCall();
        traceCall();
        this.owner.currentPage = position;
        // Runs last, so onPageChanged sees both fields already updated.
        WizardLocal.onPageChanged(this.owner);
    }
}
