/*
 * One PublishSubject carries every event as Any; listen narrows it with ofType, which also passes
 * instances of subclasses.
 */
package eventbus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide event bus: events published go to the subscribers of their type at that moment.
 */
object RxBus {
    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T : Any> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
