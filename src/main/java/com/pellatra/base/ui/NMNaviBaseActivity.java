/*
 * Wraps every screen in the shared frame of title bar, loading, content and failure areas, and
 * routes subclass content into the content container. Both setContentView overloads add the given
 * layout or view inside contentLayout instead of replacing the window content. onCreate installs
 * the frame, looks up its parts, makes the status bar transparent on API 23 and above, inflates
 * getContentLayoutId, binds ButterKnife, then calls setupViews before setupData. The parent's
 * initViews and initData hooks are left empty.
 */
package com.pellatra.base.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pellatra.base.R;
import com.pellatra.base.utils.ImageLoader;
import com.pellatra.base.utils.StatusBarUtils;
import com.pellatra.base.ui.widget.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * desc:通用 activity 封装 包含通用导航条标题栏布局容器 内容布局容器 以及加载页面布局容器
 */
public abstract class NMNaviBaseActivity extends NMBaseActivity {
    protected Context activity;
    /** 跟布局 */
    protected LinearLayout rootLayout;
    /** 标准标题栏 */
    protected TitleBar titleBar;
    /** 加载中布局容器 */
    protected View loadingLayout;

    /** 加载内容的布局容器 */
    protected FrameLayout contentLayout;
    /** 加载失败布局容器 */
    protected LinearLayout wrongLayout;


    /** 点击失败布局重试 */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Tapping the failure area calls onNavigationBack, which does nothing unless a
            // subclass overrides it.
            onNavigationBack();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    protected abstract void setupData();

    protected abstract void setupViews();

    protected abstract int getContentLayoutId();

    @Override
    protected boolean isButterKnifeSkipped() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_navi_base;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The parent onCreate calls setContentView(getLayoutId()), which dispatches to the
        // override below while contentLayout is still null, so nothing is inflated there; the
        // frame is installed on the next line through the superclass method.
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.activity_navi_base);
        activity = this;
        rootLayout = this.findViewById(R.id.rootLayout);
        // 标准的标题栏
        titleBar = this.findViewById(R.id.titleBar);

        loadingLayout = this.findViewById(R.id.loadingLayout);
        ImageView loadImg = this.findViewById(R.id.loading);

        contentLayout = this.findViewById(R.id.contentLayout);

        wrongLayout = this.findViewById(R.id.wrongLayout);
        wrongLayout.setOnClickListener(retryClickListener);

        // 加载中动图
        ImageLoader.load(activity, R.drawable.na_boyi_load, 0, loadImg);

        // 进行透明状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.makeTransparent(this);
            StatusBarUtils.setDarkText(this, false);
            // Lets the root take padding for the system bars, so content stays clear of the now
            // transparent status bar.
            rootLayout.setFitsSystemWindows(true);
        }

        if (getContentLayoutId() > 0) {
            setContentView(getContentLayoutId());
        }

        // Bound only here, after the subclass content is inside contentLayout;
        // isButterKnifeSkipped returns true, so the parent skips its earlier bind.
        ButterKnife.bind(this);
        setupViews();
        setupData();
    }


    /**
     * 设置布局内容
     */
    @Override
    public void setContentView(View view) {
        // Calls made before onCreate has found contentLayout are ignored rather than replacing the
        // window content.
        if (contentLayout != null) {
            contentLayout.addView(view);
        }
    }

    /**
     * 设置布局内容
     */
    @Override
    public void setContentView(int layoutResID) {
        if (contentLayout != null) {
            LayoutInflater.from(activity).inflate(layoutResID, contentLayout, true);
        }
    }
}
