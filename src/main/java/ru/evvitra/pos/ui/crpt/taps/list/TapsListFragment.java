/*
 * Shows the taps as a paged list with an empty-state placeholder and forwards every user action to
 * the presenter, which calls back into the view methods here to draw lists and dialogs. Call order
 * matters. onCreateView injects dependencies, binds views and attaches the presenter. setUp then
 * builds the toolbar and the adapter and asks the presenter for data, which arrives through
 * showList. Row clicks, chosen actions, confirmations and the add-taps count travel back to the
 * presenter, and onDestroyView detaches it.
 */
package ru.evvitra.pos.ui.crpt.taps.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class TapsListFragment extends BaseFragment implements TapsListMvpView {

    /**
     * Receives every click from this screen. It is assigned only by dependency injection in
     * onCreateView, so it is null before then.
     */
    @Inject
    TapsListMvpPresenter<TapsListMvpView> mPresenter;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.empty_taps_list_stub)
    View emptyStub;

    /**
     * Paging adapter created in setUp; showList submits each non-empty page list to it.
     */
    private TapsAdapter adapter;

    /**
     * The LiveData currently observed, kept so that a repeated showList call can drop the old
     * observer before subscribing to a new one.
     */
    private LiveData<PagedList<Tap>> pagedListLiveData;

    /**
     * Handed to TapsAdapter in setUp and not read elsewhere in this class.
     */
    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    public void onStart() {
        super.onStart();
        // Presenter start and stop follow the fragment's own start and stop.
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    /**
     * Attaches the caller's bundle as the fragment arguments; this class does not read them
     * itself.
     */
    public static TapsListFragment newInstance(Bundle bundle) {
        TapsListFragment fragment = new TapsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.button_connect_tap)
    public void onButtonConnectTapClick() {
        // Gives audible feedback first, then lets the presenter open the marking screen in tap
        // mode.
        SoundUtils.beep();
        mPresenter.onButtonConnectTapClick();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taps_list, container, false);

        // Injection must come before onAttach below, because mPresenter is set only by the
        // fragment component. When no activity component is available, the injection step is
        // skipped.
        ActivityComponent activityComponent = getActivityComponent();

        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binds the @BindView fields to the inflated view and stores the unbinder with the base
        // fragment.
        setUnBinder(ButterKnife.bind(this,view));

        mPresenter.onAttach(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu whose add_tap item the presenter reacts to.
        inflater.inflate(R.menu.taps_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void setUp(View view) {
        setToolbar(toolbar, false);
        toolbar.setTitle("Краны");
        // Passes menu clicks to the presenter by item id; returning false reports the click as not
        // consumed.
        toolbar.setOnMenuItemClickListener(item -> {
            mPresenter.onMenuItemClick(item.getItemId());
            return false;
        });

        FragmentActivity activity = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        // Two taps count as the same row when their ids are equal. Their contents count as
        // unchanged when their hash codes are equal, so whether a row is rebound depends on
        // Tap.hashCode.
        adapter = new TapsAdapter(new DiffUtil.ItemCallback<Tap>() {
            @Override
            public boolean areItemsTheSame(@NonNull Tap oldItem, @NonNull Tap newItem) {
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Tap oldItem, @NonNull Tap newItem) {
                return oldItem.hashCode() == newItem.hashCode();
            }
        }, (tap, itemView) -> {
            SoundUtils.beep();
            mPresenter.onTapClick(tap);
        }, preferencesHelper);

        list.setAdapter(adapter);

        // The presenter responds by calling showList with the repository's data source.
        mPresenter.onViewInitialized();
    }

    @Override
    public void showList(DataSource.Factory<Integer, Tap> dataSource, int pageSize) {
        // The config is derived from pageSize. With the presenter's 15, the first load asks for 45
        // items, and the next page is fetched when 30 items remain before the edge. Placeholders
        // are off, so the list holds only loaded rows.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize * 3)
                .setPrefetchDistance(pageSize * 2)
                .build();
        // Removing the previous LiveData's observers keeps two data sources from feeding the same
        // adapter after a second showList call.
        if (pagedListLiveData != null) {
            pagedListLiveData.removeObservers(this);
        }
        pagedListLiveData = (new LivePagedListBuilder<>(dataSource, config)).build();
        // Observed with this fragment as lifecycle owner. A non-empty list shows the RecyclerView
        // and is submitted. A null or empty list hides it and shows the stub without submitting,
        // so the adapter keeps its last list.
        pagedListLiveData.observe(this, list -> {
            if (list != null && !list.isEmpty()){
                TapsListFragment.this.list.setVisibility(View.VISIBLE);
                emptyStub.setVisibility(View.GONE);
                adapter.submitList(list);
            } else {
                TapsListFragment.this.list.setVisibility(View.GONE);
                emptyStub.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showActions(Tap tap, List<ActionItem> actionItemList) {
        // Each row uses the platform dialog item layout and adds the action's icon, tinted with
        // the action's color, to the left of its label.
        ArrayAdapter<ActionItem> actionAdapter =
            new ArrayAdapter <ActionItem>(getContext(),
                                        android.R.layout.select_dialog_item, android.R.id.text1, actionItemList) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);

                    ActionItem actionItem = actionItemList.get(position);
                    TextView textView = view.findViewById(android.R.id.text1);

                    // getDrawable may return null. In that case the tint is skipped and the row's
                    // left drawable is cleared.
                    Drawable icon = ResourcesCompat.getDrawable(getResources(), actionItem.icon, null);
                    if (icon != null) {
                        icon.setTint(ContextCompat.getColor(getContext(), actionItem.color));
                    }
                    textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    textView.setCompoundDrawablePadding(
                            (int) parent.getResources().getDimension(R.dimen.padding_default)
                    );

                    return view;
                }
            };

        // The clicked index 'which' points into the same actionItemList the adapter displays, so
        // rows and actions stay aligned by position.
        new AlertDialog.Builder(getActivity())
                .setTitle("Выберите действие с краном №" + tap.getNumber())
                .setAdapter(actionAdapter, (dialog, which) -> mPresenter.onActionClick(tap, actionItemList.get(which)))
                .show();
    }

    @Override
    public void showTapDialog(String title, String msg, Tap t, ActionItem actionItem) {
        // OK runs the confirmed action through the presenter; cancel has no callback, since null
        // is passed.
        CommonUtils.showOkCancelDialog(
                getActivity(),
                title,
                msg,
                getString(R.string.action_ok),
                getString(R.string.cancel_action),
                () -> mPresenter.doTapAction(t, actionItem),
                null
        );
    }

    @Override
    public void showAddTapsDialog() {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        alert.setTitle("Введите количество кранов");
        // Not cancelable, so the dialog closes only through its buttons.
        alert.setCancelable(false);

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_with_text_field, null);
        alert.setView(dialogView);

        final EditText input = dialogView.findViewById(R.id.text_field);
        // Accepts numeric input only, with a 12-key keyboard hint.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setRawInputType(Configuration.KEYBOARD_12KEY);

        alert.setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The text is converted with -1 as the fallback value, and the result is passed to
                // the presenter unchecked.
                mPresenter.onAddTapsDialogOkClick(NumbersUtils.safeStringToInt(input.getText().toString(), -1));
            }
        });

        alert.setNegativeButton(R.string.cancel_action, (dialog, which) -> {
            // canceled.
        });

        alert.show();
        // Focus is requested after show so the field is ready for typing.
        input.requestFocus();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears down the view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
