/*
 * Hosts the journal in a two-pane layout. The left pane holds a receipts list fragment, and the
 * right pane shows a placeholder view until showCheck swaps in a check fragment for the chosen
 * receipt.
 */
package ru.evvitra.pos.ui.journal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.journal.check.JournalCheckFragment;
import ru.evvitra.pos.ui.journal.list.ReceiptsListFragment;

public class LandscapeJournalFragment extends BaseFragment {

    private ViewGroup rightFragmentContainer;

    public static LandscapeJournalFragment newInstance() {
        Bundle args = new Bundle();
        LandscapeJournalFragment fragment = new LandscapeJournalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Подключаем лэйаут фрагмента
        View view = inflater.inflate(R.layout.fragment_landscape_container, container, false);

        // The child manager restores its fragments after recreation, so adding only when the left
        // slot is empty keeps a second list from stacking on top of the first.
        if (getChildFragmentManager().findFragmentById(R.id.left_fragment) == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.left_fragment, ReceiptsListFragment.newInstance());
            transaction.commit();
        }

        // The stub is a plain view, not a fragment, so it is added directly to the right
        // container.
        View stub = getLayoutInflater().inflate(R.layout.empty_journal_check_stub, null);
        rightFragmentContainer = view.findViewById(R.id.right_fragment);
        rightFragmentContainer.addView(stub);
        return view;
    }

    public void showCheck(Bundle bundle) {
        // Removing all views drops the stub, and replace then swaps out any check fragment already
        // shown there.
        rightFragmentContainer.removeAllViews();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.right_fragment, JournalCheckFragment.newInstance(bundle));
        transaction.commit();

    }
}
