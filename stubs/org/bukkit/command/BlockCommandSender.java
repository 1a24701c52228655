// Stand-in for Bukkit's command block.
package org.bukkit.command;

public class BlockCommandSender extends CommandSender {
	public BlockCommandSender() {
		super("@");
	}
}
