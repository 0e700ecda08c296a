/*
 * Builds one pager page. It reads a CameraPage from its arguments under the DATA key and picks a
 * grid size from the number of cameras. After the table's first layout pass, it fills a
 * TableLayout with cells that split the table evenly. Each filled cell loads its thumbnail with
 * Glide, hides its spinner when the load ends either way, and forwards a tap on the image to the
 * parent CamerasFragment's onImgClick. Cells beyond the camera count are empty frames, so every
 * row has the same number of columns.
 */
package ru.evvitra.pos.ui.cameras;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ru.evvitra.pos.R;
import ru.evvitra.pos.utils.ViewUtils;

public class CamerasContentFragment extends Fragment {

    /**
     * Argument key under which the CameraPage is stored as a Serializable.
     */
    public static final String DATA = "DATA";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cameras_content_fragment, container, false);
        Bundle args = getArguments();
        getResources();
        // Four dp in pixels, used as each cell's margin on every side, so each cell is 8 dp
        // smaller than its share in both directions.
        final int DP_4 = ViewUtils.dpToPx(4.0F);

        if (args != null) {
            final CameraPage data = (CameraPage) args
                    .getSerializable(DATA);
            final TableLayout tableLayout = rootView
                    .findViewById(R.id.imageTable);
            // A page without a list yields no view at all, so nothing is shown for it.
            if (data.urls == null) {
                return null;
            }
            final int count = data.urls.size();
            // Grid choice by camera count: 1 gives 1x1, 2 gives 2 columns by 1 row, 3 to 4 give
            // 2x2, 5 to 9 give 3x3. Any other count, including 0 or more than 9, keeps 4 columns
            // by 3 rows. For example, 6 cameras give 3x3 with three empty cells. With more than 12
            // cameras only the first 12 appear, because the loops stop after row times col cells.
            int col = 4;
            int row = 3;
            if (count == 1) {
                col = 1;
                row = 1;
            } else if (count == 2) {
                col = 2;
                row = 1;
            } else if (count > 2 && count <= 4) {
                col = 2;
                row = 2;
            } else if (count > 4 && count <= 9) {
                col = 3;
                row = 3;
            }

            // Drops whatever rows the table already holds, so only the generated grid remains.
            tableLayout.removeAllViews();

            // Copies into final locals because the anonymous listener below captures them.
            final int finalRow = row;
            final int finalCol = col;
            // cell sizes depend on the table's measured size, so the grid is built after layout
            tableLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {


                    // The listener removes itself first so the grid is built once. Otherwise every
                    // later layout pass, including the ones caused by adding rows here, would
                    // append another full grid.
                    tableLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Walks data.urls in row-major order across the cells; once it reaches count,
                    // the remaining cells are fillers.
                    int imgNumber = 0;

                    for (int r = 0; r < finalRow; r++) {
                        TableRow tableRow = new TableRow(getContext());
                        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tableRow.setLayoutParams(layoutParams);

                        for (int c = 0; c < finalCol; c++) {

                            if (imgNumber < count) {

                                final View imgItem = inflater.inflate(
                                        R.layout.camera_img_item, container,
                                        false);
                                final ImageView imageView = imgItem
                                        .findViewById(R.id.img);

                                final TextView textView = imgItem
                                        .findViewById(R.id.text);

                                final ProgressBar progressBar = imgItem.findViewById(R.id.progress_bar);

                                // Cell size is the table's share minus both margins, using integer
                                // division. For example, a 1000x600 px table, a 3x3 grid and DP_4
                                // = 8 px give a width of 1000/3 - 16 = 317 and a height of 600/3 -
                                // 16 = 184. With 8 px margins on each side, the cells tile the
                                // table.
                                TableRow.LayoutParams layoutParams1 = new TableRow.LayoutParams(tableLayout.getWidth() / finalCol - (DP_4 * 2), tableLayout.getHeight() / finalRow - (DP_4 * 2));
                                layoutParams1.setMargins(DP_4, DP_4, DP_4, DP_4);
                                imgItem.setLayoutParams(layoutParams1);

                                final CameraPage.Camera camera = data.urls.get(imgNumber);
                                textView.setText(camera.name);

                                // The cast requires this fragment to be hosted as a child of
                                // CamerasFragment; any other parent fails here at click time.
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ((CamerasFragment) getParentFragment()).onImgClick(camera);
                                    }
                                });

                                tableRow.addView(imgItem, c);

                                // The request is bound to this fragment's lifecycle. Both listener
                                // methods return false, so Glide still applies the result or error
                                // to the ImageView after the spinner is hidden.
                                Glide.with(CamerasContentFragment.this)
                                        .load(camera.imgUrlThumbnail)
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                progressBar.setVisibility(View.GONE);
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                progressBar.setVisibility(View.GONE);
                                                return false;
                                            }
                                        })
                                        .into(imageView);


                                imgNumber++;
                            } else {

                                // Filler cell with the same size and margins, so partially filled
                                // rows keep columns aligned.
                                final FrameLayout imgItem = new FrameLayout(getContext());

                                TableRow.LayoutParams layoutParams1 = new TableRow.LayoutParams(tableLayout.getWidth() / finalCol - (DP_4 * 2), tableLayout.getHeight() / finalRow - (DP_4 * 2));
                                layoutParams1.setMargins(DP_4, DP_4, DP_4, DP_4);
                                imgItem.setLayoutParams(layoutParams1);

                                tableRow.addView(imgItem, c);

                            }
                        }
                        tableLayout.addView(tableRow, r);
                    }
                }
            });

        }
        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
}
