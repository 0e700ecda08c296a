// Stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), which is not served.
package ru.terrakok.cicerone.commands;

/** Closes the current screen; on the root screen it closes the activity. */
public class Back implements Command {
}
