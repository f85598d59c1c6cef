package com.minefen.innersect.datasource.net;

/**
 * The server calls that ApiManager hands out; paths resolve against the base URL.
 */
public interface NetApi {
}
