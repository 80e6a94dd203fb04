/*
 * Collects one Fragment and builds its FragmentComponentImpl, passing on the app, retained and
 * activity components it was created with; fragment() returns this so calls can chain.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the component of one fragment (Hilt's FragmentCBuilder).
 */
public final class FragmentBuilder implements FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final RetainedComponent retainedComponent;
    public final ActivityComponentImpl activityComponent;
    public Fragment fragment;

    public FragmentBuilder(AppComponent appComponent, RetainedComponent retainedComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentBuilder fragment(Fragment fragment) {
        // fragment() must run before build(); otherwise build passes a null fragment on.
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each build makes a new component, while the three parent components are shared by every
        // fragment built here.
        return new FragmentComponentImpl(appComponent, retainedComponent, activityComponent, fragment);
    }
}
