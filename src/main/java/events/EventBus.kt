package events

import app.analytics2.ParamsEvent
import app.analytics3.BaseEvent
import sq.a_2

class EventBus {
    fun subscribeToAppsFlyerEvents(
        eventListener: EventListener<in ParamsEvent>
    ){
        // Each listener gets only events of its own type.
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
         * Held in the companion, so every EventBus instance subscribes to the one stream that
         * publish feeds.
         */
        private val subject: a_2<Any> = a_2.e()

        fun publish(eventObject : Any) {
            subject.onNext(eventObject)
        }
    }
}
