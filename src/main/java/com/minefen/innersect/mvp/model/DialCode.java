package com.minefen.innersect.mvp.model;

import java.util.Locale;

/**
 * A country with its dial code (e.g. "+86") and ISO code (e.g. "CN"), or a state with its code.
 */
public class DialCode {
    public String name;
    public String dial_code;
    public String code;

    /**
     * The country's name in the device language.
     */
    public String getDisplayCountry() {
        return new Locale("", code).getDisplayCountry();
    }
}
