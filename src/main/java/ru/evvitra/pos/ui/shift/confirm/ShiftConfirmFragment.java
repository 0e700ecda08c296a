/*
 * Shows a shift confirmation or error screen as a bottom sheet, with an optionally tinted image, a
 * title, a message and accept and cancel buttons. The layout is fragment_shift_inventory_confirm.
 * The presenter decides all content: it is attached in onCreateView, told through setUp that the
 * view is ready, and detached in onDestroyView. Button clicks go to the presenter, which fills and
 * closes the sheet through the ShiftConfirmMvpView methods below.
 */
package ru.evvitra.pos.ui.shift.confirm;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;

public class ShiftConfirmFragment extends BaseBottomSheetFragment implements ShiftConfirmMvpView {

    @Inject
    ShiftConfirmMvpPresenter<ShiftConfirmMvpView> mPresenter;

    @BindView(R.id.buttons_bound)
    View buttonsBound;
    @BindView(R.id.cancel_button)
    MaterialButton cancelButton;
    @BindView(R.id.accept_button)
    MaterialButton acceptButton;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.error_title)
    TextView errorTitle;
    @BindView(R.id.error_message)
    TextView errorMessage;

    public static ShiftConfirmFragment newInstance(Bundle args) {

        ShiftConfirmFragment fragment = new ShiftConfirmFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shift_inventory_confirm,
                container, false);

        // Injection comes before binding and onAttach, so mPresenter is set by the time it is
        // attached to this view.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the superclass tears the view down, so it stops driving
        // views that are going away.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @OnClick(R.id.accept_button)
    public void onAcceptButtonClick() {
        mPresenter.onAcceptButtonClick();
    }

    @OnClick(R.id.cancel_button)
    public void onCancelButtonClick() {
        mPresenter.onCancelButtonClick();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showButtons(boolean isShow) {
        // This hides or shows the whole button row at once; GONE also frees its layout space.
        buttonsBound.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAcceptButtonTitle(String title) {
        acceptButton.setText(title);
    }

    @Override
    public void setCancelButtonTitle(String title) {
        cancelButton.setText(title);
    }

    @Override
    public void setErrorImg(int imgResId) {
        image.setImageResource(imgResId);
    }

    @Override
    public void setErrorTitle(String text) {
        errorTitle.setText(text);
    }

    @Override
    public void setErrorDesc(String text) {
        errorMessage.setText(text);
    }

    @Override
    public void setErrorImgTint(int colorResId) {
        // The resource id is first resolved to a color. SRC_IN then paints the image's visible
        // pixels in that color and keeps their transparency.
        image.setColorFilter(getResources().getColor(colorResId), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void showCancelButton(boolean isMaySkip) {
        // This affects only the cancel button, which is seen only while showButtons has left the
        // row visible.
        cancelButton.setVisibility(isMaySkip ? View.VISIBLE : View.GONE);
    }
}
