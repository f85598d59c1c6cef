package com.minefen.innersect.event;

/**
 * Empty class with no state; an instance carries meaning only through its type.
 */
public class HomeEvent {
}
