/*
 * Shows an app-update prompt as a dialog that cannot be cancelled, over a transparent activity,
 * set up from intent extras. IS_BLOCK_EXTRA chooses the description text and whether the cancel
 * button is shown. Accept opens FILE_URL in an external viewer when it is non-empty; otherwise it
 * starts AppUtils.obnovkaIntent with FILE_PATH_EXTRA. The dialog and the activity live and die
 * together: a dismissal finishes the activity, onPause dismisses the dialog in blocking mode, and
 * onDestroy detaches that link before it dismisses the dialog itself.
 */
package ru.evvitra.pos.ui.obnovka;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ru.evvitra.pos.R;
import ru.evvitra.pos.utils.AppUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class AppUpdateActivity extends AppCompatActivity {

    /**
     * Intent extra keys; callers starting this activity must use the same names.
     */
    public static final String IS_BLOCK_EXTRA = "IS_BLOCK_EXTRA";
    public static final String FILE_URL = "FILE_URL";
    public static final String VERSION_NAME = "VERSION_NAME";
    public static final String FILE_PATH_EXTRA = "FILE_PATH_EXTRA";

    /**
     * Read once in onCreate and used again in onPause; it never changes after that.
     */
    private boolean isBlock;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent(this);
        // Combined with the non-cancelable dialog below, outside touches do nothing, so only the
        // buttons or onPause end the prompt.
        setFinishOnTouchOutside(false);
        dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View v = getLayoutInflater().inflate(R.layout.dialog_version_update, null);
        dialog.setContentView(v);

        Intent i = getIntent();
        // A missing extra means non-blocking mode, which shows the cancel button.
        isBlock = i.getBooleanExtra(IS_BLOCK_EXTRA, false);
        String version = i.getStringExtra(VERSION_NAME);
        String fileUrl = i.getStringExtra(FILE_URL);
        String filePath = i.getStringExtra(FILE_PATH_EXTRA);

        TextView desc = dialog.findViewById(R.id.desc);
        View cancel = dialog.findViewById(R.id.cancel_button);
        View action = dialog.findViewById(R.id.accept_button);
        TextView versionTextView = dialog.findViewById(R.id.version);
        // The version text is optional: with a null or empty extra, the layout's own text stays.
        if(versionTextView != null && !TextUtils.isEmpty(version)) {
            versionTextView.setText(version);
        }

        // desc and cancel are used with no null check, so the dialog_version_update layout must
        // contain both ids.
        desc.setText(isBlock ? R.string.obnovka_desc_block : R.string.obnovka_desc_normal);

        // INVISIBLE rather than GONE keeps the button's space, so the layout stays the same in
        // both modes.
        cancel.setVisibility(isBlock ? View.INVISIBLE : View.VISIBLE);
        cancel.setOnClickListener(v2 -> {
            SoundUtils.beep();
            finish();
        });

        action.setOnClickListener(v1 -> {
            SoundUtils.beep();
            // Only the URL branch finishes here. The file-path branch leaves the activity running,
            // and it closes only if a later dismissal does so.
            if (!TextUtils.isEmpty(fileUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                // filePath is passed as given and may be null when neither extra was supplied.
                startActivity(AppUtils.obnovkaIntent(getApplicationContext(), filePath));
            }
        });

        // Every dismissal before onDestroy, including the one in onPause, ends the activity.
        dialog.setOnDismissListener(dialog -> finish());

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }

    public void setTransparent(Activity activity) {
        transparentStatusBar(activity);
        setRootView(activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In blocking mode, leaving the screen dismisses the dialog, and the dismiss listener then
        // finishes the activity. In normal mode the dialog stays up across pauses.
        if (isBlock && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            // The listener is removed first, so the dismissal below does not call finish() while
            // the activity is already being destroyed.
            dialog.setOnDismissListener(null);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        super.onDestroy();
    }

    private void transparentStatusBar(Activity activity) {
        // Draws the status bar area with a transparent colour instead of the translucent flag, and
        // keeps the navigation bar translucent.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void setRootView(Activity activity) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        // Only direct children of the content container are changed. Each ViewGroup child gets
        // padding for the system bars and clips its drawing to that padding.
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    /**
     * Back is ignored, so the activity closes only through the dialog's buttons or a dismissal.
     */
    @Override
    public void onBackPressed() {

    }
}
