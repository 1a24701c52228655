/*
 * Sends one free-text query to the Wolfram|Alpha API through its Java binding and relays the
 * plain-text answer to the command sender. Each call builds its own engine, logs the request URL
 * with the app id masked, performs the request and then sends one of three replies: the error code
 * and message, a not-understood notice, or each non-error pod's title followed by its plain-text
 * subpods. A WAException is reported to the sender and logged with the query. The request blocks,
 * so WolframSearch calls it from an asynchronous task.
 */
package io.github.evlato.dire;

import com.wolfram.alpha.WAEngine;
import com.wolfram.alpha.WAException;
import com.wolfram.alpha.WAPlainText;
import com.wolfram.alpha.WAPod;
import com.wolfram.alpha.WAQuery;
import com.wolfram.alpha.WAQueryResult;
import com.wolfram.alpha.WASubpod;
import com.wolfram.alpha.visitor.Visitable;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class WolframApp {
	
	public static void query(String query, String appid, WolframPluginCore core, CommandSender controler) {
		WAEngine engine = new WAEngine();
		engine.setAppID(appid);
		// With only the plaintext format requested, subpod contents are expected to hold
		// WAPlainText items, the one kind the loop below prints.
		engine.addFormat("plaintext");
		WAQuery q = engine.createQuery();
		q.setInput(query);
		try {
			core.getLogger().log(Level.INFO, controler.getName() +": Query URL:");
			// keep the app id out of the log
			String url = engine.toURL(q);
			// The guard avoids calling replace with a null or empty target; an empty target would
			// insert "<app-id>" between every character of the URL.
			if(appid != null && !appid.isEmpty())
				url = url.replace(appid, "<app-id>");
			core.getLogger().log(Level.INFO, controler.getName() + ": " + url + "\n");
			
			WAQueryResult qr = engine.performQuery(q);
			
			// An API error reports its code and message; only a result that is neither an error
			// nor a success gets the not-understood line.
			if(qr.isError()) {
				controler.sendMessage("Query error");
				controler.sendMessage("  error code: " + qr.getErrorCode());
				controler.sendMessage("  error message: " + qr.getErrorMessage());
			} else if(!qr.isSuccess()) {
				controler.sendMessage(ChatColor.RED+"Query was not understood; no results available.");
			} else {
				controler.sendMessage(ChatColor.GREEN+"Successful query. Pods follow:\n");
				for(WAPod pod : qr.getPods()) {
					if(!pod.isError()) {
						controler.sendMessage(ChatColor.AQUA+pod.getTitle());
						controler.sendMessage(ChatColor.AQUA+"------------");

						for(WASubpod subpod : pod.getSubpods()) {
							Visitable[] contents = subpod.getContents();
							for (Object element : contents) {
								if(element instanceof WAPlainText) {
									controler.sendMessage( ChatColor.BLUE + ((WAPlainText) element).getText());
									controler.sendMessage("");
								}
							}
						}
						controler.sendMessage("");
					}
				}
			}
		} catch (WAException e) {
			controler.sendMessage("Error! Message as is follows: " + e.getMessage());
			
			core.getLogger().log(Level.WARNING, "ERROR QUERY BY " + controler.getName() + " QUERY: " + query, e);
		}
	}
}
