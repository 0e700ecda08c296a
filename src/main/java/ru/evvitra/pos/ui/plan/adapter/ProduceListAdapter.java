/*
 * Shows PlanElement items as cards in a RecyclerView, with an optional extra "add" row placed
 * after the last element. getItemCount adds one row when isShowAddButton is set. getItemViewType
 * gives that last position TYPE_BACK, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then wires the add row's click or fills an element card: its name and count,
 * dimming that depends on the current plan step, a horizontal strip of tags with a "more" label,
 * and colours chosen by phase and goodness status. Clicks are passed to OnClickListener, and all
 * tag strips share one pool of recycled views.
 */
package ru.evvitra.pos.ui.plan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.stream.Collectors;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.check.CheckAdapter;
import ru.evvitra.pos.ui.custom.AdapterDataObserverProxy;
import ru.evvitra.pos.ui.custom.DebouncedOnClickListener;
import ru.evvitra.pos.ui.custom.NpaLinearLayoutManager;
import ru.evvitra.pos.ui.grid.GridAdapter;
import ru.evvitra.pos.utils.ViewUtils;

/**
 * Produce list adapter
 */
public class ProduceListAdapter extends ListAdapter<PlanElement, RecyclerView.ViewHolder> {

    /**
     * Used for colour resources and to build each card's tag layout manager and TagsAdapter.
     */
    private Context context;
    /**
     * Gets element clicks, long clicks and the add-row click; element rows call it with no null
     * check.
     */
    private ProduceListAdapter.OnClickListener onClickListener;
    /**
     * When true, one add row follows the submitted list; changing it does not notify the adapter
     * by itself.
     */
    private boolean isShowAddButton = true;
    private AdapterDataObserverProxy observer;
    /**
     * Stays null until setPlanStep is called, and it is only read to decide whether a card is
     * dimmed.
     */
    private PlanStepInfo planStep = null;

    /**
     * View type of the trailing add row, which is bound through GridAdapter.HeaderViewHolder.
     */
    public static final int TYPE_BACK = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * At most six tags per card are submitted to the tag strip, however many the element has.
     */
    public static final int MAX_TAGS_LIMIT = 6;

    /**
     * Shared by every card's tag list, so tag item views can be reused from one card to another.
     */
    RecyclerView.RecycledViewPool tagsViewPool = new RecyclerView.RecycledViewPool();

    public boolean isShowAddButton() {
        return isShowAddButton;
    }

    public void setShowAddButton(boolean showAddButton) {
        isShowAddButton = showAddButton;
    }

    public ProduceListAdapter(Context context,
                              DiffUtil.ItemCallback diffCallback,
                              ProduceListAdapter.OnClickListener clickListener,
                              boolean isShowAddButton) {
        super(diffCallback);
        this.context = context;
        this.onClickListener = clickListener;
        this.isShowAddButton = isShowAddButton;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the add row has this type, and onBindViewHolder tells it apart by checking for a
        // HeaderViewHolder instance.
        if (viewType == TYPE_BACK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_produce_add_button_element, parent, false);
            return new GridAdapter.HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_produce_element_item, parent, false);
        ProduceListAdapter.ProduceElementViewHolder viewHolder = new ProduceListAdapter.ProduceElementViewHolder(view);

        // Each card gets its own horizontal layout manager and TagsAdapter once, at creation, so
        // binding only has to submit a new tag list.
        NpaLinearLayoutManager tagsManager = new NpaLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.tagsList.setLayoutManager(tagsManager);
        // With no item animator, newly submitted tag lists show up without change animations.
        viewHolder.tagsList.setItemAnimator(null);
        viewHolder.tagsList.setRecycledViewPool(tagsViewPool);

        // add horizontal separator
        int pixelsBetweenChips = ViewUtils.dpToPx(2.0F);
        viewHolder.tagsList.addItemDecoration(new CheckAdapter.MySpacingItemDecoration(0, pixelsBetweenChips, 0, 0));

        // The tag strip stays out of nested scrolling with the outer list.
        viewHolder.tagsList.setNestedScrollingEnabled(false);

