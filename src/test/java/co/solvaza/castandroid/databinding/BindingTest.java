/*
 * A single test that builds the main screen and checks its binding against literal resource ids.
 * The binding is read back from the activity and cast to ActivityMainBinding, so a screen bound
 * with another class fails with a cast error.
 */
package co.solvaza.castandroid.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import co.solvaza.castandroid.MyApplication;
import co.solvaza.castandroid.R;
import co.solvaza.castandroid.StartRunner;
import co.solvaza.castandroid.views.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The main screen's binding inflates its layout by its own numeric id and finds each view it
 * needs by number, so the pinned resource ids, the linked library views and the class paths hold.
 * The layout embeds the mini controller, a Hilt fragment, so it is inflated by the main screen.
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class BindingTest {
    @Test
    public void mainLayoutInflatesAndBinds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = (ActivityMainBinding) activity.getViewbinding();
        // Compared with a literal, so a regenerated id that differs fails here even when the
        // layout still inflates.
        assertEquals(2131362509, binding.cardView.getId());
        // assertSame needs the very same object, which shows the binding's field is the view in
        // the inflated tree.
        assertSame(binding.loadingAnimation, binding.getRoot().findViewById(R.id.loadingAnimation));
        // Checks the generated layout id itself against its literal value.
        assertEquals(2131558432, R.layout.activity_main);
    }
}
