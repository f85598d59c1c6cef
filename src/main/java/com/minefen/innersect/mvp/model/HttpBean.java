package com.minefen.innersect.mvp.model;

import com.minefen.innersect.model.HttpResult;

/**
 * The envelope of the ApiManager calls; the same as HttpResult.
 */
public class HttpBean<T> extends HttpResult<T> {
}
