/*
 * Builds each screen's ViewModel together with its matching model, handing both the same
 * Application. Callers get the one shared factory from getInstance and pass it to a
 * ViewModelProvider, which calls create with the requested class. create walks a fixed chain of
 * class checks and returns the first match. The Application captured by the first getInstance call
 * is kept until destroyInstance clears the singleton.
 */
package com.cydatro.user.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cydatro.user.mvvm.model.AboutMeModel;
import com.cydatro.user.mvvm.model.CenterModel;
import com.cydatro.user.mvvm.model.CutModel;
import com.cydatro.user.mvvm.model.FeedBackModel;
import com.cydatro.user.mvvm.model.RecordModel;
import com.cydatro.user.mvvm.model.SettingsModel;
import com.cydatro.user.mvvm.model.UserModel;
import com.cydatro.user.mvvm.viewmodel.AboutMeViewModel;
import com.cydatro.user.mvvm.viewmodel.CenterViewModel;
import com.cydatro.user.mvvm.viewmodel.CutViewModel;
import com.cydatro.user.mvvm.viewmodel.FeedBackViewModel;
import com.cydatro.user.mvvm.viewmodel.RecordViewModel;
import com.cydatro.user.mvvm.viewmodel.SettingsViewModel;
import com.cydatro.user.mvvm.viewmodel.UserViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Marked volatile so that the double-checked locking in getInstance sees a fully built factory
     * from any thread.
     */
    private static volatile ViewModelFactory INSTANCE = null;
    private final Application mApplication;

    /**
     * After the first call the argument is ignored: a later call with a different Application
     * still returns the factory holding the first one, until destroyInstance runs.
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

    /**
     * Only clears the reference. The next getInstance call builds a new factory with whatever
     * Application it is given.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so the branch order settles ties. For example, create(CenterViewModel.class) fails the
        // first three checks, matches the fourth and returns a new CenterViewModel with a fresh
        // CenterModel.
        if (modelClass.isAssignableFrom(UserViewModel.class)) {
            return (T) new UserViewModel(mApplication, new UserModel(mApplication));
        }
        else if (modelClass.isAssignableFrom(FeedBackViewModel.class)) {
            return (T) new FeedBackViewModel(mApplication, new FeedBackModel(mApplication));
        }
        else if (modelClass.isAssignableFrom(AboutMeViewModel.class)) {
            return (T) new AboutMeViewModel(mApplication, new AboutMeModel(mApplication));
        }
        else if (modelClass.isAssignableFrom(CenterViewModel.class)) {
            return (T) new CenterViewModel(mApplication, new CenterModel(mApplication));
        }
        else if (modelClass.isAssignableFrom(RecordViewModel.class)) {
            return (T) new RecordViewModel(mApplication, new RecordModel(mApplication));
        }
        else if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            return (T) new SettingsViewModel(mApplication, new SettingsModel(mApplication));
        }
        else if (modelClass.isAssignableFrom(CutViewModel.class)) {
            return (T) new CutViewModel(mApplication, new CutModel(mApplication));
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
