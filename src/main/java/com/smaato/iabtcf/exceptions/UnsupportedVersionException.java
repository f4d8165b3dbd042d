/*
 * Unchecked decode exception subtype that carries only a message, with no cause.
 */
package com.smaato.iabtcf.exceptions;

public class UnsupportedVersionException extends TCStringDecodeException {

	private static final long serialVersionUID = -775269289273925740L;

	public UnsupportedVersionException(final String message) {
		super(message);
	}
}
