/*
 * Checks that a remote config JSON written to a temporary file is read by the application and
 * turned into app settings. Each test writes its JSON and points remoteconfig.file at it. It then
 * asks the application to reload and drains the main looper, so the update has run before the
 * assertions read appManager or adsManager.
 */
package co.solvaza.castandroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import co.solvaza.castandroid.objects.VideoResolution;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Remote config as the app loads it: values that the Remote Config stand-in fetches from the file
 * that remoteconfig.file names reach MyApplication.onRemoteConfigUpdated.
 */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class)
public class RemoteConfigTest {

    @After
    public void tearDown() {
        // Clearing the property stops one test's file from reaching the next test in the same JVM.
        System.clearProperty("remoteconfig.file");
    }

    private static MyApplication reloadWith(String json) throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.reloadRemoteConfig(false, null);
        // Runs what the reload posted to the main looper; the fields are read only after this.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    @Test
    public void aServerValueSetsTheCastQuality() throws Exception {
        assertEquals(VideoResolution.C_720, reloadWith("{\"castQuality\": 720}").appManager.castQualitySettings);
    }

    @Test
    public void malformedTriggerTimesTurnTheTimedInterstitialOff() throws Exception {
        MyApplication app = reloadWith("{\"interstitial_trigger_time\": \"every minute\"}");
        // The value is not a JSON object with a time and triggers. It yields an interval of 0 and
        // an empty id list, which the test takes to mean the timed interstitial is off.
        assertEquals(new Pair<>(0L, Collections.emptyList()), app.adsManager.intervalAndIds);
    }
}
