// Stand-in for the Wolfram|Alpha binding's engine and the web service behind it: exp4j computes the answer.
package com.wolfram.alpha;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import net.objecthunter.exp4j.ExpressionBuilder;

public class WAEngine {
	String appid;
	String format;

	public void setAppID(String appid) {
		this.appid = appid;
	}

	public void addFormat(String format) {
		this.format = format;
	}

	public WAQuery createQuery() {
		return new WAQuery();
	}

	public String toURL(WAQuery query) {
		return "https://api.wolframalpha.com/v2/query?appid=" + appid + "&input=" + URLEncoder.encode(query.input, StandardCharsets.UTF_8) + "&format=" + format;
	}

	/**
	 * Evaluates the input locally as arithmetic with exp4j, whereas the real engine sends the
	 * query to the Wolfram|Alpha web service.
	 */
	public WAQueryResult performQuery(WAQuery query) throws WAException {
		if(appid == null || appid.isEmpty())
			return new WAQueryResult(2, "Appid missing");
		try {
			double value = new ExpressionBuilder(query.input).build().evaluate();
			String result = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
			return new WAQueryResult(0, null, new WAPod("Input", query.input), new WAPod("Result", result));
		} catch(RuntimeException e) {
			// Not arithmetic: not understood.
			return new WAQueryResult(0, null);
		}
	}
}
