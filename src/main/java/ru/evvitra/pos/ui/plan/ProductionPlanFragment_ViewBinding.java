/*
 * Butter Knife binding whose constructor finds every view the production plan fragment uses inside
 * the source view, assigns each one to a fragment field and wires three click handlers. The three
 * view fields keep the clickable views so that unbind can detach their listeners. unbind clears
 * every field and listener and then the base class bindings, and it may run only once per binding.
 */
package ru.evvitra.pos.ui.plan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.base.notifications.BaseFragmentWithNotification_ViewBinding;

public class ProductionPlanFragment_ViewBinding extends BaseFragmentWithNotification_ViewBinding {
  private ProductionPlanFragment target;

  private View view7f0a05f8;

  private View view7f0a05d7;

  private View view7f0a04ea;

  public ProductionPlanFragment_ViewBinding(final ProductionPlanFragment target, View source) {
    // The base binding runs first, so the parent fragment's views are bound before this class's
    // views.
    super(target, source);

    this.target = target;

    // Reused holder for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout and these fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.planStepsList = Utils.findRequiredViewAsType(source, R.id.plan_steps_list, "field 'planStepsList'", RecyclerView.class);
    target.categoryTabLayout = Utils.findRequiredViewAsType(source, R.id.category_tab_layout, "field 'categoryTabLayout'", TabLayout.class);
    target.dashboardList = Utils.findRequiredViewAsType(source, R.id.dashboard_list, "field 'dashboardList'", RecyclerView.class);
    target.produceList = Utils.findRequiredViewAsType(source, R.id.produce_list, "field 'produceList'", RecyclerView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.nothingToProduceLabel = Utils.findRequiredView(source, R.id.nothing_to_produce_label, "field 'nothingToProduceLabel'");
    target.stepContentBound = Utils.findRequiredView(source, R.id.step_content_bound, "field 'stepContentBound'");
    target.startStepBound = Utils.findRequiredView(source, R.id.start_step_bound, "field 'startStepBound'");
    // The description names both the field and the method, and it appears in the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.start_step_button, "field 'startStepButton' and method 'onStartStepButtonClick'");
    target.startStepButton = Utils.castView(view, R.id.start_step_button, "field 'startStepButton'", Button.class);
    view7f0a05f8 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // handled, so a quick double tap calls onStartStepButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartStepButtonClick();
      }
    });
    target.startStepDesc = Utils.findRequiredViewAsType(source, R.id.start_step_desc, "field 'startStepDesc'", TextView.class);
    target.dashboardErrorTextView = Utils.findRequiredViewAsType(source, R.id.dashboard_error_text, "field 'dashboardErrorTextView'", TextView.class);
    target.soldOutCount = Utils.findRequiredViewAsType(source, R.id.sold_out_count, "field 'soldOutCount'", TextView.class);
    // soldOutBound is stored as a plain View, so no type check is done for it.
    view = Utils.findRequiredView(source, R.id.sold_out_bound, "field 'soldOutBound' and method 'onSoldOutBoundClick'");
    target.soldOutBound = view;
    view7f0a05d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoldOutBoundClick();
      }
    });
    target.syncBadge = Utils.findRequiredViewAsType(source, R.id.sync_badge, "field 'syncBadge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.produce_all_button, "field 'produceAllButton' and method 'onProduceAllButtonClick'");
    target.produceAllButton = Utils.castView(view, R.id.produce_all_button, "field 'produceAllButton'", FloatingActionButton.class);
    view7f0a04ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProduceAllButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and then nulling this.target makes a second unbind call throw
    // IllegalStateException instead of clearing everything twice.
    ProductionPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.planStepsList = null;
    target.categoryTabLayout = null;
    target.dashboardList = null;
    target.produceList = null;
    target.container = null;
    target.nothingToProduceLabel = null;
    target.stepContentBound = null;
    target.startStepBound = null;
    target.startStepButton = null;
    target.startStepDesc = null;
    target.dashboardErrorTextView = null;
    target.soldOutCount = null;
    target.soldOutBound = null;
    target.syncBadge = null;
    target.produceAllButton = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // the fragment reachable after unbind.
    view7f0a05f8.setOnClickListener(null);
    view7f0a05f8 = null;
    view7f0a05d7.setOnClickListener(null);
    view7f0a05d7 = null;
    view7f0a04ea.setOnClickListener(null);
    view7f0a04ea = null;

    // Base bindings are cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
