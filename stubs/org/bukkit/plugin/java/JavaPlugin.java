// Stand-in for Bukkit's JavaPlugin: the plug-in's base, also its own config and config options.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Server server;
	File folder;
	Map<String, Object> config = new LinkedHashMap<>();

	public void init(Server server, File folder) throws IOException {
		this.server = server;
		this.folder = folder;
		if(Files.exists(file()))
			config = new Yaml().load(new String(Files.readAllBytes(file()), "UTF-8"));
	}

	Path file() {
		return new File(folder, "config.yml").toPath();
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.commands.get(name);
	}

	public Logger getLogger() {
		return Logger.getLogger(folder.getName());
	}

	public JavaPlugin getConfig() {
		return this;
	}

	public JavaPlugin options() {
		return this;
	}

	/**
	 * Copies the bundled defaults into the map right away, whereas Bukkit only marks them to be
	 * written out on save.
	 */
	public void copyDefaults(boolean copy) {
		if(copy)
			new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/config.yml")).forEach(config::putIfAbsent);
	}

	/**
	 * Reads only top-level keys, whereas Bukkit also follows dotted paths.
	 */
	public String getString(String path) {
		Object value = config.get(path);
		return value == null ? null : value.toString();
	}

	public void saveConfig() {
		try {
			Files.createDirectories(folder.toPath());
			Files.write(file(), new Yaml().dumpAsMap(config).getBytes("UTF-8"));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
