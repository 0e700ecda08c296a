/*
 * Bottom sheet that shows one position's quantity and request parameters, lets the user change the
 * quantity or delete the position, and forwards every press to its presenter. The arguments bundle
 * carries the position id and an add-action flag. onCreateView injects the presenter, binds the
 * views, passes both arguments to the presenter and attaches to it. setUp builds the toolbar menu
 * and calls onViewInitialized, and the presenter then calls back showQuantity, showTitle,
 * showRequestParams, setAcceptButtonTitle or exit. onDestroyView detaches the presenter before the
 * view goes away.
 */
package ru.evvitra.pos.ui.request.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.RequestReport;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class RequestEditQuantityFragment
  extends BaseBottomSheetFragment
  implements RequestEditQuantityMvpView {

  @Inject
  RequestEditQuantityMvpPresenter<RequestEditQuantityMvpView> mPresenter;

  /**
   * Bundle keys read in onCreateView; a missing id arrives at the presenter as null, and a missing
   * flag arrives as false.
   */
  public static final String POSITION_ID_EXTRA = "POSITION_ID_EXTRA";
  public static final String IS_ADD_ACTION_EXTRA = "IS_ADD_ACTION_EXTRA";

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.button_accept)
  Button buttonAccept;

  @BindView(R.id.position_name)
  TextView positionName;

  @BindView(R.id.current_remainders)
  TextView currentRemaindersField;

  @BindView(R.id.limit)
  TextView limitField;

  @BindView(R.id.min_request)
  TextView minRequestField;

  @BindView(R.id.quantum)
  TextView quantumField;

  @BindView(R.id.day_reserve)
  TextView dayReserveField;

  @BindView(R.id.loss_average)
  TextView lossAverage;

  @BindView(R.id.day_reserve_limit)
  TextView dayReserveLimit;

  @BindView(R.id.request_params)
  View requestParamsBound;

  @BindView(R.id.current_remainders_label)
  TextView currentRemaindersLabel;

  @BindView(R.id.limit_label)
  TextView limitLabel;

  @BindView(R.id.position_quantity_field)
  EditText positionQuantityField;

  private TextView currentField;

  /**
   * The caller builds the Bundle with the two keys above; it is attached to the fragment
   * unchanged.
   */
  public static RequestEditQuantityFragment newInstance(Bundle args) {
    RequestEditQuantityFragment fragment = new RequestEditQuantityFragment();
    fragment.setArguments(args);
    return fragment;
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

  @OnClick(R.id.button_cancel)
  public void onButtonCancelClick() {
    // Each button gives an audible beep before the event is forwarded, so the user hears the press
    // even when the presenter does nothing.
    SoundUtils.beep();
    mPresenter.onButtonCancelClick();
  }

  @OnClick(R.id.button_accept)
  public void onButtonAcceptClick() {
    SoundUtils.beep();
    // Sends the raw field text; parsing, minimum and quantum rounding are left to the presenter.
    mPresenter.onButtonAcceptClick(positionQuantityField.getText().toString());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_request_edit_quantity, container, false);

    // The presenter is injected only when the activity supplies a component, and the calls below
    // depend on mPresenter being set.
    ActivityComponent activityComponent = getActivityComponent();
    if (activityComponent != null) {
      activityComponent.plusFragmentComponent(new FragmentModule(this))
        .inject(this);
    }

    // Views must be bound before onAttach, because presenter callbacks write straight into these
    // fields.
    setUnBinder(ButterKnife.bind(this, view));

    // Both arguments are handed over before onAttach so the presenter already knows its position
    // and mode when the view is initialized.
    mPresenter.setPositionId(getArguments() != null ? getArguments().getString(POSITION_ID_EXTRA) : null);
    mPresenter.setIsAddActionExtra(getArguments() != null ? getArguments().getBoolean(IS_ADD_ACTION_EXTRA, false) : false);
    mPresenter.onAttach(RequestEditQuantityFragment.this);

    return view;
  }

  @Override
  protected void setUp(View view) {
    toolbar.inflateMenu(R.menu.check_edit_menu);
    // Returning false reports the menu click as not consumed to the toolbar; the presenter acts
    // only on the delete item.
    toolbar.setOnMenuItemClickListener(item -> {
      SoundUtils.beep();
      mPresenter.onMenuItemClick(item.getItemId());
      return false;
    });

    mPresenter.onViewInitialized();
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached before super tears the view down, so it stops calling into views
    // that are about to be released.
    mPresenter.onDetach();
    super.onDestroyView();
  }

  @Override
  public void exit() {
    dismiss();
  }

  @Override
  public void showQuantity(BigDecimal quantity) {
    positionQuantityField.setText(NumbersUtils.printCount(quantity));
    // Moves the cursor to the end of the printed number so typing continues after it instead of
    // before it.
    positionQuantityField.setSelection(positionQuantityField.getText().length());
  }

  @Override
  public void showRequestParams(RequestReport params) {
    // A null report hides the whole parameter block, and the remaining fields keep whatever text
    // they had before.
    if (params == null) {
      requestParamsBound.setVisibility(View.GONE);
      return;
    }
    requestParamsBound.setVisibility(View.VISIBLE);
    currentRemaindersField.setText(NumbersUtils.printCount(params.remainders));
    // Remainders, limit and both labels turn red together, because the two conditions are the same
    // comparison; remainders 3 with limit 5 gives four red views, while 5 with 5 keeps the normal
    // colour.
    currentRemaindersField.setTextColor(getResources().getColor(params.remainders < params.limit ? R.color.red : R.color.text_color_second));
    currentRemaindersLabel.setTextColor(getResources().getColor(params.remainders < params.limit ? R.color.red : R.color.text_color_second));
    limitField.setText(NumbersUtils.printCount(params.limit));
    limitField.setTextColor(getResources().getColor(params.limit > params.remainders ? R.color.red : R.color.text_color_second));
    limitLabel.setTextColor(getResources().getColor(params.limit > params.remainders ? R.color.red : R.color.text_color_second));
    minRequestField.setText(NumbersUtils.printCount(params.minRequest));
    quantumField.setText(NumbersUtils.printCount(params.quantum));
    dayReserveField.setText(NumbersUtils.printCount(params.dayReserve));
    lossAverage.setText(NumbersUtils.printCount(params.lossAverage));
    dayReserveLimit.setText(NumbersUtils.printCount(params.dayReserveLimit));
  }

  @Override
  public void showTitle(String name) {
    positionName.setText(name);
  }

  @Override
  public void setAcceptButtonTitle(String title) {
    buttonAccept.setText(title);
  }
}
