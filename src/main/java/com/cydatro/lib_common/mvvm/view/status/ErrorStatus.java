/*
 * LoadSir status view for the error state, inflated from the common error layout.
 */
package com.cydatro.lib_common.mvvm.view.status;

import com.kingja.loadsir.callback.Callback;
import com.cydatro.lib_common.R;

public class ErrorStatus extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.common_layout_error;
    }
}
