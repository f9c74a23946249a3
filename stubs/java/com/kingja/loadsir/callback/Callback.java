// Stand-in for LoadSir (com.kingja.loadsir): Callback, one status view made from a layout; a tap
// on it is the retry that calls the registered OnReloadListener.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /**
     * The status view's layout id.
     */
    protected abstract int onCreateView();

    public View createView(Context context, ViewGroup parent, final OnReloadListener onReload) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReload != null) {
                    onReload.onReload(v);
                }
            }
        });
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }

    /**
     * Work done on a status view (LoadService.setCallBack).
     */
    public interface Transport {
        void order(Context context, View view);
    }
}
