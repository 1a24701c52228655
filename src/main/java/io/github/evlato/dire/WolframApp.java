/*
 * Sends a plain-text query to Wolfram|Alpha and relays the answer to a command sender line by
 * line. It builds an engine with the given app id, logs the request URL with the id masked, and
 * performs the query on the calling thread. It then reports an error, a not-understood reply, or
 * every non-error pod's title followed by the text of its subpods. A WAException is reported to
 * the sender and logged with the query and stack trace.
 */
package io.github.evlato.dire;

import com.wolfram.alpha.WAEngine;
import com.wolfram.alpha.WAException;
import com.wolfram.alpha.WAPlainText;
import com.wolfram.alpha.WAPod;
import com.wolfram.alpha.WAQuery;
import com.wolfram.alpha.WAQueryResult;
import com.wolfram.alpha.WASubpod;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class WolframApp {
	
	/**
	 * Runs the blocking Wolfram|Alpha HTTP request on the calling thread and sends every result
	 * line to sender, so callers choose the thread.
	 */
	public static void query(String query, String appid, WolframPluginCore core, CommandSender sender) {
		WAEngine engine = new WAEngine();
		engine.setAppID(appid);
		// Only plaintext is requested because the output loop below prints only WAPlainText
		// elements.
		engine.addFormat("plaintext");
		WAQuery q = engine.createQuery();
		q.setInput(query);
		try {
			core.getLogger().log(Level.INFO, sender.getName() +": Query URL:");
			// keep the app id out of the log
			String url = engine.toURL(q);
			// The null check avoids an exception from replace, and the empty check stops replace
			// from inserting the marker at every position.
			if(appid != null && !appid.isEmpty())
				url = url.replace(appid, "<app-id>");
			core.getLogger().log(Level.INFO, sender.getName() + ": " + url + "\n");
			
			WAQueryResult qr = engine.performQuery(q);
			
			if(qr.isError()) {
				sender.sendMessage("Query error");
				sender.sendMessage("  error code: " + qr.getErrorCode());
				sender.sendMessage("  error message: " + qr.getErrorMessage());
			} else if(!qr.isSuccess()) {
				sender.sendMessage(ChatColor.RED+"Query was not understood; no results available.");
			} else {
				sender.sendMessage(ChatColor.GREEN+"Successful query. Pods follow:\n");
				for(WAPod pod : qr.getPods()) {
					// Pods flagged as errors are skipped with no message.
					if(!pod.isError()) {
						sender.sendMessage(ChatColor.AQUA+pod.getTitle());
						sender.sendMessage(ChatColor.AQUA+"------------");

						for(WASubpod subpod : pod.getSubpods()) {
							for (Object element : subpod.getContents()) {
								if(element instanceof WAPlainText) {
									sender.sendMessage( ChatColor.BLUE + ((WAPlainText) element).getText());
									sender.sendMessage("");
								}
							}
						}
						sender.sendMessage("");
					}
				}
			}
		} catch (WAException e) {
			sender.sendMessage("Error! Message as is follows: " + e.getMessage());
			
			core.getLogger().log(Level.WARNING, "ERROR QUERY BY " + sender.getName() + " QUERY: " + query, e);
		}
	}
}
