/*
 * Block-screen view contract: show device account details and an error card whose argument may be
 * null.
 */
package ru.evvitra.pos.ui.block;

import ru.evvitra.pos.data.remote.model.ForbiddenErrorRes;
import ru.evvitra.pos.ui.base.MvpView;

public interface BlockActivityMvpView extends MvpView {
    void showAccountInfo(String versionName, String deviceCode, String address);

    void showErrorCard(ForbiddenErrorRes forbiddenErrorRes);
}
