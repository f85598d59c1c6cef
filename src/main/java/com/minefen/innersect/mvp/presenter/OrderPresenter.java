/*
 * A presenter typed to the plain BaseView with no members of its own; all behaviour comes from
 * BasePresenter.
 */
package com.minefen.innersect.mvp.presenter;

import com.minefen.innersect.mvp.view.BaseView;

public class OrderPresenter extends BasePresenter<BaseView>{
}
