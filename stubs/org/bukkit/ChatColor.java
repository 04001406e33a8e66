// Stand-in for the Bukkit API's ChatColor.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BLUE('9'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e');
	private final char code;
	ChatColor(char code) {
		this.code = code;
	}
	public String toString() {
		return "\u00a7" + code;
	}
}
