package com.zenvonix.commonlib.model

/** The event-bus message under the name the Kotlin screens use. */
typealias Event<T> = com.zenvonix.commonlib.event.EventMessage<T>
