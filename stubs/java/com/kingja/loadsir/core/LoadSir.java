// Stand-in for LoadSir (com.kingja.loadsir): LoadSir and its Builder, wrapping a view so that
// status views (Callbacks) can be shown in its place.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = builder.callbacks;
        defaultCallback = builder.defaultCallback;
    }

    /**
     * Replaces target (a View) in its parent with a frame that holds it; layoutParams, when not
     * null, become that frame's. Shows the default callback, if one is set, else the target.
     */
    public LoadService register(Object target, ViewGroup.MarginLayoutParams layoutParams,
            Callback.OnReloadListener onReload) {
        LoadService service = new LoadService((View) target, layoutParams, callbacks, onReload);
        if (defaultCallback != null) {
            service.showCallback(defaultCallback);
        }
        return service;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
