/*
 * Start screen with two buttons. Each one opens a fresh permission dialog, and that dialog's
 * button runs a listener from app.dialog: VideoCaptureClickListener for recording and
 * PermissionClickListener for browsing. Both listeners are given this activity and the dialog.
 * onPermissionsGranted and videoCaptureLauncher are the public entry points they can call back
 * into.
 */
package com.prineren.video.splitter.videosplitter.storycutter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.dialog.PermissionClickListener;
import app.dialog.VideoCaptureClickListener;

import com.prineren.video.splitter.videosplitter.storycutter.FolderView.FolderActivity;

public class MainActivity2 extends Activity {
    /**
     * Request code of the capture that videoCaptureLauncher starts; the result comes back under
     * this number.
     */
    public static final int VIDEO_CAPTURE_REQUEST = 1;

    /**
     * Maps launch onto startActivityForResult rather than an activity result registry, so the
     * launch API can be used from this plain Activity.
     */
    public final ActivityResultLauncher<Intent> videoCaptureLauncher = new ActivityResultLauncher<Intent>() {
        @Override
        public void launch(Intent intent) {
            startActivityForResult(intent, VIDEO_CAPTURE_REQUEST);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        findViewById(R.id.record_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog, so no listener carries over between taps.
                Dialog dialog = permissionDialog(R.string.record_video);
                // dialog_button is found only because permissionDialog has already set the
                // permission_dialog layout.
                dialog.findViewById(R.id.dialog_button).setOnClickListener(new VideoCaptureClickListener(MainActivity2.this, dialog));
                dialog.show();
            }
        });

        findViewById(R.id.my_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = permissionDialog(R.string.my_videos);
                dialog.findViewById(R.id.dialog_button).setOnClickListener(new PermissionClickListener(MainActivity2.this, dialog));
                dialog.show();
            }
        });
    }

    private Dialog permissionDialog(int title) {
        Dialog dialog = new Dialog(this);
        dialog.setTitle(title);
        dialog.setContentView(R.layout.permission_dialog);
        return dialog;
    }

    public void onPermissionsGranted() {
        // Opens the folder browser on top of this screen, so Back there returns here.
        startActivity(new Intent(this, FolderActivity.class));
    }
}
