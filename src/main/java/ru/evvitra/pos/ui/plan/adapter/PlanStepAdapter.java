/*
 * Shows the steps of a plan as cards in a RecyclerView and keeps one step selected, animating each
 * change of selection. ListAdapter diffs the submitted PlanStep lists with the supplied callback.
 * onBindViewHolder paints each card from its step's flags and from whether the step id equals
 * selectedStepId, then installs a click handler. The handler shrinks and recolours the previously
 * selected holder, grows and recolours the clicked one, records the new selection and posts the
 * listener call. lastVisibleSelectedViewHolder links bind, click and recycle, and is cleared on
 * recycle so that a reused card is not treated as the old selection.
 */
package ru.evvitra.pos.ui.plan.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.pos.R;

import timber.log.Timber;

public class PlanStepAdapter extends ListAdapter<PlanStep, RecyclerView.ViewHolder> {
    /**
     * Scale of an unselected card; SCALE_BIG makes the selected card 10% larger. Bind sets these
     * values directly, while a click animates towards them.
     */
    private static final float SCALE_NORMAL = 1.0f;
    private static final float SCALE_BIG = 1.1f;
    /**
     * Duration in milliseconds of the colour animators; animateScale uses the same 200 as a
     * literal.
     */
    private static final int ANIMATE_INTERVAL = 200;
    private final Resources resources;
    private final Context context;
    private final OnItemClickListener onItemClickListener;
    /**
     * Id of the selected step, or null when none is selected. Bind compares each item's id against
     * it, so the selection survives list updates and recycling, which the holder reference below
     * does not.
     */
    private String selectedStepId = null;
    /**
     * Holder that currently shows the selected look, or null; the click handler animates it back
     * to normal. It is set on bind and on click and cleared in onViewRecycled.
     */
    private CheckViewHolder lastVisibleSelectedViewHolder;

    public PlanStepAdapter(Context context, @NonNull DiffUtil.ItemCallback<PlanStep> diffCallback, OnItemClickListener onItemClickListener) {
        super(diffCallback);
        this.context = context;
        this.resources = context.getResources();
        this.onItemClickListener = onItemClickListener;
    }

    public String getSelectedStepId() {
        return selectedStepId;
    }

