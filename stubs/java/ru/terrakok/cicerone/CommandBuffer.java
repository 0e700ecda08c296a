// Stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), which is not served.
package ru.terrakok.cicerone;

import java.util.LinkedList;
import java.util.Queue;

import ru.terrakok.cicerone.commands.Command;

/**
 * Holds the current navigator. Commands issued while no navigator is attached wait here and are
 * applied, in order, when one is set.
 */
class CommandBuffer implements NavigatorHolder {
    private Navigator navigator;
    private final Queue<Command[]> pending = new LinkedList<>();

    @Override
    public synchronized void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (!pending.isEmpty() && this.navigator != null) {
            this.navigator.applyCommands(pending.poll());
        }
    }

    @Override
    public synchronized void removeNavigator() {
        navigator = null;
    }

    synchronized void executeCommands(Command[] commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pending.add(commands);
        }
    }
}
