/*
 * Gives Kotlin reflection a mutable, receiver-bound handle on CommentBottomList's mBindV property,
 * so get and set read and write that property on the captured instance, while getOwner and
 * getSignature identify its declaring class and getter.
 */
package com.nordefen.pandaman.weight

import com.trello.rxlifecycle2.LifecycleTransformer
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class MBindVReference(receiver: CommentBottomList) : MutablePropertyReference0(receiver) {

    public override fun get(): Any? {
        return (this.receiver as CommentBottomList).mBindV
    }

    /**
     * The cast throws ClassCastException for any value that is not a LifecycleTransformer.
     */
    public override fun set(value: Any?) {
        (this.receiver as CommentBottomList).mBindV = value as LifecycleTransformer<*>
    }

    public override fun getSignature(): String {
        return "getMBindV()Lcom/trello/rxlifecycle2/LifecycleTransformer;"
    }

    public override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CommentBottomList::class.java)
    }

    public override val name: String
        get() = "mBindV"
}
