// Stand-in for the Wolfram|Alpha binding's query failure.
package com.wolfram.alpha;

public class WAException extends Exception {
}
