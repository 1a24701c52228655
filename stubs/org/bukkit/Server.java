// Stand-in for the Minecraft server hosting the plug-in: its start, console, plug-in manager and scheduler.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final List<Thread> tasks = new ArrayList<>();
	final Map<String, Player> players = new HashMap<>();
	public final Map<String, Command> commands = new HashMap<>();

	public static void main(String[] args) throws Exception {
		new Server().run(System.in, new File("plugins"));
	}

	public void run(InputStream input, File plugins) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, c) -> commands.put(name, new Command(c.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(plugins, (String) description.get("name")));
		plugin.onEnable();
		Scanner in = new Scanner(input);
		while(in.hasNextLine()) {
			String[] w = in.nextLine().trim().split(" +");
			if(w[0].equals("op"))
				player(w[1]).op = true;
			else if(w[0].equals("perm"))
				player(w[1]).permissions.add(w[2]);
			else if(w[0].equals("as"))
				dispatch(player(w[1]), Arrays.copyOfRange(w, 2, w.length));
			else if(w[0].equals("block"))
				dispatch(new BlockCommandSender(), Arrays.copyOfRange(w, 1, w.length));
			else
				dispatch(new ConsoleCommandSender(), w);
		}
		for(Thread t : tasks)
			t.join();
	}

	void dispatch(CommandSender sender, String[] words) {
		Command command = commands.get(words[0]);
		if(command == null)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		// As in Bukkit, asynchronous tasks start on the next tick.
		for(Thread t : tasks)
			if(t.getState() == Thread.State.NEW)
				t.start();
	}

	Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	/**
	 * Ignores the permission, whereas Bukkit's plugin manager registers it and throws if one with
	 * that name already exists.
	 */
	public void addPermission(Permission permission) {
	}

	/**
	 * Gives each task its own new thread, which run joins before returning, whereas Bukkit's
	 * scheduler runs asynchronous tasks on its own worker pool.
	 */
	public BukkitTask runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		tasks.add(new Thread(task));
		return new BukkitTask(tasks.size());
	}
}
