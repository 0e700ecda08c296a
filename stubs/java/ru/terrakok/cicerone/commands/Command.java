// Stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), which is not served.
package ru.terrakok.cicerone.commands;

/** One navigation step. */
public interface Command {
}
