/*
 * Shows a dialog with a title, message and image taken from its arguments Bundle, and hands its
 * two button clicks to an injected presenter. The caller fills the Bundle with the ALERT_HELP_ME_*
 * keys and passes it to newInstance. onCreateView inflates the layout, injects the presenter
 * through the host activity's component, binds the views, fills them from the Bundle and attaches
 * the presenter. After the base class calls setUp, the presenter is told the view is ready, and
 * onDestroyView detaches it. The presenter closes the dialog through exit.
 */
package ru.evvitra.pos.ui.alerts.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class AlertHelpMeFragment extends BaseBottomSheetFragment implements AlertHelpMeMvpView {

    public static final String ALERT_HELP_ME_ACTION = "ALERT_HELP_ME_ACTION";
    /**
     * Bundle keys read in onCreateView for the toolbar title, body text and image resource id.
     */
    public static final String ALERT_HELP_ME_TITLE_EXTRA = "ALERT_HELP_ME_TITLE_EXTRA";
    public static final String ALERT_HELP_ME_TEXT_EXTRA = "ALERT_HELP_ME_TEXT_EXTRA";
    public static final String ALERT_HELP_ME_IMG_ID_EXTRA = "ALERT_HELP_ME_IMG_ID_EXTRA";

    @Inject
    AlertHelpMeMvpPresenter<AlertHelpMeMvpView> mPresenter;

    public static AlertHelpMeFragment newInstance(Bundle arguments){
        AlertHelpMeFragment fragment = new AlertHelpMeFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.text)
    TextView textView;

    @BindView(R.id.image)
    ImageView image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_alert_help_me, container, false);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            // The fragment must be attached to a BaseActivity by now, because mPresenter is only
            // set by this injection and is used a few lines below.
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));

        // The arguments must have been set through newInstance. A missing title or text becomes an
        // empty string, and a missing image id falls back to R.drawable.fn_alert.
        Bundle arg = getArguments();

        String title = arg.getString(ALERT_HELP_ME_TITLE_EXTRA,"");
        String text = arg.getString(ALERT_HELP_ME_TEXT_EXTRA,"");

        int img_id = arg.getInt(ALERT_HELP_ME_IMG_ID_EXTRA,R.drawable.fn_alert);


        toolbar.setTitle(title);
        image.setImageResource(img_id);
        textView.setText(text);

        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        mPresenter.onViewInitialized();
    }


    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick(){
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }


    @OnClick(R.id.button_help_me)
    public void onButtonHelpMeClick(){
        SoundUtils.beep();
        mPresenter.onButtonHelpMeClick();
    }

    @Override
    public void onDestroyView() {
        // Pairs with onAttach in onCreateView, so the presenter holds this view only while the
        // view exists.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }
}
