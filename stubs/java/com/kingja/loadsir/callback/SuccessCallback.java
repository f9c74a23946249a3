// Stand-in for LoadSir (com.kingja.loadsir): SuccessCallback, what LoadService.getCurrentCallback()
// gives while the wrapped content itself shows. It has no view of its own.
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
