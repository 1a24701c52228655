// Stand-in for Bukkit's command sender: prints what it is sent behind its name.
package org.bukkit.command;

public class CommandSender {
	final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
