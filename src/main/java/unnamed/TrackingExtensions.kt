/*
 * Registers a fresh CompositeDisposable under key. An existing entry for the same key is replaced
 * without being disposed.
 */
@file:JvmName("TrackingMapUtils")

package unnamed

import io.reactivex.disposables.CompositeDisposable

/**
 * Gives a screen (by its tracking id) its container of event-bus subscriptions, disposed by
 * EventManager.unRegister.
 */
fun registerTrackingKey(tracking: HashMap<Int, CompositeDisposable>, key: Int) {
    tracking[key] = CompositeDisposable()
}
