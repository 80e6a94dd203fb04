/*
 * Declares one inject method per screen, each taking the concrete activity class so that the
 * implementation can write that class's own fields. ActivityComponentImpl implements all of them.
 * Adding a screen means adding its method here and its assignments there.
 */
package unnamed;

import co.solvaza.castandroid.views.directstore.DirectStoreOneActivity;
import co.solvaza.castandroid.views.directstoretwo.DirectStoreTwoActivity;
import co.solvaza.castandroid.views.onboarding.OnboardActivity;
import co.solvaza.castandroid.views.settings.SettingActivity;
import co.solvaza.castandroid.views.settings.managesubscription.ManageSubscriptionActivity;
import co.solvaza.castandroid.views.main.MainActivity;
import co.solvaza.castandroid.views.musiclist.MusicListActivity;
import co.solvaza.castandroid.views.albumvideolist.AlbumVideoListActivity;
import co.solvaza.castandroid.views.youtube.YoutubeCastActivity;
import co.solvaza.castandroid.views.videolist.VideoListActivity;
import co.solvaza.castandroid.views.splash.SplashActivity;
import co.solvaza.castandroid.views.expandedcontrols.ExpandedControlsActivity;

/**
 * Sets the injected fields of each activity (Hilt's X_GeneratedInjector interfaces).
 */
public interface ActivityInjector {
    /**
     * Sets appPreferences after the base managers.
     */
    void injectSplashActivity(SplashActivity activity);

    void injectSettingActivity(SettingActivity activity);

    /**
     * The implementation fills only preferences and adsManager, without the BaseActivity step.
     */
    void injectOnboardActivity(OnboardActivity activity);

    /**
     * The implementation sets billingClientManager and adsManager directly, and so does the
     * DirectStoreTwoActivity method below.
     */
    void injectDirectStoreOneActivity(DirectStoreOneActivity activity);

    void injectDirectStoreTwoActivity(DirectStoreTwoActivity activity);

    /**
     * Also sets eventTrackingManager from the application-wide tracker rather than from a
     * provider.
     */
    void injectDirectStoreActivity(co.solvaza.castandroid.views.directstore.DirectStoreActivity activity);

    void injectManageSubscriptionActivity(ManageSubscriptionActivity activity);

    /**
     * MainActivity receives the most fields: six managers on top of the base ones.
     */
    void injectMainActivity(MainActivity activity);

    void injectMusicListActivity(MusicListActivity activity);

    void injectAlbumVideoListActivity(AlbumVideoListActivity activity);

    void injectYoutubeCastActivity(YoutubeCastActivity activity);

    /**
     * onVideoListReady reaches this method too.
     */
    void injectVideoListActivity(VideoListActivity activity);

    void injectPhotoListActivity(co.solvaza.castandroid.views.photolist.PhotoListActivity activity);

    /**
     * The implementation fills the four managers AlbumPhotoListActivity declares as lateinit.
     */
    void injectAlbumPhotoListActivity(co.solvaza.castandroid.views.albumphotolist.AlbumPhotoListActivity activity);

    /**
     * Implemented as an empty method.
     */
    void injectExpandedControlsActivity(ExpandedControlsActivity activity);
}
