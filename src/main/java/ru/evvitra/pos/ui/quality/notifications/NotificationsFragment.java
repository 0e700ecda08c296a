/*
 * Screen that lists quality remarks for a chosen date and has a full-screen image overlay. The
 * fragment only renders and forwards: clicks, date choices and lifecycle events go to the injected
 * presenter, which calls back through showDatePicker, showDate and showList. onCreateView injects
 * dependencies, binds views and attaches the presenter; setUp builds the list and then signals
 * onViewInitialized; onDestroyView detaches the presenter. The list and the image overlay trade
 * visibility with each other.
 */
package ru.evvitra.pos.ui.quality.notifications;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.piasy.biv.view.BigImageView;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.quality.QualityRemarkListAdapter;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.TimeUtils;

public class NotificationsFragment extends BaseFragment implements NotificationsMvpView {

    @Inject
    NotificationsMvpPresenter<NotificationsMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.empty_stub_bound)
    View emptyStubBound;

    @BindView(R.id.date_field)
    EditText dateField;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.mBigImage)
    BigImageView mBigImage;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.bound)
    ViewGroup bound;

    @BindView(R.id.mBigImageBound)
    ViewGroup mBigImageBound;


    private QualityRemarkListAdapter adapter;

    /**
     * The bundle is stored as the fragment's arguments, which are kept across recreation, and
     * nothing in this class reads them.
     */
    public static NotificationsFragment newInstance(Bundle bundle) {
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.date_field)
    public void onDateFieldClick() {
        SoundUtils.beep();
        // The click lands on an EditText, so the soft keyboard is dismissed before the presenter
        // opens the picker.
        hideKeyboard();
        mPresenter.onDateClick();
    }

    @OnClick(R.id.refresh_button)
    public void onRefreshButtonClick() {
        SoundUtils.beep();
        mPresenter.onRefreshButtonClick();
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        // The button does nothing unless the image overlay is open. Otherwise it closes the
        // overlay, shows the list again, stops any pending image load and replaces the shown image
        // with an empty Uri.
        if (mBigImageBound.getVisibility() != View.VISIBLE) return;
        mBigImageBound.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        mBigImage.cancel();
        mBigImage.showImage(Uri.EMPTY);
    }

    @Override
    public void showDatePicker(Calendar calendar) {
        FragmentActivity activity = getActivity();
        // Without an attached activity no dialog can be built, so the request is dropped silently.
        if (activity == null) return;

        // Calendar months and the dialog's months are both zero-based, and the listener passes
        // them on unchanged: picking day 5 of the third month calls onDateUpdate(year, 2, 5).
        DatePickerDialog.OnDateSetListener dateListener = (view, year, month, day) -> mPresenter.onDateUpdate(year, month, day);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                dateListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    @Override
    public void showDate(Calendar calendar) {
        dateField.setText(TimeUtils.dateToString(new DateTime(calendar.getTime())));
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
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Injection runs only when an activity component exists. If it is missing, mPresenter
            // and preferencesHelper are still null when onAttach is called below.
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {

        setToolbar(toolbar, false);
        toolbar.setTitle(R.string.item_title_notifications);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bound.getLayoutParams();
        // In landscape mode the content takes half the width of its constraint parent; otherwise
        // it takes the full width.
        layoutParams.matchConstraintPercentWidth = preferencesHelper.isLandscapeMode() ? 0.5f : 1f;

        // Because this manager reports no support for predictive item animations, RecyclerView
        // skips the pre-layout pass used for appear and disappear animations when the list
        // changes.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity())
        {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        list.setLayoutManager(layoutManager);
        adapter = new QualityRemarkListAdapter(new QualityRemarkListAdapter.OnCheckItemClickListener() {
            @Override
            public void onClick(QualityRemarkDto item) {
                SoundUtils.beep();
                mPresenter.onItemClick(item);
            }

            @Override
            public void onAcceptButtonClick(QualityRemarkDto item) {
                SoundUtils.beep();
                mPresenter.onAcceptButtonClick(item);
            }

            @Override
            public void onDeclineButtonClick(QualityRemarkDto item) {
                SoundUtils.beep();
                mPresenter.onDeclineButtonClick(item);
            }

            @Override
            public void onImageClick(QualityRemarkDto item) {
                // Rows without an image URL ignore the tap and play no beep, unlike the other
                // three callbacks.
                if (TextUtils.isEmpty(item.image)) return;
                list.setVisibility(View.GONE);
                mBigImageBound.setVisibility(View.VISIBLE);
                mBigImage.showImage(Uri.parse(item.image));
            }
        }, preferencesHelper);
        list.setAdapter(adapter);

        // The presenter is notified only after both the layout manager and the adapter are set, so
        // a list it sends back can be submitted at once.
        mPresenter.onViewInitialized();
    }

    @Override
    public void showList(List<QualityRemarkDto> data) {
        mBigImageBound.setVisibility(View.GONE);
        // An empty result shows the stub and hides the list without calling submitList, so the
        // adapter keeps whatever items it held before.
        if (data.isEmpty()) {
            emptyStubBound.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        } else {
            emptyStubBound.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            adapter.submitList(data);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching first makes the presenter drop its view while the bound views still exist.
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
