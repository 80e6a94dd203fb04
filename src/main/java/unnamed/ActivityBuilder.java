/*
 * The two parent components arrive through the constructor, and activity(...) must be called
 * before build(). build() passes all three values to a new ActivityComponentImpl.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the component of one activity (Hilt's ActivityCBuilder).
 */
public final class ActivityBuilder implements ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final RetainedComponent retainedComponent;
    public Activity activity;

    public ActivityBuilder(AppComponent appComponent, RetainedComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityBuilder activity(Activity activity) {
        // It returns this so calls can chain. A second call replaces the stored activity.
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Without an earlier activity(...) call, the component receives a null activity.
        return new ActivityComponentImpl(appComponent, retainedComponent, activity);
    }
}
