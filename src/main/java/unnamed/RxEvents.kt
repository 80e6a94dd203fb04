/*
 * Declares event classes with no data, and onRxEvent, which subscribes a screen to one event type
 * on the shared EventManager publisher. Each subscription is added to the screen's entry in
 * EventManager.tracking, keyed by trackingId, with the screen's other subscriptions.
 */
package unnamed

import co.solvaza.library.managers.EventManager
import co.solvaza.library.views.base.CommonBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers

/** Posted on the event bus when the media on the cast device has ended or the device left. */
class RxEvent

/** Posted on the event bus when media starts playing on the cast device (the mini controller shows). */
class MiniControllerEvent

/** Posted on the event bus when the cast devices change (the photo list shows the mini controller). */
class DeviceListChangeEvent

/**
 * Runs block on the main thread for each event of type T posted on the event bus while this
 * screen is registered (until EventManager.unRegister).
 */
inline fun <reified T : Any> CommonBaseActivity<*>.onRxEvent(crossinline block: (T) -> Unit) {
    // The entry is created on first use, and later calls add to it. reified T lets ofType filter
    // by the real class at run time.
    if (EventManager.tracking[trackingId] == null) {
        registerTrackingKey(EventManager.tracking, trackingId)
    }
    EventManager.tracking[trackingId]?.add(
        EventManager.publisher.ofType(T::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { block(it) }
    )
}
