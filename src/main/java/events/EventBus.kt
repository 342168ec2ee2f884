/*
 * A process-wide publish/subscribe channel. publish, or += on the companion, pushes any object
 * into one shared PublishSubject. Each subscribe call forwards only ParamsEvent or BaseEvent
 * instances to its listener. Nothing is replayed, so a listener sees only events published after
 * it subscribes.
 */
package events

import app.analytics2.ParamsEvent
import app.analytics3.BaseEvent
import io.reactivex.subjects.PublishSubject

class EventBus {
    fun subscribeToAppsFlyerEvents(
        eventListener: EventListener<in ParamsEvent>
    ){
        subject.subscribe {
            if(it is ParamsEvent){
                eventListener.onEvent(it)
            }
        }
    }

    fun subscribeToFirebaseEvents(
        eventListener: EventListener<in BaseEvent>
    ){
        subject.subscribe {
            if(it is BaseEvent){
                eventListener.onEvent(it)
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so every EventBus instance shares it.
         */
        private val subject: PublishSubject<Any> = PublishSubject.create()

        fun publish(eventObject : Any) {
            subject.onNext(eventObject)
        }

        /** `EventBus += event` (AddLeavzAddOnFragment) publishes it. */
        operator fun plusAssign(eventObject: Any) = publish(eventObject)
    }
}
