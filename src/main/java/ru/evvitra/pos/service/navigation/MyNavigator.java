package ru.evvitra.pos.service.navigation;

import android.os.Bundle;

public interface MyNavigator {

    /**
     * Opens screen with optional extras in params, and withBackStack selects the mode.
     */
    void navigateTo(Screen screen, boolean withBackStack, Bundle params);

}
