/*
 * Turns view visibility into a Flow of the ad trackers whose conditions have been met. detect
 * hands one detector per impression or viewable tracker to Views.doOnPreDraw, and each detector
 * pushes its tracker to the shared emitter once its condition holds. A detach hook completes the
 * flow. Impressions need 1% of the view's area visible; viewable trackers need 50% or 100% visible
 * for a cumulative 1000 ms, timed on a main-looper Handler.
 */
package com.smaato.sdk.nativead;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.smaato.sdk.flow.Emitter;
import com.smaato.sdk.flow.Flow;
import com.smaato.sdk.util.Consumer;
import com.smaato.sdk.util.Disposable;
import com.smaato.sdk.util.HandlerCompat;
import com.smaato.sdk.view.Views;

import java.util.List;

public class EventsDetector {

    public final View view;

    public EventsDetector(View view) {
        this.view = view;
    }

    public Flow<NativeAdTracker> detect(List<NativeAdTracker> trackers) {
        return Flow.create(emitter -> {
            // Trackers of any other type get no detector and are never emitted. Two trackers of
            // the same type each get their own detector.
            for (NativeAdTracker tracker : trackers) {
                if (NativeAdTracker.Type.IMPRESSION == tracker.type()) {
                    Views.doOnPreDraw(view, new ImpressionDetector(emitter, view, tracker));
                } else if (NativeAdTracker.Type.VIEWABLE_MRC_50 == tracker.type()) {
                    Views.doOnPreDraw(view, new MrcDetector(emitter, view, tracker, 0.5));
                } else if (NativeAdTracker.Type.VIEWABLE_MRC_100 == tracker.type()) {
                    Views.doOnPreDraw(view, new MrcDetector(emitter, view, tracker, 1.0));
                }
            }

            Views.doOnDetach(view, disposable -> {
                emitter.onComplete();
                disposable.dispose();
            });
        });
    }

    /**
     * Shared check for the detectors: it divides the area of the view's global visible rect by the
     * view's full area and calls the reached or unreached callback. Subclasses decide when to
     * dispose the Disposable. viewRect is reused on every call.
     */
    public static abstract class VisibilityDetector implements Consumer<Disposable> {

        public final View view;
        public final Rect viewRect = new Rect();
        public final double visibilityRatio;

        public VisibilityDetector(View view, double visibilityRatio) {
            this.view = view;
            this.visibilityRatio = visibilityRatio;
        }

        @Override
        public void accept(final Disposable onPreDraw) {
            // A view with no width or height has no area to divide by, so neither callback runs.
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                return;
            }

            // A view that is not shown or is fully clipped also returns without a callback, so a
            // running MRC session is not stopped on this path.
            if (!view.isShown() || !view.getGlobalVisibleRect(viewRect)) {
                return;
            }

            // Example: a 200x100 view whose visible part is 100x100 gives 10000/20000 = 0.5, which
            // meets the 0.5 threshold but not the 1.0 one.
            double viewRectArea = viewRect.width() * viewRect.height();
            double viewArea = view.getWidth() * view.getHeight();

            // double overflow is not an issue
            if (viewRectArea / viewArea >= visibilityRatio) {
                onViewVisibilityRatioReached(onPreDraw);
            } else {
                onViewVisibilityRatioUnreached(onPreDraw);
            }
        }

        public abstract void onViewVisibilityRatioReached(Disposable onPreDraw);

        public void onViewVisibilityRatioUnreached(Disposable onPreDraw) {

        }
    }

    public static class ImpressionDetector extends VisibilityDetector {

        public final Emitter<? super NativeAdTracker> emitter;
        public final NativeAdTracker tracker;

        public ImpressionDetector(Emitter<? super NativeAdTracker> emitter, View view, NativeAdTracker tracker) {
            super(view, 0.01);
            this.emitter = emitter;
            this.tracker = tracker;
        }

        /**
         * Emits its tracker and disposes the Disposable it was given as soon as at least 1% of the
         * view's area is visible.
         */
        @Override
        public void onViewVisibilityRatioReached(Disposable onPreDraw) {
            emitter.onNext(tracker);
            onPreDraw.dispose();
        }
    }

    /**
     * Adds up visible time across sessions and emits once the sum reaches 1000 ms. A sessionStart
     * of 0 means no session is running, and total holds the milliseconds from finished sessions.
     * Example: 600 ms visible and then hidden leaves total at 600, so the next visible session
     * posts run after 400 ms.
     */
    public static class MrcDetector extends VisibilityDetector implements Runnable {

        public final Emitter<? super NativeAdTracker> emitter;
        public final NativeAdTracker tracker;
        // duration tracking
        public final Handler handler = HandlerCompat.create(Looper.getMainLooper());
        public long sessionStart = 0;
        public long total = 0;
        public Disposable onPreDraw;

        public MrcDetector(Emitter<? super NativeAdTracker> emitter, View view, NativeAdTracker tracker, double visibilityRatio) {
            super(view, visibilityRatio);
            this.emitter = emitter;
            this.tracker = tracker;
        }

        @Override
        public void onViewVisibilityRatioReached(Disposable onPreDraw) {
            if (sessionStart == 0) {
                // nothing was measured before, we need to start counting
                this.onPreDraw = onPreDraw;
                final long left = 1000 - total;
                if (left > 0) {
                    sessionStart = System.currentTimeMillis();
                    handler.postDelayed(this, left);
                } else {
                    run(); // the required visible time has already been accumulated
                }
            }
        }

        @Override
        public void onViewVisibilityRatioUnreached(Disposable onPreDraw) {
            if (sessionStart != 0) {
                // we need to stop previous counting
                this.onPreDraw = onPreDraw;
                // The pending run is removed before the elapsed time is added, so run cannot fire
                // after the view has dropped below the ratio.
                handler.removeCallbacks(this);
                total += (System.currentTimeMillis() - sessionStart);
                sessionStart = 0;
            }
        }

        @Override
        public void run() {
            // onPreDraw is stored only when a session starts or stops, so it holds the Disposable
            // from the latest such change.
            if (onPreDraw != null) {
                onPreDraw.dispose();
            }
            emitter.onNext(tracker);
        }
    }
}
