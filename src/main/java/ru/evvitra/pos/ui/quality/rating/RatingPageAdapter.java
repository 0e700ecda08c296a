/*
 * Pages through rating data with one RatingFragment per page. The tab title comes from the page's
 * name, and the page's table rows are passed in a bundle.
 */
package ru.evvitra.pos.ui.quality.rating;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.pos.data.remote.model.rating.RatingRes;

public class RatingPageAdapter extends FragmentStatePagerAdapter {

  private final List<RatingRes.PageData> dataList;


  public RatingPageAdapter(@NonNull FragmentManager fm, List<RatingRes.PageData> dataList) {
    // Only the visible page's fragment is resumed; the other pages are held at most in the started
    // state.
    super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    this.dataList = dataList;
  }

  @NonNull
  @Override
  public Fragment getItem(int position) {
    Bundle bundle = new Bundle();
    // Copying the rows into an ArrayList gives the bundle a Serializable value, separate from the
    // page's own list.
    bundle.putSerializable("TABLE_DATA_EXTRA", new ArrayList<>(dataList.get(position).data));
    return RatingFragment.newInstance(bundle);
  }

  @Override
  public int getCount() {
    return dataList.size();
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    return dataList.get(position).name;
  }
}
