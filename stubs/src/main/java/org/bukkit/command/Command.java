// Stand-in for the Paper API's org.bukkit.command.Command: only what this plug-in and its libraries call.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
