/*
 * Declares an activity that adds nothing to Activity and sets no layout.
 */
package com.prineren.video.splitter.videosplitter.storycutter;

import android.app.Activity;

public class MainActivity extends Activity {
}
