// Stand-in for the Wolfram|Alpha binding's query.
package com.wolfram.alpha;

public class WAQuery {
	String input;

	public void setInput(String input) {
		this.input = input;
	}
}
