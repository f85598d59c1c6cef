/*
 * Declares the actions needed for scanning, sharing the app, and sharing one Information item.
 */
package com.minefen.innersect.ui.activity;

import com.minefen.innersect.mvp.model.Information;

public interface IShare {
    void scan();

    void shareApp();

    void shareNews(Information information);
}
