/*
 * Unchecked base type for the decode exceptions; callers need not declare it, and it can be built
 * from a cause, a message, or both.
 */
package com.smaato.iabtcf.exceptions;

public class TCStringDecodeException extends RuntimeException {

	private static final long serialVersionUID = 4508672474002398542L;

	public TCStringDecodeException(final Throwable e) {
		super(e);
	}

	public TCStringDecodeException(final String message) {
		super(message);
	}

	public TCStringDecodeException(final String message, Throwable e) {
		super(message, e);
	}

}
