// Stand-in for the Wolfram|Alpha binding's pod: a title over one subpod of plaintext.
package com.wolfram.alpha;

public class WAPod {
	final String title;
	final WASubpod subpod;

	WAPod(String title, String text) {
		this.title = title;
		subpod = new WASubpod(new WAPlainText(text));
	}

	public boolean isError() {
		return false;
	}

	public String getTitle() {
		return title;
	}

	public WASubpod[] getSubpods() {
		return new WASubpod[] {subpod};
	}
}
