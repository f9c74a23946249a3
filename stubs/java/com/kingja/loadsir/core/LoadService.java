// Stand-in for LoadSir (com.kingja.loadsir): LoadService, switching a wrapped view between its
// content and one status view at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final View content;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReload;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadService(View target, ViewGroup.MarginLayoutParams layoutParams, List<Callback> callbackList,
            Callback.OnReloadListener onReload) {
        this.content = target;
        this.onReload = onReload;
        for (Callback callback : callbackList) {
            callbacks.put(callback.getClass(), callback);
        }
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = layoutParams != null ? layoutParams : target.getLayoutParams();
        int index = 0;
        if (parent != null) {
            index = parent.indexOfChild(target);
            parent.removeView(target);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(-1, -1));
        if (parent != null) {
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    public void showSuccess() {
        hideStatusView();
        content.setVisibility(View.VISIBLE);
        current = SuccessCallback.class;
    }

    /**
     * Hides the content and shows the status view of that class (made once, on first use).
     */
    public void showCallback(Class<? extends Callback> status) {
        // LoadSir posts a switch that is called off the main thread over to that thread. This stub
        // changes the views at once, on whatever thread calls it, here and in showSuccess.
        View view = getView(status);
        hideStatusView();
        loadLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
        content.setVisibility(View.INVISIBLE);
        current = status;
    }

    /**
     * Runs transport on the status view of that class now.
     */
    public LoadService setCallBack(Class<? extends Callback> status, Callback.Transport transport) {
        transport.order(loadLayout.getContext(), getView(status));
        return this;
    }

    private void hideStatusView() {
        View shown = views.get(current);
        if (shown != null) {
            loadLayout.removeView(shown);
        }
    }

    private View getView(Class<? extends Callback> status) {
        View view = views.get(status);
        if (view == null) {
            Callback callback = callbacks.get(status);
            if (callback == null) {
                throw new IllegalArgumentException("No Callback (" + status.getName() + ") registered");
            }
            Context context = loadLayout.getContext();
            view = callback.createView(context, loadLayout, onReload);
            views.put(status, view);
        }
        return view;
    }
}
