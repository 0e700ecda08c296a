/*
 * Base for dialogs shown as bottom sheets or centered panels that also act as an MvpView by
 * forwarding most view calls to the host BaseActivity. onAttach stores the activity when it is a
 * BaseActivity and onDetach clears it, so every forwarding call does nothing while detached. The
 * dialog cannot be cancelled and ignores back, and key events go to the activity only when
 * isConsumeKeyEvent is set. onResume sizes and places the window from the landscape preference and
 * three overridable flags, so preferencesHelper must be injected by then. Subclasses implement
 * setUp, which onViewCreated calls, and pass their view binder to setUnBinder so onDestroy
 * releases it.
 */
package ru.evvitra.pos.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.utils.ScreenUtils;

import timber.log.Timber;

public abstract class BaseBottomSheetFragment extends DialogFragment implements MvpView {

    @Inject
    PreferencesHelper preferencesHelper;

    private BaseActivity mActivity;
    private Unbinder mUnBinder;

    /**
     * When true, the key listener forwards every key event to the activity and reports it handled,
     * so the dialog itself never sees it.
     */
    public boolean isConsumeKeyEvent = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the custom theme, which onCreateDialog reads back through getTheme().
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        setHasOptionsMenu(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("activity == null)");
        }

        // Injection must be complete before resume; a missing PreferencesHelper is treated as a
        // setup error rather than skipped.
        if(preferencesHelper == null){
            throw new IllegalStateException("DI not init");
        }

        Dialog dialog = getDialog();
        // Without a dialog there is no window to size, so the fragment dismisses itself.
        if(dialog == null){
            Timber.e("onResume dialog == null");
            this.dismiss();
            return;
        }

        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();

        // Width: in landscape the dialog takes half the screen unless it is full screen, and in
        // portrait it always takes the full width. Example: a 1920-pixel-wide landscape screen
        // gives a 960-pixel dialog.
        if(preferencesHelper.isLandscapeMode()){
            if (isOnFullScreen()){
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                params.width = (int) (0.5 * ScreenUtils.getScreenWidth(activity));
            }
        } else {
          params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        // Height is chosen in this order: wrap content first, then full screen or adjust-resize
        // (both match the parent), and otherwise 90% of the screen height, so 1080 pixels gives
        // 972.
        if(isWrapContent()){
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if(isOnFullScreen()){
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else if (isHeightAdjustResize()){
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.height = (int)(0.9 * ScreenUtils.getScreenHeight(activity));
        }

        dialog.getWindow().setAttributes(params);

        // The dialog sits at the bottom only in portrait when not full screen; in landscape or
        // full screen it is centered.
        dialog.getWindow().setGravity(preferencesHelper.isLandscapeMode() || isOnFullScreen() ? Gravity.CENTER : Gravity.BOTTOM);
    }

    private boolean isConsumeKeyEvent(){
        return isConsumeKeyEvent;
    }

    public void setConsumeKeyEvent(boolean consumeKeyEvent){
        this.isConsumeKeyEvent = consumeKeyEvent;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding onBackPressed, together with the two false flags below, means the dialog
        // closes only through code such as dismiss().
        Dialog dialog = new Dialog(getContext(), getTheme()){
            @Override
            public void onBackPressed() {
                // back press is ignored
            }
        };

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Returning false lets the dialog handle the key normally. Returning true stops it after
        // it has been re-sent to the activity, even when no activity was found.
        dialog.setOnKeyListener((dialogInterface, i, event) -> {

           if(isConsumeKeyEvent()) {
               FragmentActivity activity = getActivity();
               if(activity != null) {
                   activity.dispatchKeyEvent(event);
               }
               return true;
           }

           return false;
        });

        return dialog;
    }

    @Override
    public void setToolbar(Toolbar toolbar, boolean enable) {
        if(mActivity != null){
            mActivity.setToolbar(toolbar, enable);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view);
    }

    @Override
    public void navigateTo(Screen destScreen, boolean fromDrawerScreen, Bundle arguments) {
        if(mActivity != null){
            mActivity.navigateTo(destScreen, fromDrawerScreen, arguments);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a BaseActivity host is kept and notified. With any other host mActivity stays null
        // and every forwarding method does nothing.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            mActivity = activity;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void showLoading() {
        if(mActivity != null){
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if(mActivity != null){
            mActivity.hideLoading();
        }
    }

    @Override
    public void showKeyboard() {
        if(mActivity != null){
            mActivity.showKeyboard();
        }
    }

    @Override
    public void onError(String message) {
        if(mActivity != null){
            mActivity.onError(message);
        }
    }

    @Override
    public void onError(@StringRes int resId) {
        if(mActivity != null){
            mActivity.onError(resId);
        }
    }

    @Override
    public void showMessage(String message) {
        FragmentActivity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            // A null message falls back to the generic error string, and nothing is shown once the
            // activity is gone or finishing.
            if (message != null) {
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), getString(R.string.some_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void showMessage(@StringRes int resId) {
        FragmentActivity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            Toast.makeText(activity.getApplicationContext(), getString(resId), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports not connected while detached.
        if(mActivity != null){
            return mActivity.isNetworkConnected();
        }else{
            return false;
        }
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void hideKeyboard() {
        if(mActivity != null){
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void openActivityOnTokenExpire() {
        if(mActivity != null){
            mActivity.openActivityOnTokenExpire();
        }
    }

    /**
     * Returns null while detached, so subclasses must check it before injecting.
     */
    public ActivityComponent getActivityComponent() {
        if(mActivity != null){
            return mActivity.getActivityComponent();
        }else{
            return null;
        }
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    public void onDestroy() {
        // Unbinding happens in onDestroy rather than onDestroyView, so the bound views stay
        // referenced between the two calls.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract void setUp(View view);

    /**
     * Layout flags read in onResume, which subclasses override to change the dialog's size and
     * gravity.
     */
    public boolean isWrapContent(){
        return false;
    }

    public boolean isHeightAdjustResize() { return false; }

    public boolean isOnFullScreen(){
        return false;
    }

}