        TagsAdapter tagsAdapter = new TagsAdapter(context);
        viewHolder.tagsList.setAdapter(tagsAdapter);


        return viewHolder;
    }

    /**
     * The add row only ever sits at the end, so any element position maps directly onto the
     * submitted list.
     */
    @Override
    protected PlanElement getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three elements and the add button on, the count is 4 and position 3 gives
        // 4 == 3 + 1, so it is TYPE_BACK while positions 0 to 2 are TYPE_ITEM.
        if (isShowAddButton && isPositionHeader(position)) return TYPE_BACK;
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        // Compares against the count that already includes the add row, so only the very last
        // position matches.
        return getItemCount() == position + 1;
    }

    @Override
    public int getItemCount() {
        // super.getItemCount() is the size of the submitted list, to which the add row is added.
        return super.getItemCount() + (isShowAddButton ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof GridAdapter.HeaderViewHolder) {
            // The add row, unlike element rows, does nothing when no listener was given.
            viewHolder.itemView.setOnClickListener(view -> {
                if (onClickListener != null) {
                    onClickListener.onAddButtonClick();
                }
            });
        } else {

            ProduceListAdapter.ProduceElementViewHolder holder = (ProduceListAdapter.ProduceElementViewHolder) viewHolder;
            // Safe to index because element rows always come before the add row.
            PlanElement element = getItem(position);
            Resources res = context.getResources();
            holder.itemView.setEnabled(true);
            holder.itemView.setOnClickListener(DebouncedOnClickListener.wrap(v -> onClickListener.onClick(element)));
            // Returning true consumes the long press, so no ordinary click fires after it.
            holder.itemView.setOnLongClickListener(v -> {
                onClickListener.onLongClick(element);
                return true;
            });


            // Fill main data
            holder.elementName.setText(element.name);

            String uom = element.getUomName();

            // The "~" prefix appears only for elements that have not started and are marked
            // approximate; the result is "~", the printed count, a space and the uom name.
            boolean isApprox = element.phase == PlanPhaseType.NOT_STARTED && element.isApproximately();
            holder.elementCurrentCount.setText(String.format("%s%s %s", isApprox ? "~" : "", NumbersUtils.printCount(element.currentCount), uom));

            // A card drops to 60% opacity only when a successfully calculated plan step is set,
            // the element's total recommendation is zero and it has not started; the else branch
            // resets opacity on reused cards.
            if (planStep != null && planStep.isSuccessfulCalculated() && element.getTotalRecommendation() == 0 && element.phase == PlanPhaseType.NOT_STARTED) {
                holder.itemView.setAlpha(0.6f);
            } else {
                holder.itemView.setAlpha(1f);
            }

            // Both views start hidden, and the strip is shown only from the submit callback, after
            // the new list has been applied.
            holder.tagsList.setVisibility(View.GONE);
            holder.tagsMoreLabel.setVisibility(View.GONE);
            TagsAdapter tagsAdapter = (TagsAdapter) holder.tagsList.getAdapter();
            if (tagsAdapter != null) {
                if (element.tags != null && !element.tags.isEmpty()) {
                    // Holds the full tag count before the limit is applied, so with 9 tags six are
                    // submitted and tagsCount is 9.
                    int tagsCount = element.tags.size();
                    tagsAdapter.submitList(
                            element.tags.stream().limit(MAX_TAGS_LIMIT).collect(Collectors.toList()),
                            () -> {
                                holder.tagsList.setVisibility(View.VISIBLE);
                                // Waits for the next layout pass so the check can see which chips
                                // actually fit.
                                holder.tagsList.getViewTreeObserver().addOnGlobalLayoutListener(
                                        new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                LinearLayoutManager layoutManager = (LinearLayoutManager) holder.tagsList.getLayoutManager();
                                                int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                                                // Example: with 9 tags and the last fully visible
                                                // index 3, 3 + 1 < 9 shows the label; with 6 tags
                                                // that all fit, 5 + 1 is not below 6, so it stays
                                                // hidden; an index of 0 always hides it.
                                                if (lastVisible != 0 && lastVisible + 1 < tagsCount) {
                                                    holder.tagsMoreLabel.setVisibility(View.VISIBLE);
                                                } else {
                                                    holder.tagsMoreLabel.setVisibility(View.GONE);
                                                }
                                                // The listener removes itself, so it runs once per
                                                // submission.
                                                holder.tagsList.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                            }
                                        }
                                );
                            }
                    );
                } else {
                    // A newer submission drops a pending one, so its callback cannot show old tags.
                    tagsAdapter.submitList(null);
                }
            }


            switch (element.phase) {
                // Cards that have not started have no badge and a white background, and only the
                // count's background shows the goodness status.
                case NOT_STARTED:

                    holder.badgeImg.setVisibility(View.GONE);
                    // set default background
                    ((CardView) holder.itemView).setCardBackgroundColor(res.getColor(R.color.white));

                    switch (element.getGoodnessStatus()) {
                        case GOOD:
                            // Resource id 0 removes any background left over from an earlier
                            // binding.
                            holder.elementCurrentCount.setBackgroundResource(0);
                            break;
                        case WARNING:
                            holder.elementCurrentCount.setBackgroundResource(R.drawable.plan_count_warning_bg);
                            break;
                        case ERROR:
                            holder.elementCurrentCount.setBackgroundResource(R.drawable.plan_count_error_bg);
                            break;
                    }
                    break;

                // Finished phases clear the count background, show the badge, and tint both the
                // card and the badge according to the goodness status.
                case REJECT:
                case NOT_PLAN:
                case SUCCESS:
                    holder.elementCurrentCount.setBackgroundResource(0);
                    holder.badgeImg.setVisibility(View.VISIBLE);
                    switch (element.getGoodnessStatus()) {
                        case GOOD:
                            ((CardView) holder.itemView).setCardBackgroundColor(res.getColor(R.color.green_light));
                            // SRC_IN paints the badge in solid green but keeps its shape.
                            holder.badgeImg.setColorFilter(res.getColor(R.color.green), android.graphics.PorterDuff.Mode.SRC_IN);
                            break;
                        case WARNING:
                            ((CardView) holder.itemView).setCardBackgroundColor(res.getColor(R.color.yellow_light));
                            holder.badgeImg.setColorFilter(res.getColor(R.color.yellow), android.graphics.PorterDuff.Mode.SRC_IN);
                            break;
                        case ERROR:
                            ((CardView) holder.itemView).setCardBackgroundColor(res.getColor(R.color.red_light));
                            holder.badgeImg.setColorFilter(res.getColor(R.color.red), android.graphics.PorterDuff.Mode.SRC_IN);
                            break;
                    }
                    break;
            }

            // re-draw tag gradient
            int color = ((CardView) holder.itemView).getCardBackgroundColor().getDefaultColor();
            holder.tagsMoreLabel.setBackground(
                    new ViewUtils.DrawableGradient(
                            new int[]{
                                    0x00FFFFFF,
                                    color,
                                    color}
                            , 0)
            );
        }
    }

    /**
     * Only cards bound after this call are affected, because nothing here triggers a rebind.
     */
    public void setPlanStep(PlanStepInfo selectedPlanStep) {
        planStep = selectedPlanStep;
    }

    /**
     * The fields are package-visible so the matching ViewBinding class can assign and clear them.
     */
    static class ProduceElementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.badge_img)
        public ImageView badgeImg;
        @BindView(R.id.container)
        View container;
        @BindView(R.id.element_name)
        TextView elementName;
        @BindView(R.id.element_current_count)
        TextView elementCurrentCount;
        @BindView(R.id.tags_list)
        RecyclerView tagsList;
        @BindView(R.id.tags_more_label)
        View tagsMoreLabel;

        public ProduceElementViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through
            // ProduceListAdapter$ProduceElementViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for tapping an element, tapping the add row and long-pressing an element.
     */
    public interface OnClickListener {
        void onClick(PlanElement element);

        void onAddButtonClick();

        void onLongClick(PlanElement element);

    }
}
