/*
 * Fieldless marker class whose only constructor takes no arguments and does nothing.
 */
package com.minefen.innersect.event;

public class LoginEvent {

    public LoginEvent() {

    }
}
