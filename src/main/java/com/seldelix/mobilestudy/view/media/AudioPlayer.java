/*
 * Plays one audio URL through a MediaPlayer, controlled by play, pause and stop ImageButtons found
 * in the root view. playUrl must run before any click, because it creates the player and attaches
 * all three click listeners. Each listener calls back into handleClick, which branches on the view
 * id. A stop sets needsReload, so the next play releases the player and builds a new one from
 * mediaUrl. The completion listener swaps the pause button back to play.
 */
package com.seldelix.mobilestudy.view.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import com.seldelix.mobilestudy.view.IdRes;

public class AudioPlayer {
	private Context context;
	private MediaPlayer mediaPlayer;
	private View rootView;
	private ImageButton playButton;
	private ImageButton pauseButton;
	private ImageButton stopButton;
	/**
	 * True from a stop until the next play, which rebuilds the player instead of resuming it.
	 */
	private boolean needsReload = false;
	/**
	 * Kept so a play after a stop can recreate the player from the same address.
	 */
	private String mediaUrl = "";

	public AudioPlayer(Context context, View v) {
		this.context = context;
		this.rootView = v;
	}

	/**
	 * Package-private so AudioCompletionListener can call it. Only play and pause swap visibility;
	 * the stop button is untouched.
	 */
	final void showPlayButton() {
		((ImageButton)rootView.findViewById(IdRes.media_player_play_id)).setVisibility(View.VISIBLE);
		((ImageButton)rootView.findViewById(IdRes.media_player_pause_id)).setVisibility(View.GONE);
	}

	private void showPauseButton() {
		((ImageButton)rootView.findViewById(IdRes.media_player_play_id)).setVisibility(View.GONE);
		((ImageButton)rootView.findViewById(IdRes.media_player_pause_id)).setVisibility(View.VISIBLE);
	}

	public void release() {
		// media player is dynamic resource, release it
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			// Nulling the field makes a second release a no-op; playUrl must run again before
			// handleClick is used.
			mediaPlayer = null;
		}
	}

	public void handleClick(View view) {
		int buttonId = view.getId();

		if (buttonId == IdRes.media_player_play_id) {
			showPauseButton();
			if (needsReload) {
				// The stopped player is released before a fresh one is created from mediaUrl. The
				// fresh player needs its own completion listener, or the play button would not
				// return when it finishes.
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(context,
						Uri.parse(mediaUrl));
				mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
				mediaPlayer.start();
				needsReload = false;
			} else {
				mediaPlayer.start();
			}
		} else if (buttonId == IdRes.media_player_pause_id) {
			showPlayButton();
			mediaPlayer.pause();
		} else if (buttonId == IdRes.media_player_stop_id) {
			showPlayButton();
			// The flag is set so the next play rebuilds the player from mediaUrl instead of
			// calling start on the stopped one.
			needsReload = true;
			mediaPlayer.stop();
		}
	}

	public void playUrl(String url) {
		mediaUrl = url;
		mediaPlayer = MediaPlayer.create(context, Uri.parse(url));
		// The buttons are looked up on every call, so playUrl also rebinds new listeners each time
		// it runs.
		playButton = (ImageButton) rootView.findViewById(IdRes.media_player_play_id);
		pauseButton = (ImageButton) rootView.findViewById(IdRes.media_player_pause_id);
		stopButton = (ImageButton) rootView.findViewById(IdRes.media_player_stop_id);
		
		playButton.setOnClickListener(new AudioPlayClickListener(this));
		pauseButton.setOnClickListener(new AudioPauseClickListener(this));
		stopButton.setOnClickListener(new AudioStopClickListener(this));
		mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
		
		// Start the MediaPlayer
		mediaPlayer.start();
	}
}
