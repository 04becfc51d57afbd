package com.nordefen.pandaman.util

/** Remembers, for the life of the process, that the one-time prompt on the main tabs was given. */
class LoginPromptGuard private constructor() {
    private var prompted = false

    fun isPrompted() = prompted

    fun markPrompted() {
        prompted = true
    }

    companion object {
        val instance = LoginPromptGuard()
    }
}
