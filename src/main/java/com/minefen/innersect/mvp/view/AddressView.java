/*
 * Adds no methods to BaseView, and because it extends the raw type, success takes an Object.
 */
package com.minefen.innersect.mvp.view;

public interface AddressView extends BaseView {

}
