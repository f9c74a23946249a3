/*
 * Centred XPopup dialog that inflates the rule_content layout and dismisses itself when its
 * confirm or close view is tapped.
 */
package com.cydatro.active.view;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.cydatro.active.R;

public class RulesPopup extends CenterPopupView {

    public RulesPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.rule_content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.confirm).setOnClickListener(v -> dismiss());
        findViewById(R.id.close).setOnClickListener(v -> dismiss());

    }

}
