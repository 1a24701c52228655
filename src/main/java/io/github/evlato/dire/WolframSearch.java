/*
 * Handles the query command by checking the sender type and running WolframApp.query on an
 * asynchronous scheduler task, so the HTTP call stays off the server thread. Console senders get
 * no extra message, and command blocks are refused. Players need operator status or the "query"
 * permission. Permitted players get a clickable status line with the task id, and others get a
 * denial message. The stored plugin core supplies the scheduler, the configured app id and the
 * logger.
 */
package io.github.evlato.dire;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class WolframSearch implements CommandExecutor {
	final WolframPluginCore core;

	public WolframSearch(WolframPluginCore core) {
		this.core = core;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Returning false lets Bukkit show the command's usage text.
		if(args.length < 1) {
			sender.sendMessage("No query!");
			return false;
		}
		// Console queries also run off the main thread, with no task message.
		if(sender instanceof ConsoleCommandSender) {
			core.getServer().getScheduler().runTaskAsynchronously(core, () -> query(args, sender));
			return true;
		} else if (sender instanceof BlockCommandSender) {
			sender.sendMessage("Not enough space for a query");
			return true;
		}else if(sender instanceof Player) {
			Player player = (Player) sender;
			// Operators pass even without the "query" permission node.
			if(player.isOp() || player.hasPermission("query")) {
				BukkitTask task = core.getServer().getScheduler().runTaskAsynchronously(core, new Runnable() {
					
					@Override
					public void run() {
						query(args, player);
					}
				});
				// The id in this message comes from the task just scheduled. The line has three
				// colored parts, and only the last has hover text and an open-link click action.
				TextComponent tc = new TextComponent();
				tc.setColor(ChatColor.RED);
				tc.addExtra("Task: " + task.getTaskId());
				tc.addExtra(" has been ");
				TextComponent comp = new TextComponent();
				comp.setColor(ChatColor.YELLOW);
				comp.addExtra("completed");
				tc.addExtra(comp);
				tc.addExtra(" by the ");
				TextComponent wptc = new TextComponent();
				wptc.setColor(ChatColor.AQUA);
				wptc.addExtra("Wolfram|Aplha Spigot Plugin");
				wptc.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Go see it on SpigotMC").color(ChatColor.AQUA).create()));
				wptc.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/resources/wolfram-query.39422/"));
				tc.addExtra(wptc);
				player.spigot().sendMessage(tc);
				return true;
			} else {
				TextComponent tc = new TextComponent();
				tc.setColor(ChatColor.RED);
				tc.addExtra("You dont have enough permissions ");
				TextComponent ptc = new TextComponent();
				ptc.setColor(ChatColor.YELLOW);
				// A player's custom name is shown when one is set, otherwise the account name.
				if(player.getCustomName() != null)
					ptc.addExtra(player.getCustomName());
				else
					ptc.addExtra(player.getName());
				tc.addExtra(ptc);
				tc.addExtra("!");
				tc.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("You don't have enough permissions to query that!").create()));
				// Clicking the message puts /help into the player's chat input rather than running
				// it.
				tc.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/help"));
				player.spigot().sendMessage(tc);
			}
		}
		// Senders of any other type reach here without a reply or a query.
		return true;
	}
	
	private void query(final String[] args, CommandSender sender) {
		// Several words are joined with a trailing space, so ["2","+","2"] becomes "2 + 2 ". A
		// single word is passed unchanged. The app id is read from config on each call and may be
		// null.
		if(args.length > 1) {
			String s = "";
			for (String arg : args) {
				s= s + arg + " ";
			}
			WolframApp.query(s, core.getConfig().getString("app-id"),core,sender);
		} else
			WolframApp.query(args[0], core.getConfig().getString("app-id"), core, sender);
	}
}
