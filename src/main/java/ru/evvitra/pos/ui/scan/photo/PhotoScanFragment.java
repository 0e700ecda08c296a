/*
 * Bottom-sheet barcode scanner that shows a ZXingScannerView camera preview and hands each decoded
 * text to its presenter. The camera index is kept in PreferencesHelper. onCreateView chooses it,
 * onResume starts the camera only if camera permission is already granted, and onPause stops it.
 * onStart asks for the permission through Dexter, and a denial shows a message. In onCreateView,
 * injection must run before ButterKnife binding and presenter attach, because mPresenter and
 * preferencesHelper are used right after.
 */
package ru.evvitra.pos.ui.scan.photo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.dm7.barcodescanner.core.CameraUtils;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

import timber.log.Timber;

public class PhotoScanFragment extends BaseBottomSheetFragment implements PhotoScanMvpView, ZXingScannerView.ResultHandler {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.photo_view)
    ZXingScannerView photoView;
    @BindView(R.id.toggle_flash_button)
    View toggleFlashButton;
    @BindView(R.id.toggle_camera_button)
    View toggleCameraButton;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    PhotoScanMvpPresenter<PhotoScanMvpView> mPresenter;

    /**
     * -1 means no camera chosen yet; onCreateView replaces it with the saved index or, failing
     * that, the library's default.
     */
    private int cameraId = -1;

    public static PhotoScanFragment newInstance(Bundle bundle) {
        PhotoScanFragment fragment = new PhotoScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only a denial has custom handling. The granted case does nothing here, and the camera is
     * started solely by onResume after its own permission check.
     */
    private void checkPermissions(){
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new BasePermissionListener( ) {
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        super.onPermissionDenied(response);
                        showMessage("Приложению не даны необходимые разрешения!");
                    }
                })
                .check();
    }

    @Override
    public void onStart() {
        super.onStart();
        checkPermissions();
    }

    @OnClick(R.id.toggle_flash_button)
    public void onToggleFlashButtonClick() {
        SoundUtils.beep();
        // photoView becomes null once the view bindings are cleared, so a late click still beeps
        // but does nothing else.
        if (photoView == null) return;
        photoView.toggleFlash();
        Timber.d("toggleFlash");
    }

    @OnClick(R.id.toggle_camera_button)
    public void onToggleCameraButtonClick() {
        SoundUtils.beep();
        if (photoView == null) return;

        int numberOfCameras = Camera.getNumberOfCameras();
        // With zero or one camera the press is ignored; the button is hidden in that case anyway
        // by onCreateView.
        if (numberOfCameras > 1) {

            // Takes the next camera index after the current one, wrapping to 0. With cameras 0 and
            // 1 it alternates 0 -> 1 -> 0. With three cameras, starting from 0, the sequence is 1,
            // 2, 0.
            int nextCameraId = 0;
            for (int i = 0; i < numberOfCameras; i++) {
                if (i > cameraId) {
                    nextCameraId = i;
                    break;
                }
            }
            cameraId = nextCameraId;
            // Saved so that the next time the sheet opens, onCreateView starts on the camera
            // chosen here.
            preferencesHelper.setDefaultCameraId(cameraId);
            Timber.d("new cameraId = " + cameraId);

            // The running camera is stopped before the new index is started.
            photoView.stopCamera();
            photoView.startCamera(cameraId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_photo_scan, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Without an activity component no injection happens, and mPresenter and preferencesHelper
        // keep whatever values they had.
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        // toggle camera button
        int numberOfCameras =  Camera.getNumberOfCameras();
        // Hides the switch button when there are fewer than two cameras, matching the guard in
        // onToggleCameraButtonClick.
        toggleCameraButton.setVisibility((numberOfCameras > 1) ? View.VISIBLE : View.GONE);

        // camera ID
        cameraId = preferencesHelper.getDefaultCameraId();
        // A saved value of -1 means nothing was stored yet. The default camera is then written
        // back, so later opens read it from preferences.
        if (cameraId == -1) {
            cameraId = CameraUtils.getDefaultCameraId();
            preferencesHelper.setDefaultCameraId(cameraId);
        }
        Timber.d("cameraId = " + cameraId);

        if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
            photoView.setAspectTolerance(0.5f);
        }

        // Turns off scale-to-fill and turns on autofocus on the preview, both before the camera is
        // started in onResume.
        photoView.setShouldScaleToFill(false);
        photoView.setAutoFocus(true);

        return view;
    }

    /**
     * Limits decoding to PDF_417 and DATA_MATRIX.
     */
    public void setupFormats() {
        List<BarcodeFormat> formats = new ArrayList<>();

        formats.add(BarcodeFormat.PDF_417);
        formats.add(BarcodeFormat.DATA_MATRIX);

        photoView.setFormats(formats);
        if (photoView != null) {
            photoView.setFormats(formats);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera whenever the fragment pauses, so the camera does not stay open while
        // the sheet is not in the foreground.
        if (photoView != null) {
            photoView.stopCamera();           // Stop camera on pause
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = getContext();
        if (context == null) {
            Timber.e("context == null");
            return;
        }

        // The permission is checked on every resume. If it is not granted, the preview stays off
        // and nothing else is reported here.
        int permissionCheckCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        // Check for permissions
        if (permissionCheckCamera == PackageManager.PERMISSION_GRANTED) {
            if (photoView != null) {
                // The handler is set before the camera starts, so the first decoded frame already
                // reaches handleResult.
                photoView.setResultHandler(this);
                photoView.startCamera(cameraId);         // Start camera on resume
            }
        }
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    protected void setUp(View view) {
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void handleResult(Result rawResult) {
        SoundUtils.beep();
        mPresenter.onScanResult(rawResult.getText());
    }

    @Override
    public void exit() {
        dismiss();
    }

}
