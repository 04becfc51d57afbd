package com.zenvonix.commonlib.event;

/**
 * An event-bus message: a code that says what happened and optional data that goes with it.
 * The model/b EventMessage and Event names are aliases of this class, so every poster reaches
 * every onEventBusCome subscriber.
 */
public class EventMessage<T> {
    private final int code;
    private final T data;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
