/*
 * Screen shown when the server blocks the device: it displays an error card, app version, device
 * code and address. The activity binds its views, gets the presenter and preferences injected,
 * attaches itself to the presenter, then applies layout settings from preferences and asks the
 * presenter to fill the view. The presenter calls back into showAccountInfo and showErrorCard;
 * each resume is forwarded to the presenter.
 */
package ru.evvitra.pos.ui.block;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.ForbiddenErrorRes;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BaseActivity;

public class BlockActivity extends BaseActivity implements BlockActivityMvpView {
    @BindView(R.id.img) ImageView img;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.message) TextView message;
    @BindView(R.id.version) TextView version;
    @BindView(R.id.account_info) TextView accountInfo;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.bound) View bound;
    @BindView(R.id.dev_mode_view) TextView devModeView;

    @Inject BlockActivityMvpPresenter<BlockActivityMvpView> mPresenter;
    @Inject PreferencesHelper preferencesHelper;

    /**
     * Order matters: views must be inflated before ButterKnife binds them, and injection must come
     * before mPresenter is used; attaching precedes setUp because setUp triggers
     * onViewInitialized, which calls back into this view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    public void showAccountInfo(String versionName, String deviceCode, String address) {
        // Prefixes each value with a localized label, e.g. label "Version" and "1.2" become
        // "Version: 1.2".
        version.setText(String.format("%s: %s", getString(R.string.app_version), versionName));
        accountInfo.setText(String.format("%s: %s", getString(R.string.device_code), deviceCode));
        this.address.setText(address);
    }

    @Override
    protected void setUp() {
        ((ConstraintLayout.LayoutParams) bound.getLayoutParams()).matchConstraintPercentWidth = preferencesHelper.isLandscapeMode() ? 0.3f : 1f;
        devModeView.setVisibility(preferencesHelper.isDevMode() ? View.VISIBLE : View.GONE);
        mPresenter.onViewInitialized();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void showErrorCard(ForbiddenErrorRes forbiddenErrorRes) {
        // Title and message each fall back to a default string when the response is null or that
        // field is empty, so the card never shows blank text.
        title.setText(forbiddenErrorRes != null && !TextUtils.isEmpty(forbiddenErrorRes.title) ? forbiddenErrorRes.title : getString(R.string.kassa_is_blocked));
        message.setText(forbiddenErrorRes != null && !TextUtils.isEmpty(forbiddenErrorRes.message) ? forbiddenErrorRes.message : getString(R.string.contact_technical_support));
        if (forbiddenErrorRes != null && !TextUtils.isEmpty(forbiddenErrorRes.imgUrl)) {
            // Loads the remote image with the block icon as placeholder while loading; with no URL
            // the icon is set directly.
            Glide.with(this)
                    .load(forbiddenErrorRes.imgUrl)
                    .placeholder(R.drawable.ic_block)
                    .centerInside()
                    .into(img);
        } else {
            img.setImageResource(R.drawable.ic_block);
        }
    }

    /**
     * Left empty, so navigation requests through the view contract have no effect on this screen.
     */
    @Override
    public void navigateTo(Screen screen, boolean blockNavigation, Bundle params) {
    }
}
