package com.minefen.innersect.mvp.model;

/**
 * The user's unread markers: read is false while a message is unread; cn is 1 while a
 * customer-service reply is unread.
 */
public class MessageStatus {
    boolean read;
    public int cn;

    public boolean isRead() {
        return read;
    }
}
