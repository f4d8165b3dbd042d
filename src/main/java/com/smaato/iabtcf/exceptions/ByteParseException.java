/*
 * Unchecked decode exception subtype that carries a message and, optionally, the causing
 * throwable.
 */
package com.smaato.iabtcf.exceptions;

public class ByteParseException extends TCStringDecodeException {
	private static final long serialVersionUID = 2736378835587004853L;

	public ByteParseException(final String message) {
		super(message);
	}

	public ByteParseException(final String message, Throwable e) {
		super(message, e);
	}
}
