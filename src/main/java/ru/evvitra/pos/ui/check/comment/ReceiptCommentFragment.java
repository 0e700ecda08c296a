/*
 * A bottom sheet where the user edits a text comment, with the presenter doing all the loading and
 * saving. onCreateView switches the window to resize for the keyboard, injects dependencies, binds
 * the views and attaches the presenter, in that order. setUp passes control to the presenter's
 * onViewInitialized, which calls back into showComment to fill the field and raise the keyboard.
 * OK and Cancel beep and forward to the presenter, which ends each path by calling exit to dismiss
 * the sheet. onDestroyView puts the soft-input mode back and detaches the presenter.
 */
package ru.evvitra.pos.ui.check.comment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.delivery.DeliveryTypeAdapter;
import ru.evvitra.pos.utils.SoundUtils;

public class ReceiptCommentFragment extends BaseBottomSheetFragment implements ReceiptCommentMvpView {

    private DeliveryTypeAdapter adapter;

    @Inject
    ReceiptCommentMvpPresenter<ReceiptCommentMvpView> mPresenter;

    @BindView(R.id.comment_field)
    EditText commentField;

    @BindView(R.id.button_ok)
    MaterialButton buttonOk;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Handler handler;

    /**
     * Attaches the given bundle as the fragment's arguments before the fragment is returned to the
     * caller.
     */
    public static ReceiptCommentFragment newInstance(Bundle bundle) {
        ReceiptCommentFragment fragment = new ReceiptCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.button_ok)
    public void onButtonOkClick() {
        SoundUtils.beep();
        // The text is read at click time, so the presenter receives whatever is in the field at
        // that moment.
        mPresenter.onButtonOkClick(commentField.getText().toString());
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resizing keeps the sheet above the on-screen keyboard; onDestroyView resets this to
        // ADJUST_NOTHING.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View rootView = inflater.inflate(R.layout.fragment_receipt_comment, container, false);

        // Injection fills mPresenter, which the onAttach call below depends on.
        ActivityComponent activityComponent = getActivityComponent();
        if (null != activityComponent) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Created on the thread running onCreateView, so the delayed keyboard request in
        // showComment runs on that same thread.
        handler = new Handler();

        // Views are bound before the presenter attaches, so commentField is already set if the
        // presenter calls showComment.
        setUnBinder(ButterKnife.bind(this, rootView));


        mPresenter.onAttach(this);

        return rootView;
    }

    @Override
    protected void setUp(View view) {
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The soft-input mode is restored before the presenter detaches, so the host window goes
        // back to its non-resizing behaviour.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showComment(String value) {
        commentField.setText(value);
        // Places the cursor after the last character; for "abc" the selection index is 3.
        commentField.setSelection(value.length());
        commentField.requestFocus();
        // The 100 ms delay gives the field time to take focus before the keyboard is requested.
        handler.postDelayed(this::showKeyboard, 100);
    }

    @Override
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) commentField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and in that case no keyboard is shown.
        if (imm == null)
            return;
        imm.showSoftInput(commentField, 0);
    }

    @Override
    public boolean isHeightAdjustResize() {
        // Tells the base sheet that its height follows the keyboard, matching the ADJUST_RESIZE
        // mode set in onCreateView.
        return true;
    }
}
