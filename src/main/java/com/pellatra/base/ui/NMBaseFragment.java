/*
 * Builds a shared page frame of title bar, loading, content and failure areas, and loads data
 * lazily for fragments whose visibility is driven by setUserVisibleHint. loadData runs once, at
 * the first moment the view exists and the hint is true, which can happen either in onViewCreated
 * or in a later setUserVisibleHint call. The pendingFirstLoad and dataLoaded flags, reset in
 * onCreate, enforce that single load and pair each visible notification with a later hidden one.
 * The lifecycle overrides also forward their events to the analytics tracking helpers.
 */
package com.pellatra.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pellatra.base.R;
import com.pellatra.base.ui.widget.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * desc: 继承此类的 fragment 默认有一个标准标题栏和内容区域布局 支持加载中和取决失败的占位符布局
 */
public abstract class NMBaseFragment extends Fragment {
    protected Context context;
    /** 跟布局 */
    protected LinearLayout rootLayout;
    /** 标准标题栏 */
    protected TitleBar titleBar;
    /** 加载中布局容器 */
    protected View loadingLayout;

    /** 加载内容布局容器 */
    protected FrameLayout contentLayout;
    /** 加载失败布局容器 */
    protected LinearLayout wrongLayout;
    /** fragment 的主布局，用于加载布局，防止多次重复加载 */
    private View rootView;
    /** 「isVisibleToUser」的第一次回调前，view 还没有创建，所以在创建 view 后进 行手动加载 */
    private boolean pendingFirstLoad;
    /** 是否已通知为可见状态 */
    private boolean dataLoaded;

    /** 点击失败布局的重试按钮 */
    private final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            onRetryClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * 数据加载
     */
    protected abstract void loadData();

    /**
     * 可见状态发生变化回调 {@link #setUserVisibleHint(boolean)}
     */
    protected void onVisibilityChanged(boolean isVisible) {
    }

    /**
     * 子类布局初始化
     */
    protected abstract void initViews();

    /**
     * 失败布局点击重试时回调
     */
    protected void onRetryClick() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // True until loadData has run once; both onViewCreated and setUserVisibleHint clear it
        // before loading, so whichever comes first does the load.
        pendingFirstLoad = true;
        // Set once onVisibilityChanged(true) has been sent; it gates the false notification so
        // hidden is only reported after visible.
        dataLoaded = false;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same frame layout the navigation activity uses; initViews runs only after
        // every frame field below is assigned, so subclasses can fill contentLayout there.
        View contentView = inflater.inflate(R.layout.activity_navi_base, container, false);
        rootLayout = contentView.findViewById(R.id.rootLayout);
        titleBar = contentView.findViewById(R.id.titleBar);
        loadingLayout = contentView.findViewById(R.id.loadingLayout);
        contentLayout = contentView.findViewById(R.id.contentLayout);
        wrongLayout = contentView.findViewById(R.id.wrongLayout);

        wrongLayout.setOnClickListener(retryClickListener);
        ImageView loadImg = contentView.findViewById(R.id.loading);
        Glide.with(context).asGif().load(R.drawable.na_boyi_load).into(loadImg);

        initViews();
        return contentView;
    }

    /**
     * 主要防止 viewPager 重复加载
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // rootView is kept and not cleared here, so only the first view this fragment creates can
        // trigger the deferred first load.
        if (rootView == null) {
            rootView = view;
            // 如果setUserVisibleHint()在rootView创建前调用时，那么在这里补做可见时的处理
            if (getUserVisibleHint()) {
                // Example: a pager calls setUserVisibleHint(true) before the view exists; that
                // call only tracks and returns, so the load and the visible notification happen
                // here instead.
                if (pendingFirstLoad) {
                    pendingFirstLoad = false;
                    loadData();
                }
                onVisibilityChanged(true);
                dataLoaded = true;
            }
        }
        super.onViewCreated(rootView, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * fragment 可见状态发生变化时回调
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 如果当前的view还没被创建，那么直接返回
        if (rootView == null) {
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        // 正式加载数据
        if (isVisibleToUser && pendingFirstLoad) {
            // Example: hint false before the view exists, view created with the hint still false,
            // then hint true: loadData runs here once, and any later true only repeats
            // onVisibilityChanged(true).
            pendingFirstLoad = false;
            loadData();
        }

        if (isVisibleToUser) {
            onVisibilityChanged(true);
            dataLoaded = true;
        } else {
            // Keeps a false hint from reporting hidden for a page that never reported visible.
            if (dataLoaded) {
                dataLoaded = false;
                onVisibilityChanged(false);
            }
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }
}
