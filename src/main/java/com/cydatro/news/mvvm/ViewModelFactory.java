/*
 * Serves as the single factory for the news module. getInstance lazily builds one instance under
 * double-checked locking and keeps the Application from the first call. create checks the
 * requested class against NewsMainViewModel and throws for anything else.
 */
package com.cydatro.news.mvvm;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cydatro.news.mvvm.model.NewsMainModel;
import com.cydatro.news.mvvm.viewmodel.NewsMainViewModel;

/**
 * Builds the news view models, each with a new model bound to the application.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;

    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                // Re-checked under the lock so that two racing first callers still share one
                // instance.
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    private ViewModelFactory(Application application) {
        mApplication = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Also matches a request for ViewModel itself, because the test asks whether
        // NewsMainViewModel can be assigned to the requested type.
        if (modelClass.isAssignableFrom(NewsMainViewModel.class)) {
            //noinspection unchecked
            return (T) new NewsMainViewModel(mApplication, new NewsMainModel(mApplication));
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
