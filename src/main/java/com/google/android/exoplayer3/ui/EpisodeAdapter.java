/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package com.google.android.exoplayer3.ui;

public interface EpisodeAdapter {

}
