/*
 * Shows the PIN screen for linking this device and passes each completed PIN to the presenter as
 * the link token. It also opens the login or main activity when the presenter asks. onCreateView
 * injects the fields through the activity component, binds the views and attaches the presenter.
 * setUp sizes the bound view, wires the PIN view and keyboard to each other, and then tells the
 * presenter the view is ready. onDestroyView detaches the presenter, so callbacks from the
 * presenter are only expected between attach and detach.
 */
package ru.evvitra.pos.ui.reg.link;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.custom.KeyboardView;
import ru.evvitra.pos.ui.custom.MyPinEntryView;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.utils.SoundUtils;

public class LinkFragment extends BaseFragment implements LinkMvpView {

    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    LinkMvpPresenter<LinkMvpView> mPresenter;

    @BindView(R.id.pin_entry)
    MyPinEntryView pinEntry;
    @BindView(R.id.pin_keyboard)
    KeyboardView pinKeyboard;
    @BindView(R.id.bound)
    View bound;

    /**
     * The bundle is stored as fragment arguments rather than passed to a constructor, because
     * Android recreates fragments with the no-argument constructor and restores the arguments
     * itself.
     */
    public static LinkFragment newInstance(Bundle bundle) {
        LinkFragment fragment = new LinkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick() {
        // The beep plays before delegating; the presenter handles back by exiting through the
        // Cicerone router.
        SoundUtils.beep();
        mPresenter.onBackButtonClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_link, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection runs only when the activity supplies a component, and it has to happen before
        // the presenter is attached below, since mPresenter is an injected field.
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binds the annotated views and the back-button click, and hands the returned Unbinder to
        // the base class so the bindings can be released later.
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
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bound.getLayoutParams();
        // In landscape the bound view takes 0.3 of its parent's width, for example 300 px of a
        // 1000 px parent; otherwise it takes the full width (1).
        params.matchConstraintPercentWidth = preferencesHelper.isLandscapeMode() ? 0.3f : 1;
        // A completed PIN is passed to tryLink unchanged as the link token.
        pinEntry.setOnPinEnteredListener(s -> mPresenter.tryLink(s));
        // The on-screen keyboard reads and edits the PIN only through this wrapper, so each key
        // press updates the PIN entry view directly.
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

        // Called last so that the presenter sees a fully wired view.
        mPresenter.onViewInitialized();
    }

    @Override
    public void clearPin() {
        pinEntry.clearText();
    }

    @Override
    public void navigateToLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        // finishAffinity closes this activity and the activities below it in the task, so back
        // navigation from login cannot return to this screen.
        getActivity().finishAffinity();
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finishAffinity();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears down the views.
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
