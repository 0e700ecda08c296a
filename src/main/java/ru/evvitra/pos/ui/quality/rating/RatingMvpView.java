/*
 * View contract for the rating screen: beyond MvpView, it must display a list of rating pages.
 */
package ru.evvitra.pos.ui.quality.rating;

import java.util.List;

import ru.evvitra.pos.data.remote.model.rating.RatingRes;
import ru.evvitra.pos.ui.base.MvpView;

public interface RatingMvpView extends MvpView {

  void showList(List<RatingRes.PageData> pageDataList);

}
