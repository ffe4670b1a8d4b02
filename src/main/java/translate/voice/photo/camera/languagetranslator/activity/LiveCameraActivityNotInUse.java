/*
 * A camera text-recognition screen. onCreate applies the saved locale, binds views and wires
 * numbered listener objects to each button, starts text-to-speech and starts a language model
 * download. If the saved source-target pair is not recorded as downloaded, it first shows a
 * dialog. With camera permission it starts CameraX provider setup; without it, it shows the
 * permission layout and requests access, and onRequestPermissionsResult repeats the same setup
 * once access is granted. Gallery images come back through onActivityResult and go to ML Kit's
 * Latin text recognizer. Tapping the preview opens FullTextViewerActivity with recognizedText.
 * onDestroy releases text-to-speech, the camera use cases and the executor.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import com.google.common.util.concurrent.ListenableFuture;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.glue.PrefsHolder;

import app.listener.LiveCameraActionListener;
import app.listener.LiveCameraRefreshTask;
import app.listener.LiveCameraTextFailureListener;
import app.listener.LiveCameraTextSuccessListener;
import app.listener.LiveCameraToggleListener;
import app.listener.MultiCallbackListener;
import app.listener.CameraTtsInitListener;

import locale.LocaleHelper;

import tasks.IndexedRunnable;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.livecamera.TextOverlayView;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;
import translate.voice.photo.camera.languagetranslator.tools.GenericModelDownloader;

import androidx.camera.core.Camera;

public class LiveCameraActivityNotInUse extends AppCompatActivity {

    /**
     * Starts as an empty string rather than null, so tapping the preview before any recognition
     * opens the viewer with blank text.
     */
    public String recognizedText = "";
    public boolean isSpeaking = false;

    //  Core UI
    public ImageView switchLangButton, copyButton, backButton;
    public CardView resultCard;
    public TextToSpeech textToSpeech;

    //  Image Preview
    public ImageView imagePreview;

    //  CameraX
    public PreviewView cameraPreview;
    public TextOverlayView textOverlay;
    public DialogHelper textRecognizerHelper;
    public ExecutorService cameraExecutor;
    public ImageView cameraView;
    public ProcessCameraProvider cameraProvider;
    public Camera cameraControl;
    public RelativeLayout cameraContainer, scanContainer;
    public RelativeLayout permissionLayout;
    public Button permissionButton;

    //  Controls
    public ImageView flashButton, galleryButton, scanButton;
    public final ArrayList detectedTexts = new ArrayList<>();

    public static final int DEFAULT_REQUEST = android.util.TypedValue.TYPE_NULL;
    //  PERMISSION AND CAMERA INIT
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        String savedLanguage = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
        if (!savedLanguage.isEmpty()) {
            LocaleHelper.applyLocale(this, savedLanguage);
        }
        setContentView(R.layout.activity_live_camera);

        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootLayout), new MultiCallbackListener(0));

        // === BASIC INITIALIZATION ===
        textRecognizerHelper = new DialogHelper(this);
        switchLangButton = findViewById(R.id.switchLangButton);
        copyButton = findViewById(R.id.copyButton);
        backButton = findViewById(R.id.backButton);
        imagePreview = findViewById(R.id.imagePreview);
        cameraPreview = findViewById(R.id.cameraPreview);
        textOverlay = findViewById(R.id.textOverlay);
        cameraContainer = findViewById(R.id.cameraContainer);
        scanContainer = findViewById(R.id.scanContainer);
        resultCard = findViewById(R.id.resultCard);

        cameraView = findViewById(R.id.cameraView);
        flashButton = findViewById(R.id.flashButton);
        galleryButton = findViewById(R.id.galleryButton);
        scanButton = findViewById(R.id.scanButton);
        permissionButton = findViewById(R.id.permissionButton);
        permissionLayout = findViewById(R.id.permissionLayout);


        // Ensure UI visibility before setup
        copyButton.setVisibility(View.VISIBLE);
        // The copy button and the result card are visible from the start, before any text is
        // recognized.
        resultCard.setVisibility(View.VISIBLE);

        permissionButton.setOnClickListener(new LiveCameraToggleListener(this, 0));
        cameraView.setOnClickListener(new LiveCameraToggleListener(this, 1));

        switchLangButton.setOnClickListener(new LiveCameraActionListener(this, 4));

        flashButton.setOnClickListener(new LiveCameraActionListener(this, 0));

        galleryButton.setOnClickListener(new LiveCameraActionListener(this, 1));

        scanButton.setOnClickListener(new LiveCameraActionListener(this, 2));

        backButton.setOnClickListener(new LiveCameraToggleListener(this, 2));

        copyButton.setOnClickListener(new LiveCameraActionListener(this, 3));

        // Only ACTION_DOWN opens the viewer and claims the gesture by returning true. The later
        // move and up events of the same touch return false, so the viewer opens once per touch.
        imagePreview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Intent intent = new Intent(LiveCameraActivityNotInUse.this, FullTextViewerActivity.class);
                Bundle bundle = new Bundle();
                // This key must match the "Textt" key that FullTextViewerActivity reads.
                bundle.putString("Textt", recognizedText);
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
            }
            return false;
        });


        // TTS Init
        textToSpeech = new TextToSpeech(this, new CameraTtsInitListener(this, 1));

        // Download Models
        String sourceLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en");
        // Both codes default to "en", so a fresh install checks the pair "en-en".
        String targetLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");
        // The pair key joins the codes with a hyphen, for example "en" and "fr" give "en-fr". It
        // must match the format stored in "downloaded_language_pairs".
        String DownLD = sourceLang + "-" + targetLang;
        // With no stored set, the default is empty, so contains is false and the dialog is always
        // shown on first use.
        Set<String> downloadedModels =
                new HashSet<>(((MMKV) PrefsHolder.prefs.target).decodeStringSet("downloaded_language_pairs", new HashSet<String>()));

        // Check if already downloaded
        if (!downloadedModels.contains(DownLD)) {
            // Model NOT downloaded, show dialog
            textRecognizerHelper.showDialog();
        }

        // The download is started whether or not the pair is already recorded. The two numbered
        // tasks are the callbacks passed to the downloader.
        GenericModelDownloader.getInstance().downloadLanguageModel(this
                , new LiveCameraRefreshTask(this, 0), new LiveCameraRefreshTask(this, 1));

        // Camera Permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            permissionLayout.setVisibility(View.GONE);
            permissionButton.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);
            // A single-thread executor is created here and in the permission result, and onDestroy
            // shuts it down only when it exists.
            cameraExecutor = Executors.newSingleThreadExecutor();
            ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this);
            cameraProviderFuture.addListener(new IndexedRunnable(9, this, cameraProviderFuture),
                    ContextCompat.getMainExecutor(this));
        } else {
            permissionLayout.setVisibility(View.VISIBLE);
            permissionButton.setVisibility(View.VISIBLE);
            cameraView.setVisibility(View.GONE);
            // Permission is known to be missing on this path, so the call goes straight to the
            // system request.
            requestCameraPermission();
        }


    }
    /**
     * When access is missing, asks with request code 100, which onRequestPermissionsResult checks.
     * When access is already granted, it only swaps the permission views for the camera view and
     * does not start the camera provider.
     */
    public final void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this, new String[]{Manifest.permission.CAMERA}, 100);

        } else {
            permissionLayout.setVisibility(View.GONE);
            permissionButton.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for any other request code are ignored here.
        if (requestCode == 100) {

            // The system delivers an empty grantResults when the request is interrupted, so the
            // length check comes before reading the first entry.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionLayout.setVisibility(View.GONE);
                permissionButton.setVisibility(View.GONE);
                cameraView.setVisibility(View.VISIBLE);
                // This is the same startup sequence as the granted branch in onCreate, so a grant
                // given after launch still binds the camera.
                cameraExecutor = Executors.newSingleThreadExecutor();
                ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this);
                cameraProviderFuture.addListener(new IndexedRunnable(9, this, cameraProviderFuture),
                        ContextCompat.getMainExecutor(this));

            } else {
                // On denial the permission layout and button stay visible, so the user can try
                // again.
                permissionLayout.setVisibility(View.VISIBLE);
                permissionButton.setVisibility(View.VISIBLE);
                cameraView.setVisibility(View.GONE);
            }
        }
    }




    //  GALLERY & OCR
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK and a non-null image URI is handled. Cancelled
        // picks and other codes do nothing beyond the super call.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            try {
                // The full image is decoded on the main thread. An IOException is printed and the
                // preview stays unchanged.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                imagePreview.setImageBitmap(bitmap);
                // Rotation 0 treats the bitmap as already upright, so the recognizer sees it in
                // the same orientation as the preview.
                InputImage image = InputImage.fromBitmap(bitmap, 0);
                // A new recognizer is created for each picked image, using the default
                // Latin-script options.
                TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
                recognizer
                        .process(image)
                        .addOnSuccessListener(new LiveCameraTextSuccessListener(this, bitmap, 0))
                        .addOnFailureListener(new LiveCameraTextFailureListener(this, 0))
                        // The recognizer serves this one image, so it is closed once done.
                        .addOnCompleteListener(task -> recognizer.close());
            } catch (IOException e) { e.printStackTrace(); }
        }
    }


    @Override
    public final void onBackPressed() {
        // Back returns RESULT_OK with an empty intent, so the caller gets a success code but no
        // data.
        Intent diIntent = new Intent();
        setResult(RESULT_OK,diIntent);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Speech in progress is stopped before shutdown releases the engine.
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) textToSpeech.stop();
            textToSpeech.shutdown();
        }
        // cameraProvider stays null until provider setup has set it, so the check covers a screen
        // closed before or without camera binding.
        if (cameraProvider != null) cameraProvider.unbindAll();
        // Null when camera permission was never granted.
        if (cameraExecutor != null) cameraExecutor.shutdown();
    }
}
