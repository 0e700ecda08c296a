/*
 * View contract the presenter drives: show screenshot pages, or close.
 */
package ru.evvitra.pos.ui.cameras;

import java.util.List;

import ru.evvitra.pos.ui.base.MvpView;

public interface CamerasMvpView extends MvpView {

    void showCameras(List<CameraPage> data);

    void exit();

}
