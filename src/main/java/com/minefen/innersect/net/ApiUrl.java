/*
 * Holds a relative endpoint path shared as a constant with the Retrofit service.
 */
package com.minefen.innersect.net;

public class ApiUrl {

    public static final String HOME_BANNER = "home/banner";

}
