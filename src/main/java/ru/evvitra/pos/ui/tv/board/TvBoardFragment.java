/*
 * Shows a full-screen media board whose content the presenter drives through the TvBoardMvpView
 * callbacks. These switch between an image loaded with Glide, a looping VideoView and an error
 * panel, and they toggle the device code and client check views. The lifecycle hooks tie the
 * screen to the device: onResume takes a Wi-Fi multicast lock and a partial wake lock and may
 * enter kiosk mode, and onPause gives them back. A Handler re-applies full-screen mode five
 * seconds after the window regains focus. Two invisible corner views act on a click count of ten:
 * one reloads the media, the other opens the uninstall prompt.
 */
package ru.evvitra.pos.ui.tv.board;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.custom.OnSpeedClickListener;
import ru.evvitra.pos.ui.tv.board.model.Playlist;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.ViewUtils;

import timber.log.Timber;

public class TvBoardFragment extends BaseFragment implements TvBoardMvpView, Runnable {
    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.error_bound)
    View errorBound;

    @BindView(R.id.logo)
    View logo;

    @BindView(R.id.error_text)
    TextView errorText;

    @BindView(R.id.videoView)
    VideoView videoView;

    @BindView(R.id.content)
    View contentView;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @Inject
    TvBoardMvpPresenter<TvBoardMvpView> mPresenter;

    @BindView(R.id.device_code_field)
    TextView deviceCodeField;

    @BindView(R.id.invisible_item_right_top)
    View invisibleItemRightTop;

    @BindView(R.id.invisible_item_right_bottom)
    View invisibleItemRightBottom;

    @BindView(R.id.client_check_sub_view)
    View clientCheckSubView;

    @Inject
    ShiftStorage shiftStorage;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * These services and locks are created lazily in onResume and kept across pause and resume, so
     * the same lock objects are reused instead of recreated.
     */
    WifiManager wm = null;
    PowerManager pm = null;
    WifiManager.MulticastLock multicastLock = null;
    PowerManager.WakeLock wakeLock = null;
    private Handler _handler = new Handler();

    public static TvBoardFragment newInstance(Bundle args) {
        TvBoardFragment fragment = new TvBoardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // ===== LifeCycle ===========================================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_board, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Injection must come before ButterKnife binding and onAttach, because mPresenter is set
        // only by the fragment component.
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));
        // The presenter is attached here and detached in onDestroyView, which matches the lifetime
        // of the bound views.
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is applied already in onCreate, before the view is inflated, and it is
        // undone in onDestroy.
        setFullscreen();
        registerSystemUiVisibility();
    }

    @Override
    public void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterSystemUiVisibility();
        CommonUtils.exitActivityFullscreen(getActivity());
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Pending callbacks are cleared first, so repeated focus gains leave only one run()
            // scheduled, 5000 ms after the latest gain. Losing focus just cancels it.
            _handler.removeCallbacks(this);
            _handler.postDelayed(this, 5000);
        } else {
            _handler.removeCallbacks(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Context context = requireContext().getApplicationContext();
        if (wm == null) {
            wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }

        if (pm == null) {
            pm = (android.os.PowerManager) context.getSystemService(Context.POWER_SERVICE);
        }

        if (multicastLock == null) {
            multicastLock = wm.createMulticastLock("lock");
            multicastLock.setReferenceCounted(true);
        }

        // The isHeld check keeps the reference count at one. With reference counting on, every
        // acquire needs its own release, and onPause releases only once.
        if (multicastLock != null && !multicastLock.isHeld()) {
            multicastLock.acquire();
        }

        // A partial wake lock keeps the CPU running while the screen may still turn off. The tag
        // string only labels the lock.
        if (wakeLock == null) {
            wakeLock = pm
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MK::MyWakelockTag");
            wakeLock.setReferenceCounted(true);
        }

        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        // Kiosk mode is turned on only for CLIENT devices, but onPause turns it off for every
        // device type.
        if (preferencesHelper.getMkDeviceType() == MkDeviceType.CLIENT) {
            ViewUtils.enableKioskMode(true, getActivity());
        }

        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both releases are guarded by isHeld, because releasing a reference-counted lock that is
        // not held throws.
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }

        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

        ViewUtils.enableKioskMode(false, getActivity());
    }

    @Override
    public void onStop() {
        // Cancels any pending full-screen callback before stopping, so run() does not fire on a
        // stopped fragment.
        _handler.removeCallbacks(this);
        mPresenter.onStop();
        super.onStop();
    }

    @Override
    public void run() {
        setFullscreen();
    }

    /**
     * Fullscreen mode
     */
    public void setFullscreen() {
        CommonUtils.setActivityFullscreen(getActivity());
    }

    @Override
    protected void setUp(View view) {
        logo.setVisibility(View.GONE);
        invisibleItemRightTop.setOnClickListener(new OnSpeedClickListener(400) {
            @Override
            public void onClick(View v, int clickCount) {
                // The check is for exactly ten, so the reload fires when the listener's count
                // reaches ten, with a beep as feedback.
                if (clickCount == 10) {
                    SoundUtils.beep();
                    mPresenter.clearMediaFilesAndReload();
                }
            }
        });

        // Кнопка удаления приложения
        invisibleItemRightBottom.setOnClickListener(new OnSpeedClickListener(400) {
            @Override
            public void onClick(View v, int clickCount) {
                // This uses the same exact count of ten as the reload corner, so both hidden
                // actions need the same number of clicks.
                if (clickCount == 10) {
                    SoundUtils.beep();
                    // ACTION_DELETE with a package: URI for this app asks the system to show the
                    // uninstall prompt for the running application.
                    Intent intent = new Intent(Intent.ACTION_DELETE);
                    intent.setData(Uri.parse(
                            "package:" + getContext().getApplicationContext().getPackageName()));
                    startActivity(intent);
                }
            }
        });

        // Every prepared video loops, so it keeps playing until another show call or an error
        // stops it.
        videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
        });

        // Returning true marks the error as handled, so VideoView shows no default error dialog
        // and the error panel takes its place.
        videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
            Timber.e("VideoView onError");
            showErrorImg("Ошибка при воспроизведении видео");
            return true;
        });

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    // ===== TvBoardMvpView =======================================================

    @Override
    public void showErrorImg(String text) {
        Timber.d("showErrorImg");
        stopVideo();
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        errorBound.setVisibility(View.VISIBLE);
        errorText.setText(text);
        contentView.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void showDeviceCode(String deviceCode) {
        // A null or empty code hides the field instead of showing a blank label.
        if (TextUtils.isEmpty(deviceCode)) {
            deviceCodeField.setVisibility(View.GONE);
            return;
        }
        deviceCodeField.setVisibility(View.VISIBLE);
        deviceCodeField.setText(deviceCode);
    }

    @Override
    public void setClientCheckVisible(boolean visible) {
        clientCheckSubView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void stopVideo() {
        // The null check covers calls made after unbind, which sets videoView to null.
        // stopPlayback runs only while a video is playing.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
        }
    }

    @Override
    public void showImg(Playlist.Media media, String absoluteFilePath) {
        Timber.d("showImg");
        stopVideo();
        errorBound.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // A null background falls back to black. Any other value goes through Color.parseColor,
        // which throws IllegalArgumentException for a string it cannot parse.
        contentView.setBackgroundColor(media.backgroundColor == null ?
                Color.BLACK : Color.parseColor(media.backgroundColor));
        // Glide loads the file asynchronously and scales it to fill imageView, cropping whatever
        // overflows.
        Glide.with(getContext()).load(absoluteFilePath).centerCrop().into(imageView);
    }

    @Override
    public void showVideo(Playlist.Media media, String absoluteFilePath) {
        Timber.d("showVideo");
        stopVideo();

        errorBound.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        contentView.setBackgroundColor(media.backgroundColor == null ?
                Color.BLACK : Color.parseColor(media.backgroundColor));

        // Looping for this path is set by the prepared listener from setUp, and a playback failure
        // goes to the error listener installed there.
        videoView.setVideoPath(absoluteFilePath);
        videoView.start();
    }
}
