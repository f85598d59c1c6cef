/*
 * Fieldless marker class whose only constructor takes no arguments and does nothing.
 */
package com.minefen.innersect.event;

public class SignOutEvent {

    public SignOutEvent() {

    }
}
