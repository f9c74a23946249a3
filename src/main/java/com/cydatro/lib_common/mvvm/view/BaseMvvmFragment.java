package com.cydatro.lib_common.mvvm.view;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cydatro.lib_common.mvvm.viewmodel.BaseViewModel;

/**
 * 描述: 带 ViewModel 的基础 Fragment. mViewModel exists, and is observed, before initView runs.
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel<?>> extends BaseFragment<V> {

    protected VM mViewModel;

    protected abstract Class<VM> onBindViewModel();

    protected abstract ViewModelProvider.Factory onBindViewModelFactory();

    /**
     * Observes the view model's own events.
     */
    protected abstract void initViewObservable();

    @Override
    protected void loadView() {
        mViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        initBaseViewObservable();
        initViewObservable();
        super.loadView();
    }

    /**
     * Turns the view model's status events into the status views.
     */
    protected void initBaseViewObservable() {
        mViewModel.getShowEmptyViewEvent().observe(this, v -> showEmptyView());
        mViewModel.getShowErrorViewEvent().observe(this, v -> showErrorView());
        mViewModel.getClearStatusEvent().observe(this, v -> clearStatus());
    }
}
