/*
 * Runs the photo-translation screen. It shows a live camera preview once CAMERA permission is
 * granted and loads picked images that arrive with request code 1001. It runs ML Kit text
 * recognition, choosing the recognizer from the stored source-language name, and can draw strings
 * over recognized boxes. Language codes, names and downloaded pairs are read from the shared MMKV
 * store in PrefsHolder. onCreate wires the controls to indexed listener objects, starts
 * text-to-speech and the model download, then either starts the camera provider or asks for
 * permission. onDestroy releases the speech engine and the camera bindings.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import com.google.common.util.concurrent.ListenableFuture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.tencent.mmkv.MMKV;

import androidx.core.app.ActivityCompat;

import touch.CameraTouchListener;

import androidx.core.content.ContextCompat;

import task.TaskRunnable;

import app.listener.MultiCallbackListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import locale.LocaleHelper;

import androidx.core.view.ViewCompat;

import app.glue.PrefsHolder;

import app.listener.CameraActionClickListener;
import app.listener.CameraActivityRunnable;
import app.listener.CameraControlClickListener;
import app.listener.LanguageResultListener;
import app.listener.TextRecognitionSuccessListener;
import app.listener.CameraTtsInitListener;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;
import translate.voice.photo.camera.languagetranslator.tools.GenericModelDownloader;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Camera;

/**
 * Extends ActivityBannerNativeTransAd: its LoadAndShowAd call runs last in onCreate, and its
 * openPremiumActivity hook is overridden at the bottom.
 */
public class CameraActivity extends ActivityBannerNativeTransAd {
    public static final int RESULT_NONE = 0;

    public CardView resultCard;
    public ImageView copyButton, shareButton, backButton, galleryButton, shutterButton, resultImage, torchButton, speakButton;
    public PreviewView previewView;
    public SurfaceView surfaceView;
    public RelativeLayout cameraContainer, overlayContainer;
    public Button permissionButton;
    public RelativeLayout permissionLayout, toLanguageLayout, fromLanguageLayout;
    public TextView fromLanguageText, toLanguageText;
    public ImageView swapButton;
    public LinearLayout bottomBar;
    /**
     * Both launchers are registered in onCreate, because AndroidX requires registration before the
     * activity reaches STARTED; they cannot be created later, for example inside a click handler.
     */
    public androidx.activity.result.ActivityResultLauncher permissionLauncher, galleryLauncher;
    /**
     * Created in initTranslationEngine and stopped and shut down in onDestroy.
     */
    public TextToSpeech textToSpeech;
    /**
     * Created in onCreate before initTranslationEngine runs, since that method may call showDialog
     * on it.
     */
    public DialogHelper languageModelManager;

    public final ArrayList recognizedItems = new ArrayList<>();
    public ImageCapture cameraBinding;
    /**
     * Unbound in onDestroy when non-null.
     */
    public ProcessCameraProvider cameraProvider;
    public Camera camera;
    public String lastRecognizedText = "";
    public boolean torchOn = false;

    /**
     * Draws each string centred in its box on a mutable ARGB_8888 copy, so the caller's bitmap
     * stays unchanged, then hands the copy to the UI thread. boxes and texts are paired by index,
     * and texts needs at least as many entries as boxes or get throws IndexOutOfBoundsException.
     * An empty boxes list yields an unaltered copy.
     */
    public final void drawTextOverlay(ArrayList boxes, ArrayList texts, Bitmap originalBitmap) {
        Bitmap mutableBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#B1000000"));
        bgPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < boxes.size(); i++) {
            Rect rect = (Rect) boxes.get(i);
            String translatedText = (String) texts.get(i);
            float boxWidth = rect.width();
            float boxHeight = rect.height();
            // Text size starts at the box height, and a string wider than the box is scaled down
            // by boxWidth/textWidth. Example: a 200x40 box with text measuring 400 at size 40
            // gives size 40*(200/400)=20.
            textPaint.setTextSize(boxHeight);
            float textWidth = textPaint.measureText(translatedText);
            if (textWidth > boxWidth) {
                textPaint.setTextSize(boxHeight * (boxWidth / textWidth));
            }
            // The box is filled before the text is drawn, so the text sits on top of the fill.
            canvas.drawRect(rect, bgPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Width is measured again after any shrink so the string is centred horizontally; a
            // string about 200 wide in the 200-wide box starts close to rect.left.
            float x = rect.left + (boxWidth - textPaint.measureText(translatedText)) / 2;
            // ascent is negative, so this places the baseline with the glyphs vertically centred.
            // With height 40, ascent -18 and descent 5, y = top + (40+18-5)/2 = top + 26.5.
            float y = rect.top + (boxHeight - fm.ascent - fm.descent) / 2;
            canvas.drawText(translatedText, x, y, textPaint);
        }
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, so this method works from either thread.
        runOnUiThread(new TaskRunnable(6, this, mutableBitmap));
    }

