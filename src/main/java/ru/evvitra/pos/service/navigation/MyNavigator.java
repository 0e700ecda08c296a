package ru.evvitra.pos.service.navigation;

import android.os.Bundle;

public interface MyNavigator {

    /**
     * Opens screen with optional extras in params; isSetAsRoot makes it the new root screen
     * instead of adding it on top.
     */
    void navigateTo(Screen screen, boolean isSetAsRoot, Bundle params);

}
