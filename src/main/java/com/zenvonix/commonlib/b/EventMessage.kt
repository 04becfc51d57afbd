/*
 * Names the shared event message in package b; it is the same type.
 */
package com.zenvonix.commonlib.b

typealias EventMessage<T> = com.zenvonix.commonlib.event.EventMessage<T>
