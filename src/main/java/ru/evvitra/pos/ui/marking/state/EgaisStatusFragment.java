/*
 * Bottom sheet that shows an EGAIS document being processed or failing, and closes itself on
 * success or cancel. onCreateView inflates the layout, injects the fragment through the activity's
 * fragment component, binds the views and attaches the presenter. onStart and onStop are forwarded
 * so the presenter listens for status events only while the sheet is started. The presenter calls
 * back process, showErrorStatus or exit to change what the sheet shows. onDestroyView detaches the
 * presenter before the base class tears the view down.
 */
package ru.evvitra.pos.ui.marking.state;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class EgaisStatusFragment extends BaseBottomSheetFragment implements EgaisStatusMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.status_desc)
    TextView statusDesc;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.buttons_bound)
    View buttonsBound;

    @Inject
    EgaisStatusMvpPresenter<EgaisStatusMvpView> mPresenter;

    public static EgaisStatusFragment newInstance(Bundle args) {
        EgaisStatusFragment fragment = new EgaisStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        // Gives an audible click before the presenter closes the sheet.
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_egais_status, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Injection must run before the onAttach call below, because that call dereferences
        // mPresenter.
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }
        // Views are bound before attaching because the presenter's onAttach calls process(), which
        // writes to statusText, toolbar and the other bound views.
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
        // Detaches the presenter before the superclass destroys the view, so the presenter no
        // longer holds this view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showErrorStatus(String reason) {
        // Error state: the error icon and the buttons area are shown and the progress spinner is
        // hidden, with the event's reason as the description.
        statusText.setText("Ошибка ЕГАИС");
        toolbar.setTitle("Ошибка");
        statusDesc.setText(reason);
        statusImg.setVisibility(View.VISIBLE);
        statusImg.setImageResource(R.drawable.ic_terminal_error);
        buttonsBound.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void process() {
        // Processing state: the spinner is shown and the icon and buttons area are hidden.
        statusText.setText("ЕГАИС");
        toolbar.setTitle("ЕГАИС");
        statusDesc.setText("Идет обработка документа");
        progressBar.setVisibility(View.VISIBLE);
        statusImg.setVisibility(View.GONE);
        statusImg.setImageResource(R.drawable.ic_terminal_error);
        buttonsBound.setVisibility(View.GONE);
    }
}
