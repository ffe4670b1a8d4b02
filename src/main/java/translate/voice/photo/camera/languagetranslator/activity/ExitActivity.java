/*
 * Closes itself immediately in onCreate, so starting it displays nothing and leaves no activity
 * behind.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
