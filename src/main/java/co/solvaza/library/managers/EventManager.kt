/*
 * post logs an AnalyticsEvent first and then emits every event to the current subscribers. A
 * PublishSubject replays nothing, so an event posted before a subscription is never seen by it.
 */
package co.solvaza.library.managers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicInteger
import unnamed.AnalyticsEvent
import unnamed.EventTrackingManager
import unnamed.TrackableView

/**
 * The app's event bus. Screens subscribe to [publisher] by type and keep their subscriptions in
 * [tracking] under their tracking id until [unRegister]. An [AnalyticsEvent] that is posted also
 * reaches the analytics logger.
 */
object EventManager {
    val publisher: PublishSubject<Any> = PublishSubject.create()

    /**
     * The map is keyed by an id from getNewUUID. unRegister removes the whole composite and
     * disposes it.
     */
    val tracking = HashMap<Int, CompositeDisposable>()

    private val lastId = AtomicInteger()

    /**
     * Ids start at 1 and increase by one per call, from any thread.
     */
    fun getNewUUID(): Int = lastId.incrementAndGet()

    @JvmStatic
    fun post(event: Any) {
        if (event is AnalyticsEvent) {
            // With no tracker instance, logging is skipped but the event is still published.
            EventTrackingManager.instance?.logEvent(event)
        }
        publisher.onNext(event)
    }

    fun unRegister(view: TrackableView) {
        tracking.remove(view.trackingId)?.dispose()
    }
}
