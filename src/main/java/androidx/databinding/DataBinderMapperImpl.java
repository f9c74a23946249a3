/*
 * Maps a layout resource id to a new binding object over a view inflated from that layout. It
 * covers the app shell and the main, store, news, other, active and user modules. The method
 * compares layoutId with each known layout id in turn and builds the matching binding class from
 * the component and view it was given. Every id is read from the app's own R class, so that class
 * has to hold the layouts of all the modules listed.
 */
package androidx.databinding;

import android.view.View;

import com.cydatro.gameskin.R;

/**
 * The app's layout-to-binding mapping, one entry a layout, as the data binding compiler would
 * generate it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each call builds a new binding object and nothing is cached here, so two calls with the same
     * view return two different objects.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids are checked one after another and the first match returns. The ids are distinct
        // resource ids, so the order of the tests does not change the result.
        if (layoutId == R.layout.activity_main) {
            return new com.cydatro.gameskin.databinding.ActivityMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.main_fragment_main) {
            return new com.cydatro.main.databinding.MainFragmentMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.main_fragment_ad) {
            return new com.cydatro.main.databinding.MainFragmentAdBindingImpl(component, view);
        }
        if (layoutId == R.layout.main_fragment_home) {
            return new com.cydatro.main.databinding.MainFragmentHomeBindingImpl(component, view);
        }
        if (layoutId == R.layout.store_main_content) {
            return new com.cydatro.store.databinding.StoreMainContentBindingImpl(component, view);
        }
        if (layoutId == R.layout.store_search_content) {
            return new com.cydatro.store.databinding.StoreSearchContentBindingImpl(component, view);
        }
        if (layoutId == R.layout.store_content_content) {
            return new com.cydatro.store.databinding.StoreContentContentBindingImpl(component, view);
        }
        if (layoutId == R.layout.news_main_content) {
            return new com.cydatro.news.databinding.NewsMainContentBindingImpl(component, view);
        }
        if (layoutId == R.layout.other_fragment_web) {
            return new com.cydatro.other.databinding.OtherFragmentWebBindingImpl(component, view);
        }
        // For example, a layoutId equal to R.layout.fragment_active fails the first nine tests and
        // gets a FragmentActiveBindingImpl built over view.
        if (layoutId == R.layout.fragment_active) {
            return new com.cydatro.active.databinding.FragmentActiveBindingImpl(component, view);
        }
        if (layoutId == R.layout.user_fragment) {
            return new com.cydatro.user.databinding.UserFragmentBindingImpl(component, view);
        }
        if (layoutId == R.layout.user_fragment_center) {
            return new com.cydatro.user.databinding.UserFragmentCenterBindingImpl(component, view);
        }
        if (layoutId == R.layout.user_fragment_record) {
            return new com.cydatro.user.databinding.UserFragmentRecordBindingImpl(component, view);
        }
        if (layoutId == R.layout.about_me_fragment) {
            return new com.cydatro.user.databinding.AboutMeFragmentBindingImpl(component, view);
        }
        if (layoutId == R.layout.user_fragment_settings) {
            return new com.cydatro.user.databinding.UserFragmentSettingsBindingImpl(component, view);
        }
        if (layoutId == R.layout.user_fragment_feedback) {
            return new com.cydatro.user.databinding.UserFragmentFeedbackBindingImpl(component, view);
        }
        if (layoutId == R.layout.cut_fragment) {
            return new com.cydatro.user.databinding.CutFragmentBindingImpl(component, view);
        }
        // Reached when layoutId matches none of the seventeen layouts, such as a layout without
        // data binding. The caller then gets null, not an exception.
        return null;
    }
}
