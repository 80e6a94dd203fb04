/*
 * Declares a single callback method that is handed a VideoListActivity.
 */
package unnamed;

import co.solvaza.castandroid.views.videolist.VideoListActivity;

public interface VideoListCallback {
    void onVideoListReady(VideoListActivity videoListActivity);
}
