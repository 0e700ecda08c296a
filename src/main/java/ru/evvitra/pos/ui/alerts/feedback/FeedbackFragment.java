/*
 * Bottom-sheet screen where the user types a comment and a contact phone and asks for help. It
 * inflates its layout, gets its presenter injected, binds views, pre-fills the comment from its
 * arguments and then attaches to the presenter. Each button beeps and hands off to the presenter,
 * which calls back exit or showPhoneFieldError. The presenter is detached again when the view is
 * destroyed.
 */
package ru.evvitra.pos.ui.alerts.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.custom.TextWatcherAdapter;
import ru.evvitra.pos.utils.SoundUtils;

public class FeedbackFragment extends BaseBottomSheetFragment implements FeedbackMvpView {

    /**
     * Argument key for text placed in the comment field on open; an empty or missing value leaves
     * the field as the layout has it.
     */
    public static final String DEFAULT_COMMENT_EXTRA = "DEFAULT_COMMENT_EXTRA";

    @Inject
    FeedbackMvpPresenter<FeedbackMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_field)
    EditText phoneField;
    @BindView(R.id.phone_bound)
    TextInputLayout phoneBound;
    @BindView(R.id.comment_field)
    EditText commentField;

    /**
     * Arguments must be non-null, since onCreateView reads the default comment from them without a
     * check.
     */
    public static FeedbackFragment newInstance(Bundle args) {
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @OnClick(R.id.button_help_me)
    public void onButtonHelpMeClick() {
        SoundUtils.beep();
        // Sends the raw field texts as they are; checking the phone is left to the presenter.
        mPresenter.onButtonHelpMeClick(commentField.getText().toString(), phoneField.getText().toString());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection has to come before onAttach below, which uses mPresenter; with no activity
            // component the field is not set here.
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));

        // Runs after binding, since commentField is null until ButterKnife.bind has set it.
        String defaultComment = getArguments().getString(DEFAULT_COMMENT_EXTRA);
        if (!TextUtils.isEmpty(defaultComment)) {
            commentField.setText(defaultComment);
        }

        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        phoneField.addTextChangedListener(new TextWatcherAdapter(phoneField,
                (textView, value) -> phoneBound.setError(null)));
        mPresenter.onViewInitialized();
        showKeyboard();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showPhoneFieldError(String msg) {
        phoneBound.setError(msg);
    }
}
