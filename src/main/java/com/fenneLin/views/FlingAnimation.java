/*
 * Animates the three pages of a FlingGallery toward a chosen slot. moveToPage takes the current
 * page's scroll as the start and asks FlingGallery.slotOffset for the end. It also takes the
 * duration and interpolator from the gallery. The Animation framework then calls
 * getTransformation, whose super call drives applyTransformation to scroll the pages by the
 * interpolated amount. When the framework reports the end, every page is set to endScroll and the
 * animating flag is cleared, so a later moveToPage knows no run is in flight.
 */
package com.fenneLin.views;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class FlingAnimation extends Animation {
    /**
     * Set by moveToPage and cleared only when getTransformation sees the run finish. moveToPage
     * snaps pages only while it is set.
     */
    private boolean animating = false;
    private int currentPage = 0;
    private int startScroll = 0;
    private int endScroll = 0;
    private int distance = 0;
    final FlingGallery gallery;

    public FlingAnimation(FlingGallery gallery) {
        this.gallery = gallery;
        noop();
        noop();
    }

    public static void noop() {
    }

    public final void moveToPage(int page) {
        if (this.currentPage != page) {
            if (this.animating) {
                boolean scrollingBackward = false;
                noop();
                noop();
                int current = this.currentPage;
                noop();
                boolean targetIsNeighbour;
                if (page == FlingGallery.previousSlot(current)) {
                    targetIsNeighbour = true;
                } else {
                    targetIsNeighbour = false;
                }

                // A snap happens when the running move goes backward and the target is the
                // previous slot, or goes forward and the target is not. On a reversal the pages
                // keep their mid-run positions.
                if (this.distance < 0) {
                    scrollingBackward = true;
                }

                // snap the running animation to its end before switching page
                if (scrollingBackward == targetIsNeighbour) {
                    FlingGallery flingGallery = this.gallery;
                    noop();
                    noop();
                    flingGallery.pages[0].scrollOffset(this.endScroll, this.currentPage);
                    noop();
                    noop();
                    flingGallery = this.gallery;
                    noop();
                    flingGallery.pages[1].scrollOffset(this.endScroll, this.currentPage);
                    noop();
                    noop();
                    flingGallery = this.gallery;
                    noop();
                    noop();
                    flingGallery.pages[2].scrollOffset(this.endScroll, this.currentPage);
                }
            }

            this.currentPage = page;
        }

        // This runs even when page is unchanged, so a repeated call restarts from that page's
        // present scroll.
        FlingGallery flingGallery = this.gallery;
        noop();
        noop();
        this.startScroll = flingGallery.pages[this.currentPage].getScroll();
        flingGallery = this.gallery;
        page = this.currentPage;
        int target = this.currentPage;
        noop();
        noop();
        // Both slot arguments are the new current page.
        this.endScroll = FlingGallery.slotOffset(flingGallery, page, target);
        this.distance = this.endScroll - this.startScroll;
        flingGallery = this.gallery;
        noop();
        // Duration and interpolator are read on each call, so gallery changes take effect at the
        // next move.
        long duration = flingGallery.animationDuration;
        noop();
        this.setDuration(duration);
        noop();
        noop();
        flingGallery = this.gallery;
        noop();
        this.setInterpolator(FlingGallery.getInterpolator(flingGallery));
        this.animating = true;
    }

    @Override
    protected final void applyTransformation(float progress, Transformation transformation) {
        FlingGallery flingGallery;
        // Clamping keeps the last frame from overshooting. Example: start 100 and distance -300
        // give scroll -50 at progress 0.5 and -200 at progress 1.
        if (progress > 1.0F) {
            progress = 1.0F;
        }

        int scroll = this.startScroll + (int) ((float) this.distance * progress);

        for (int index = 0; index < 3; ++index) {
            // without any distance no page moves; otherwise the page on the far side is left alone
            if (this.distance > 0) {
                noop();
                noop();
                int page = this.currentPage;
                noop();
                noop();
                if (index == FlingGallery.nextSlot(page)) {
                    continue;
                }
            } else if (this.distance == 0) {
                continue;
            }

            // The mirror rule for a backward move skips the page from previousSlot.
            if (this.distance < 0) {
                int page = this.currentPage;
                noop();
                if (index == FlingGallery.previousSlot(page)) {
                    continue;
                }
            }

            noop();
            noop();
            flingGallery = this.gallery;
            noop();
            noop();
            flingGallery.pages[index].scrollOffset(scroll, this.currentPage);
        }

    }

    @Override
    public final boolean getTransformation(long total, Transformation output) {
        boolean running = false;
        // Super returns false once the run is over. The pages are then placed at endScroll, so the
        // final position does not depend on the last frame's progress.
        if (!super.getTransformation(total, output)) {
            FlingGallery flingGallery = this.gallery;
            noop();
            noop();
            flingGallery.pages[0].scrollOffset(this.endScroll, this.currentPage);
            noop();
            noop();
            flingGallery = this.gallery;
            noop();
            flingGallery.pages[1].scrollOffset(this.endScroll, this.currentPage);
            noop();
            noop();
            flingGallery = this.gallery;
            noop();
            noop();
            flingGallery.pages[2].scrollOffset(this.endScroll, this.currentPage);
            this.animating = false;
        } else {
            noop();
            FlingGallery flingGallery = this.gallery;
            noop();
            // More frames are requested only while neither animationStopped nor isDragging holds;
            // returning false ends the animation.
            if (!flingGallery.animationStopped) {
                flingGallery = this.gallery;
                noop();
                if (!FlingGallery.isDragging(flingGallery)) {
                    running = true;
                }
            }
        }

        return running;
    }
}
