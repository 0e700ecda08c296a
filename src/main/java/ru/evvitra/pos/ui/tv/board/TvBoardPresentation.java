/*
 * Shows a media playlist on a secondary display as an Android Presentation, acting as the passive
 * view for an injected presenter. onCreate inflates the layout, builds a DI component on top of
 * the application's component, injects the presenter, binds the views and attaches itself before
 * calling onViewInitialized. The presenter can therefore call back only once the views exist. It
 * then drives showImg, showVideo or showErrorImg; each of these stops any running video and leaves
 * exactly one of the image, video and logo views visible. onStart and onStop are forwarded to the
 * presenter, and dismiss releases the views and detaches it.
 */
package ru.evvitra.pos.ui.tv.board;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import ru.evvitra.pos.App;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.DaggerPresentationComponent;
import ru.evvitra.pos.di.component.PresentationComponent;
import ru.evvitra.pos.di.module.PresentationModule;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.tv.board.model.Playlist;

import timber.log.Timber;

/**
 * Класс отображает экран для второго монитора.
 */
public class TvBoardPresentation extends Presentation implements TvBoardMvpView {
    /**
     * Set by component.inject in onCreate and null before that, so no presenter call may come
     * before injection.
     */
    @Inject
    TvBoardMvpPresenter<TvBoardMvpView> mPresenter;

    /**
     * Keeps the ButterKnife binding so dismiss can release view references; it is set to null
     * after unbinding, so a second dismiss skips that step.
     */
    private Unbinder mUnBinder;

    @BindView(R.id.loading_indicator)
    View loadingIndicator;

    @BindView(R.id.content)
    View contentView;

    /**
     * Error placeholder: showErrorImg makes it visible, and showImg and showVideo hide it.
     */
    @BindView(R.id.logo)
    View errorBound;

    @BindView(R.id.client_check_sub_view)
    View clientCheckSubView;

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.videoView)
    VideoView videoView;

    public TvBoardPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is null and attachToRoot is false because setContentView attaches the view
        // itself.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_tv_board, null, false);

        setContentView(view);
        // One component per presentation: its module holds this instance, and shared dependencies
        // come from the application-wide component in App.
        PresentationComponent component = DaggerPresentationComponent
                .builder()
                .presentationModule(new PresentationModule(this))
                .applicationComponent(((App) getContext().getApplicationContext()).getComponent())
                .build();

        component.inject(this);

        // Must follow setContentView, since ButterKnife finds the ids in the dialog's content.
        setUnBinder(ButterKnife.bind(this));

        // Attach before onViewInitialized so the presenter's callbacks reach a bound view.
        mPresenter.onAttach(this);

        // Every prepared clip plays with both channels at volume 0 and loops, so it repeats until
        // other media replaces it.
        videoView.setOnPreparedListener(mp -> {
            mp.setVolume(0,0);
            mp.setLooping(true);
        });

        // Returning true marks the error as handled, so VideoView shows no dialog of its own and
        // the screen switches to the error placeholder instead.
        videoView.setOnErrorListener((mp, what, extra) -> {
            Timber.e("VideoView onError");
            showErrorImg("Ошибка при воспроизведении видео");
            return true;
        });

        // Comes last, after every view is bound and both listeners are set, so the presenter can
        // start pushing content.
        mPresenter.onViewInitialized();
    }

    @Override
    public void showMessage(String message) {
        // A null message falls back to the generic R.string.some_error text.
        if (message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.some_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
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
    public void onError(int resId) {
        showMessage(resId);
    }

    @Override
    public void onError(String message) {
        showMessage(message);
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public boolean isNetworkConnected() {
        return false;
    }

    @Override
    public void navigateTo(Screen newScreen, boolean isRoot, Bundle extra) {

    }

    @Override
    public void openActivityOnTokenExpire() {

    }

    @Override
    public void onStart() {
        super.onStart();

        mPresenter.onStart();
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    public void dismiss() {
        // View references are dropped first, then the presenter is detached so it stops calling
        // back, and only then is the dialog closed.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        mPresenter.onDetach();

        super.dismiss();
    }

    @Override
    public void onStop() {
        // The presenter stops before the dialog's own stop runs.
        mPresenter.onStop();
        super.onStop();
    }

    // region ======================== TvBoardMvpView implementation ========================

    @Override
    public void setToolbar(Toolbar toolbar, boolean homeEnabled) {

    }

    @Override
    public void showErrorImg(String msg) {
        // msg is only written to the debug log and is never shown on screen.
        Timber.d("showErrorImg:"+msg);

        stopVideo();

        videoView.setVisibility(View.GONE);

        imageView.setVisibility(View.GONE);
        errorBound.setVisibility(View.VISIBLE);
        // Black fills the area behind the placeholder.
        contentView.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void showDeviceCode(String code) {

    }

    @Override
    public void setClientCheckVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden sub view also gives up its layout space.
        if (visible) {
            clientCheckSubView.setVisibility(View.VISIBLE);
        } else {
            clientCheckSubView.setVisibility(View.GONE);
        }
    }

    private void stopVideo() {
        // Stops playback only if a video is playing; the null check covers calls made before
        // binding.
        if ((videoView != null) && (videoView.isPlaying())) {
            videoView.stopPlayback();
        }
    }

    @Override
    public void showImg(Playlist.Media media, String path) {
        Timber.d("showImg");

        stopVideo();

        errorBound.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        // A null backgroundColor gives black; otherwise the string is parsed, e.g. "#FF0000" gives
        // red, and an unparsable string makes Color.parseColor throw IllegalArgumentException.
        contentView.setBackgroundColor(media.backgroundColor == null ?
                Color.BLACK : Color.parseColor(media.backgroundColor));
        // Glide loads the path asynchronously and uses centerCrop to fill imageView, cropping
        // whatever overflows.
        Glide.with(getContext()).load(path).centerCrop().into(imageView);
    }

    @Override
    public void showVideo(Playlist.Media media, String path) {
        Timber.d("showVideo");

        stopVideo();

        errorBound.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);

        contentView.setBackgroundColor(media.backgroundColor == null ?
                Color.BLACK : Color.parseColor(media.backgroundColor));
        // start only requests playback; the clip begins once it is prepared, where the prepared
        // listener mutes it and turns on looping.
        videoView.setVideoPath(path);
        videoView.start();
    }

    // endregion
}
