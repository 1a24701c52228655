// Stand-in for Bukkit's permission.
package org.bukkit.permissions;

public class Permission {
	public Permission(String name) {
	}
}
