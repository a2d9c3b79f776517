/*
 * Runs a fixed startup sequence for every screen and owns resources shared across its lifetime.
 * onCreate sets the layout from getLayoutId, binds ButterKnife unless the subclass opts out, then
 * calls initViews before initData, so data setup can rely on views already existing. Rx
 * subscriptions passed to addDisposable are collected and disposed in onDestroy, and finish drops
 * any EventBus registration. startActivity is throttled so launches less than a second apart
 * collapse into the first one.
 */
package com.pellatra.base.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.pellatra.testlibrary.utils.TimeUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public abstract class NMBaseActivity extends AppCompatActivity {
    protected CompositeDisposable compositeDisposable;
    /**
     * Time of the last launch let through startActivity; because it starts at 0, the first call
     * passes whenever now() exceeds the one-second interval.
     */
    private long lastStartTime = 0;
    /** 点击间隔时间 */
    private final long clickInterval = 1000;
    /** 停用防快速重复点击机制 */
    private boolean skipClickThrottle = false;

    protected abstract boolean isButterKnifeSkipped();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initViews();

    protected void onNavigationBack(){};

    /**
     * The container is created on first use; once onDestroy has disposed it, RxJava disposes any
     * later addition immediately instead of keeping it.
     */
    protected void addDisposable(Disposable disposable) {
        if (null == compositeDisposable) {
            compositeDisposable = new CompositeDisposable();
        }

        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 设置浅色模式下白天黑夜模式支持
     */
    public void setLightStatusBar(Boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (null != getWindow() && null != getWindow().getDecorView()) {
                if (isLight) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // Dark text clears only the light-status-bar bit and keeps the other flags,
                    // whereas the light branch above sets that flag alone as the whole flag set.
                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // unregister runs only when isRegistered(this) returns true, so activities that never registered skip it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 or less means no layout is installed here and the subclass is left to
        // set its own content.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        if (!isButterKnifeSkipped()) {
            ButterKnife.bind(this);
        }

        initViews();
        initData();
    }

    /**
     * 防快速重复点击 重写方法
     */
    @Override
    public void startActivity(Intent intent) {
        // 如果禁用防快速点击机制 则直接开启
        if (skipClickThrottle) {
            /** 记录开启时间 */
            lastStartTime = TimeUtils.now();
            super.startActivity(intent);
        } else if (TimeUtils.now() - lastStartTime > clickInterval) {
            // Example: last launch at 5000 and a call at 5800 give 800, not over 1000, so the
            // intent is silently dropped; a call at 6001 launches and moves the mark.
            lastStartTime = TimeUtils.now();
            super.startActivity(intent);
        }
    }
}
