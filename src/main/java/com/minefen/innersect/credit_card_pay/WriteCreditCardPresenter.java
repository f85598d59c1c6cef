package com.minefen.innersect.credit_card_pay;

import com.minefen.innersect.utils.Preconditions;

/**
 * The card-entry step has nothing to load: the presenter only registers itself with the view.
 */
public class WriteCreditCardPresenter implements WriteCreditCardContract.Presenter {

    WriteCreditCardContract.View view;

    public WriteCreditCardPresenter(WriteCreditCardContract.View view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
