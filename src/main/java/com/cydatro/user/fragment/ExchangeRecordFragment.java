/*
 * Lists the user's skin exchange records in a pull-to-refresh list and shows an empty-state view
 * when there are none. initView creates the adapter and binds it to the RecyclerView.
 * onBindWrapRefresh hands that same adapter and the refresh layout to the base class for refresh
 * handling. Each time the fragment becomes visible it requests the records again, and the observer
 * on the view model's LiveData switches the empty state and replaces the adapter's data.
 */
package com.cydatro.user.fragment;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.cydatro.config.user.bean.GetSkinRecords;
import com.cydatro.lib_common.mvvm.view.BaseRefreshMvvmFragment;
import com.cydatro.user.R;
import com.cydatro.user.adapter.ExchangeRecordAdapter;
import com.cydatro.user.databinding.UserFragmentRecordBinding;
import com.cydatro.user.mvvm.ViewModelFactory;
import com.cydatro.user.mvvm.viewmodel.RecordViewModel;

public class ExchangeRecordFragment extends BaseRefreshMvvmFragment<UserFragmentRecordBinding, RecordViewModel, GetSkinRecords.ResponseBean>
        implements View.OnClickListener {


    private ExchangeRecordAdapter exchangeRecordAdapter;

    @Override
    protected Class onBindViewModel() {
        return RecordViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(mApplication);
    }

    @Override
    protected void initViewObservable() {

        mViewModel.getGetSkinRecordsBean().observe(this, responseBeans -> {
            // A list of size 0 hides the refresh layout and shows the no-records view, while one
            // or more records reverse that. The adapter receives the list in both cases.
            if (responseBeans.size()>0){
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.noRecords.setVisibility(View.GONE);
            }else {
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.noRecords.setVisibility(View.VISIBLE);
            }
            exchangeRecordAdapter.setNewData(responseBeans);
        });

    }
    @Override
    protected int onBindLayout() {
        return R.layout.user_fragment_record;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.back.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        exchangeRecordAdapter = new ExchangeRecordAdapter(R.layout.exchange_item_content);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        exchangeRecordAdapter.bindToRecyclerView(mBinding.recyclerview);


    }

    @Override
    public void initData() {
        clearStatus();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Window window = mActivity.getWindow();
        // Returning here on a missing window also skips the records request below.
        if (window == null) return;
        StatusBarUtils.transparentStatusBar(window);
        // This runs on every visibility, so coming back to this screen reloads the list.
        mViewModel.getSkinRecords();
    }

    @Override
    protected void loadView() {
        super.loadView();
        clearStatus();
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected boolean enableSimplebar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            pop();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears any earlier no-more-data state, so loading more works again once the list is
        // refreshed.
        refreshLayout.resetNoMoreData();
        super.onRefresh(refreshLayout);
    }

    @Override
    protected WrapRefresh onBindWrapRefresh() {
        return new WrapRefresh(mBinding.refreshLayout, exchangeRecordAdapter);
    }
}
