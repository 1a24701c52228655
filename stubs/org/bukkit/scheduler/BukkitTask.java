// Stand-in for Bukkit's scheduled task.
package org.bukkit.scheduler;

public class BukkitTask {
	final int id;

	public BukkitTask(int id) {
		this.id = id;
	}

	public int getTaskId() {
		return id;
	}
}
