/*
 * Single-callback view interface whose one method asks the implementer to fill the cart.
 */
package com.minefen.innersect.mvp.view;

public interface ShopCartView {

    void fillCart();
}
