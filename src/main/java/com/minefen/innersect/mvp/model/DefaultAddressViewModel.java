/*
 * Wraps one Address with a numeric code and a message; msg is visible only inside this package.
 */
package com.minefen.innersect.mvp.model;

import com.minefen.innersect.model.Address;

public class DefaultAddressViewModel {

    public int code;
    String msg;
    public Address data;
}
