// Stand-in for Bukkit's player: op status, permissions and Spigot's chat components.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public boolean op;
	public final Set<String> permissions = new HashSet<>();

	public Player(String name) {
		super(name);
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Ignores op status, unlike Bukkit, where ops also hold nodes that default to op.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public String getCustomName() {
		return null;
	}

	public Player spigot() {
		return this;
	}

	public void sendMessage(BaseComponent component) {
		sendMessage(ComponentSerializer.toString(component));
	}
}
