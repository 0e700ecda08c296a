/*
 * Builds the modifier selection screen for one receipt position. It reads the position id and the
 * allowed combination sets from its arguments and hands them to the presenter, which later calls
 * showModifiers with the groups, the current selection map and the combination sets. Each group
 * becomes an inflated block with a name, a required badge, a limits summary and a chip list, whose
 * adapter gets ModifierItem rows from createDataList. Taps go to the presenter, which edits the
 * shared selection map in place, and the click handler then rebuilds the rows from that same map.
 */
package ru.evvitra.pos.ui.check.modifier;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.ModifierGroup;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;

public class ModifiersFragment extends BaseFragment implements ModifiersMvpView {
    /**
     * Argument keys read in onCreateView. The set stored under ALLOWED_COMBINATIONS is matched
     * against modifier ids in createDataList.
     */
    public static final String POSITION_ID_EXTRA = "POSITION_ID_EXTRA";
    public static final String ALLOWED_COMBINATIONS = "ALLOWED_COMBINATIONS_EXTRA";

    @BindView(R.id.content)
    LinearLayout contentView;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @Inject
    ModifiersMvpPresenter<ModifiersMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;


    public static ModifiersFragment newInstance(Bundle args) {
        ModifiersFragment fragment = new ModifiersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modifiers, container, false);

        // Injection has to run here, before the presenter calls below use mPresenter.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));
        // Without arguments the position id is null, so the presenter shows its error message
        // instead of loading, and an empty combination set means no restriction.
        mPresenter.setPositionId(getArguments() != null ? getArguments().getString(POSITION_ID_EXTRA) : null);
        mPresenter.setAllowedCombinations(getArguments() != null ? (Set<Set<String>>) getArguments().getSerializable(ALLOWED_COMBINATIONS) : new HashSet<>());
        // Attaching comes after both setters, so the presenter already has its inputs when view
        // callbacks start.
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Starts loading the position and its catalog item; the result arrives later through
        // showModifiers.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showModifiers(List<ModifierGroup> modifierGroups, Map<String, Modifier> selectedModifiers, Set<Set<String>> allowedCombinations) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int groupsCount = 0;
        int modifiersCount = 0;
        // A group whose modifier list is null counts as zero modifiers.
        for(ModifierGroup modifierGroup : modifierGroups) {
            groupsCount++;
            modifiersCount += modifierGroup.getModifiers() == null ? 0 : modifierGroup.getModifiers().size();
        }

        // Example: 4 groups, or 2 groups of 10 modifiers each (20 > 15), switch every group to the
        // collapsible layout. 3 groups with 15 modifiers in total stay flat.
        boolean expandable = groupsCount > 3 || modifiersCount > 15;
        int itemId = expandable ? R.layout.modifiers_group_item_expandable : R.layout.modifiers_group_item;

        // Links each group's list to its group, so a click in one group can rebuild every list
        // when combination rules tie the groups together.
        Map<RecyclerView, ModifierGroup> views = new HashMap<>();

