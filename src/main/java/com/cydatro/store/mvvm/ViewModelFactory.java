/*
 * Builds the store module's three ViewModels, giving each the Application and a newly made model
 * of its matching type, so a ViewModelProvider can create them with constructor arguments. One
 * factory is shared across the process through double-checked locking on a volatile field, until
 * destroyInstance clears it and the next getInstance builds a new one.
 */
package com.cydatro.store.mvvm;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cydatro.store.mvvm.model.SearchModel;
import com.cydatro.store.mvvm.model.StoreContentModel;
import com.cydatro.store.mvvm.model.StoreMainModel;
import com.cydatro.store.mvvm.viewmodel.SearchViewModel;
import com.cydatro.store.mvvm.viewmodel.StoreContentViewModel;
import com.cydatro.store.mvvm.viewmodel.StoreMainViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile so that a thread passing the unsynchronized first null check sees a fully
     * constructed factory published by another thread.
     */
    private static volatile ViewModelFactory INSTANCE;

    private final Application mApplication;

    /**
     * The argument only matters on the first call, or the first call after destroyInstance; later
     * calls return the existing factory and ignore it.
     */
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

    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is this ViewModel or any supertype of it, and
        // the checks run in the order written, so the first matching branch wins.
        if (modelClass.isAssignableFrom(StoreMainViewModel.class)) {
            //noinspection unchecked
            return (T) new StoreMainViewModel(mApplication, new StoreMainModel(mApplication));
        }
        if (modelClass.isAssignableFrom(StoreContentViewModel.class)) {
            //noinspection unchecked
            return (T) new StoreContentViewModel(mApplication, new StoreContentModel(mApplication));
        }
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            //noinspection unchecked
            return (T) new SearchViewModel(mApplication, new SearchModel(mApplication));
        }

        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