    /**
     * Starts text-to-speech and shows the download dialog when the stored from-to pair is not in
     * the downloaded set. It then asks GenericModelDownloader for the model with two callbacks
     * whether or not the pair was already present.
     */
    public final void initTranslationEngine() {
        textToSpeech = new TextToSpeech(this, new CameraTtsInitListener(this, 0));

        // The pair key joins the two codes with a dash: from 'en' and to 'fr' gives 'en-fr', and
        // both defaults give 'en-en'.
        String currentPair = (((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en")) + "-" + ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");
        Set downloaded = ((MMKV) PrefsHolder.prefs.target).decodeStringSet("downloaded_language_pairs", new HashSet<>());
        // The stored set is copied into a fresh HashSet before the membership test.
        HashSet<String> removeIfExist = new HashSet<>(downloaded);
        boolean contains = removeIfExist.contains(currentPair);
        if (!contains) {
            languageModelManager.showDialog();
        }
        GenericModelDownloader.getInstance().downloadLanguageModel(CameraActivity.this, new CameraActivityRunnable(this, 0), new CameraActivityRunnable(this, 1));
    }

    /**
     * Requests CAMERA with request code 100, the code onRequestPermissionsResult checks. When
     * permission is already granted it only hides the prompt and shows the torch; it does not
     * start the camera provider.
     */
    public final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    100);
        } else {
            permissionLayout.setVisibility(View.GONE);
            permissionButton.setVisibility(View.GONE);
            torchButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 with RESULT_OK and a non-null intent is handled; a cancelled pick
        // or any other code has no effect here.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                try {
                    // getBitmap decodes the whole image on the calling thread and throws
                    // IOException when the URI cannot be read.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    resultImage.setImageBitmap(bitmap);

                    // Rotation 0 tells ML Kit to treat the bitmap as already upright.
                    InputImage image = InputImage.fromBitmap(bitmap, 0);

                    // The stored display name is compared exactly: 'Korean', 'Chinese', 'Japanese'
                    // and 'Hindi' get their script models. Any other name, including the default
                    // 'English', uses the Latin recognizer.
                    String lang = ((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English");


                    final com.google.mlkit.vision.text.TextRecognizer recognizer;
                    if (lang.equals("Korean")) {
                        recognizer = TextRecognition.getClient(new com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions.Builder().build());
                    } else if (lang.equals("Chinese")) {
                        recognizer = TextRecognition.getClient(new com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions.Builder().build());
                    } else if (lang.equals("Japanese")) {
                        recognizer = TextRecognition.getClient(new com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions.Builder().build());
                    } else if (lang.equals("Hindi")) {
                        recognizer = TextRecognition.getClient(new com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions.Builder().build());
                    } else {
                        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
                    }

                    // The success listener gets the decoded bitmap along with the activity;
                    // failures go to LanguageResultListener with index 1.
                    recognizer.process(image)
                            .addOnSuccessListener(new TextRecognitionSuccessListener(
                                    CameraActivity.this, bitmap, 1))
                            .addOnFailureListener(new LanguageResultListener(CameraActivity.this, 1))
                            // The recognizer is used for this one picture, so it is closed once done.
                            .addOnCompleteListener(task -> recognizer.close());

                } catch (IOException e) {
                    // A read failure is only printed, and resultImage keeps what it showed before,
                    // since setImageBitmap comes after the failing call.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Intent resultIntent = new Intent();
        // A caller waiting for a result always gets RESULT_OK with an intent carrying no extras
        // when the user leaves with back.
        setResult(RESULT_OK, resultIntent);
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved app language is applied before setContentView, ahead of inflating the layout;
        // the empty default leaves the locale untouched.
        String lang = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
        if (!lang.isEmpty()) {
            LocaleHelper.applyLocale(CameraActivity.this, lang);
        }

        setContentView(R.layout.activity_camera);

        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        // These flags hide the navigation bar and lay content out behind it; IMMERSIVE_STICKY lets
        // a swipe reveal the bars briefly without clearing the flags.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        View root = findViewById(R.id.screen_root);
        MultiCallbackListener insetsListener = new MultiCallbackListener(25);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);


        // Must exist before initTranslationEngine below, which calls showDialog on it when the
        // pair is missing.
        languageModelManager = new DialogHelper(this);

        shutterButton = findViewById(R.id.capture_icon);
        galleryButton = findViewById(R.id.gallery_icon);
        backButton = findViewById(R.id.back_icon);
        resultImage = findViewById(R.id.result_image);
        previewView = findViewById(R.id.preview_view);
        surfaceView = findViewById(R.id.surface_view);
        cameraContainer = findViewById(R.id.camera_container);
        overlayContainer = findViewById(R.id.overlay_container);
        resultCard = findViewById(R.id.result_card);
        torchButton = findViewById(R.id.torch_icon);
        copyButton = findViewById(R.id.copy_icon);
        speakButton = findViewById(R.id.speak_icon);
        shareButton = findViewById(R.id.share_icon);
        permissionButton = findViewById(R.id.camera_permission_button);
        permissionLayout = findViewById(R.id.permission_container);
        fromLanguageText = findViewById(R.id.from_language_text);
        fromLanguageLayout = findViewById(R.id.from_language_row);
        toLanguageLayout = findViewById(R.id.to_language_row);
        toLanguageText = findViewById(R.id.to_language_text);
        swapButton = findViewById(R.id.swap_icon);
        bottomBar = findViewById(R.id.bottom_bar);

        galleryButton.setVisibility(View.VISIBLE);
        resultCard.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);

        // One listener class serves several controls; the index passed with the activity tells
        // them apart.
        permissionButton.setOnClickListener(new CameraControlClickListener(this, 3));
        torchButton.setOnClickListener(new CameraControlClickListener(this, 4));
        shutterButton.setOnClickListener(new CameraActionClickListener(this,0));
        copyButton.setOnClickListener(new CameraActionClickListener(this, 1));
        speakButton.setOnClickListener(new CameraActionClickListener(this, 2));
        shareButton.setOnClickListener(new CameraActionClickListener(this,3));
        backButton.setOnClickListener(new CameraControlClickListener(this, 5));
        galleryButton.setOnClickListener(new CameraActionClickListener(this,4));
        resultImage.setOnTouchListener(new CameraTouchListener(this, 1));



        // Runs before the permission branch, so the model download and dialog start even while
        // camera access is still being requested.
        initTranslationEngine();

        // Matches the granted path of onRequestPermissionsResult: hide the prompt, show the torch
        // and request the ProcessCameraProvider future. The future's listener runs on the main
        // executor once the provider is ready.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            permissionLayout.setVisibility(View.GONE);
            permissionButton.setVisibility(View.GONE);
            torchButton.setVisibility(View.VISIBLE);

            ListenableFuture future = ProcessCameraProvider.getInstance(this);
            future.addListener(new TaskRunnable(7, this, future), ContextCompat.getMainExecutor(this));
        } else {
            // Without permission, the prompt and its button are shown and the torch hidden before
            // the system request is made.
            permissionLayout.setVisibility(View.VISIBLE);
            permissionButton.setVisibility(View.VISIBLE);
            torchButton.setVisibility(View.GONE);

            checkCameraPermission();
        }

