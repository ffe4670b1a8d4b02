/*
 * Collects UI and preference helpers for the translator screens. Each instance holds one
 * non-cancelable save dialog, and static helpers cover the model list, keyboard hiding, network
 * checks, toasts and a model picker. The model list is stored as JSON under the MMKV key
 * "ModelList". loadModelList rebuilds it with Gson, findSelectedModel marks the entry that matches
 * the saved "model_id", and showModelPicker lets the user switch models, updating the list's
 * selected flags before it reports the choice to an OnModelSelectedListener.
 */
package translate.voice.photo.camera.languagetranslator.tools;

import actions.ViewTask;

import adapter.ModelAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;

import picker.OnModelSelectedListener;

import app.glue.PrefsHolder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;
import translate.voice.photo.camera.languagetranslator.model.SplassDataModel;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogHelper {
    /**
     * Created once in the constructor against the given activity; showDialog and dismissDialog
     * reuse it, so repeated shows do not stack new windows.
     */
    public final Dialog dialog;

    public DialogHelper(AppCompatActivity activityHolder) {
        dialog = new Dialog(activityHolder);
    }

    /**
     * Returns the entry whose id equals the saved "model_id" and calls setSelected(true) on it.
     * With no match it falls back to the first entry without calling setSelected, and a null list
     * returns null. Example: for ids [3, 5, 7] and saved id 5 it returns the second entry, marked;
     * for saved id 9 it returns the id 3 entry, unmarked.
     */
    public static SplassDataModel.ModelsDatum findSelectedModel(ArrayList<SplassDataModel.ModelsDatum> l) {
        SplassDataModel.ModelsDatum selectedModel = null;

        if (l != null) {
            int savedModelId = PrefsHolder.prefs.getInt(0, "model_id");

            for (int i = 0; i < l.size(); i++) {
                if (l.get(i).getId() == savedModelId) {
                    l.get(i).setSelected(true);
                    selectedModel = l.get(i);
                    break;
                }
            }
            if (selectedModel == null) {
                selectedModel = l.get(0);
            }
        }
        return selectedModel;
    }

    /**
     * Returns null when "ModelList" was never saved; otherwise a freshly parsed list, so changes
     * made to it are not persisted unless the list is written back.
     */
    public static ArrayList<SplassDataModel.ModelsDatum> loadModelList() {
        String modelListJson = ((MMKV) PrefsHolder.prefs.target).decodeString("ModelList", null);
        ArrayList<SplassDataModel.ModelsDatum> l = null;
        if (modelListJson != null) {
            // The TypeToken subclass keeps the generic element type, which a plain ArrayList.class
            // would lose, so Gson builds ModelsDatum objects rather than maps.
            Type type = new ModelListType().getType();
            l = new Gson().fromJson(modelListJson, type);
            Log.e("#########", "->>" + l.size());
            return l;
        }
        return l;
    }

    /**
     * Passes the focused view, which is null when activity is null or nothing has focus, to a
     * ViewTask. The task is posted with a 1 ms delay on the calling thread's Looper, so it runs
     * after the current message finishes.
     */
    public static void hideKeyboard(AppCompatActivity activity) {
        View view = activity != null ? activity.getCurrentFocus() : null;
        new Handler().postDelayed(new ViewTask(18, view, activity), 1);
    }

    /**
     * Any exception thrown while querying the connectivity service is printed and turned into
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            android.net.ConnectivityManager connectivityManager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // For Android 10 (Q) and above
                android.net.Network network = connectivityManager.getActiveNetwork();
                android.net.NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                // A null capabilities object, meaning no active network, gives false, and so does
                // a network with none of these three transports.
                return networkCapabilities != null && (
                        networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)
                );
            } else {
                // For Android 9 (Pie) and below
                android.net.NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // On releases before API 29 the older NetworkInfo check is used, requiring an
                // active network that reports itself connected.
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showToast(Activity context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a new bottom sheet on each call, showing the list in a two-column grid. The adapter
     * receives the premium flag from DataManagerTransAd, and the same list object the caller
     * passed is changed when a model is picked.
     */
    public static void showModelPicker(Context context, final ArrayList<SplassDataModel.ModelsDatum> l, final OnModelSelectedListener onModelSelectedListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.model_bottom_sheet_layout, null);

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogStyle);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);

        int premiumUser = DataManagerTransAd.getInstance().isPremiumUser();

        RecyclerView rcv = view.findViewById(R.id.rcv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rcv.setLayoutManager(gridLayoutManager);

        ModelAdapter adapter = new ModelAdapter(context, l, premiumUser);
        rcv.setAdapter(adapter);


        // The order matters: the selected flags are updated and the adapter refreshed before the
        // listener runs, and the sheet is dismissed last.
        adapter.onItemSelected = (selectedModel) -> {
            // Update the isSelected status in the list and notify the adapter
            for (SplassDataModel.ModelsDatum model : l) {
                // intValue() compares the numeric ids; == on the boxed Integer values would test
                // object identity and could miss equal ids outside the small cached range.
                model.setSelected(model.getId().intValue() == selectedModel.getId().intValue());
            }
            adapter.notifyDataSetChanged();

            // Invoke the listener
            onModelSelectedListener.onModelSelected(selectedModel.getId(), selectedModel.getName(), selectedModel.getImg());

            // Dismiss the bottom sheet dialog
            bottomSheetDialog.dismiss();
        };

        bottomSheetDialog.show();
    }

    /**
     * Reapplies the layout, the transparent window background and non-cancelable mode on every
     * call, then shows the dialog only if it is not already visible; any exception is printed and
     * swallowed.
     */
    public final void showDialog() {
        if (dialog != null) {
            try {

                dialog.setContentView(R.layout.dialog_save);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(false);

                // Display the dialog if it is not already shown
                if (!dialog.isShowing()) {
                    dialog.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses only a visible dialog, so calling it twice or before showDialog does nothing;
     * exceptions are printed and swallowed.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
