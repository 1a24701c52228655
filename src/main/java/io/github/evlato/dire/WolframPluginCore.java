/*
 * Plugin entry point: on enable it creates the shared search executor, binds it to the search
 * command, registers a permission and saves the config with defaults.
 */
package io.github.evlato.dire;

import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class WolframPluginCore extends JavaPlugin {
	
	public static WolframSearch search;
	
	@Override
	public void onEnable() {
		search = new WolframSearch(this);
		getCommand("search").setExecutor(search);
		getServer().getPluginManager().addPermission(new Permission("wolfram"));
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
