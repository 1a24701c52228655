// Stand-in for the Wolfram|Alpha binding's query result: an error, or the pods found.
package com.wolfram.alpha;

public class WAQueryResult {
	final int errorCode;
	final String errorMessage;
	final WAPod[] pods;

	WAQueryResult(int errorCode, String errorMessage, WAPod... pods) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.pods = pods;
	}

	public boolean isError() {
		return errorCode != 0;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public boolean isSuccess() {
		return pods.length > 0;
	}

	public WAPod[] getPods() {
		return pods;
	}
}
