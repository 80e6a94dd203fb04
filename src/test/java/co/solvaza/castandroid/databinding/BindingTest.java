package co.solvaza.castandroid.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import co.solvaza.castandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's binding inflates its layout by its own numeric id and finds each view it
 * needs by number, so the pinned resource ids, the linked library views and the class paths hold.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    @Test
    public void mainLayoutInflatesAndBinds() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar));
        ActivityMainBinding binding = ActivityMainBinding.inflate(inflater);
        assertEquals(2131362509, binding.cardView.getId());
        assertSame(binding.loadingAnimation, binding.getRoot().findViewById(R.id.loadingAnimation));
        assertEquals(2131558432, R.layout.activity_main);
    }
}
