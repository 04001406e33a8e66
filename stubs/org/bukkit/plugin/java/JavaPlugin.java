// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	public void onEnable() {
	}
	public Command getCommand(String name) {
		// Creates a command for any name, whereas Bukkit returns null for names not in plugin.yml.
		return commands.computeIfAbsent(name, n -> new Command());
	}
}
