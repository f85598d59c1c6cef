/*
 * Drives the settings screen. initView copies the current push state, the app's version name and
 * the size of the cache directory into the views. The click handlers then toggle push, clear the
 * cache, open the about and feedback screens, or log out. Measuring the cache and clearing it
 * share two recursive helpers, size and delete, that walk the cache directory. clearCache runs
 * them on an RxJava io thread and updates the label back on the main thread.
 */
package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.utils.Util;

import java.io.File;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Settings: push on or off, the cache size and clearing it, the version, about, feedback and
 * logging out (which forgets the account and goes back to a fresh home screen).
 */
public class SettingActivity extends BaseActivity {
    TextView mCacheView;
    View mProgressView;
    Switch mSwitchView;
    TextView mVersionView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getTitleString() {
        return "设置";
    }

    @Override
    protected void initView() {
        super.initView();
        // The switch shows push as on whenever JPush reports that push is not stopped.
        mSwitchView.setChecked(!JPushInterface.isPushStopped(getApplicationContext()));
        mVersionView.setText(Util.getPackageInfo(this).versionName);
        mCacheView.setText(Formatter.formatFileSize(this, size(getCacheDir())));
    }

    void stopPush(Switch view) {
        if (view.isChecked()) {
            JPushInterface.resumePush(getApplicationContext());
        } else {
            JPushInterface.stopPush(getApplicationContext());
        }
    }

    /**
     * Deletes the cache off the main thread, showing the progress meanwhile.
     */
    void clearCache() {
        mProgressView.setVisibility(View.VISIBLE);
        Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                delete(getCacheDir());
                // The size is measured again after deleting, so the label shows whatever is
                // actually left instead of assuming zero.
                return size(getCacheDir());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long size) {
                mProgressView.setVisibility(View.GONE);
                mCacheView.setText(Formatter.formatFileSize(SettingActivity.this, size));
            }
        });
    }

    void aboutApp() {
        Util.startActivity(this, AboutActivity.class);
    }

    void logout() {
        AccountInfo.getInstance().clear();
        Intent intent = new Intent(this, NewHomeActivity.class);
        // CLEAR_TOP removes any activities above an existing home screen in the back stack, and
        // finish() then removes this one as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    void openSuggestion() {
        Util.startActivity(this, FeedbackActivity.class);
    }

    /**
     * Sums file lengths recursively. listFiles returns null for a plain file, and for a directory
     * that cannot be read, so that case falls back to the file's own length. An empty directory
     * gives 0. Example: a directory holding files of 100 and 250 bytes gives 350.
     */
    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    /**
     * Deletes what the directory holds; the directory itself stays.
     */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete removes a directory only when it
                // is empty.
                delete(child);
                child.delete();
            }
        }
    }
}
