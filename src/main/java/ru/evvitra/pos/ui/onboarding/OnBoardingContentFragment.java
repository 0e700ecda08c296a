/*
 * Renders one onboarding slide: inflates the content layout and fills its image, title and text
 * from the arguments under the RES_ID, TITLE and TEXT keys the adapter writes. With no arguments
 * the layout is returned as inflated.
 */
package ru.evvitra.pos.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ru.evvitra.pos.R;

public class OnBoardingContentFragment extends Fragment {

    /**
     * Keys shared with OnBoardingAdapter; renaming one side alone leaves the slide without image
     * or text.
     */
    public final static String RES_ID = "RES_ID";
    public final static String TITLE = "TITLE";
    public final static String TEXT = "TEXT";


    @Override
    public View onCreateView(LayoutInflater inflater /* pump up xml to object */,
                             ViewGroup container /* container that will contain fragment */,
                             Bundle savedInstanceState /* bundle with data if fragment recreated after death/revive process */) {

        // Pump up our XML
        View contentFragmentView = inflater.inflate(R.layout.on_boarding_content_fragment, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            int resId = arguments.getInt(RES_ID);
            String title = arguments.getString(TITLE);
            String text = arguments.getString(TEXT);

            // A missing id reads back as 0, so the image is set only for a real drawable and
            // otherwise the layout's default stays.
            if (resId != 0) {
                ImageView imageView = contentFragmentView.findViewById(R.id.image);
                imageView.setImageResource(resId);
            }

            TextView textView1 = contentFragmentView.findViewById(R.id.title);
            textView1.setText(title);

            TextView textView2 = contentFragmentView.findViewById(R.id.text);
            textView2.setText(text);

        }

        return contentFragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