        // The labels show stored display names, defaulting to 'English'.
        fromLanguageText.setText((((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English")));
        toLanguageText.setText((((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English")));


        PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
        PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
        PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code_for_googel");
        PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");


        toLanguageLayout.setOnClickListener(new CameraControlClickListener(this, 0));
        fromLanguageLayout.setOnClickListener(new CameraControlClickListener(this, 1));
        swapButton.setOnClickListener(new CameraControlClickListener(this, 2));

        // Registered on every onCreate, before the activity starts, as ActivityResultLauncher
        // requires.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new LanguageResultListener(CameraActivity.this, 2)
        );

        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new LanguageResultListener(CameraActivity.this, 3)
        );

        LoadAndShowAd();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The engine is stopped if mid-utterance and then shut down to release it; the instance
        // cannot be used after shutdown.
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            textToSpeech.shutdown();
        }
        // unbindAll detaches every use case bound through this provider, which releases the
        // camera.
        if (cameraProvider != null) cameraProvider.unbindAll();
        if (cameraBinding != null) {
            cameraBinding = null;
        }

    }


    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before reading index 0. Only code 100, sent by checkCameraPermission, is handled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                permissionLayout.setVisibility(View.GONE);
                permissionButton.setVisibility(View.GONE);
                torchButton.setVisibility(View.VISIBLE);

                ListenableFuture future = ProcessCameraProvider.getInstance(this);
                future.addListener(new TaskRunnable(7, this, future), ContextCompat.getMainExecutor(this));
            } else {
                // On denial the prompt stays visible, so the permission button can start another
                // request.
                permissionLayout.setVisibility(View.VISIBLE);
                permissionButton.setVisibility(View.VISIBLE);
                torchButton.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public final void openPremiumActivity() {
        // Starts ActivityIntroRPremMix with three boolean extras and expects no result.
        Intent intent = new Intent(this, ActivityIntroRPremMix.class);
        intent.putExtra("isFromSplass", false);
        intent.putExtra("DoSHOWWE", false);
        intent.putExtra("IsOnlyPremium", true);
        startActivity(intent);
    }
}
