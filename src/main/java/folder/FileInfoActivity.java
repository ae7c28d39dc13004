/*
 * Reads the whole file from the 'path' extra with FileHelper.readText, shows it as the screen's
 * text and uses the 'name' extra as the title. If reading fails, the exception message is shown in
 * place of the text.
 */
package folder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.prineren.video.splitter.videosplitter.storycutter.R;

import helpers.FileHelper;

import java.io.File;
import java.io.IOException;

/**
 * Shows the text of a small file that no other app can view; extras "name" and "path".
 */
public class FileInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_info);
        setTitle(getIntent().getStringExtra("name"));

        TextView textView = (TextView) findViewById(R.id.file_text);
        try {
            // Without a 'path' extra, new File(null) throws NullPointerException, which this catch
            // does not handle.
            textView.setText(new FileHelper().readText(new File(getIntent().getStringExtra("path"))));
        } catch (IOException e) {
            textView.setText(e.getMessage());
        }
    }
}
