/*
 * Shows the registration lobby screen, with buttons to link an account, sign up, call support or
 * open a messenger chat. Each click plays a beep and is passed to the injected presenter, which
 * calls back into the view methods here. Those callbacks show the support phone or start an
 * outside app. onCreateView injects dependencies and binds views before it attaches the presenter,
 * because LobbyPresenter.onAttach writes the support phone into the bound text field at once.
 * onDestroyView detaches the presenter again.
 */
package ru.evvitra.pos.ui.reg.lobby;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

import timber.log.Timber;

public class LobbyFragment extends BaseFragment implements LobbyMvpView {

    /**
     * Set by field injection inside onCreateView, so it stays null until the view has been
     * created.
     */
    @Inject LobbyMvpPresenter<LobbyMvpView> mPresenter;
    @Inject PreferencesHelper preferencesHelper;

    /**
     * Container for the three messenger buttons; only its visibility is changed, in setUp.
     */
    @BindView(R.id.social_buttons_bound) View socialButtonsBound;
    @BindView(R.id.support_phone_field) TextView supportPhoneField;

    public static LobbyFragment newInstance(Bundle args) {
        LobbyFragment fragment = new LobbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every click handler here does the same two steps: it beeps, then forwards the click. What
     * the click does is decided in the presenter.
     */
    @OnClick(R.id.button_link)
    public void onButtonLinkClick() {
        SoundUtils.beep();
        mPresenter.onButtonLinkClick();
    }

    @OnClick(R.id.button_sign_up)
    public void onButtonSignUpClick() {
        SoundUtils.beep();
        mPresenter.onButtonSignUpClick();
    }

    @OnClick(R.id.support_phone_field)
    public void onSupportPhoneClick() {
        SoundUtils.beep();
        mPresenter.onSupportPhoneClick();
    }

    /**
     * One handler serves all three messenger buttons; the presenter tells them apart by the
     * clicked view's id.
     */
    @OnClick({R.id.whatsapp_button, R.id.viber_button, R.id.telegram_button})
    public void onSocialButtonClick(View buttonView) {
        SoundUtils.beep();
        mPresenter.onSocialButtonClick(buttonView.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lobby, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Injection happens only when the hosting activity supplies a component.
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binding needs the inflated view; the returned unbinder is handed to the base class
        // through setUnBinder.
        setUnBinder(ButterKnife.bind(this, view));
        // Attach comes after binding because attaching immediately sets text on supportPhoneField.
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected void setUp(View view) {
        // The messenger buttons are hidden when CommonUtils.isRussian reports true for this
        // context, and shown otherwise.
        socialButtonsBound.setVisibility(CommonUtils.isRussian(getContext()) ? View.GONE : View.VISIBLE);
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base teardown, so it stops calling into this view
        // as its views are released.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showSupportPhone(String supportPhone) {
        supportPhoneField.setText(supportPhone);
    }

    @Override
    public void startWhatsApp(String contact) {
        String url = "https://api.whatsapp.com/send?phone=" + contact;
        try {
            Context context = getContext();
            PackageManager packageManager = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the WhatsApp package is not
            // installed. That jumps to the catch block, so the view intent is never started.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void startViberApp(String phone) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("viber://add?number=" + phone.replace("+", "%2B"))));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void startTelegramApp(String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_support"));
            // Pinning the package makes startActivity throw ActivityNotFoundException when the
            // Telegram app is absent, and the catch below logs it.
            intent.setPackage("org.telegram.messenger");
            startActivity(intent);
        }catch(Exception e){
            Timber.e(e);
        }
    }

    @Override
    public void navigateToDial(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
