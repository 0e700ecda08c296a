// Stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), which is not served.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/** Turns navigation calls into commands for the attached navigator. */
public class Router {
    final CommandBuffer commandBuffer = new CommandBuffer();

    /** Opens the screen on top of the current chain. */
    public void navigateTo(Screen screen) {
        commandBuffer.executeCommands(new Command[]{new Forward(screen)});
    }

    /** Clears the chain and makes the screen its root. */
    public void newRootScreen(Screen screen) {
        commandBuffer.executeCommands(new Command[]{new BackTo(null), new Replace(screen)});
    }

    /** Closes the current screen. */
    public void exit() {
        commandBuffer.executeCommands(new Command[]{new Back()});
    }
}
