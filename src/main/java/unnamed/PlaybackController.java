/*
 * Playback contract: prepare or seek a playlist item, pause, stop, report playing.
 */
package unnamed;

public interface PlaybackController extends PlayerComponent {

  void prepare(Playlist.MediaItem mediaItem);

  void seekTo(Playlist.MediaItem mediaItem, long positionMs);

  void stop();

  void pause();

  boolean isPlaying();
}