    public void setSelectedStepId(String selectedStepId) {
        this.selectedStepId = selectedStepId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_step_item, parent, false);
        return new CheckViewHolder(view);
    }

    /**
     * Overrides only to make ListAdapter's protected getItem public; the behaviour is the
     * superclass's.
     */
    @Override
    public PlanStep getItem(int position) {
        return super.getItem(position);
    }

    /**
     * The cast holds because onCreateViewHolder creates only CheckViewHolder. Dropping the
     * reference keeps a later click from animating a card that is now bound to another step.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        CheckViewHolder checkViewHolder = (CheckViewHolder) holder;
        if (checkViewHolder == lastVisibleSelectedViewHolder) {
            lastVisibleSelectedViewHolder = null;
        }
        super.onViewRecycled(holder);
    }

    /**
     * Checks the flags in priority order and returns the first match: blocked is grey, done is
     * green, late end is red, late start is yellow only while the step is neither in process nor
     * start-pressed, and anything else is white. For example, a step that is both isDone and
     * isEndLate is green, because isDone is checked first.
     */
    private int getBgColorRes(PlanStep planStep) {
        if (planStep.isBlocked) {
            return resources.getColor(R.color.gray_light);
        }

        // если задание по плану выполнено (на всю толерантность)
        if (planStep.isDone) {
            return resources.getColor(R.color.green_light);
        }

        // если задание не выполнено, выладется за границы
        if (planStep.isEndLate) {
            return resources.getColor(R.color.red_light);
        }

        // если задание вышло за время старта
        if (planStep.isStartLate) {
            // если нет стрелочки желтый как подсказка
            if (!planStep.isInProcess && !planStep.isStartPressed) {
                return resources.getColor(R.color.yellow_light);
            } else {
                return resources.getColor(R.color.white);
            }
        }

        return resources.getColor(R.color.white);
    }

    /**
     * The badge tint is green only for a step that is done and not blocked; every other step gets
     * the secondary text colour.
     */
    private int getImgColorRes(PlanStep planStep) {
        if (planStep.isBlocked) {
            return resources.getColor(R.color.text_color_second);
        } else {
            if (planStep.isDone) {
                return resources.getColor(R.color.green);
            } else {
                return resources.getColor(R.color.text_color_second);
            }
        }
    }

    /**
     * Both branches below set every visual property because holders are reused: without this, a
     * card that was once selected or blocked would keep its old scale, colours or alpha.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckViewHolder viewHolder = (CheckViewHolder) holder;
        PlanStep item = getItem(position);
        boolean isSelected = false;
        if (selectedStepId != null) {
            isSelected = item.id.equals(selectedStepId);
        }

        if (item != null) {
            int colorAccent = resources.getColor(R.color.accent);
            int colorWhite = resources.getColor(R.color.white);
            int colorTextPrimary = resources.getColor(R.color.text_color_primary);
            int colorTextSecondary = resources.getColor(R.color.text_color_second);

            // Stored so that the click handler can recompute this step's colours later, when it
            // becomes the previous selection.
            viewHolder.planStep = item;
            // The time line below has four outcomes: both times empty gives empty text; both
            // present gives "start - end"; only start gives "После " plus start; only end gives
            // "До " plus end. For example, start 10:00 with an empty end shows "После 10:00".
            viewHolder.stepTitle.setText(item.comment);
            // если нет даты - лучше не отображаем
            if (TextUtils.isEmpty(item.start) && TextUtils.isEmpty(item.end)) {
                viewHolder.stepTime.setText("");
            } else if (!TextUtils.isEmpty(item.start) && !TextUtils.isEmpty(item.end)) {
                viewHolder.stepTime.setText(item.start + " - " + item.end);
            } else if (!TextUtils.isEmpty(item.start)) {
                viewHolder.stepTime.setText("После " + item.start);
            } else {
                viewHolder.stepTime.setText("До " + item.end);
            }
            viewHolder.stepNumber.setText(item.name);

            // A blocked step always shows the lock badge with its three texts at half opacity; the
            // other branch restores full opacity for reused holders.
            if (item.isBlocked) {
                viewHolder.badgeImg.setVisibility(View.VISIBLE);
                viewHolder.badgeImg.setImageResource(R.drawable.ic_lock);
                int colorTo = isSelected ? colorWhite : getImgColorRes(item);
                viewHolder.badgeImg.setColorFilter(colorTo, PorterDuff.Mode.SRC_IN);
                viewHolder.stepTitle.setAlpha(0.5f);
                viewHolder.stepTime.setAlpha(0.5f);
                viewHolder.stepNumber.setAlpha(0.5f);
            } else {
                viewHolder.stepTitle.setAlpha(1.0f);
                viewHolder.stepTime.setAlpha(1.0f);
                viewHolder.stepNumber.setAlpha(1.0f);

                // если стартовал но не закрыт
                if (!item.isDone && (item.isStartPressed || item.isInProcess)) {
                    viewHolder.badgeImg.setVisibility(View.VISIBLE);
                    viewHolder.badgeImg.setImageResource(R.drawable.ic_progress_check);
                } else if (item.isDone) {
                    viewHolder.badgeImg.setVisibility(View.VISIBLE);
                    viewHolder.badgeImg.setImageResource(R.drawable.ic_check_circle_black_24dp);
                } else {
                    // Clearing the image makes getDrawable() return null, which the click handler
                    // checks so that it skips the badge colour animation on cards without a badge.
                    viewHolder.badgeImg.setVisibility(View.GONE);
                    viewHolder.badgeImg.setImageResource(0);
                }

                // A selected card tints its badge white to match the accent background, which is
                // the same rule as in the blocked branch.
                int colorTo = isSelected ? colorWhite : getImgColorRes(item);
                viewHolder.badgeImg.setColorFilter(colorTo, PorterDuff.Mode.SRC_IN);
            }


            // Replaces any listener from an earlier bind. It captures this item, this holder and
            // the colours above, so it matches the card only until the holder is rebound.
            viewHolder.itemView.setOnClickListener(v -> {
                Timber.d("PLan step click (start animate) stepName:" + item.name);

                CheckViewHolder previous = lastVisibleSelectedViewHolder;
                // Only a different step is animated back, and its target colours come from its own
                // planStep rather than from the clicked item.
                if (previous != null && !previous.planStep.id.equals(item.id)) {
                    previous.animateScale(SCALE_NORMAL);
                    previous.animateBgColor(colorAccent, getBgColorRes(previous.planStep));
                    previous.animatePrimaryTextColor(colorWhite, colorTextPrimary);
                    previous.animateSecondTextColor(colorWhite, colorTextSecondary);
                    if (previous.badgeImg.getDrawable() != null) {
                        previous.animateBadgeImgColor(colorWhite, getImgColorRes(previous.planStep));
                    }
                }
                // The selection is recorded before the growth animation, so a rebind that happens
                // in the meantime paints this card as selected.
                setSelectedStepId(item.id);
                lastVisibleSelectedViewHolder = viewHolder;
                // Grows unless this step was already the selected card. A click on the card that
                // is already selected does not replay its animations.
                if (previous == null || !previous.planStep.id.equals(item.id)) {
                    viewHolder.animateScale(SCALE_BIG);
                    viewHolder.animateBgColor(getBgColorRes(item), colorAccent);
                    viewHolder.animatePrimaryTextColor(colorTextPrimary, colorWhite);
                    viewHolder.animateSecondTextColor(colorTextSecondary, colorWhite);
                    if (viewHolder.badgeImg.getDrawable() != null) {
                        viewHolder.animateBadgeImgColor(getImgColorRes(item), colorWhite);
                    }
                }

                // даем проанимировать и переключаем степ
                viewHolder.itemView.post(() -> {
                    // Posting to the card's view runs the listener on a later pass of the main
                    // loop, after the animations have started.
                    onItemClickListener.onClick(item);
                });

            });

            // A rebind applies the end state without animation. Selected, stepNumber turns white
            // like the other texts; unselected, it takes the secondary colour like stepTime.
            if (isSelected) {
                lastVisibleSelectedViewHolder = viewHolder;
                viewHolder.itemView.setScaleX(SCALE_BIG);
                viewHolder.itemView.setScaleY(SCALE_BIG);
                ((CardView) viewHolder.itemView).setCardBackgroundColor(colorAccent);
                viewHolder.stepNumber.setTextColor(colorWhite);
                viewHolder.stepTitle.setTextColor(colorWhite);
                viewHolder.stepTime.setTextColor(colorWhite);
            } else {
                viewHolder.itemView.setScaleX(SCALE_NORMAL);
                viewHolder.itemView.setScaleY(SCALE_NORMAL);
                ((CardView) viewHolder.itemView).setCardBackgroundColor(getBgColorRes(item));
                viewHolder.stepTitle.setTextColor(colorTextPrimary);
                viewHolder.stepNumber.setTextColor(colorTextSecondary);
                viewHolder.stepTime.setTextColor(colorTextSecondary);
            }

        }
    }

    public interface OnItemClickListener {
        void onClick(PlanStep planStep);
    }

    /**
     * Holds the bound views, the step last bound and one animator per animated property, so that a
     * new animation of a property can cancel the old one.
     */
    public static class CheckViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.step_title)
        public TextView stepTitle;

        @BindView(R.id.step_number)
        public TextView stepNumber;

        @BindView(R.id.step_time)
        public TextView stepTime;

        @BindView(R.id.badge_img)
        public ImageView badgeImg;

        public PlanStep planStep;
        private ValueAnimator textPrimaryColorAnimator = null;
        private ValueAnimator textSecondColorAnimator = null;
        private ValueAnimator badgeImgColorAnimator = null;
        private ValueAnimator backgroundAnimator = null;


        public CheckViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Goes through the view's property animator, so a new call replaces a running scale
         * animation on the same card.
         */
        public void animateScale(float scale) {
            itemView.animate()
                    .scaleX(scale).scaleY(scale)
                    .setDuration(200)
                    .start();
        }

        /**
         * Returns the card to normal scale and plays each existing colour animator backwards. A
         * running one is first jumped to its end, and reverse then runs from the end value back to
         * the start value, so a card animated from accent to white goes back to its original
         * colours. Animators that were never created are skipped.
         */
        public void reverseAnimate() {
            animateScale(SCALE_NORMAL);
            if (textPrimaryColorAnimator != null) {
                if (textPrimaryColorAnimator.isStarted()) {
                    textPrimaryColorAnimator.end();
                }
                textPrimaryColorAnimator.reverse();
            }
            if (textSecondColorAnimator != null) {
                if (textSecondColorAnimator.isStarted()) {
                    textSecondColorAnimator.end();
                }
                textSecondColorAnimator.reverse();
            }
            if (badgeImgColorAnimator != null) {
                if (badgeImgColorAnimator.isStarted()) {
                    badgeImgColorAnimator.end();
                }
                badgeImgColorAnimator.reverse();
            }
            if (backgroundAnimator != null) {
                if (backgroundAnimator.isStarted()) {
                    backgroundAnimator.end();
                }
                backgroundAnimator.reverse();
            }
        }


        // Анимация цвета текста
        void animatePrimaryTextColor(int start, int end) {
            // Cancelling the earlier animator first keeps two animators from writing the same
            // property at once; the new one starts from the given start value, not from where the
            // old one stopped.
            if (textPrimaryColorAnimator != null) {
                textPrimaryColorAnimator.cancel();
                textPrimaryColorAnimator = null;
            }

            // ofArgb interpolates each colour channel separately over ANIMATE_INTERVAL
            // milliseconds, and the listener applies each frame's value to stepTitle only.
            textPrimaryColorAnimator = ValueAnimator.ofArgb(start, end);
            textPrimaryColorAnimator.setDuration(ANIMATE_INTERVAL)
                    .addUpdateListener(animator -> {
                        stepTitle.setTextColor((Integer) animator.getAnimatedValue());
                    });

            textPrimaryColorAnimator.start();
        }

        void animateSecondTextColor(int start, int end) {
            if (textSecondColorAnimator != null) {
                textSecondColorAnimator.cancel();
                textSecondColorAnimator = null;
            }

            // One animator drives both secondary texts, stepNumber and stepTime, so they always
            // share a colour.
            textSecondColorAnimator = ValueAnimator.ofArgb(start, end);
            textSecondColorAnimator.setDuration(ANIMATE_INTERVAL)
                    .addUpdateListener(animator -> {
                        stepNumber.setTextColor((Integer) animator.getAnimatedValue());
                        stepTime.setTextColor((Integer) animator.getAnimatedValue());
                    });

            textSecondColorAnimator.start();
        }

        void animateBgColor(int start, int end) {
            if (backgroundAnimator != null) {
                backgroundAnimator.cancel();
                backgroundAnimator = null;
            }

            // The listener casts the root view to CardView, so the card layout's root must be a
            // CardView.
            backgroundAnimator = ValueAnimator.ofArgb(start, end);
            backgroundAnimator.setDuration(ANIMATE_INTERVAL)
                    .addUpdateListener(animator -> {
                        ((CardView) itemView).setCardBackgroundColor((Integer) animator.getAnimatedValue());
                    });

            backgroundAnimator.start();
        }

        void animateBadgeImgColor(int start, int end) {
            if (badgeImgColorAnimator != null) {
                badgeImgColorAnimator.cancel();
                badgeImgColorAnimator = null;
            }

            // Tints through a SRC_IN colour filter, the same mode onBindViewHolder uses, so an
            // animation ends in the same look that a rebind would paint.
            badgeImgColorAnimator = ValueAnimator.ofArgb(start, end);
            badgeImgColorAnimator.setDuration(ANIMATE_INTERVAL)
                    .addUpdateListener(animator -> {
                        badgeImg.setColorFilter((Integer) animator.getAnimatedValue(), PorterDuff.Mode.SRC_IN);
                    });

            badgeImgColorAnimator.start();
        }
    }
}
