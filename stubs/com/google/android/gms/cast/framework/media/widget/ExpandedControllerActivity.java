// Stand-in for com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
// (play-services-cast-framework): the Cast SDK needs Google Play services, which this host lacks.
// An AppCompatActivity with the expanded controls of the current CastSession's media: its title, a
// seek bar and a play/pause button. It finishes when no session is connected.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class ExpandedControllerActivity extends AppCompatActivity {
    private RemoteMediaClient client;
    private TextView titleView;
    private SeekBar seekBar;
    private Button playPauseButton;

    private final RemoteMediaClient.Callback callback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            showStatus();
        }
    };

    private final RemoteMediaClient.ProgressListener progressListener = (progressMs, durationMs) -> {
        seekBar.setMax((int) durationMs);
        seekBar.setProgress((int) progressMs);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        client = session != null ? session.getRemoteMediaClient() : null;
        // The session is checked only here, so the activity stays open if the session ends later,
        // whereas the SDK's activity finishes when its session ends.
        if (client == null) {
            finish();
            return;
        }
        titleView = new TextView(this);
        seekBar = new SeekBar(this);
        playPauseButton = new Button(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(titleView);
        layout.addView(seekBar);
        layout.addView(playPauseButton);
        setContentView(layout);

        playPauseButton.setOnClickListener(v -> client.togglePlayback());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                client.seek(bar.getProgress());
            }
        });
        client.registerCallback(callback);
        client.addProgressListener(progressListener, 1000);
        showStatus();
    }

    @Override
    protected void onDestroy() {
        if (client != null) {
            client.unregisterCallback(callback);
            client.removeProgressListener(progressListener);
        }
        super.onDestroy();
    }

    private void showStatus() {
        MediaInfo info = client.getMediaInfo();
        MediaMetadata metadata = info != null ? info.getMetadata() : null;
        titleView.setText(metadata != null ? metadata.getString(MediaMetadata.KEY_TITLE) : null);
        seekBar.setMax((int) client.getStreamDuration());
        seekBar.setProgress((int) client.getApproximateStreamPosition());
        playPauseButton.setText(client.isPlaying() ? "Pause" : "Play");
    }
}
