/*
 * Names the shared event message in package model; it is the same class.
 */
package com.zenvonix.commonlib.model

typealias EventMessage<T> = com.zenvonix.commonlib.event.EventMessage<T>
