/*
 * Holds a MainActivity together with an index and a scale factor in final fields, so they can be
 * handed on as one Callback.
 */
package app.dialog;

import callback.Callback;

import com.prineren.video.splitter.videosplitter.storycutter.MainActivity;

public final class ActivityParams implements Callback {
    public final MainActivity activity;
    public final int index;
    public final double scale;

    public ActivityParams(MainActivity activity, int index, double scale) {
        this.activity = activity;
        this.index = index;
        this.scale = scale;
    }
}
