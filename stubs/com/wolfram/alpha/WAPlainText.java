// Stand-in for the Wolfram|Alpha binding's plaintext content.
package com.wolfram.alpha;

import com.wolfram.alpha.visitor.Visitable;

public class WAPlainText implements Visitable {
	final String text;

	WAPlainText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
