// Stand-in for the Wolfram|Alpha binding's subpod.
package com.wolfram.alpha;

import com.wolfram.alpha.visitor.Visitable;

public class WASubpod {
	final Visitable[] contents;

	WASubpod(Visitable... contents) {
		this.contents = contents;
	}

	public Visitable[] getContents() {
		return contents;
	}
}
