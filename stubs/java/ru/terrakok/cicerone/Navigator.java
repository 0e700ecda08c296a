// Stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), which is not served.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Carries out router commands on a screen container (an activity with its fragments). */
public interface Navigator {
    void applyCommands(Command[] commands);
}
