/*
 * Plays one video URL in the VideoView with id surface_view, controlled by play, pause and stop
 * ImageButtons in the root view. playUrl must run first, because it finds the VideoView and binds
 * the three click listeners, each of which calls handleClick. A stop calls stopPlayback and sets
 * needsReload, so the next play sets the URI again before starting. The same VideoView is reused
 * throughout, so the completion listener set in playUrl stays in place after reloads.
 */
package com.seldelix.mobilestudy.view.media;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.seldelix.mobilestudy.view.IdRes;

public class VideoPlayer {
	private Context context;
	private VideoView videoView;
	private View rootView;
	private ImageButton playButton;
	private ImageButton pauseButton;
	private ImageButton stopButton;
	/**
	 * Set by stop and cleared by the next play, which reloads mediaUrl before starting.
	 */
	private boolean needsReload = false;
	private String mediaUrl = "";

	public VideoPlayer(Context context, View v) {
		super();
		this.context = context;
		this.rootView = v;
	}

	/**
	 * Package-private so VideoCompletionListener can call it; only play and pause change
	 * visibility.
	 */
	final void showPlayButton() {
		((ImageButton)rootView.findViewById(IdRes.media_player_play_id)).setVisibility(View.VISIBLE);
		((ImageButton)rootView.findViewById(IdRes.media_player_pause_id)).setVisibility(View.GONE);
	}

	private void showPauseButton() {
		((ImageButton)rootView.findViewById(IdRes.media_player_play_id)).setVisibility(View.GONE);
		((ImageButton)rootView.findViewById(IdRes.media_player_pause_id)).setVisibility(View.VISIBLE);
	}
	
	public void handleClick(View view) {
		int buttonId = view.getId();

		if (buttonId == IdRes.media_player_play_id) {
			showPauseButton();
			if (needsReload) {
				// The URI is set again here because playback was stopped; pause does not set the
				// flag, so a play after pause just resumes.
				videoView.setVideoURI(Uri.parse(mediaUrl));
				videoView.start();
				videoView.requestFocus();
				needsReload = false;
			} else {
				videoView.start();
			}
		} else if (buttonId == IdRes.media_player_pause_id) {
			showPlayButton();
			videoView.pause();
		} else if (buttonId == IdRes.media_player_stop_id) {
			showPlayButton();
			videoView.stopPlayback();
			needsReload = true;
		}
	}

	public void playUrl(String url) {
		mediaUrl = url;
		videoView = (VideoView) rootView.findViewById(IdRes.surface_view);
		playButton = (ImageButton) rootView.findViewById(IdRes.media_player_play_id);
		pauseButton = (ImageButton) rootView.findViewById(IdRes.media_player_pause_id);
		stopButton = (ImageButton) rootView.findViewById(IdRes.media_player_stop_id);
		
		playButton.setOnClickListener(new VideoPlayClickListener(this));
		pauseButton.setOnClickListener(new VideoPauseClickListener(this));
		stopButton.setOnClickListener(new VideoStopClickListener(this));
		
		// Start playback
		videoView.setVideoURI(Uri.parse(url));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.start();
		videoView.requestFocus();
	}
}
