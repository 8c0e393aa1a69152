/*
 * Connects a PlayerControlView to its player. Player events trigger the matching view refreshes,
 * time-bar scrub gestures update the position text and seek on release, and button clicks become
 * player commands. Every value read or written, such as the scrubbing flag, the player and the
 * buttons, lives on the shared controlView. The scrubbing flag set by onScrubStart stays true
 * until onScrubStop clears it. Seeking and button commands are skipped while controlView.player is
 * null.
 */
package com.google.android.exoplayer3.ui;

import android.view.View;

import com.google.android.exoplayer3.EventListener;
import com.google.android.exoplayer3.LoadingDialog;
import com.google.android.exoplayer3.Player;
import com.google.android.exoplayer3.TimeConversion;
import com.google.android.exoplayer3.Timeline;

import app.callback3.TaggedDelegate;
import util.PlayerUtil;
import util.RepeatModeHelper;

public final class ObservableValue implements EventListener, ScrubListener, View.OnClickListener {

  public final PlayerControlView controlView;

  public ObservableValue(PlayerControlView controlView) {
    this.controlView = controlView;
  }

    @Override
    public final void onScrubStop(long position, boolean canceled) {
        PlayerControlView controlView = this.controlView;
        // Stays 0 when the multi-window loop starts, so the walk begins at the first window.
        int windowIndex = 0;
        // Cleared even when the scrub is canceled or there is no player, so progress updates are
        // not left blocked.
        controlView.scrubbing = false;
        if (!canceled) {
            Player player = controlView.player;
            if (player != null) {
                Timeline timeline = player.getCurrentTimeline();
                // In multi-window mode the position spans the whole timeline, and the loop
                // subtracts each window's duration until the position fits inside one window. With
                // windows of 10000 and 20000 ms, a position of 25000 becomes 15000 in window 1.
                if (controlView.multiWindowTimeBar && !timeline.isEmpty()) {
                    int windowCount = timeline.getWindowCount();
                    while (true) {
                        long windowDurationMs = TimeConversion.usToMs(timeline.getWindow(windowIndex, controlView.currentWindow, 0).durationUs);
                        if (position < windowDurationMs) {
                            break;
                        } else if (windowIndex == windowCount - 1) {
                            position = windowDurationMs;
                            break;
                        } else {
                            position -= windowDurationMs;
                            ++windowIndex;
                        }
                    }
                } else {
                    // In single-window mode, or with an empty timeline, the position is taken as
                    // relative to the current window.
                    windowIndex = player.getCurrentWindowIndex();
                }

                player.seekTo(windowIndex, position);
            }
        }
    }

    @Override
    public final void onScrubStart(long position) {
        controlView.scrubbing = true;
        if (controlView.positionView != null) {
            // Shows the scrub position at once, before any onScrubMove call arrives.
            controlView.positionView.setText(PlayerUtil.formatTime(controlView.formatBuilder, controlView.formatter, position));
        }
    }

    @Override
    public final void onScrubMove(long position) {
        if (controlView.positionView != null) {
            controlView.positionView.setText(PlayerUtil.formatTime(controlView.formatBuilder, controlView.formatter, position));
            }
    }

    @Override
    public final void onEvents(TaggedDelegate events) {
        if (events.hasAnyFlag(5, 6)) {
            controlView.updatePlayPauseButton();
        }

        if (events.hasAnyFlag(5, 6, 8)) {
            controlView.updateAll();
        }

        if (events.isFlagSet(9)) {
            controlView.updateNavigation();
        }

        if (events.isFlagSet(10)) {
            controlView.updateShuffleButton();
        }

        // Progress is refreshed when any of flags 9, 10, 12 or 0 is set, while the timeline is
        // refreshed only for 12 or 0.
        boolean progressChanged = events.hasAnyFlag(9, 10, 12, 0);
        if (progressChanged) {
            controlView.updateProgress();
        }

        if (events.hasAnyFlag(12, 0)) {
            controlView.updateTimeline();
        }
    }

    @Override
    public final void onClick(View view) {
        Player player = controlView.player;
        if (player == null) {
            return;
        }
        // Buttons are matched by identity against the view fields, so a view that matches none of
        // them does nothing.
        if (controlView.rewindButton == view) {
            ((LoadingDialog)controlView.controlDispatcher).dispatchRewind(player);
        } else if (controlView.fastForwardButton == view) {
            ((LoadingDialog)controlView.controlDispatcher).dispatchFastForward(player);
        } else if (controlView.playButton == view) {
            // While the playback state is 4, the current window is restarted from its start before play.
            if (player.getPlaybackState() == 4) {
                player.seekTo(player.getCurrentWindowIndex(), 0);
            }
            ((LoadingDialog)controlView.controlDispatcher).dispatchPlay(player);
        } else if (controlView.nextButton == view) {
            ((LoadingDialog)controlView.controlDispatcher).dispatchNext(player);
        } else if (controlView.previousButton == view) {
            // Previous is handled by the control view itself rather than through
            // controlDispatcher.
            controlView.seekToPrevious(player);
        } else if (controlView.pauseButton == view) {
            // Pausing calls the player directly, unlike rewind, fast forward, play and next, which
            // go through controlDispatcher.
            player.setPlayWhenReady(false);
        } else if (controlView.repeatToggleButton == view) {
            // The next repeat mode is derived from the current one, limited to the modes allowed
            // by repeatToggleModes.
            int nextRepeatMode = RepeatModeHelper.getNextRepeatMode(player.getRepeatMode(), controlView.repeatToggleModes);
            player.setRepeatMode(nextRepeatMode);
        } else if (controlView.shuffleButton == view) {
            boolean shuffleEnabled = !player.isShuffleModeEnabled();
            player.setShuffleModeEnabled(shuffleEnabled);
        }
    }

}
