/*
 * Process-wide factory for the active module's view model. create pairs an ActiveMainViewModel
 * with a new ActiveMainModel, and both receive the stored Application. getInstance uses
 * double-checked locking over a volatile field, so only the Application from the first call is
 * kept and later arguments are ignored.
 */
package com.cydatro.active.mvvm;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cydatro.active.mvvm.model.ActiveMainModel;
import com.cydatro.active.mvvm.viewmodel.ActiveMainViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;

    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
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
        // This test is true when modelClass is ActiveMainViewModel or one of its supertypes, so
        // asking for ViewModel.class itself also gets an ActiveMainViewModel.
        if (modelClass.isAssignableFrom(ActiveMainViewModel.class)) {
            //noinspection unchecked
            return (T) new ActiveMainViewModel(mApplication, new ActiveMainModel(mApplication));
        }
        // Any other class fails here rather than being built reflectively.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
