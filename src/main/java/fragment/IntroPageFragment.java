/*
 * Builds one intro-pager page as a single ImageView created in code, choosing the picture from the
 * page number in the fragment's arguments.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import translate.voice.photo.camera.languagetranslator.R;

/**
 * One page of the intro pager. "int_data" picks the page: 0 to 2 are the intro pages, 3 the
 * premium page. The texts under the pager belong to the activity (IntroPageListener sets them); the
 * page shows its picture.
 */
public class IntroPageFragment extends Fragment {

    private static final int[] PAGE_IMAGES = {R.drawable.intro_page_1, R.drawable.intro_page_2, R.drawable.intro_page_3};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment created without arguments, or without int_data, shows page 0.
        int page = getArguments() == null ? 0 : getArguments().getInt("int_data", 0);
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Pages 0 to 2 index PAGE_IMAGES, so page 2 shows intro_page_3; page 3 bypasses the array.
        image.setImageResource(page == 3 ? R.drawable.premium_icon : PAGE_IMAGES[page]);
        return image;
    }
}
