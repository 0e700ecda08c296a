/*
 * What the resources presenter may ask of its sheet: close it, set its title, or show the
 * flattened list of positions.
 */
package ru.evvitra.pos.ui.plan.resources;

import java.util.List;

import ru.evvitra.pos.service.plans.TtkPosition;
import ru.evvitra.pos.ui.base.MvpView;

public interface ResourcesMvpView extends MvpView {
    void exit();

    void showTitle(String title);

    void showList(List<TtkPosition> flat);
}
