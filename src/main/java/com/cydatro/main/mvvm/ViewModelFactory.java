/*
 * Creates the main module's view models for a ViewModelProvider, giving each one a new model built
 * from the same Application. getInstance makes one factory per process lazily, with double-checked
 * locking, and the volatile field lets other threads see the finished object. The Application from
 * the first call is kept, and later arguments are ignored.
 */
package com.cydatro.main.mvvm;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cydatro.main.mvvm.model.AdModel;
import com.cydatro.main.mvvm.model.HomeModel;
import com.cydatro.main.mvvm.viewmodel.AdViewModel;
import com.cydatro.main.mvvm.viewmodel.HomeViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;

    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                // This second check inside the lock stops two threads that both passed the outer
                // check from each creating a factory.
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
        // isAssignableFrom is true when the requested class is AdViewModel or one of its
        // supertypes, so a request for ViewModel itself also gets an AdViewModel.
        if (modelClass.isAssignableFrom(AdViewModel.class)) {
            //noinspection unchecked
            return (T) new AdViewModel(mApplication, new AdModel(mApplication));
        }
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            //noinspection unchecked
            return (T) new HomeViewModel(mApplication, new HomeModel(mApplication));
        }

        // Any class not matched above ends here, including subclasses of the two view models.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