        for (int i = 0; i < modifierGroups.size(); i++) {
            final ModifierGroup modifierGroup = modifierGroups.get(i);
            View view = inflater.inflate(itemId, null);

            TextView tvGroupName = view.findViewById(R.id.group_name);
            TextView tvGroupInfo = view.findViewById(R.id.group_info);
            View vRequired = view.findViewById(R.id.required_badge);

            RecyclerView recyclerView = view.findViewById(R.id.list);
            views.put(recyclerView, modifierGroup);

            tvGroupName.setText(modifierGroup.getName());
            vRequired.setVisibility(modifierGroup.isRequired() ? View.VISIBLE : View.GONE);
            // Unlimited groups show no limits text. Otherwise combination groups, then
            // required-one groups, get a fixed label, and every other group gets a built summary.
            if (modifierGroup.isUnlimited()) {
                tvGroupInfo.setVisibility(View.GONE);
            } else {
                tvGroupInfo.setVisibility(View.VISIBLE);

                if (modifierGroup.isCombination) {
                    tvGroupInfo.setText(R.string.combination_modifier_badge);
                } else if (modifierGroup.isRequiredOne()) {
                    tvGroupInfo.setText(R.string.required_modifier_badge);
                } else {
                    // Example: minTotal 0, maxTotal 3, minAmount 0, maxAmount 2 gives "(F 0 T 3, U
                    // F 0 T 2)", where F, T and U are the from, to and uniq string resources. If
                    // all four values are zero the text is just "()".
                    StringBuilder countInfo = new StringBuilder();
                    countInfo.append("(");
                    if (modifierGroup.getMinTotalAmount() > 0 || modifierGroup.getMaxTotalAmount() > 0) {
                        countInfo.append(getString(R.string.from_part_short));
                        countInfo.append(" ");
                        countInfo.append(modifierGroup.getMinTotalAmount());
                        countInfo.append(" ");
                        countInfo.append(getString(R.string.to_part_short));
                        countInfo.append(" ");
                        countInfo.append(modifierGroup.getMaxTotalAmount());

                        // The comma is added only when the per-modifier part follows.
                        if (modifierGroup.getMinAmount() > 0 || modifierGroup.getMaxAmount() > 0) {
                            countInfo.append(", ");
                        }
                    }
                    if (modifierGroup.getMinAmount() > 0 || modifierGroup.getMaxAmount() > 0) {
                        countInfo.append(getString(R.string.uniq_short_label));
                        countInfo.append(" ");
                        countInfo.append(getString(R.string.from_part_short));
                        countInfo.append(" ");
                        countInfo.append(modifierGroup.getMinAmount());
                        countInfo.append(" ");
                        countInfo.append(getString(R.string.to_part_short));
                        countInfo.append(" ");
                        countInfo.append(modifierGroup.getMaxAmount());
                    }

                    countInfo.append(")");
                    tvGroupInfo.setText(countInfo.toString());
                }
            }

            // Chips flow from the start edge and wrap into rows. Scrolling inside the list is off,
            // which leaves scrolling to the enclosing NestedScrollView.
            recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getContext())
                    .setChildGravity(Gravity.START)
                    .setScrollingEnabled(false)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .setRowStrategy(1)
                    .withLastRow(true)
                    .build());

            ModifiersAdapter adapter = new ModifiersAdapter(preferencesHelper, new ModifiersAdapter.OnCheckItemClickListener() {
                @Override
                public void onClick(ModifierItem item, int adapterPosition, boolean isLongClick) {
                    // The presenter updates the selection map before it returns, so the rows
                    // rebuilt below already show the new state.
                    if (isLongClick) {
                        mPresenter.onModifierLongClick(item.modifier, modifierGroup);
                    } else {
                        mPresenter.onModifierClick(item.modifier, modifierGroup);
                    }

                    // With combination rules, a choice in one group can enable or disable chips in
                    // other groups, so every list is rebuilt. Otherwise only this group's list
                    // changes.
                    if (allowedCombinations != null && !allowedCombinations.isEmpty()) {
                        views.entrySet().forEach(entry -> ((ModifiersAdapter)entry.getKey().getAdapter()).submitList(createDataList(entry.getValue(), selectedModifiers, allowedCombinations)));
                    } else {
                        ((ModifiersAdapter)recyclerView.getAdapter()).submitList(createDataList(modifierGroup, selectedModifiers, allowedCombinations));
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            // With no item animator, resubmitted rows redraw in place without change animations.
            recyclerView.setItemAnimator(null);

            adapter.submitList(createDataList(modifierGroup, selectedModifiers, allowedCombinations));

            contentView.addView(view);

            // Required groups start opened. post delays the expand until a later main-thread pass,
            // after the view has been added above.
            if (expandable) {
                ExpansionLayout expansionLayout = view.findViewById(R.id.expansionLayout);

                if (modifierGroup.isRequired()) {
                    view.post(() -> expansionLayout.expand(false));
                }
            }
        }

        // An empty spacer 150 px tall after the last group adds space at the bottom of the
        // scrolled content.
        View dummy = new View(getActivity());
        dummy.setLayoutParams(new LinearLayout.LayoutParams(0, 150));
        contentView.addView(dummy);
    }

    /**
     * Turns one group into rows. A combination chip is enabled only when some allowed set contains
     * both its id and every selected combination modifier from other groups. Example: with allowed
     * {{a,x},{b,y}} and a selected elsewhere, x is enabled and y is disabled; with nothing
     * selected elsewhere, both are enabled. Non-combination chips, and all chips when no sets are
     * given, are always enabled.
     */
    private List<ModifierItem> createDataList(ModifierGroup modifierGroup, Map<String, Modifier> selectedModifiers, Set<Set<String>> allowedCombinations) {
        List<ModifierItem> list = new ArrayList<>();

        Set<String> selectedCombinationsIds = new HashSet<>();
        Set<String> currentGroupModifiersIds = new HashSet<>();
        for (Modifier modifier : modifierGroup.getModifiers()) {
            currentGroupModifiersIds.add(modifier.getId());
        }

        // Only selections from other groups are gathered, so a group's own choice does not lock
        // out the alternatives within that group.
        for (Modifier selectedModifier : selectedModifiers.values()) {
            if (selectedModifier.isCombination() && !currentGroupModifiersIds.contains(selectedModifier.getId())) {
                selectedCombinationsIds.add(selectedModifier.getId());
            }
        }

        for (Modifier modifier : modifierGroup.getModifiers()) {
            ModifierItem item = new ModifierItem();
            item.modifier = modifier;
            Modifier selectedModifier = selectedModifiers.get(modifier.getId());
            item.isSelected = selectedModifier != null;
            // The quantity comes from the selection map, and is 0 when the modifier is not
            // selected.
            item.quantity = selectedModifier != null ? selectedModifier.getQuantity() : 0d;

            if (modifier.isCombination() && !allowedCombinations.isEmpty()) {
                item.isEnabled = false;
                for(Set<String> comb : allowedCombinations) {
                    if (comb.containsAll(selectedCombinationsIds) && comb.contains(modifier.getId())) {
                        item.isEnabled = true;
                        break;
                    }
                }
            } else {
                item.isEnabled = true;
            }

            list.add(item);
        }

        return list;
    }
}
