// Stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), which is not served.
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

/** Opens the screen on top of the chain. */
public class Forward implements Command {
    private final Screen screen;

    public Forward(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
