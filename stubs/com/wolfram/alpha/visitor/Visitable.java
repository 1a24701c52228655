// Stand-in for the Wolfram|Alpha binding's pod content type.
package com.wolfram.alpha.visitor;

public interface Visitable {
}
