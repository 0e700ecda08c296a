/*
 * Shows one chosen user's name and avatar with a PIN pad, and sends the entered PIN to the
 * injected presenter, which answers through the view interface. onCreateView injects dependencies,
 * binds the views and attaches the presenter. setUp then passes the user from the arguments to the
 * presenter, sizes the layout for the orientation and connects the keyboard to the PIN field. The
 * presenter answers with showUser, clearPin or navigateToMain, and it is detached in onDestroyView
 * to match the attach in onCreateView.
 */
package ru.evvitra.pos.ui.login.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.custom.KeyboardView;
import ru.evvitra.pos.ui.custom.MyPinEntryView;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.utils.SoundUtils;

public class AuthUsersFragment extends BaseFragment implements AuthUsersMvpView {

    /**
     * Key under which the argument bundle holds a serializable User; setUp casts whatever is
     * stored there to User and hands it to the presenter.
     */
    public static final String USER_EXTRA = "USER_EXTRA";

    @Inject
    AuthUsersMvpPresenter<AuthUsersMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.pin_entry)
    MyPinEntryView pinEntry;
    @BindView(R.id.pin_keyboard)
    KeyboardView pinKeyboard;
    @BindView(R.id.bound)
    View bound;

    /**
     * Callers pass the bundle that carries USER_EXTRA; keeping it as the fragment's arguments lets
     * the system recreate the fragment with the same user.
     */
    public static AuthUsersFragment newInstance(Bundle args) {
        AuthUsersFragment fragment = new AuthUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick() {
        // Plays the click sound before the presenter leaves the screen.
        SoundUtils.beep();
        mPresenter.onBackButtonClick();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_users, container, false);
        ActivityComponent component = getActivityComponent();
        // Injection fills mPresenter and preferencesHelper, so it must run before onAttach below;
        // when there is no activity component, nothing is injected.
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        // Binding fills name, img, pinEntry, pinKeyboard and bound from the inflated layout, and
        // the returned unbinder is passed to setUnBinder.
        setUnBinder(ButterKnife.bind(this, view));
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
        // The presenter's setUser calls showUser straight away, so the name and avatar are filled
        // before the rest of the layout is adjusted.
        mPresenter.setUser((User) getArguments().getSerializable(USER_EXTRA));

        ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) bound
            .getLayoutParams();
        // In landscape mode the bound view takes 30% of its parent's width; otherwise it takes the
        // full width (1f).
        constraintParams.matchConstraintPercentWidth = preferencesHelper.isLandscapeMode() ? 0.3f
            : 1f;

        // When the PIN field reports a finished entry, the text goes to the presenter, which
        // checks it with the server and falls back to a local comparison.
        pinEntry.setOnPinEnteredListener(s -> {
            mPresenter.tryLogin(s);
        });

        // The wrapper lets the on-screen keyboard read, replace and clear the PIN field's text
        // without depending on MyPinEntryView itself.
        pinKeyboard.setPasswordField(new KeyboardView.PasswordFieldWrapper() {
            @Override
            public String getText() {
                return pinEntry.getText().toString();
            }

            @Override
            public void setText(String text) {
                pinEntry.setText(text);
            }

            @Override
            public void clearText() {
                pinEntry.clearText();
            }
        });

        mPresenter.onViewInitialized();

        hideKeyboard();
    }

    @Override
    public void clearPin() {
        pinEntry.clearText();
    }

    @Override
    public void navigateToMain() {
        // finishAffinity after starting MainActivity closes this activity and the ones below it in
        // the task, so Back on the main screen does not return to login.
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finishAffinity();
    }

    @Override
    public void showUser(User user) {

        name.setText(user.getName());
        // A null or empty avatar URL goes straight to the ic_user drawable; otherwise Glide shows
        // ic_user while it loads and crops the image to a circle.
        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            Glide.with(this)
                .load(user.getAvatarUrl())
                .placeholder(R.drawable.ic_user)
                .circleCrop()
                .into(img);
        } else {
            img.setImageResource(R.drawable.ic_user);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching before super.onDestroyView pairs with the onAttach in onCreateView, and each
        // new view creation attaches again.
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
